package de.milelia.kicad.pcbmultiplyer.tree;

import static org.junit.Assert.assertEquals;

import de.milelia.kicad.pcbmultiplyer.ContentTransformation;

import java.awt.Dimension;
import java.util.List;

import org.junit.Test;

public class SolutionTreeTest {

  private static void assertPlacement(int dx, int dy, int rotation, ContentTransformation actual) {
    assertEquals(dx, actual.getDx());
    assertEquals(dy, actual.getDy());
    assertEquals(rotation, actual.getRotation());
  }

  /**
   * Three columns and two rows of 20 x 10 with spacing 2: gaps only between copies, and each of the
   * two column and one row cuts runs across the whole 64 x 22 grid.
   */
  @Test
  public void multiplyRepeatsInAGrid() {
    MultiplySolution grid = new MultiplySolution(new PcbSolution(new Dimension(20, 10)), 3, 2, 2);

    assertEquals(new Dimension(64, 22), grid.getSize());
    assertEquals(6, grid.getPcbCount());
    assertEquals(2 * 22 + 64, grid.getCutLength());
    List<ContentTransformation> placements = grid.createTransformations();
    assertEquals(6, placements.size());
    assertPlacement(0, 12, 0, placements.get(1));
    assertPlacement(44, 12, 0, placements.get(5));
  }

  @Test
  public void rotateSwapsSizeAndPlacements() {
    MultiplySolution grid = new MultiplySolution(new PcbSolution(new Dimension(20, 10)), 3, 1, 2);
    RotateSolution rotated = new RotateSolution(grid);
    RotateSolution turnedBack = new RotateSolution(rotated);

    assertEquals(new Dimension(10, 64), rotated.getSize());
    assertEquals(3, rotated.getPcbCount());
    assertEquals(grid.getCutLength(), rotated.getCutLength());
    assertPlacement(0, 44, 90, rotated.createTransformations().get(2));
    assertPlacement(44, 0, 180, turnedBack.createTransformations().get(2));
  }

  /**
   * Solution 2 is 50 x 40 beside (or below) solution 1 of 100 x 30 with spacing 5.
   */
  @Test
  public void addPlacesTheSecondSolutionBesideOrBelowTheFirst() {
    ISolution first = new PcbSolution(new Dimension(100, 30));
    ISolution second = new MultiplySolution(new PcbSolution(new Dimension(50, 20)), 1, 2, 0);

    AddHorizontalSolution horizontal = new AddHorizontalSolution(first, second, 5);
    assertEquals(new Dimension(155, 40), horizontal.getSize());
    assertEquals(3, horizontal.getPcbCount());
    // The second is higher: the cut between runs along its 40, and 100 frees the first above.
    assertEquals(50 + 40 + 100, horizontal.getCutLength());
    assertPlacement(105, 20, 0, horizontal.createTransformations().get(2));

    AddVerticalSolution vertical = new AddVerticalSolution(first, second, 5);
    assertEquals(new Dimension(100, 75), vertical.getSize());
    // The first is wider: the cut between runs along its 100, and 40 frees the second beside.
    assertEquals(50 + 100 + 40, vertical.getCutLength());
    assertPlacement(0, 55, 0, vertical.createTransformations().get(2));

    ISolution same = new PcbSolution(new Dimension(100, 30));
    assertEquals(30, new AddHorizontalSolution(first, same, 5).getCutLength());
    assertEquals(100, new AddVerticalSolution(first, same, 5).getCutLength());
  }
}
