package de.milelia.kicad.pcb.model;

import java.awt.Point;

/**
 * Immutable corner of a zone outline. The flag is kept as read.
 */
public class ZCorner {
  private final int x;
  private final int y;
  private final int flag;

  public ZCorner(final int x, final int y, final int flag) {
    this.x = x;
    this.y = y;
    this.flag = flag;
  }

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }

  public int getFlag() {
    return flag;
  }

  public ZCorner deriveTransformed(final PositioningTransformation t) {
    final Point p = t.transform(x, y);
    return new ZCorner(p.x, p.y, flag);
  }
}
