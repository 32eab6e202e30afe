/*
 * Describes where one copy of the board content goes, as an offset dx, dy and a rotation in
 * degrees. convertToAffineTransformations maps a list of these, against the bounds of the source
 * board, to PositioningTransformations. Each of those holds an AffineTransform and the normalized
 * angle.
 */
package de.milelia.kicad.pcbmultiplyer;

import de.milelia.kicad.pcb.model.PositioningTransformation;

import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.util.List;

import net.disy.commons.core.util.CollectionUtilities;
import net.disy.commons.core.util.Ensure;
import net.disy.commons.core.util.ITransformer;

public class ContentTransformation {

  private final int dy;

  private final int dx;

  private final int rotation;

  public ContentTransformation(int dx, int dy, int rotation) {
    this.dx = dx;
    this.dy = dy;
    this.rotation = rotation;
  }

  public int getDx() {
    return dx;
  }

  public int getDy() {
    return dy;
  }

  public int getRotation() {
    return rotation;
  }

  /**
   * Each transform moves a point from board coordinates to a local origin at boardBounds.x,
   * boardBounds.y, rotates it there, moves it back and then shifts it by dx, dy. AffineTransform
   * applies the last concatenated step first, which is why the steps are written in reverse order.
   * Rotations of 0, 360, 180 and 90 are handled, and any other value throws
   * UnsupportedOperationException.
   */
  public static List<PositioningTransformation> convertToAffineTransformations(
      List<ContentTransformation> transformations, final Rectangle boardBounds) {
    Ensure.ensureArgumentNotNull(transformations);
    Ensure.ensureArgumentNotNull(boardBounds);
    return CollectionUtilities.transform(transformations,
        new ITransformer<ContentTransformation, PositioningTransformation>() {

          @Override
          public PositioningTransformation transform(ContentTransformation input) {
            int dx = input.getDx();
            int dy = input.getDy();
            int rotation = input.getRotation();
            AffineTransform t = new AffineTransform();
            t.translate(dx, dy);
            int angle;
            t.translate(boardBounds.x, boardBounds.y);
            // 360 is a full turn, so it gets the same identity rotation and angle 0 as 0 does.
            if (rotation == 0 || rotation == 360) {
              angle = 0;
            }
            else if (rotation == 180) {
              // A half turn about the board's centre keeps the outline in place.
              angle = 180;
              t.rotate(Math.PI, 0.5 * boardBounds.width, 0.5 * boardBounds.height);
            }
            else if (rotation == 90) {
              // The shift by -height followed by a quarter turn about (0, height) maps a
              // width-by-height board onto a height-by-width area that still starts at the local
              // origin. For example, with width 4 and height 2, corner (0,0) goes to (2,0) and
              // corner (4,2) goes to (0,4), so the result spans x from 0 to 2 and y from 0 to 4.
              angle = 90;
              t.rotate(0.5 * Math.PI, 0, boardBounds.height);
              t.translate(-boardBounds.height, 0);
            }
            else {
              throw new UnsupportedOperationException("Rotation " + rotation + " not supported yet.");
            }
            t.translate(-boardBounds.x, -boardBounds.y);
            return new PositioningTransformation(t, angle);
          }
        });
  }
}
