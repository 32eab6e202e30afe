/*
 * Scores candidate solutions and checks whether they fit the target board, using the setup's
 * content bounds and board bounds. The score gives 100 per copy and subtracts a cut-length
 * penalty, normalised per copy and by the content's width plus height.
 */
package de.milelia.kicad.pcbmultiplyer;

import de.milelia.kicad.pcbmultiplyer.tree.ISolution;

import java.awt.Dimension;
import java.awt.Rectangle;

import net.disy.commons.core.util.Ensure;

public class SolutionRater {

  private final PcbMultiplySetup setup;

  public SolutionRater(PcbMultiplySetup setup) {
    Ensure.ensureArgumentNotNull(setup);
    this.setup = setup;
  }

  public double rate(ISolution solution) {
    int count = solution.getPcbCount();
    long cutLength = getCutLength(solution);
    // Example: 4 copies, a cut length of 800 and content of 60x40 give 800/4/100 = 2, so the score
    // is 400 - 2 = 398. A count of 0 makes this double division infinite or NaN.
    double cutLengthRating = (double)cutLength / count / (setup.getOriginalContentBounds().width + setup.getOriginalContentBounds().height);
    return count * 100 - cutLengthRating;
  }

  private long getCutLength(ISolution solution) {
    Dimension solutionSize = solution.getSize();
    Dimension targetSize = setup.getTargetBoardBounds().getSize();
    long cutLength = solution.getCutLength();
    // A layout narrower than the board needs one more cut, of the layout's height, to separate it
    // from the leftover strip. A shorter layout likewise adds its width.
    if (solutionSize.width < targetSize.width) {
      cutLength += solutionSize.height;
    }
    if (solutionSize.height < targetSize.height) {
      cutLength += solutionSize.width;
    }
    return cutLength;
  }

  public boolean isFitsOnBoard(ISolution solution) {
    Dimension size = solution.getSize();
    Rectangle targetBoardBounds = setup.getTargetBoardBounds();
    // The layout fits either as it is or turned by 90 degrees.
    return ((size.width <= targetBoardBounds.width) && (size.height <= targetBoardBounds.height)) ||
        ((size.height <= targetBoardBounds.width) && (size.width <= targetBoardBounds.height));
  }
}
