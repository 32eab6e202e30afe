/*
 * Looks up multiply modes by stored id: id 1 gives fixed multiples, and id 2 matches no mode and
 * gives null.
 */
package de.milelia.kicad.pcbmultiplyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MultiplyModeTest {

  @Test
  public void modesAreFoundByTheirStoredIds() {
    assertEquals(MultiplyMode.FIXED_MULTIPLES, MultiplyMode.getByPersistenceId(1));
    assertNull(MultiplyMode.getByPersistenceId(2));
  }
}
