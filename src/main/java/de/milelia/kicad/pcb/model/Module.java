/*
 * Wraps a MODULE block and decodes its position and its PAD sub-blocks through BlockDecoder. A
 * transformed module is built on a clone. The module position is transformed, and the pads, parsed
 * from this module's block, are rotated with the same transformation. The rotated pads then
 * replace the clone's old PAD blocks.
 */
package de.milelia.kicad.pcb.model;

import de.milelia.kicad.pcb.manipulate.BlockDecoder;
import de.milelia.kicad.pcb.manipulate.BlockFinder;
import de.milelia.kicad.pcb.persistence.read.BlockBlockItem;
import de.milelia.kicad.pcb.persistence.read.IBlockItem;

import java.util.List;

import net.disy.commons.core.util.CollectionUtilities;
import net.disy.commons.core.util.Ensure;
import net.disy.commons.core.util.ITransformer;

public class Module {
  private final Block block;

  public Module(Block block) {
    Ensure.ensureArgumentNotNull(block);
    this.block = block;
  }

  public Module deriveTransformed(final PositioningTransformation t) {
    Block clone = block.clone();
    ModulePosition position = BlockDecoder.getModulePosition(clone);
    ModulePosition newPosition = position.deriveTransformed(t);
    BlockDecoder.setModulePosition(clone, newPosition);
    PadList pads = getPads();
    setPads(clone, pads.deriveRotated(t));
    return new Module(clone);
  }

  /**
   * Deletes every PAD-prefixed sub-block and appends the new pads at the end of the module's item
   * list. Pads therefore move behind any other items that used to follow them.
   */
  private static void setPads(Block moduleBlock, PadList padList) {
    List<BlockBlockItem> oldItems = BlockFinder.getAllBlockItemsByPrefix(
            moduleBlock,
            "PAD");
    moduleBlock.getItems().removeAll(oldItems);
    List<IBlockItem> newItems = padList.getBlockItems();
    moduleBlock.getItems().addAll(newItems);
  }

  /**
   * Decodes fresh Pad objects on each call, in block order.
   */
  public PadList getPads() {
    List<Block> padBlocks = BlockFinder.getAllBlocksByPrefix(block, "PAD");
    return new PadList(CollectionUtilities.transform(
            padBlocks,
            new ITransformer<Block, Pad>() {

              @Override
              public Pad transform(Block input) {
                return BlockDecoder.parsePad(input);
              }
            }));
  }

  public Block getBlock() {
    return block;
  }
}
