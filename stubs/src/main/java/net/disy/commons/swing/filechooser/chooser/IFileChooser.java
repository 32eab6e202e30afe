// Stand-in, written for this project, for the library interface
// net.disy.commons.swing.filechooser.chooser.IFileChooser.
package net.disy.commons.swing.filechooser.chooser;

import javax.swing.JFileChooser;

/**
 * The chooser that SmartFileChooser configures and shows.
 */
public interface IFileChooser {

  JFileChooser getJFileChooser();
}
