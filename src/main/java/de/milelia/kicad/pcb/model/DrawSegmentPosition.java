package de.milelia.kicad.pcb.model;

import java.awt.Point;

/**
 * Immutable segment of a drawing between two points, with its shape and line width.
 */
public class DrawSegmentPosition {
  private final int shape;
  private final int xStart;
  private final int yStart;
  private final int xEnd;
  private final int yEnd;
  private final int width;

  public DrawSegmentPosition(
      final int shape,
      final int xStart,
      final int yStart,
      final int xEnd,
      final int yEnd,
      final int width) {
    this.shape = shape;
    this.xStart = xStart;
    this.yStart = yStart;
    this.xEnd = xEnd;
    this.yEnd = yEnd;
    this.width = width;
  }

  public int getShape() {
    return shape;
  }

  public int getxStart() {
    return xStart;
  }

  public int getyStart() {
    return yStart;
  }

  public int getxEnd() {
    return xEnd;
  }

  public int getyEnd() {
    return yEnd;
  }

  public int getWidth() {
    return width;
  }

  /**
   * Both end points are mapped on their own. Shape and width are kept.
   */
  public DrawSegmentPosition deriveTransformed(final PositioningTransformation t) {
    final Point pStart = t.transform(xStart, yStart);
    final Point pEnd = t.transform(xEnd, yEnd);
    return new DrawSegmentPosition(shape, pStart.x, pStart.y, pEnd.x, pEnd.y, width);
  }
}
