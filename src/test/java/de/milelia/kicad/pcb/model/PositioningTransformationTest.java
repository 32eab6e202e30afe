/*
 * Checks that appending a 90 degree turn subtracts 900 from a tenth-degree rotation.
 */
package de.milelia.kicad.pcb.model;

import static org.junit.Assert.assertEquals;

import java.awt.geom.AffineTransform;

import org.junit.Test;

public class PositioningTransformationTest {

  @Test
  public void orientationsBelowZeroWrapAround() {
    PositioningTransformation t = new PositioningTransformation(new AffineTransform(), 90);

    assertEquals(900, t.appendToKicadRotation(1800));
    assertEquals(0, t.appendToKicadRotation(900));
    // 450 - 900 = -450, plus 3600 gives 3150.
    assertEquals(3150, t.appendToKicadRotation(450));
  }
}
