/*
 * Holds the fixed inputs for one layout search: the mode, the target board and original content
 * rectangles, the spacing and the board price. SolutionFactory reads only the widths and heights
 * of the two rectangles plus the spacing.
 */
package de.milelia.kicad.pcbmultiplyer;

import java.awt.Rectangle;

import net.disy.commons.core.util.Ensure;

public class PcbMultiplySetup {

  private final Rectangle targetBoardBounds;

  private final Rectangle originalContentBounds;

  private final int spacing;

  private final int boardPrice;
  
  private final MultiplyMode mode;

  /**
   * The rectangles are stored as passed and not copied, so changing them afterwards changes this
   * setup. Spacing and price are not range-checked.
   */
  public PcbMultiplySetup(MultiplyMode mode, Rectangle targetBoardBounds, Rectangle originalContentBounds, int spacing, int boardPrice) {
    Ensure.ensureArgumentNotNull(mode);
    Ensure.ensureArgumentNotNull(targetBoardBounds);
    Ensure.ensureArgumentNotNull(originalContentBounds);
    this.mode = mode;
    this.targetBoardBounds = targetBoardBounds;
    this.originalContentBounds = originalContentBounds;
    this.spacing = spacing;
    this.boardPrice = boardPrice;
  }

  public Rectangle getTargetBoardBounds() {
    return targetBoardBounds;
  }

  public Rectangle getOriginalContentBounds() {
    return originalContentBounds;
  }
  
  public int getSpacing() {
    return spacing;
  }

  public int getBoardPrice() {
    return boardPrice;
  }

  public MultiplyMode getMode() {
    return mode;
  }
}
