/*
 * Computes a panel layout for the loaded board from the current options and publishes it to the
 * shared models. execute checks that a board and its outline or content bounds exist, then
 * dispatches on the option mode. Fixed-multiples mode builds a fixed grid directly. Fit-board mode
 * converts the target board size to board units and searches for the best solution inside a
 * cancelable progress dialog. Both paths store the new PcbMultiplySetup in the setup model before
 * the solution model receives its solution.
 */
package de.milelia.kicad.pcbmultiplyer.swing.action;

import de.milelia.kicad.pcb.model.KicadBoard;
import de.milelia.kicad.pcbmultiplyer.MultiplyMode;
import de.milelia.kicad.pcbmultiplyer.PcbMultiplyOptionsModel;
import de.milelia.kicad.pcbmultiplyer.PcbMultiplySetup;
import de.milelia.kicad.pcbmultiplyer.SolutionFactory;
import de.milelia.kicad.pcbmultiplyer.SolutionRater;
import de.milelia.kicad.pcbmultiplyer.tree.ISolution;
import de.milelia.kicad.pcbmultiplyer.tree.MultiplySolution;
import de.milelia.kicad.pcbmultiplyer.tree.PcbSolution;

import java.awt.Component;
import java.awt.Rectangle;
import java.lang.reflect.InvocationTargetException;

import net.disy.commons.core.message.Message;
import net.disy.commons.core.message.MessageType;
import net.disy.commons.core.model.ObjectModel;
import net.disy.commons.core.progress.ICancelable;
import net.disy.commons.core.progress.IInterruptableRunnableWithProgress;
import net.disy.commons.core.progress.IProgressMonitor;
import net.disy.commons.core.progress.ProgressUtilities;
import net.disy.commons.core.util.Ensure;
import net.disy.commons.swing.dialog.message.MessageDialogFactory;
import net.disy.commons.swing.dialog.progress.ProgressMonitorDialog;

public final class ApplyLayoutPerformer {

  private final ObjectModel<PcbMultiplySetup> setupModel;
  private final ObjectModel<ISolution> solutionModel;
  private final ObjectModel<KicadBoard> boardModel;
  private final PcbMultiplyOptionsModel optionsModel;

  public ApplyLayoutPerformer(
      ObjectModel<PcbMultiplySetup> setupModel,
      ObjectModel<ISolution> solutionModel,
      ObjectModel<KicadBoard> boardModel,
      PcbMultiplyOptionsModel optionsModel) {
    Ensure.ensureArgumentNotNull(setupModel);
    Ensure.ensureArgumentNotNull(solutionModel);
    Ensure.ensureArgumentNotNull(boardModel);
    Ensure.ensureArgumentNotNull(optionsModel);
    this.setupModel = setupModel;
    this.solutionModel = solutionModel;
    this.boardModel = boardModel;
    this.optionsModel = optionsModel;
  }

  /**
   * Returns without feedback when no board is loaded, but warns the user when the board has no
   * usable bounds, since neither layout can be computed without them.
   */
  public void execute(Component parentComponent) {
    KicadBoard board = boardModel.getValue();
    if (board == null) {
      return;
    }
    // Used here only as a precondition; each layout method reads the bounds again itself.
    Rectangle originalContentBounds = board.getPcbOutlineOrContentBounds();
    if (originalContentBounds == null) {
      MessageDialogFactory.showMessageDialog(parentComponent, new Message(
          "No outline segments found. Board must have pcb outline edges.",
          MessageType.WARNING));
      return;
    }
    MultiplyMode mode = optionsModel.getMode();
    switch (mode) {
      case FIT_BOARD:
        performLayoutByFitBoard(parentComponent);
        break;
      case FIXED_MULTIPLES:
        performLayoutByFixedMultiples();
        break;
      default:
        // Any mode other than the two handled ones fails loudly instead of leaving the models
        // unchanged.
        throw new UnsupportedOperationException();
    }
  }

