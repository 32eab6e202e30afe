/*
 * Geometry of a track or via: a shape code, start and end points, width or diameter, and an extra
 * value. deriveTransformed maps both end points through the same transformation and keeps
 * everything else.
 */
package de.milelia.kicad.pcb.model;

import java.awt.Point;

public class TrackOrViaPosition {

  private final int shape;
  private final int xStart;
  private final int xEnd;
  private final int yStart;
  private final int yEnd;
  private final int widthOrDiameter;
  private final int extra;

  /**
   * Points are passed as xStart, yStart, xEnd, yEnd, although the fields are declared with both x
   * values first.
   */
  public TrackOrViaPosition(final int shape, final int xStart, final int yStart, final int xEnd, final int yEnd,
      final int widthOrDiameter, final int extra) {
    this.shape = shape;
    this.xStart = xStart;
    this.yStart = yStart;
    this.xEnd = xEnd;
    this.yEnd = yEnd;
    this.widthOrDiameter = widthOrDiameter;
    this.extra = extra;
  }

  public int getShape() {
    return shape;
  }

  public int getxStart() {
    return xStart;
  }

  public int getxEnd() {
    return xEnd;
  }

  public int getyStart() {
    return yStart;
  }

  public int getyEnd() {
    return yEnd;
  }

  public int getWidthOrDiameter() {
    return widthOrDiameter;
  }

  public int getExtra() {
    return extra;
  }

  /**
   * No orientation is involved, so appendToKicadRotation is not called, and the width stays the
   * same. Each end point is rounded on its own, so a segment's length can shift slightly.
   */
  public TrackOrViaPosition deriveTransformed(final PositioningTransformation t) {
    final Point pStart = t.transform(xStart, yStart);
    final Point pEnd = t.transform(xEnd, yEnd);
    return new TrackOrViaPosition(shape, pStart.x, pStart.y, pEnd.x, pEnd.y, widthOrDiameter, extra);
  }
}
