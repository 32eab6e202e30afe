/*
 * Pairs a geometry part with a description part. Transforming replaces only the geometry, and the
 * new instance shares the same description object.
 */
package de.milelia.kicad.pcb.model;

import net.disy.commons.core.util.Ensure;

public class TrackOrVia {

  private final TrackOrViaPosition position;
  private final TrackOrViaDescription description;

  public TrackOrVia(final TrackOrViaPosition position, final TrackOrViaDescription description) {
    Ensure.ensureArgumentNotNull(position);
    Ensure.ensureArgumentNotNull(description);
    this.position = position;
    this.description = description;
  }

  /**
   * The description holds no coordinates, so it is reused as is.
   */
  public TrackOrVia deriveTransformed(final PositioningTransformation t) {
    return new TrackOrVia(position.deriveTransformed(t), description);
  }

  public TrackOrViaPosition getPosition() {
    return position;
  }

  public TrackOrViaDescription getDescription() {
    return description;
  }
}
