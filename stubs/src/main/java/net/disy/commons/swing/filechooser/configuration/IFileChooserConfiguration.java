// Stand-in, written for this project: the common parent of the library interfaces
// IFileChooserOpenConfiguration and IFileChooserSaveConfiguration.
package net.disy.commons.swing.filechooser.configuration;

import javax.swing.filechooser.FileFilter;

import net.disy.commons.swing.filechooser.chooser.IFileChooser;

public interface IFileChooserConfiguration {

  void setAccessory(IFileChooser fileChooser);

  String getTitle();

  FileFilter getDefaultFileFilter();

  FileFilter[] getChoosableFileFilters();

  boolean acceptAllFileFilter();

  /**
   * One of the JFileChooser selection modes, for example FILES_ONLY.
   */
  int getFileSelectionMode();
}
