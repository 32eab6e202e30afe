/*
 * Singleton image provider whose base resource path is this package, so the icon file names passed
 * to getImage are resolved against it.
 */
package de.milelia.kicad.pcbmultiplyer.swing;

import net.disy.commons.swing.image.ImageProvider;

public class PcbMultiplyerImageProvider extends ImageProvider {
  private static final PcbMultiplyerImageProvider instance = new PcbMultiplyerImageProvider();

  public final static PcbMultiplyerImageProvider getInstance() {
    return instance;
  }

  private PcbMultiplyerImageProvider() {
    super("de/milelia/kicad/pcbmultiplyer/swing");
  }

}
