// Stand-in, written for this project, for the library interface
// net.disy.commons.swing.filechooser.workingdirectory.IWorkingDirectoryPreference.
package net.disy.commons.swing.filechooser.workingdirectory;

import java.io.File;

public interface IWorkingDirectoryPreference {

  File getWorkingDirectory();

  void setWorkingDirectory(File workingDirectory);
}
