// Stand-in, written for this project, for the library class
// net.disy.commons.core.util.StringUtilities.
package net.disy.commons.core.util;

public class StringUtilities {

  public static boolean startsWithIgnoreCase(String text, String prefix) {
    return text.regionMatches(true, 0, prefix, 0, prefix.length());
  }
}
