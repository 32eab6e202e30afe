/*
 * Holds a pad drill's offsets plus one of two forms, a shaped x/y diameter pair or a single
 * diameter, chosen by which constructor runs.
 */
package de.milelia.kicad.pcb.model;

import net.disy.commons.core.util.Ensure;

/**
 * Drill of a pad: either with a shape and separate x and y diameters, or with a single diameter.
 */
public class PadDrill {

  private final int xOffset;
  private final int yOffset;
  private int xDiameter;
  private int yDiameter;
  /** null = none given. */
  private String shape;
  private int diameter;

  /**
   * Shaped form: shape is checked as not null, and diameter keeps its default of 0.
   */
  public PadDrill(
      final int xDiameter,
      final int yDiameter,
      final int xOffset,
      final int yOffset,
      final String shape) {
    Ensure.ensureArgumentNotNull(shape);
    this.shape = shape;
    this.xDiameter = xDiameter;
    this.yDiameter = yDiameter;
    this.xOffset = xOffset;
    this.yOffset = yOffset;
  }

  /**
   * Single-diameter form: shape stays null and both x and y diameters stay 0, so a null getShape()
   * tells callers which form they have.
   */
  public PadDrill(
      final int diameter,
      final int xOffset,
      final int yOffset) {
    this.diameter = diameter;
    this.xOffset = xOffset;
    this.yOffset = yOffset;
  }

  public int getxOffset() {
    return xOffset;
  }

  public int getyOffset() {
    return yOffset;
  }

  public int getxDiameter() {
    return xDiameter;
  }

  public int getyDiameter() {
    return yDiameter;
  }

  public String getShape() {
    return shape;
  }

  public int getDiameter() {
    return diameter;
  }

}
