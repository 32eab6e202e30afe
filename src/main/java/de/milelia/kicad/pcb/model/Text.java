/*
 * Wraps a text Block and moves it by editing a clone. The text position is decoded with
 * BlockDecoder, transformed, written back into the clone, and the clone is wrapped in a new Text.
 */
package de.milelia.kicad.pcb.model;

import de.milelia.kicad.pcb.manipulate.BlockDecoder;

import net.disy.commons.core.util.Ensure;

public class Text {

  private final Block block;

  public Text(final Block block) {
    Ensure.ensureArgumentNotNull(block);
    this.block = block;
  }

  public Block getBlock() {
    return block;
  }

  public Text deriveTransformed(final PositioningTransformation t) {
    // All edits go to block.clone() rather than to block, and the new Text holds that clone.
    final Block clone = block.clone();
    final TextPcbPosition position = BlockDecoder.getTextPcbPosition(clone);
    final TextPcbPosition newPosition = position.deriveTransformed(t);
    BlockDecoder.setTextPcbPosition(clone, newPosition);
    return new Text(clone);
  }
}
