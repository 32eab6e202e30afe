/*
 * Immutable pair of start and end points; transforming passes each end point through the given
 * transformation and returns a new segment, leaving this one unchanged.
 */
package de.milelia.kicad.pcb.model;

import java.awt.Point;

public class FillSegment {
  private final int xStart;
  private final int yEnd;
  private final int xEnd;
  private final int yStart;

  public FillSegment(int xStart, int yStart, int xEnd, int yEnd) {
    this.xStart = xStart;
    this.yStart = yStart;
    this.xEnd = xEnd;
    this.yEnd = yEnd;
  }

  public int getxStart() {
    return xStart;
  }

  public int getyEnd() {
    return yEnd;
  }

  public int getxEnd() {
    return xEnd;
  }

  public int getyStart() {
    return yStart;
  }
  
  public FillSegment deriveTransformed(final PositioningTransformation t) {
    Point pStart = t.transform(xStart, yStart);
    Point pEnd = t.transform(xEnd, yEnd);
    return new FillSegment(pStart.x, pStart.y, pEnd.x, pEnd.y);
  }

}
