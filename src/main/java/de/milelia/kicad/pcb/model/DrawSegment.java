/*
 * Wraps a DRAWSEGMENT block and reads its geometry through BlockDecoder on demand. Nothing decoded
 * is cached, so edits to the block show up in later reads.
 */
package de.milelia.kicad.pcb.model;

import de.milelia.kicad.pcb.manipulate.BlockDecoder;
import de.milelia.kicad.pcb.persistence.IKicadConstants;

import java.awt.Rectangle;

import net.disy.commons.core.util.Ensure;

public class DrawSegment {
  private final Block block;

  public DrawSegment(Block block) {
    Ensure.ensureArgumentNotNull(block);
    this.block = block;
  }
  
  public Block getBlock() {
    return block;
  }

  /**
   * Works on a clone so this segment's block stays untouched. The position is decoded, transformed
   * and written back into the clone.
   */
  public DrawSegment deriveTransformed(final PositioningTransformation t) {
    Block clone = block.clone();
    DrawSegmentPosition position = BlockDecoder.getDrawSegmentPosition(clone);
    DrawSegmentPosition newPosition = position.deriveTransformed(t);
    BlockDecoder.setDrawSegmentPosition(clone, newPosition);
    return new DrawSegment(clone);
  }

  /**
   * Widens the box around both end points by the line width. Example: start (0,0), end (100,50)
   * and width 10 give x -5, y -5, width 110 and height 60. An odd width is halved with integer
   * division, so a width of 11 adds 5 on the low side and 6 on the high side.
   */
  public Rectangle getBounds() {
    DrawSegmentPosition position = BlockDecoder.getDrawSegmentPosition(block);
    int x1 = position.getxStart();
    int y1 = position.getyStart();
    int x2 = position.getxEnd();
    int y2 = position.getyEnd();
    int x = Math.min(x1,x2)-position.getWidth() / 2;
    int y = Math.min(y1,y2)-position.getWidth() / 2;
    int width = Math.abs(x1 - x2) + position.getWidth();
    int height = Math.abs(y1 - y2) + position.getWidth();
    return new Rectangle(x, y, width, height);
  }

  public boolean isPcbEdge() {
    DrawSegmentDescription description = BlockDecoder
        .getDrawSegmentDescription(block);
    int layer = description.getLayer();
    return layer == IKicadConstants.LAYER_EDGES_PCB;
  }
}
