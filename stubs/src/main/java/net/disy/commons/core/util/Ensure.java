// Stand-in, written for this project, for the library class net.disy.commons.core.util.Ensure.
package net.disy.commons.core.util;

public class Ensure {

  public static void ensureArgumentNotNull(Object argument) {
    if (argument == null) {
      throw new IllegalArgumentException("Argument must not be null.");
    }
  }
}
