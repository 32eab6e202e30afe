// Stand-in, written for this project, for the library interface
// net.disy.commons.swing.filechooser.configuration.IFileChooserOpenConfiguration.
package net.disy.commons.swing.filechooser.configuration;

public interface IFileChooserOpenConfiguration extends IFileChooserConfiguration {
}
