// Stand-in, written for this project, for the library class
// net.disy.commons.swing.laf.LookAndFeelUtilities.
package net.disy.commons.swing.laf;

import javax.swing.UIManager;

public class LookAndFeelUtilities {

  /**
   * If the system look and feel cannot be set, the default one stays.
   */
  public static void setSystemLookAndFeel() {
    try {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
    catch (Exception e) {
      // The default look and feel stays in place.
    }
  }
}