  private void performLayoutByFixedMultiples() {
    KicadBoard board = boardModel.getValue();
    Rectangle originalContentBounds = board.getPcbOutlineOrContentBounds();
    int multiplesX = optionsModel.getMultiplesX();
    int multiplesY = optionsModel.getMultiplesY();
    // mm to board units (1/10000 inch)
    int spacing =
        (int) Math.ceil(optionsModel.getSpacingMm() / 25.4
            * 10000.0);
    // n copies need n-1 gaps. For example, two columns of a 10000-unit-wide board with 5 mm
    // spacing (5 / 25.4 * 10000 = 1968.5, rounded up to 1969) give 2 * 10000 + 1 * 1969 = 21969.
    int targetBoardWidth = originalContentBounds.width * multiplesX + (multiplesX - 1) * spacing;
    int targetBoardHeight = originalContentBounds.height * multiplesY + (multiplesY - 1) * spacing;
    // The panel keeps the original content origin, so only its size changes.
    Rectangle targetBoardBounds = new Rectangle(
        originalContentBounds.x,
        originalContentBounds.y,
        targetBoardWidth,
        targetBoardHeight);
    PcbMultiplySetup setup = new PcbMultiplySetup(
        MultiplyMode.FIXED_MULTIPLES,
        targetBoardBounds,
        originalContentBounds,
        spacing,
        optionsModel.getBoardPrice());
    setupModel.setValue(setup);
    // The grid solution tiles copies of a single PCB the size of the original content bounds.
    PcbSolution pcbSolution = new PcbSolution(originalContentBounds.getSize());
    MultiplySolution solution = new MultiplySolution(pcbSolution, multiplesX, multiplesY, spacing);
    solutionModel.setValue(solution);
  }

  private void performLayoutByFitBoard(Component parentComponent) {
    KicadBoard board = boardModel.getValue();
    Rectangle originalContentBounds = board.getPcbOutlineOrContentBounds();
    final int boardWidthMm = optionsModel.getBoardWidthMm();
    final int boardHeightMm = optionsModel.getBoardHeightMm();
    final double spacingMm = optionsModel.getSpacingMm();
    // mm to board units (1/10000 inch)
    int targetBoardWidth =
        (int) Math.floor(boardWidthMm / 25.4
            * 10000.0);
    // The board size is rounded down while the spacing is rounded up. This keeps the target no
    // larger, and the gaps no smaller, than the requested millimetres: 100 mm becomes 39370.07,
    // which becomes 39370.
    int targetBoardHeight =
        (int) Math.floor(boardHeightMm / 25.4
            * 10000.0);
    Rectangle targetBoardBounds = new Rectangle(
        originalContentBounds.x,
        originalContentBounds.y,
        targetBoardWidth,
        targetBoardHeight);
    final int spacing =
        (int) Math.ceil(spacingMm / 25.4 * 10000.0);
    final PcbMultiplySetup setup = new PcbMultiplySetup(
        MultiplyMode.FIT_BOARD,
        targetBoardBounds,
        originalContentBounds,
        spacing,
        optionsModel.getBoardPrice());
    setupModel.setValue(setup);
    // The rater is created from the same setup that the factory receives, so candidates are rated
    // against this target board.
    final SolutionRater solutionRater = new SolutionRater(setup);
    ProgressMonitorDialog dialog =
        new ProgressMonitorDialog(parentComponent, "Finding optimal solution");
    try {
      // If the run is interrupted before the result is set, the solution model keeps its previous
      // value while the setup model already holds the new setup.
      dialog.run(new IInterruptableRunnableWithProgress() {
        @Override
        public void run(IProgressMonitor monitor, ICancelable cancelable) throws InterruptedException,
            InvocationTargetException {
          final SolutionFactory solutionFactory = new SolutionFactory(setup, solutionRater);
          monitor.beginTaskWithUnknownTotalWork("Calculating solutions");
          // Lets a cancel issued before the search starts skip the search entirely.
          ProgressUtilities.checkInterrupted(cancelable);
          ISolution newSolution = solutionFactory.createBestSolutionWithDepth(cancelable);
          solutionModel.setValue(newSolution);
        }
      });
    }
    catch (InterruptedException e) {
      // Cancelling is silent; no dialog is shown.
      return;
    }
    catch (InvocationTargetException e) {
      // Failures inside the search arrive wrapped in InvocationTargetException and are shown to
      // the user.
      MessageDialogFactory.showMessageDialog(
          parentComponent,
          new Message("Error occured.", e));
    }
  }
}
