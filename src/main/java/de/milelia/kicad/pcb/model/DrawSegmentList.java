/*
 * Groups draw segments so they can be transformed together, turned back into block items for the
 * board's root block, and measured as the union of their bounds. Transforming yields a new list of
 * new segments. getBlockItems wraps each segment's block in a BlockBlockItem.
 */
package de.milelia.kicad.pcb.model;

import de.milelia.kicad.pcb.persistence.read.BlockBlockItem;
import de.milelia.kicad.pcb.persistence.read.IBlockItem;

import java.awt.Rectangle;
import java.util.List;

import net.disy.commons.core.util.CollectionUtilities;
import net.disy.commons.core.util.Ensure;
import net.disy.commons.core.util.ITransformer;

public class DrawSegmentList {
  private final List<DrawSegment> drawSegments;

  public DrawSegmentList(List<DrawSegment> drawSegments) {
    Ensure.ensureArgumentNotNull(drawSegments);
    this.drawSegments = drawSegments;
  }

  public List<DrawSegment> getDrawSegments() {
    return drawSegments;
  }

  public DrawSegmentList deriveTransformed(final PositioningTransformation t) {
    List<DrawSegment> transformedSegments = CollectionUtilities.transform(
        drawSegments,
        new ITransformer<DrawSegment, DrawSegment>() {

          @Override
          public DrawSegment transform(DrawSegment segment) {
            return segment.deriveTransformed(t);
          }
        });
    return new DrawSegmentList(transformedSegments);
  }

  public List<IBlockItem> getBlockItems() {
    return CollectionUtilities.transform(
        drawSegments,
        new ITransformer<DrawSegment, IBlockItem>() {

          @Override
          public IBlockItem transform(DrawSegment input) {
            return new BlockBlockItem(input.getBlock());
          }
        });
  }

  /**
   * Returns null when the list is empty, because MaxBoundsBuilder only holds bounds once a
   * rectangle has been added.
   */
  public Rectangle getMaxBounds() {
    MaxBoundsBuilder builder = new MaxBoundsBuilder();
    for (DrawSegment drawSegment : drawSegments) {
      builder.add(drawSegment.getBounds());
    }
    return builder.getBounds();
  }

  /**
   * Only segments on the edge layer count. With none, the result is null, and KicadBoard relies on
   * that null to fall back to the content bounds.
   */
  public Rectangle getPcbEdgesBounds() {
    MaxBoundsBuilder builder = new MaxBoundsBuilder();
    for (DrawSegment drawSegment : drawSegments) {
      if (drawSegment.isPcbEdge()) {
        builder.add(drawSegment.getBounds());
      }
    }
    return builder.getBounds();
  }
}
