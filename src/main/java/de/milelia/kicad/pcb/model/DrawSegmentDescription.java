/*
 * Immutable value holding the decoded description fields of a draw segment: layer, type, angle,
 * timestamp and a status string, which must not be null. DrawSegment reads the layer to decide
 * whether a segment lies on the board edge.
 */
package de.milelia.kicad.pcb.model;

import net.disy.commons.core.util.Ensure;

public class DrawSegmentDescription {
  private final String status;
  private final int timestamp;
  private final int angle;
  private final int type;
  private final int layer;

  public DrawSegmentDescription(
      int layer,
      int type,
      int angle,
      int timestamp,
      String status) {
    Ensure.ensureArgumentNotNull(status);
    this.layer = layer;
    this.type = type;
    this.angle = angle;
    this.timestamp = timestamp;
    this.status = status;
  }

  public String getStatus() {
    return status;
  }

  public int getTimestamp() {
    return timestamp;
  }

  public int getAngle() {
    return angle;
  }

  public int getType() {
    return type;
  }

  public int getLayer() {
    return layer;
  }
}
