package de.milelia.kicad.pcbmultiplyer;

import static org.junit.Assert.assertEquals;

import de.milelia.kicad.pcb.model.PositioningTransformation;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ContentTransformationTest {

  private static final Rectangle BOARD = new Rectangle(100, 200, 40, 30);

  private static PositioningTransformation convert(int dx, int dy, int rotation) {
    List<PositioningTransformation> ts = ContentTransformation.convertToAffineTransformations(
        Arrays.asList(new ContentTransformation(dx, dy, rotation)),
        BOARD);
    return ts.get(0);
  }

  @Test
  public void turnsByQuarterAndHalfTurns() {
    PositioningTransformation t0 = convert(1000, 50, 0);
    assertEquals(new Point(1100, 250), t0.transform(100, 200));
    assertEquals(0, t0.getRotationAngle());

    // The board's corner (x, y) goes to (x + h, y) and (x + w, y + h) to (x, y + w).
    PositioningTransformation t90 = convert(1000, 50, 90);
    assertEquals(new Point(1130, 250), t90.transform(100, 200));
    assertEquals(new Point(1100, 290), t90.transform(140, 230));
    assertEquals(90, t90.getRotationAngle());

    // A half turn keeps the outline in place: the corner (x + w, y + h) goes to (x, y).
    PositioningTransformation t180 = convert(1000, 50, 180);
    assertEquals(new Point(1100, 250), t180.transform(140, 230));
    assertEquals(180, t180.getRotationAngle());
  }

  @Test(expected = UnsupportedOperationException.class)
  public void otherAnglesAreRefused() {
    convert(0, 0, 270);
  }
}
