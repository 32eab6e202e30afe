/*
 * Wraps a parsed sub-block so that it can sit in a parent block's item list next to plain lines,
 * in file order.
 */
package de.milelia.kicad.pcb.persistence.read;

import de.milelia.kicad.pcb.model.Block;

import net.disy.commons.core.util.Ensure;

public class BlockBlockItem implements IBlockItem {

  private final Block block;

  public BlockBlockItem(Block block) {
    Ensure.ensureArgumentNotNull(block);
    this.block = block;
  }

  /**
   * The copy gets its own wrapper around whatever block.clone() returns.
   */
  @Override
  public BlockBlockItem clone() {
    return new BlockBlockItem(block.clone());
  }

  public Block getBlock() {
    return block;
  }

}
