package de.milelia.kicad.pcbmultiplyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.milelia.kicad.pcbmultiplyer.tree.MultiplySolution;
import de.milelia.kicad.pcbmultiplyer.tree.PcbSolution;

import java.awt.Dimension;
import java.awt.Rectangle;

import org.junit.Test;

public class SolutionRaterTest {

  private final SolutionRater rater = new SolutionRater(new PcbMultiplySetup(
      MultiplyMode.FIT_BOARD,
      new Rectangle(0, 0, 100, 60),
      new Rectangle(0, 0, 40, 30),
      0,
      0));

  private final PcbSolution pcb = new PcbSolution(new Dimension(40, 30));

  /**
   * Two copies side by side are 80 x 30: their inner cut of 30, plus 30 and 80 to free them from
   * the larger target, is 140, or 140 / 2 / 70 = 1 per copy and half perimeter. Four copies are 80
   * x 60, as high as the target: inner cuts of 60 and 80 across the grid plus 60 along the side.
   */
  @Test
  public void countsCopiesAndChargesTheCutLength() {
    assertEquals(199.0, rater.rate(new MultiplySolution(pcb, 2, 1, 0)), 1e-9);
    assertEquals(400 - 200 / 4.0 / 70, rater.rate(new MultiplySolution(pcb, 2, 2, 0)), 1e-9);
  }

  @Test
  public void fitsOnTheBoardAlsoWhenTurned() {
    assertTrue(rater.isFitsOnBoard(new PcbSolution(new Dimension(60, 100))));
    assertFalse(rater.isFitsOnBoard(new PcbSolution(new Dimension(100, 61))));
  }
}
