// Stand-in, written for this project, for the library class net.disy.commons.core.io.IOUtilities.
package net.disy.commons.core.io;

import java.io.Closeable;
import java.io.IOException;

public class IOUtilities {

  /**
   * Meant for finally blocks: does nothing for null, and a failure to close is not thrown on.
   */
  public static void close(Closeable closeable) {
    if (closeable == null) {
      return;
    }
    try {
      closeable.close();
    }
    catch (IOException e) {
      // Nothing is left to do with a stream that cannot be closed.
    }
  }
}
