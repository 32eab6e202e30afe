// Stand-in, written for this project, for the library interface
// net.disy.commons.swing.filechooser.result.IFileChooserOpenResult.
package net.disy.commons.swing.filechooser.result;

import java.io.File;

public interface IFileChooserOpenResult {

  boolean isCanceled();

  File getSelectedFile();
}
