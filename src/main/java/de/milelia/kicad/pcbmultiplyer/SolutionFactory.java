/*
 * Searches candidate panel layouts that place copies of the content rectangle on the target board
 * and returns the one that SolutionRater scores highest. createAllSolutions builds the layouts
 * twice: once for the target as given, and once with its width and height swapped, wrapping that
 * second set in RotateSolution. Each layout splits the board into a left grid of upright copies
 * and a right grid of turned copies, optionally with an extra row added to one side. The
 * ICancelable is checked while candidates are built and rated, so cancelling ends the search with
 * InterruptedException.
 */
package de.milelia.kicad.pcbmultiplyer;

import de.milelia.kicad.pcbmultiplyer.tree.AddHorizontalSolution;
import de.milelia.kicad.pcbmultiplyer.tree.AddVerticalSolution;
import de.milelia.kicad.pcbmultiplyer.tree.ISolution;
import de.milelia.kicad.pcbmultiplyer.tree.MultiplySolution;
import de.milelia.kicad.pcbmultiplyer.tree.PcbSolution;
import de.milelia.kicad.pcbmultiplyer.tree.RotateSolution;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import net.disy.commons.core.progress.ICancelable;
import net.disy.commons.core.progress.ProgressUtilities;
import net.disy.commons.core.util.CollectionUtilities;
import net.disy.commons.core.util.Ensure;
import net.disy.commons.core.util.ITransformer;

public class SolutionFactory {

  private final PcbMultiplySetup setup;

  private final SolutionRater solutionRater;

  public SolutionFactory(PcbMultiplySetup setup, SolutionRater solutionRater) {
    Ensure.ensureArgumentNotNull(setup);
    Ensure.ensureArgumentNotNull(solutionRater);
    this.setup = setup;
    this.solutionRater = solutionRater;
  }

  /**
   * Returns null when no candidate was built. On a tie the earlier candidate is kept, because only
   * a strictly higher rating replaces the best; rate is called again on the current best in each
   * comparison.
   */
  public ISolution createBestSolutionWithDepth(ICancelable cancelable) throws InterruptedException {
    List<ISolution> solutions = createAllSolutions(cancelable);
    if (solutions.isEmpty()) {
      return null;
    }
    ISolution bestSolution = solutions.get(0);
    for (int i = 0; i < solutions.size(); i++) {
      ProgressUtilities.checkInterrupted(cancelable);
      ISolution currentSolution = solutions.get(i);
      if (bestSolution == null
          || solutionRater.rate(currentSolution) > solutionRater.rate(bestSolution)) {
        bestSolution = currentSolution;
      }
    }
    return bestSolution;
  }

  /**
   * Both sets come back in one list, with the unswapped layouts first.
   */
  private List<ISolution> createAllSolutions(ICancelable cancelable) throws InterruptedException {
    int targetWidth = setup.getTargetBoardBounds().width;
    int targetHeight = setup.getTargetBoardBounds().height;
    Dimension contentSize = setup.getOriginalContentBounds().getSize();
    int contentHeight = contentSize.height;
    int contentWidth = contentSize.width;
    int spacing = setup.getSpacing();
    List<ISolution> solutions = createVerticallySplitSolutions(cancelable,
        targetWidth,
        targetHeight,
        contentSize,
        contentHeight,
        contentWidth,
        spacing);
    List<ISolution> rotatedTargetBoardSolutions = createVerticallySplitSolutions(cancelable,
        targetHeight,
        targetWidth,
        contentSize,
        contentHeight,
        contentWidth,
        spacing);
    solutions.addAll(CollectionUtilities.transform(rotatedTargetBoardSolutions,
        new ITransformer<ISolution, ISolution>() {

          @Override
          public ISolution transform(ISolution input) {
            return new RotateSolution(input);
          }
        }));
    return solutions;
  }

