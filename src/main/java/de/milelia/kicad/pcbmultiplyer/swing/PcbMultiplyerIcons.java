/*
 * Loads the 16×16 and 32×32 icon images once, when the class is initialised, and exposes both as
 * ICON_IMAGES for frames and dialogs, so the platform can pick the size it needs.
 */
package de.milelia.kicad.pcbmultiplyer.swing;

import java.awt.Image;
import java.util.Arrays;
import java.util.List;

import net.disy.commons.swing.resources.IIconResources;

public class PcbMultiplyerIcons implements IIconResources {

  private static final Image ICON_IMAGE_16x16 = PcbMultiplyerImageProvider.getInstance()
      .getImage("pcbmultiplyer16.png");
  private static final Image ICON_IMAGE_32x32 = PcbMultiplyerImageProvider.getInstance()
      .getImage("pcbmultiplyer32.png");

  public final static List<? extends Image> ICON_IMAGES = Arrays.asList(ICON_IMAGE_16x16,
      ICON_IMAGE_32x32);

}
