/*
 * A pad made of a shape, a drill and three uninterpreted strings for attributes, net and position.
 * Rotation reaches only the shape: deriveRotated builds a new Pad whose PadShape has its
 * orientation shifted, and every other part is passed on as is.
 */
package de.milelia.kicad.pcb.model;

import net.disy.commons.core.util.Ensure;

public class Pad {

  private final PadDrill drill;
  private final PadShape shape;
  private final String attributesString;
  private final String netString;
  private final String positionString;

  public Pad(
      final PadShape shape,
      final PadDrill drill,
      final String attributesString,
      final String netString,
      final String positionString) {
    Ensure.ensureArgumentNotNull(shape);
    Ensure.ensureArgumentNotNull(drill);
    Ensure.ensureArgumentNotNull(attributesString);
    Ensure.ensureArgumentNotNull(netString);
    Ensure.ensureArgumentNotNull(positionString);
    this.shape = shape;
    this.drill = drill;
    this.attributesString = attributesString;
    this.netString = netString;
    this.positionString = positionString;
  }

  /**
   * The position string is copied verbatim, so any coordinates it may hold are not mapped here.
   * Only the shape's orientation follows t, and the drill object is shared with the new Pad.
   */
  public Pad deriveRotated(final PositioningTransformation t) {
    final PadShape rotatedShape = shape.deriveRotated(t);
    return new Pad(rotatedShape, drill, attributesString, netString, positionString);
  }

  public PadDrill getDrill() {
    return drill;
  }

  public PadShape getShape() {
    return shape;
  }

  public String getAttributesString() {
    return attributesString;
  }

  public String getNetString() {
    return netString;
  }

  public String getPositionString() {
    return positionString;
  }
}
