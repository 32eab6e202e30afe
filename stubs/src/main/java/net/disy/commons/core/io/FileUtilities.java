// Stand-in, written for this project, for the library class net.disy.commons.core.io.FileUtilities.
package net.disy.commons.core.io;

import java.io.File;

public class FileUtilities {

  /**
   * The part of the name after its last '.', empty when there is none.
   */
  public static String getExtension(File file) {
    String name = file.getName();
    int dotIndex = name.lastIndexOf('.');
    return dotIndex == -1 ? "" : name.substring(dotIndex + 1);
  }

  /**
   * The same file, in the same folder, without its last '.' and extension.
   */
  public static File getWithoutExtension(File file) {
    String name = file.getName();
    int dotIndex = name.lastIndexOf('.');
    return dotIndex == -1 ? file : new File(file.getParentFile(), name.substring(0, dotIndex));
  }
}
