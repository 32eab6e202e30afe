/*
 * Plain immutable data for a track or via that no transformation touches: layer, type, net code,
 * timestamp and a status string.
 */
package de.milelia.kicad.pcb.model;

import net.disy.commons.core.util.Ensure;

public class TrackOrViaDescription {

  private final int layer;
  private final String status;
  private final int timestamp;
  private final int type;
  private final int netcode;

  /**
   * The parameter order is layer, type, netcode, timestamp, status. Only status is checked, as not
   * null.
   */
  public TrackOrViaDescription(final int layer, final int type, final int netcode, final int timestamp,
      final String status) {
    Ensure.ensureArgumentNotNull(status);
    this.layer = layer;
    this.type = type;
    this.netcode = netcode;
    this.timestamp = timestamp;
    this.status = status;
  }

  public int getLayer() {
    return layer;
  }

  public String getStatus() {
    return status;
  }

  public int getTimestamp() {
    return timestamp;
  }

  public int getType() {
    return type;
  }

  public int getNetcode() {
    return netcode;
  }
}
