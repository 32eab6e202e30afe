/*
 * Builds blocks from literal lines and checks how parameter content is replaced. A single value
 * rewrites only the first line whose key matches exactly. A list replaces every matching line at
 * the position of the first one. A missing key raises an IllegalStateException.
 */
package de.milelia.kicad.pcb.manipulate;

import static org.junit.Assert.assertEquals;

import de.milelia.kicad.pcb.model.Block;
import de.milelia.kicad.pcb.persistence.read.IBlockItem;
import de.milelia.kicad.pcb.persistence.read.LineBlockItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ParameterFinderTest {

  /**
   * Shared with other tests in the package; each line becomes one line item, in the given order,
   * of a block named TEST.
   */
  static Block createBlock(String... lines) {
    List<IBlockItem> items = new ArrayList<IBlockItem>();
    for (String line : lines) {
      items.add(new LineBlockItem(line));
    }
    return new Block("TEST", items);
  }

  @Test
  public void replacesTheFirstMatchingLineInPlace() {
    // "Pa 1" starts with P but has another key, so it must stay as it is, and so must the later "P
    // y".
    Block block = createBlock("A", "Pa 1", "P x", "B", "P y");

    ParameterFinder.replaceParameterContent(block, "P", "z");

    assertEquals(Arrays.asList("A", "Pa 1", "P z", "B", "P y"), ParameterFinder.getAllLineContents(block));
  }

  @Test(expected = IllegalStateException.class)
  public void replacingAMissingParameterThrows() {
    ParameterFinder.replaceParameterContent(createBlock("A"), "P", "z");
  }

  @Test
  public void replacesAllMatchingLinesWhereTheFirstStood() {
    Block block = createBlock("A", "P x", "B", "P y");

    ParameterFinder.replaceParameterContent(block, "P", Arrays.asList("u", "v"));

    // "P y" is removed, and both new values sit where "P x" stood, before "B".
    assertEquals(Arrays.asList("A", "P u", "P v", "B"), ParameterFinder.getAllLineContents(block));
  }
}
