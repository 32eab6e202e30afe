// Stand-in, written for this project, for the library class
// net.disy.commons.swing.layout.util.LayoutUtilities.
package net.disy.commons.swing.layout.util;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public class LayoutUtilities {

  public static Border getDefaultEmptyBorder() {
    return BorderFactory.createEmptyBorder(6, 6, 6, 6);
  }
}
