// Stand-in, written for this project, for the library interface
// net.disy.commons.swing.filechooser.result.IFileChooserSaveResult.
package net.disy.commons.swing.filechooser.result;

import java.io.File;

public interface IFileChooserSaveResult {

  boolean isCanceled();

  File getSelectedFile();
}
