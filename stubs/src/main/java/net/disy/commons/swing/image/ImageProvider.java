// Stand-in, written for this project, for the library class net.disy.commons.swing.image.ImageProvider.
package net.disy.commons.swing.image;

import java.awt.Image;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * Loads images by name from a folder on the class path.
 */
public class ImageProvider {

  private final String resourcePath;

  public ImageProvider(String resourcePath) {
    this.resourcePath = resourcePath;
  }

  public Image getImage(String name) {
    String path = resourcePath + "/" + name;
    URL url = ImageProvider.class.getClassLoader().getResource(path);
    if (url == null) {
      throw new IllegalArgumentException("No image on the class path: " + path);
    }
    try {
      return ImageIO.read(url);
    }
    catch (IOException e) {
      throw new UncheckedIOException("Cannot read image " + path, e);
    }
  }
}
