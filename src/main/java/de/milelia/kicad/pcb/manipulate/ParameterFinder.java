/*
 * Reads and rewrites the plain text lines held directly in a Block. A line that starts with a name
 * followed by a space is treated as a parameter, and its content is everything after that space.
 * Nested block items are skipped by every lookup and never removed by the edits. The edit methods
 * work on the list returned by Block.getItems, so they change the block itself.
 */
package de.milelia.kicad.pcb.manipulate;

import de.milelia.kicad.pcb.model.Block;
import de.milelia.kicad.pcb.persistence.read.IBlockItem;
import de.milelia.kicad.pcb.persistence.read.LineBlockItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ParameterFinder {

  /**
   * Collects the text of every line item in item order. Nested blocks add nothing, so a block
   * holding only sub-blocks gives an empty list.
   */
  public static List<String> getAllLineContents(Block block) {
    List<String> list = new ArrayList<String>();
    for (IBlockItem item : block.getItems()) {
      if (item instanceof LineBlockItem) {
        LineBlockItem lineItem = (LineBlockItem) item;
        String line = lineItem.getLine();
        list.add(line);
      }
    }
    return list;
  }

  /**
   * A match needs the name plus a space, so the name Di picks up the line "Di 0 0 10 20" as "0 0
   * 10 20" but not a line starting with "Dimension". Every match is returned in order, so a
   * repeated parameter appears once per line.
   */
  public static List<String> getAllParameterLineContents(
      Block block,
      String parameterName) {
    List<String> list = new ArrayList<String>();
    for (IBlockItem item : block.getItems()) {
      if (item instanceof LineBlockItem) {
        LineBlockItem lineItem = (LineBlockItem) item;
        String line = lineItem.getLine();
        if (line.startsWith(parameterName + " ")) {
          list.add(line.substring(parameterName.length() + 1));
        }
      }
    }
    return list;
  }

  /**
   * Returns the content of the first matching line only. When no line matches, it throws
   * IllegalStateException naming both the parameter and the block.
   */
  public static String getRequiredParameterLineContent(
      Block block,
      String parameterName) {
    for (IBlockItem item : block.getItems()) {
      if (item instanceof LineBlockItem) {
        LineBlockItem lineItem = (LineBlockItem) item;
        String line = lineItem.getLine();
        if (line.startsWith(parameterName + " ")) {
          return line.substring(parameterName.length() + 1);
        }
      }
    }
    throw new IllegalStateException("No parameter '" + parameterName
            + "' found in block '" + block.getBlockName() + "'");
  }

  /**
   * Swaps the first matching line for a new line built from the name, a space and the content, at
   * the same index, so the line order is kept. Later duplicates stay as they were, and a missing
   * parameter throws.
   */
  public static void replaceParameterContent(
      Block block,
      String parameterName,
      String content) {
    String newLine = parameterName + ' ' + content;
    List<IBlockItem> items = block.getItems();
    for (int i = 0; i < items.size(); i++) {
      IBlockItem item = items.get(i);
      if (item instanceof LineBlockItem) {
        LineBlockItem lineItem = (LineBlockItem) item;
        String line = lineItem.getLine();
        if (line.startsWith(parameterName + " ")) {
          items.set(i, new LineBlockItem(newLine));
          return;
        }
      }
    }
    throw new IllegalStateException("No parameter '" + parameterName
            + "' found in block '" + block.getBlockName() + "'");
  }

  /**
   * Removes every line of this parameter and inserts one new line per content at the index of the
   * first removed line. That index is counted in the original list, yet it stays valid because
   * only items at or after it are removed. Example: items [X 1, block Y, X 2] with name X and
   * contents [p, q] become [X p, X q, block Y]. Empty contents just delete the parameter.
   */
  public static void replaceParameterContent(
      Block block,
      String parameterName,
      List<String> contents) {
    List<IBlockItem> items = block.getItems();
    int startBlockIndex = -1;
    int currentBlockIndex = 0;
    for (Iterator<IBlockItem> iterator = items.iterator(); iterator.hasNext();) {
      IBlockItem item = iterator.next();
      if (item instanceof LineBlockItem) {
        LineBlockItem lineItem = (LineBlockItem) item;
        String line = lineItem.getLine();
        if (line.startsWith(parameterName + " ")) {
          // Removing through the iterator lets the loop keep walking the same list without a
          // ConcurrentModificationException.
          iterator.remove();
          if (startBlockIndex == -1) {
            startBlockIndex = currentBlockIndex;
          }
        }
      }
      currentBlockIndex++;
    }
    for (int i = 0; i < contents.size(); i++) {
      items.add(startBlockIndex + i, new LineBlockItem(parameterName + " "
              + contents.get(i)));
    }
  }

  /**
   * Follows the same scheme without the name test. All line items go, and the new lines take the
   * place of the first old one, so [L1, block B, L2] with contents [a, b] becomes [a, b, block B].
   */
  public static void replaceAllLines(Block block, List<String> contents) {
    List<IBlockItem> items = block.getItems();
    int startBlockIndex = -1;
    int currentBlockIndex = 0;
    for (Iterator<IBlockItem> iterator = items.iterator(); iterator.hasNext();) {
      IBlockItem item = iterator.next();
      if (item instanceof LineBlockItem) {
        iterator.remove();
        if (startBlockIndex == -1) {
          startBlockIndex = currentBlockIndex;
        }
      }
      currentBlockIndex++;
    }
    for (int i = 0; i < contents.size(); i++) {
      items.add(startBlockIndex + i, new LineBlockItem(contents.get(i)));
    }
  }

}
