/*
 * Writes a Block tree back out in the form the reader accepts. Each block gets a "$" start tag,
 * then its lines and sub-blocks in stored order, with sub-blocks written recursively, then an end
 * tag. BlockFormatSpecification decides which blocks omit the start tag and which end tags begin
 * with "$end" instead of "$End".
 */
package de.milelia.kicad.pcb.persistence.write;

import de.milelia.kicad.pcb.model.Block;
import de.milelia.kicad.pcb.persistence.read.BlockBlockItem;
import de.milelia.kicad.pcb.persistence.read.IBlockItem;
import de.milelia.kicad.pcb.persistence.read.LineBlockItem;

import java.io.PrintWriter;
import java.util.List;

public class BlockEncoder {
  
  public void encode(PrintWriter printWriter, Block block) {
    String blockName = block.getBlockName();
    if (BlockFormatSpecification.isWriteStartTag(blockName)) {
      printWriter.println("$" + blockName);
    }
    List<IBlockItem> items = block.getItems();
    // Items of any other type produce no output.
    for (IBlockItem item : items) {
      if (item instanceof BlockBlockItem) {
        BlockBlockItem blockItem = (BlockBlockItem)item;
        encode(printWriter, blockItem.getBlock());
      }
      else if (item instanceof LineBlockItem) {
        LineBlockItem lineItem = (LineBlockItem)item;
        String line = lineItem.getLine();
        printWriter.println(line);
      }
    }
    // For a name that contains a space, the end tag repeats the first word and then the rest with
    // one extra space. For example, "MODULE abc" gives "$EndMODULE  abc", which the reader's
    // space-tolerant comparison still matches.
    int firstSpaceIndex = blockName.indexOf(' ');
    String endTagName;
    if (firstSpaceIndex != -1) {
      endTagName = blockName.substring(0, firstSpaceIndex) + ' ' + blockName.substring(firstSpaceIndex);
    }
    else {
      endTagName = blockName;
    }
    if (BlockFormatSpecification.isLowercaseEndTagStart(blockName)) {
      printWriter.println("$end" + endTagName);
    }
    else {
      printWriter.println("$End" + endTagName);
    }
  }
}
