/*
 * Checked exception whose message carries the failing line's number and text, with the underlying
 * IOException kept as its cause.
 */
package de.milelia.kicad.pcb;

import java.io.IOException;

public class ParseException extends Exception {

  public ParseException(int lineIndex, String line, IOException e) {
    super("Parse error in line " + lineIndex + ": '" + line + "'", e);
  }

}
