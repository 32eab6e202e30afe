// Stand-in, written for this project, for the library interface
// net.disy.commons.swing.filechooser.IFileChooserProvider.
package net.disy.commons.swing.filechooser;

import net.disy.commons.swing.filechooser.chooser.IFileChooser;

public interface IFileChooserProvider {

  IFileChooser getFileChooser();
}
