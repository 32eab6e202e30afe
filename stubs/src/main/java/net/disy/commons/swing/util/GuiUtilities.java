// Stand-in, written for this project, for the library class net.disy.commons.swing.util.GuiUtilities.
package net.disy.commons.swing.util;

import java.awt.Window;

public class GuiUtilities {

  /**
   * Centres the window on the screen and shows it.
   */
  public static void show(Window window) {
    window.setLocationRelativeTo(null);
    window.setVisible(true);
  }
}
