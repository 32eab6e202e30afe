/*
 * Holds two static rules of the written format: the root BOARD block gets no start tag, and four
 * named blocks close with a lowercase "$end".
 */
package de.milelia.kicad.pcb.persistence.write;

import de.milelia.kicad.pcb.persistence.IKicadConstants;

import java.util.HashSet;
import java.util.Set;

public class BlockFormatSpecification {
  
  /**
   * Each entry is matched against the whole block name, so a name that carries extra words after a
   * space falls back to "$End".
   */
  private static final Set<String> LOWERCASE_END_TAG_START_TAGS = new HashSet<String>() {
    {
      add("CZONE");
      add("FILLSEGMENTS");
      add(IKicadConstants.TAG_CZONE_OUTLINE);
      add("POLYSCORNERS");
    }
  };

  public static boolean isWriteStartTag(String blockName) {
    return !IKicadConstants.TAG_BOARD.equals(blockName);
  }

  public static boolean isLowercaseEndTagStart(String blockName) {
    return LOWERCASE_END_TAG_START_TAGS.contains(blockName);
  }

}
