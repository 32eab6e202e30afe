/*
 * Collects the lines and finished sub-blocks of one open block in file order, then turns them into
 * a Block under the name taken from its start tag. The interpreter keeps one builder per open
 * block on a stack.
 */
package de.milelia.kicad.pcb.persistence.read;

import de.milelia.kicad.pcb.model.Block;

import java.util.ArrayList;
import java.util.List;

import net.disy.commons.core.util.Ensure;

public final class BlockBuilder {

  /**
   * Lines and sub-blocks share one list so that the writer can emit them in their original
   * interleaving.
   */
  private final List<IBlockItem> items = new ArrayList<IBlockItem>();

  private final String blockName;

  public BlockBuilder(String blockName) {
    Ensure.ensureArgumentNotNull(blockName);
    this.blockName = blockName;
  }

  public final String getBlockName() {
    return blockName;
  }

  public final void addSubBlock(Block block) {
    items.add(new BlockBlockItem(block));
  }

  public final Block createBlock() {
    return new Block(blockName, items);
  }

  public final void addLine(String line) {
    items.add(new LineBlockItem(line));
  }
}
