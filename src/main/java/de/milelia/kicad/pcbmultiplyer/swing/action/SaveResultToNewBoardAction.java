/*
 * Writes the current solution to a new board file. The loaded board is cloned, its content is
 * replaced by one transformed copy per placement of the solution, and the clone is written to a
 * file the user chooses. Change listeners on both models keep the action enabled only while a
 * board and a solution are both present. The copying and writing run in a progress dialog: a
 * cancel stops between copies without writing, and write errors are reported in a dialog.
 */
package de.milelia.kicad.pcbmultiplyer.swing.action;

import de.milelia.kicad.pcb.model.KicadBoard;
import de.milelia.kicad.pcb.model.KicadBoardContent;
import de.milelia.kicad.pcb.model.PositioningTransformation;
import de.milelia.kicad.pcb.persistence.write.KicadPcbFileWriter;
import de.milelia.kicad.pcbmultiplyer.ContentTransformation;
import de.milelia.kicad.pcbmultiplyer.swing.KicadBoardFileFileChooserConfiguration;
import de.milelia.kicad.pcbmultiplyer.tree.ISolution;

import java.awt.Component;
import java.awt.Rectangle;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import net.disy.commons.core.io.FileUtilities;
import net.disy.commons.core.message.Message;
import net.disy.commons.core.model.ObjectModel;
import net.disy.commons.core.model.listener.IChangeListener;
import net.disy.commons.core.progress.ICancelable;
import net.disy.commons.core.progress.IInterruptableRunnableWithProgress;
import net.disy.commons.core.progress.IProgressMonitor;
import net.disy.commons.core.progress.ProgressUtilities;
import net.disy.commons.core.util.Ensure;
import net.disy.commons.swing.action.SmartAction;
import net.disy.commons.swing.dialog.message.MessageDialogFactory;
import net.disy.commons.swing.dialog.progress.ProgressMonitorDialog;
import net.disy.commons.swing.filechooser.SmartFileChooser;
import net.disy.commons.swing.filechooser.result.IFileChooserSaveResult;

public class SaveResultToNewBoardAction extends SmartAction {

  private final ObjectModel<KicadBoard> boardModel;
  private final ObjectModel<ISolution> solutionModel;

  public SaveResultToNewBoardAction(
      ObjectModel<KicadBoard> boardModel,
      ObjectModel<ISolution> solutionModel) {
    super("Save &result to new board...");
    Ensure.ensureArgumentNotNull(boardModel);
    Ensure.ensureArgumentNotNull(solutionModel);
    this.boardModel = boardModel;
    this.solutionModel = solutionModel;
    // One listener serves both models, because enablement depends on both values together.
    IChangeListener updateEnabledListener = new IChangeListener() {
      @Override
      public void stateChanged() {
        updateEnabled();
      }
    };
    solutionModel.addChangeListener(updateEnabledListener);
    boardModel.addChangeListener(updateEnabledListener);
    // Sets the initial enabled state, since the listeners fire only on later changes.
    updateEnabled();
  }

  private void updateEnabled() {
    setEnabled(boardModel.getValue() != null && solutionModel.getValue() != null);
  }

  @Override
  protected void execute(Component parentComponent) {
    final KicadBoard originalBoard = boardModel.getValue();
    final ISolution solution = solutionModel.getValue();
    File outputFile = createOutputFileNameSuggestion(originalBoard, solution);
    KicadBoardFileFileChooserConfiguration configuration =
        new KicadBoardFileFileChooserConfiguration();
    IFileChooserSaveResult result =
        SmartFileChooser.getInstance().performSaveFileChooser(
            parentComponent,
            configuration,
            outputFile,
            null);
    if (result.isCanceled()) {
      return;
    }
    final File file = result.getSelectedFile();
    ProgressMonitorDialog dialog = new ProgressMonitorDialog(parentComponent, "Save");
    try {
      dialog.run(new IInterruptableRunnableWithProgress() {
        @Override
        public void run(IProgressMonitor monitor, ICancelable cancelable) throws InterruptedException,
            InvocationTargetException {
          // The work budget is one unit for cloning, one per PCB copy and one spare for writing.
          // With 4 PCBs the total is 6 units, and done() completes the last one after the write.
          monitor.beginTask("Saving board", 2 + solution.getPcbCount());
          monitor.subTask("Creating new board");
          // All changes go to the clone returned here. Setting the chosen file on it is what lets
          // the writer below, which receives only the board, target that file.
          KicadBoard newBoard = originalBoard.clone();
          newBoard.setFile(file);
          monitor.worked(1);
          applyMultiplications(solution, newBoard, monitor, cancelable);
          ProgressUtilities.checkInterrupted(cancelable);
          monitor.subTask("Writing output file");
          try {
            KicadPcbFileWriter.write(newBoard);
          }
          catch (IOException e) {
            // The IOException is wrapped because run may only throw the declared exceptions; the
            // wrapper reaches the error dialog below.
            throw new InvocationTargetException(e);
          }
          monitor.done();
        }

      });
    }
    catch (InvocationTargetException e) {
      MessageDialogFactory.showMessageDialog(parentComponent, new Message(
          "Error writing output file.",
          e));
    }
    catch (InterruptedException e) {
      // A cancel ends the save silently. If it happens before the write step, no file is written.
      return;
    }
  }

  /**
   * For example, /boards/foo.kicad_pcb with a 4-PCB solution gives /boards/foo_x4.kicad_pcb, in
   * the same directory.
   */
  private File createOutputFileNameSuggestion(KicadBoard originalBoard, final ISolution solution) {
    File originalFile = originalBoard.getFile();
    File start = FileUtilities.getWithoutExtension(originalFile);
    String extension = FileUtilities.getExtension(originalFile);
    String suffix = "x" + solution.getPcbCount();
    return new File(start.getParentFile(), start.getName() + "_" + suffix + "."
        + extension);
  }

  private static void applyMultiplications(
      ISolution solution,
      KicadBoard board,
      IProgressMonitor monitor,
      ICancelable cancelable) throws InterruptedException {
    // The content and bounds are both read before removeContent, so the copies and their reference
    // bounds come from the original layout.
    KicadBoardContent content = board.getContent();
    Rectangle originalContentBounds = board.getPcbOutlineOrContentBounds();
    board.removeContent();
    // The solution's transformations are turned into positioning transformations relative to the
    // original bounds, one per copy to place.
    List<ContentTransformation> transformations = solution.createTransformations();
    List<PositioningTransformation> ts =
        ContentTransformation.convertToAffineTransformations(
            transformations,
            originalContentBounds);
    // Each pass adds one transformed copy of the saved content. The cancel flag is checked before
    // every copy, so an interrupt leaves the board partly filled, but it is never written.
    for (int i = 0; i < ts.size(); i++) {
      ProgressUtilities.checkInterrupted(cancelable);
      monitor.subTask("Creating multiple " + (i + 1) + " of original content");
      PositioningTransformation t = ts.get(i);
      KicadBoardContent transformedContent = content.deriveTransformed(t);
      board.addContent(transformedContent);
      monitor.worked(1);
    }
  }
}
