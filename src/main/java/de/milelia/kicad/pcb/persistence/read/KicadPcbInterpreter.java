/*
 * Rebuilds the nested block structure of the board file from its lines. A stack holds one builder
 * per open block: a "$NAME" line pushes a builder, and a "$end" line in any case pops it and hands
 * the finished block to the builder below. Any other line is added to the builder on top. Callers
 * feed every line in order through parseLine and then read the result with createObject.
 */
package de.milelia.kicad.pcb.persistence.read;

import de.milelia.kicad.pcb.ParseException;
import de.milelia.kicad.pcb.model.Block;
import de.milelia.kicad.pcb.persistence.IKicadConstants;

import java.io.IOException;
import java.util.Stack;

import net.disy.commons.core.util.StringUtilities;

public class KicadPcbInterpreter {

  /**
   * The file has no start tag for the board, so the stack begins with a BOARD builder. It gathers
   * every top-level line and block until the board's end tag pops it.
   */
  private final Stack<BlockBuilder> builders = new Stack<BlockBuilder>() {
    {
      add(new BlockBuilder("BOARD"));
    }
  };

  /**
   * Set once, when the BOARD builder is closed, and null before that.
   */
  private Block board;

  public void parseLine(int lineIndex, String line) throws ParseException {
    try {
      // This is tested before the general "$" case, because end tags also start with "$".
      if (StringUtilities.startsWithIgnoreCase(line, "$end")) {
        // Drops the four characters "$end" or "$End", so "$EndMODULE" yields "MODULE".
        final String blockName = line.substring(4);
        if (builders.isEmpty()) {
          throw new IOException("End tag '" + blockName + "' without start");
        }
        final BlockBuilder builder = builders.peek();
        if (builders.isEmpty()) {
          throw new IOException("end tag without block started");
        }
        builders.pop();
        if (IKicadConstants.TAG_BOARD.equals(builder.getBlockName())) {
          if (board != null) {
            throw new IOException();
          }
          board = builder.createBlock();
        }
        else {
          Block block = builder.createBlock();
          if (builders.isEmpty()) {
            throw new IOException("End tag '" + blockName + "' after the board end tag");
          }
          builders.peek().addSubBlock(block);
        }
        if (!isEquivalentBlockName(blockName, builder.getBlockName())) {
          throw new IOException("End tag '" + blockName + "' does not fit start tag '"
              + builder.getBlockName() + "'.");
        }
      }
      else if (line.startsWith("$")) {
        // Everything after "$" becomes the block name, including any words after a space.
        final String blockName = line.substring(1);
        final BlockBuilder newBuilder = new BlockBuilder(blockName);
        builders.push(newBuilder);
      }
      else {
        // The stack is empty only after the BOARD builder has been popped, so any text after the
        // board's end tag is rejected here.
        if (builders.isEmpty()) {
          throw new IOException("Line after the board end tag");
        }
        final BlockBuilder builder = builders.peek();
        builder.addLine(line);
      }
    }
    catch (IOException e) {
      // Every failure is reported with the caller's line index and the text of the line.
      throw new ParseException(lineIndex, line, e);
    }
  }

  /**
   * Both names get the same space normalization, so names that differ only in how many spaces
   * separate their words compare equal. For example, "MODULE abc" matches "MODULE  abc", which is
   * the end tag name the writer produces for that block.
   */
  private boolean isEquivalentBlockName(String name1, String name2) {
    String s1 = name1.replaceAll(" *", " ");
    String s2 = name2.replaceAll(" *", " ");
    return s1.equals(s2);
  }

  /**
   * Returns null until the board's end tag has been read.
   */
  public Block createObject() {
    return board;
  }
}
