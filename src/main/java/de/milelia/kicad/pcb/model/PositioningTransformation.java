/*
 * Pairs an AffineTransform for coordinates with a separate integer rotation angle for orientation
 * values. Model classes call transform for points and appendToKicadRotation for orientations. The
 * two parts are not checked against each other.
 */
package de.milelia.kicad.pcb.model;

import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

import net.disy.commons.core.util.Ensure;

public class PositioningTransformation {
  private final AffineTransform at;
  private final int rotationAngle;

  public PositioningTransformation(final AffineTransform at, final int rotationAngle){
    Ensure.ensureArgumentNotNull(at);
    this.at = at;
    this.rotationAngle = rotationAngle;
  }
  
  /**
   * Math.round rounds halves upward. A 90 degree rotation maps (10, 0) to roughly (6e-16, 10),
   * which is returned as (0, 10).
   */
  public Point transform(final int x, final int y){
    final Point2D.Double tmpPoint = new Point2D.Double();
    at.transform(new Point2D.Double(x,y),tmpPoint);
    return new Point((int)Math.round(tmpPoint.x), (int)Math.round(tmpPoint.y));
  }

  /**
   * Rewrites the first pointCount entries of both arrays in place. A pointCount larger than either
   * array's length throws ArrayIndexOutOfBoundsException.
   */
  public void transform(final int [] xs, final int [] ys, final int pointCount){
    final Point2D.Double tmpPoint = new Point2D.Double();
    for(int i=0; i<pointCount; i++){
      at.transform(new Point2D.Double(xs[i],ys[i]),tmpPoint);
      xs[i] = (int)Math.round(tmpPoint.x);
      ys[i] = (int)Math.round(tmpPoint.y);
    }
  }
  
  /**
   * rotationAngle is scaled by 10 and subtracted. A negative result gets 3600 added once, and any
   * other result is returned unchanged.
   */
  public int appendToKicadRotation(final int orientation) {
    final int newOrientation = orientation - rotationAngle*10;
    if(newOrientation < 0){
      return newOrientation+3600;
    }
    return newOrientation;
  }

  public int getRotationAngle() {
    return rotationAngle;
  }
}
