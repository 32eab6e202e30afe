// Stand-in, written for this project, for the library class
// net.disy.commons.swing.filechooser.chooser.DefaultFileChooser.
package net.disy.commons.swing.filechooser.chooser;

import javax.swing.JFileChooser;

public class DefaultFileChooser implements IFileChooser {

  private final JFileChooser fileChooser = new JFileChooser();

  @Override
  public JFileChooser getJFileChooser() {
    return fileChooser;
  }
}
