/*
 * Lets the user pick a KiCad board file, parses it into the board model and immediately runs the
 * layout performer. A solution is therefore computed for every board that loads successfully.
 */
package de.milelia.kicad.pcbmultiplyer.swing.action;

import de.milelia.kicad.pcb.model.KicadBoard;
import de.milelia.kicad.pcb.persistence.read.KicadPcbFileParser;
import de.milelia.kicad.pcbmultiplyer.swing.KicadBoardFileFileChooserConfiguration;

import java.awt.Component;
import java.io.File;
import java.io.IOException;

import net.disy.commons.core.message.Message;
import net.disy.commons.core.model.ObjectModel;
import net.disy.commons.core.util.Ensure;
import net.disy.commons.swing.action.SmartAction;
import net.disy.commons.swing.dialog.message.MessageDialogFactory;
import net.disy.commons.swing.filechooser.SmartFileChooser;
import net.disy.commons.swing.filechooser.result.IFileChooserOpenResult;

public class LoadBoardAction extends SmartAction {

  private final ApplyLayoutPerformer applyPerformer;
  private final ObjectModel<KicadBoard> boardModel;

  public LoadBoardAction(ObjectModel<KicadBoard> boardModel, ApplyLayoutPerformer applyPerformer) {
    super("&Load Board...");
    Ensure.ensureArgumentNotNull(boardModel);
    Ensure.ensureArgumentNotNull(applyPerformer);
    this.applyPerformer = applyPerformer;
    this.boardModel = boardModel;
  }

  @Override
  public void execute(Component parentComponent) {
    IFileChooserOpenResult result =
        SmartFileChooser.getInstance().performOpenFileChooser(
            parentComponent,
            new KicadBoardFileFileChooserConfiguration());
    // Cancelling the chooser leaves both models untouched.
    if (result.isCanceled()) {
      return;
    }
    File inputFile = result.getSelectedFile();
    performLoad(parentComponent, inputFile);
  }

  /**
   * Public so a board can be loaded from a known file without going through the chooser.
   */
  public void performLoad(Component parentComponent, File inputFile) {
    KicadBoard pcb = null;
    try {
      pcb = KicadPcbFileParser.parse(inputFile);
    }
    catch (IOException e) {
      MessageDialogFactory.showMessageDialog(parentComponent, new Message(
          "Error reading input file.",
          e));
      return;
    }
    // The board must be in the model before execute runs, because execute reads the board from the
    // model rather than taking it as an argument.
    boardModel.setValue(pcb);
    applyPerformer.execute(parentComponent);
  }
}
