/*
 * Keeps a single label describing the current solution: it is refreshed once at construction and
 * again whenever the setup or solution model changes, and is empty while either is null. FIT_BOARD
 * mode shows the board count, the area efficiency and the price per board; FIXED_MULTIPLES mode
 * shows only the count; any other mode throws UnsupportedOperationException.
 */
package de.milelia.kicad.pcbmultiplyer.swing;

import de.milelia.kicad.pcbmultiplyer.MultiplyMode;
import de.milelia.kicad.pcbmultiplyer.PcbMultiplySetup;
import de.milelia.kicad.pcbmultiplyer.tree.ISolution;

import java.awt.Dimension;
import java.text.DecimalFormat;

import javax.swing.JComponent;
import javax.swing.JLabel;

import net.disy.commons.core.model.ObjectModel;
import net.disy.commons.core.model.listener.IChangeListener;
import net.disy.commons.core.util.Ensure;

public class StatusLine {

  /**
   * At most one fraction digit, e.g. a price of 1000 over 3 boards prints as 333.3.
   */
  private static final DecimalFormat PRICE_FORMAT = new DecimalFormat("#.#");

  private final JComponent content;
  private final JLabel label;
  private final ObjectModel<PcbMultiplySetup> setupModel;
  private final ObjectModel<ISolution> solutionModel;

  public StatusLine(ObjectModel<PcbMultiplySetup> setupModel, ObjectModel<ISolution> solutionModel) {
    Ensure.ensureArgumentNotNull(setupModel);
    Ensure.ensureArgumentNotNull(solutionModel);

    this.setupModel = setupModel;
    this.solutionModel = solutionModel;

    label = new JLabel();
    content = label;

    final IChangeListener updateTextListener = new IChangeListener() {
      public void stateChanged() {
        updateText();
      }
    };

    setupModel.addChangeListener(updateTextListener);
    solutionModel.addChangeListener(updateTextListener);

    updateText();
  }

  private void updateText() {
    final PcbMultiplySetup setup = setupModel.getValue();
    final ISolution solution = solutionModel.getValue();

    if(setup == null || solution == null) {
      label.setText("");
      return;
    }

    final MultiplyMode mode = setup.getMode();

    final String boardCountText = getBoardCountText(solution);
    switch (mode) {
      case FIT_BOARD:
        final String efficiencyText = getEfficiencyText(setup, solution);
        final String pricePerBoardText = getPricePerBoardText(setup, solution);

        label.setText(boardCountText + ", " + efficiencyText + ". " + pricePerBoardText + ".");
        break;

      case FIXED_MULTIPLES:
        label.setText(boardCountText + ".");
        break;

      default:
        throw new UnsupportedOperationException();
    }

  }

  /**
   * Divides the board price by the number of PCBs in the solution, in whatever unit the price was
   * entered.
   */
  private String getPricePerBoardText(PcbMultiplySetup setup, ISolution solution) {
    final int pcbCount = solution.getPcbCount();
    final double price = (double)setup.getBoardPrice()/pcbCount;
    return "Price: " + PRICE_FORMAT.format(price) + " (ct/any unit) per board";
  }

  private String getBoardCountText(final ISolution solution) {
    final int pcbCount = solution.getPcbCount();
    return pcbCount + " boards";
  }

  /**
   * Compares the area the PCBs need with the target board area, with products taken as long so
   * large board-unit sizes cannot overflow int. Example: four 1000×500 PCBs with spacing 100 need
   * 4·500000 + 3·500·100 = 2150000; on a 2000×2000 board (4000000) that is 53.75%, shown as 54%.
   */
  private String getEfficiencyText(final PcbMultiplySetup setup, final ISolution solution) {
    final int pcbCount = solution.getPcbCount();

    final int spacing = setup.getSpacing();
    final Dimension size = setup.getOriginalContentBounds().getSize();
    final long pcbArea = (long) size.width * size.height;
    final int minWidth = Math.min(size.width, size.height);

    // area of all pcbs plus the spacing gaps between them
    final long optimumCoveredArea = pcbArea * pcbCount + (long) Math.max(0, pcbCount-1) * minWidth * spacing;
    final long totalBoardArea = (long) setup.getTargetBoardBounds().width * setup.getTargetBoardBounds().height;
    final double efficiencyPercent = 100. * optimumCoveredArea / totalBoardArea;

    return Math.round(efficiencyPercent) + "% efficiency";
  }

  public JComponent getContent() {
    return content;
  }

}
