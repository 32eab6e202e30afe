/*
 * Start point, x/y size, width and rotation of a board text, immutable once built.
 * deriveTransformed moves the start point and shifts the rotation, and size and width stay.
 */
package de.milelia.kicad.pcb.model;

import java.awt.Point;

public class TextPcbPosition {
  private final int xStart;
  private final int yStart;
  private final int rotation;
  private final int width;
  private final int ySize;
  private final int xSize;

  /**
   * The argument order is xStart, yStart, xSize, ySize, width, rotation, not the field order.
   * Swapped int arguments still compile.
   */
  public TextPcbPosition(
      final int xStart,
      final int yStart,
      final int xSize,
      final int ySize,
      final int width,
      final int rotation) {
    this.xStart = xStart;
    this.yStart = yStart;
    this.xSize = xSize;
    this.ySize = ySize;
    this.width = width;
    this.rotation = rotation;
  }
  
  /**
   * Example: rotation 0 under angle 90 becomes 2700, and the start point is rounded to whole units
   * by t.transform.
   */
  public TextPcbPosition deriveTransformed(final PositioningTransformation t){
    final Point p = t.transform(xStart,yStart);
    final int newRotation = t.appendToKicadRotation(rotation);
    return new TextPcbPosition(p.x, p.y, xSize, ySize, width, newRotation);
  }

  public int getxStart() {
    return xStart;
  }

  public int getyStart() {
    return yStart;
  }

  public int getRotation() {
    return rotation;
  }

  public int getWidth() {
    return width;
  }

  public int getySize() {
    return ySize;
  }

  public int getxSize() {
    return xSize;
  }
}
