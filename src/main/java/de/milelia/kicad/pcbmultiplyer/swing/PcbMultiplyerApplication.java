/*
 * Builds and shows the main window: a toolbar with load and save buttons, the solution view in the
 * centre, the option controls on the left and a status line at the bottom. The board, setup and
 * solution live in ObjectModels shared by the actions and the views, so the views follow whatever
 * the actions write into them. Options come from the preferences and are stored again when the
 * window closes.
 */
package de.milelia.kicad.pcbmultiplyer.swing;

import de.milelia.kicad.pcb.model.KicadBoard;
import de.milelia.kicad.pcbmultiplyer.PcbMultiplyOptionsModel;
import de.milelia.kicad.pcbmultiplyer.PcbMultiplySetup;
import de.milelia.kicad.pcbmultiplyer.preferences.PcbMultiplyPreferences;
import de.milelia.kicad.pcbmultiplyer.swing.action.ApplyLayoutPerformer;
import de.milelia.kicad.pcbmultiplyer.swing.action.LoadBoardAction;
import de.milelia.kicad.pcbmultiplyer.swing.action.SaveResultToNewBoardAction;
import de.milelia.kicad.pcbmultiplyer.tree.ISolution;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import net.disy.commons.core.model.ObjectModel;
import net.disy.commons.core.model.listener.IChangeListener;
import net.disy.commons.core.util.Ensure;
import net.disy.commons.swing.util.GuiUtilities;

public class PcbMultiplyerApplication {

  private final JFrame frame = new JFrame("PCB Multiplyer v1.2 contact@mail.example");
  /**
   * Shared by the load, layout and save actions; the views register listeners on the setup and
   * solution models and redraw when these change.
   */
  private final ObjectModel<KicadBoard> boardModel = new ObjectModel<KicadBoard>();
  private final ObjectModel<ISolution> solutionModel = new ObjectModel<ISolution>();
  private final ObjectModel<PcbMultiplySetup> setupModel = new ObjectModel<PcbMultiplySetup>();

  private final SaveResultToNewBoardAction saveAction;
  private final LoadBoardAction loadAction;
  private final PcbMultiplyOptionsModel optionsModel;
  private final ApplyLayoutPerformer applyPerformer;
  private final PcbMultiplyPreferences preferences;

  /**
   * Requires non-null preferences. The layout performer is built first because the load action is
   * handed it, and it works on the same three models.
   */
  public PcbMultiplyerApplication(PcbMultiplyPreferences preferences) {
    Ensure.ensureArgumentNotNull(preferences);
    this.preferences = preferences;
    this.optionsModel = preferences.getOptionsModel();
    applyPerformer = new ApplyLayoutPerformer(setupModel, solutionModel, boardModel, preferences.getOptionsModel());
    this.saveAction = new SaveResultToNewBoardAction(boardModel, solutionModel);
    loadAction = new LoadBoardAction(boardModel, applyPerformer);
  }

  public void show(final File inputFile) {

    final JPanel toolbarPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    toolbarPanel.add(new JButton(loadAction));
    toolbarPanel.add(new JButton(saveAction));

    // Closing goes through performExit instead of disposing the frame, so the options are stored
    // before the JVM stops.
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        performExit();
      }
    });
    frame.setIconImages(PcbMultiplyerIcons.ICON_IMAGES);

    final Container contentPane = frame.getContentPane();
    contentPane.setLayout(new BorderLayout());
    contentPane.add(new SolutionComponent(setupModel, solutionModel), BorderLayout.CENTER);
    contentPane.add(toolbarPanel, BorderLayout.NORTH);
    contentPane.add(new ControlPanel(optionsModel).getContent(), BorderLayout.WEST);
    contentPane.add(new StatusLine(setupModel, solutionModel).getContent(), BorderLayout.SOUTH);
    frame.pack();
    GuiUtilities.show(frame);
    // A file from the command line is loaded directly into this frame; with null, the load
    // action's own execute path runs instead.
    if(inputFile != null) {
      loadAction.performLoad(frame, inputFile);
    }
    else {
      loadAction.execute(frame);
    }

    // Registered after the initial load has been started; from then on every change to the options
    // re-runs the layout through applyPerformer.
    optionsModel.addChangeListener(new IChangeListener() {
      public void stateChanged() {
        applyPerformer.execute(frame);
      }
    });
  }

  /**
   * Stores the options, then flushes the preferences, and only then calls System.exit(0), which
   * ends the whole JVM; nothing placed after the exit call would run.
   */
  protected void performExit() {
    preferences.storeOptions();
    preferences.flush();
    System.exit(0);

  }
}
