// Stand-in, written for this project, for the library interface
// net.disy.commons.swing.filechooser.configuration.IFileChooserSaveConfiguration.
package net.disy.commons.swing.filechooser.configuration;

public interface IFileChooserSaveConfiguration extends IFileChooserConfiguration {

  /**
   * Added, as given, to a chosen file name that has no extension.
   */
  String getDefaultExtension();
}
