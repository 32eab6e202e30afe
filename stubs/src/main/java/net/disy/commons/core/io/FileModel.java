// Stand-in, written for this project, for the library class net.disy.commons.core.io.FileModel.
package net.disy.commons.core.io;

import java.io.File;

import net.disy.commons.core.model.ObjectModel;

public class FileModel extends ObjectModel<File> {
}
