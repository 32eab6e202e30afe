/*
 * Describes a pad's shape: a name, a shape string, x/y size, x/y delta and an orientation. Its one
 * operation is deriveRotated, which returns a copy with only the orientation shifted through
 * appendToKicadRotation.
 */
package de.milelia.kicad.pcb.model;

import net.disy.commons.core.util.Ensure;

public class PadShape {

  private final int orientation;
  private final int yDelta;
  private final int xDelta;
  private final int ySize;
  private final int xSize;
  private final String shape;
  private final String name;

  /**
   * The argument order is name, shape, xSize, ySize, xDelta, yDelta, orientation, which differs
   * from the order the fields are declared in. Name and shape are checked as not null.
   */
  public PadShape(
      final String name,
      final String shape,
      final int xSize,
      final int ySize,
      final int xDelta,
      final int yDelta,
      final int orientation) {
    Ensure.ensureArgumentNotNull(name);
    Ensure.ensureArgumentNotNull(shape);
    this.name = name;
    this.shape = shape;
    this.xSize = xSize;
    this.ySize = ySize;
    this.xDelta = xDelta;
    this.yDelta = yDelta;
    this.orientation = orientation;
  }

  public int getOrientation() {
    return orientation;
  }

  public int getyDelta() {
    return yDelta;
  }

  public int getxDelta() {
    return xDelta;
  }

  public int getySize() {
    return ySize;
  }

  public int getxSize() {
    return xSize;
  }

  public String getShape() {
    return shape;
  }

  public String getName() {
    return name;
  }

  /**
   * Sizes and deltas are neither swapped nor rotated. For example, orientation 0 under angle 90
   * becomes 0 - 900 + 3600 = 2700, while xSize and ySize stay as they are.
   */
  public PadShape deriveRotated(final PositioningTransformation t) {
    final int newOrientationRotation = t.appendToKicadRotation(orientation);
    return new PadShape(name, shape, xSize, ySize, xDelta, yDelta, newOrientationRotation);
  }
}
