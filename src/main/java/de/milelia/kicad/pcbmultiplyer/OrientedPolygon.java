/*
 * Pairs a polygon with the rotation angle it was placed at and its bounding rectangle.
 */
package de.milelia.kicad.pcbmultiplyer;

import java.awt.Polygon;
import java.awt.Rectangle;

import net.disy.commons.core.util.Ensure;

public class OrientedPolygon {

  private final int rotationAngle;

  private final Polygon polygon;

  private final Rectangle bounds;

  public OrientedPolygon(Polygon polygon, int rotationAngle) {
    Ensure.ensureArgumentNotNull(polygon);
    this.polygon = polygon;
    this.rotationAngle = rotationAngle;
    // The bounds are taken once here, so they reflect the polygon's points at construction time
    // and do not follow later changes to the same Polygon.
    bounds = polygon.getBounds();
  }

  public int getRotationAngle() {
    return rotationAngle;
  }

  public Polygon getPolygon() {
    return polygon;
  }

  public Rectangle getBounds() {
    return bounds;
  }
}