  /**
   * Tries 0, 1, 2 and more columns of upright copies on the left, and stops once that grid is
   * wider than targetWidth. Each pass adds a layout and its mirror, so the list holds two entries
   * for every column count that fits.
   */
  private List<ISolution> createVerticallySplitSolutions(ICancelable cancelable, int targetWidth, int targetHeight, Dimension contentSize, int contentHeight, int contentWidth, int spacing) throws InterruptedException {
    List<ISolution> solutions = new ArrayList<ISolution>();
    int columnsLeft = 0;
    while (true) {
      ProgressUtilities.checkInterrupted(cancelable);
      // Uses as many upright rows as the full height allows; this count stays the same between
      // passes, and only the column count grows.
      int rowsLeft = getPossibleMultiples(targetHeight, contentHeight, spacing);
      PcbSolution pcbSolution = new PcbSolution(contentSize);
      ISolution leftSolution = new MultiplySolution(pcbSolution, columnsLeft, rowsLeft, spacing);
      if (leftSolution.getSize().width > targetWidth) {
        return solutions;
      }
      // Turned copies count rows by contentWidth and columns by contentHeight, because their sides
      // are swapped.
      int rowsRight = getPossibleMultiples(targetHeight, contentWidth, spacing);
      // This becomes negative once the left grid fills the width, and getPossibleMultiples then
      // returns 0 columns for any positive content size.
      int remainingWidth = targetWidth - leftSolution.getSize().width - spacing;
      int columnsRight = getPossibleMultiples(remainingWidth, contentHeight, spacing);
      ISolution rightSolution = new MultiplySolution(new RotateSolution(pcbSolution), columnsRight, rowsRight, spacing);
      // Only the first of these four height tests that passes is used, even if its columnCount
      // comes out as 0. The first two tests extend the right grid and the last two extend the
      // left, and each pair tries upright copies before turned ones.
      if (rightSolution.getSize().height + spacing + contentHeight <= targetHeight) {
        int remainingTopWidth = targetWidth - spacing - leftSolution.getSize().width;
        int columnCount = getPossibleMultiples(remainingTopWidth, contentWidth, spacing);
        if (columnCount > 0) {
          ISolution topSolution = new MultiplySolution(pcbSolution, columnCount, 1, spacing);
          rightSolution = new AddVerticalSolution(rightSolution, topSolution, spacing); 
        }
      }
      else if (rightSolution.getSize().height + spacing + contentWidth <= targetHeight) {
        int remainingTopWidth = targetWidth - spacing - leftSolution.getSize().width;
        int columnCount = getPossibleMultiples(remainingTopWidth, contentHeight, spacing);
        if (columnCount > 0) {
          ISolution topSolution = new MultiplySolution(new RotateSolution(pcbSolution), columnCount, 1, spacing);
          rightSolution = new AddVerticalSolution(rightSolution, topSolution, spacing); 
        }
      }
      else if (leftSolution.getSize().height + spacing + contentHeight <= targetHeight) {
        // Over the left grid, the extra row's width is limited by the space the right grid leaves.
        int remainingTopWidth = targetWidth - spacing - rightSolution.getSize().width;
        int columnCount = getPossibleMultiples(remainingTopWidth, contentWidth, spacing);
        if (columnCount > 0) {
          ISolution topSolution = new MultiplySolution(pcbSolution, columnCount, 1, spacing);
          leftSolution = new AddVerticalSolution(leftSolution, topSolution, spacing); 
        }
      }
      else if (leftSolution.getSize().height + spacing + contentWidth <= targetHeight) {
        int remainingTopWidth = targetWidth - spacing - rightSolution.getSize().width;
        int columnCount = getPossibleMultiples(remainingTopWidth, contentHeight, spacing);
        if (columnCount > 0) {
          ISolution topSolution = new MultiplySolution(new RotateSolution(pcbSolution), columnCount, 1, spacing);
          leftSolution = new AddVerticalSolution(leftSolution, topSolution, spacing); 
        }
      }
      AddHorizontalSolution solution = new AddHorizontalSolution(leftSolution, rightSolution, spacing);
      // The same pair is added in both orders, with the right grid first in the mirrored one.
      AddHorizontalSolution mirroredSolution = new AddHorizontalSolution(rightSolution, leftSolution, spacing);
      solutions.add(solution);
      solutions.add(mirroredSolution);
      columnsLeft++;
    }
  }

  /**
   * Counts the copies of length that fit into totalLength with spacing between neighbours: one
   * copy, plus as many more as whole (length + spacing) steps fit in the rest. For example, with
   * totalLength 100, length 30 and spacing 5, it gives 1 + 70 / 35 = 3, and 3 * 30 + 2 * 5 = 100.
   * Returns 0 when not even one copy fits.
   */
  private int getPossibleMultiples(int totalLength, int length, int spacing) {
    if (length > totalLength) {
      return 0;
    }
    return 1 + (totalLength - length) / (length + spacing);
  }
}
