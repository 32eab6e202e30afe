/*
 * Looks up nested blocks among the direct items of a block, either by exact name or by name
 * prefix, in item order. Line items are skipped, and nested blocks are not searched recursively.
 */
package de.milelia.kicad.pcb.manipulate;

import de.milelia.kicad.pcb.model.Block;
import de.milelia.kicad.pcb.persistence.read.BlockBlockItem;
import de.milelia.kicad.pcb.persistence.read.IBlockItem;

import java.util.ArrayList;
import java.util.List;

import net.disy.commons.core.util.CollectionUtilities;
import net.disy.commons.core.util.ITransformer;

public class BlockFinder {

  /**
   * Same lookup as getFirstBlock, but a missing block becomes an IllegalStateException naming both
   * the wanted block and its parent. Callers can therefore use the result without a null check.
   */
  public static Block getFirstRequiredBlock(Block block, String blockName) {
    Block subBlock = getFirstBlock(block, blockName);
    if (subBlock != null) {
      return subBlock;
    }
    throw new IllegalStateException("missing required block '" + blockName + "' in '" + block.getBlockName() + "'");
  }

  /**
   * Returns null when no direct child block matches. If several share the name, the earliest in
   * item order wins.
   */
  public static Block getFirstBlock(Block block, String blockName) {
    for (IBlockItem item : block.getItems()) {
      if (!(item instanceof BlockBlockItem)) {
        continue;
      }
      BlockBlockItem blockItem = (BlockBlockItem) item;
      if (!blockName.equals(blockItem.getBlock().getBlockName())) {
        continue;
      }
      return blockItem.getBlock();
    }
    return null;
  }

  /**
   * Unwraps the matching items into their blocks, keeping order. Returns an empty list when none
   * match, and an empty prefix matches every child block.
   */
  public static List<Block> getAllBlocksByPrefix(Block block, String blockNamePrefix) {
    List<BlockBlockItem> items = getAllBlockItemsByPrefix(block, blockNamePrefix);
    return CollectionUtilities.transform(items, new ITransformer<BlockBlockItem, Block>() {
      @Override
      public Block transform(BlockBlockItem input) {
        return input.getBlock();
      }
    });
  }

  /**
   * Returns a new list of the wrapping items, not the blocks, in item order. The prefix test is
   * case-sensitive.
   */
  public static List<BlockBlockItem> getAllBlockItemsByPrefix(Block block, String blockNamePrefix) {
    List<BlockBlockItem> items = new ArrayList<BlockBlockItem>();
    for (IBlockItem item : block.getItems()) {
      if (!(item instanceof BlockBlockItem)) {
        continue;
      }
      BlockBlockItem blockItem = (BlockBlockItem) item;
      if (!blockItem.getBlock().getBlockName().startsWith(blockNamePrefix)) {
        continue;
      }
      items.add(blockItem);
    }
    return items;
  }

}
