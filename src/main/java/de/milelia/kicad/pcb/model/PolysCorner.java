package de.milelia.kicad.pcb.model;

import java.awt.Point;

/**
 * Immutable corner of a filled zone polygon. Only (x, y) is a position; a and b are kept as read.
 */
public class PolysCorner {
  private final int x;
  private final int y;
  private final int a;
  private final int b;

  public PolysCorner(final int x, final int y, final int a, final int b) {
    this.x = x;
    this.y = y;
    this.a = a;
    this.b = b;
  }

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }

  public int getA() {
    return a;
  }

  public int getB() {
    return b;
  }

  public PolysCorner deriveTransformed(final PositioningTransformation t) {
    final Point p = t.transform(x, y);
    return new PolysCorner(p.x, p.y, a, b);
  }
}
