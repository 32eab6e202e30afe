/*
 * Holds a module's placement: coordinates, orientation, layer, two opaque strings and a Placement
 * value, all fixed at construction. deriveTransformed is the only way to move a position, and it
 * returns a new instance instead of changing this one.
 */
package de.milelia.kicad.pcb.model;

import java.awt.Point;

import net.disy.commons.core.util.Ensure;

public class ModulePosition {

  private final int x;
  private final int y;
  private final int orientation;
  private final int layer;
  private final String firstString;
  private final String secondString;
  private final Placement placement;

  public ModulePosition(
      final int x,
      final int y,
      final int orientation,
      final int layer,
      final String firstString,
      final String secondString,
      final Placement placement) {
    // The three reference arguments are checked with Ensure as not-null preconditions before any
    // field is set.
    Ensure.ensureArgumentNotNull(firstString);
    Ensure.ensureArgumentNotNull(secondString);
    Ensure.ensureArgumentNotNull(placement);
    this.x = x;
    this.y = y;
    this.orientation = orientation;
    this.layer = layer;
    this.firstString = firstString;
    this.secondString = secondString;
    this.placement = placement;
  }

  /**
   * (x, y) goes through t's affine transform and is rounded to whole units, and orientation is
   * shifted by t's rotation angle. Layer, both strings and placement carry over unchanged.
   * Example: orientation 900 with angle 180 gives 900 - 1800 = -900, returned as 2700.
   */
  public ModulePosition deriveTransformed(final PositioningTransformation t) {
    final Point p = t.transform(x, y);
    final int newRotation = t.appendToKicadRotation(orientation);
    return new ModulePosition(p.x, p.y, newRotation, layer, firstString, secondString, placement);
  }

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }

  public int getOrientation() {
    return orientation;
  }

  public int getLayer() {
    return layer;
  }

  public String getS1() {
    return firstString;
  }

  public String getS2() {
    return secondString;
  }

  public Placement getPlacement() {
    return placement;
  }
}
