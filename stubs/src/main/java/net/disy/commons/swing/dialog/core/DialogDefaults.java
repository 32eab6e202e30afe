// Stand-in, written for this project, for the library class
// net.disy.commons.swing.dialog.core.DialogDefaults.
package net.disy.commons.swing.dialog.core;

import java.awt.Image;
import java.util.ArrayList;
import java.util.List;

/**
 * Settings that every dialog of this library takes.
 */
public class DialogDefaults {

  private static final DialogDefaults instance = new DialogDefaults();

  private List<? extends Image> frameIconImages = new ArrayList<Image>();

  public static DialogDefaults getInstance() {
    return instance;
  }

  public void setFrameIconImages(List<? extends Image> frameIconImages) {
    this.frameIconImages = frameIconImages;
  }

  public List<? extends Image> getFrameIconImages() {
    return frameIconImages;
  }
}
