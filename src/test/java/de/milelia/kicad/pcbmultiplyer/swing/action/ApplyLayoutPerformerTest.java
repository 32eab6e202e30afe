/*
 * Drives the layout performer through shared models for board, solution and setup. It checks the
 * solution and target bounds the performer puts there, the copy polygons placed from them, and the
 * status text derived from the same two models. One test loads the example through the load action
 * in fit-board mode; the other sets the board directly and executes the performer in
 * fixed-multiples mode.
 */
package de.milelia.kicad.pcbmultiplyer.swing.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.milelia.kicad.pcb.model.KicadBoard;
import de.milelia.kicad.pcb.persistence.read.KicadPcbFileParser;
import de.milelia.kicad.pcbmultiplyer.MultiplyMode;
import de.milelia.kicad.pcbmultiplyer.OrientedPolygon;
import de.milelia.kicad.pcbmultiplyer.PcbMultiplyOptionsModel;
import de.milelia.kicad.pcbmultiplyer.PcbMultiplySetup;
import de.milelia.kicad.pcbmultiplyer.SolutionPolygonFactory;
import de.milelia.kicad.pcbmultiplyer.swing.StatusLine;
import de.milelia.kicad.pcbmultiplyer.tree.ISolution;

import java.awt.Rectangle;
import java.io.File;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import net.disy.commons.core.model.ObjectModel;

import org.junit.Test;

/**
 * The example board is 30150 x 20150 units; 0.5 mm spacing is 197 units.
 */
public class ApplyLayoutPerformerTest {

  /**
   * The performer and the status line share these models, so the label's text follows whatever the
   * performer sets.
   */
  private final ObjectModel<KicadBoard> boardModel = new ObjectModel<KicadBoard>();
  private final ObjectModel<ISolution> solutionModel = new ObjectModel<ISolution>();
  private final ObjectModel<PcbMultiplySetup> setupModel = new ObjectModel<PcbMultiplySetup>();
  private final PcbMultiplyOptionsModel options = new PcbMultiplyOptionsModel();
  private final ApplyLayoutPerformer performer =
      new ApplyLayoutPerformer(setupModel, solutionModel, boardModel, options);
  private final JLabel statusLabel = (JLabel) new StatusLine(setupModel, solutionModel).getContent();

  /**
   * 200 x 160 mm is 78740 x 62992 units. Unrotated copies fit 2 x 3 = 6 and turned ones 3 x 2 = 6,
   * but one column of 3 unrotated copies beside 2 x 2 turned ones makes 7.
   */
  @Test
  public void loadedBoardIsFittedOnTheTarget() throws Exception {
    options.setBoardWidthMm(200);
    options.setBoardHeightMm(160);
    options.setBoardPrice(1000);
    // The load action is given the performer, so loading the file also leads to a layout in the
    // models checked below.
    final LoadBoardAction loadAction = new LoadBoardAction(boardModel, performer);

    SwingUtilities.invokeAndWait(new Runnable() {
      @Override
      public void run() {
        loadAction.performLoad(null, new File("example/vq10_testboard.brd"));
      }
    });

    PcbMultiplySetup setup = setupModel.getValue();
    ISolution solution = solutionModel.getValue();
    assertEquals(7, solution.getPcbCount());
    Rectangle target = setup.getTargetBoardBounds();
    // The target starts at the outline corner (9925, 9925); 200 mm / 25.4 * 10000 is 78740.2 and
    // 160 mm gives 62992.1, both rounded to whole units.
    assertEquals(new Rectangle(9925, 9925, 78740, 62992), target);
    List<OrientedPolygon> polygons = SolutionPolygonFactory.createPolygons(setup, solution);
    assertEquals(7, polygons.size());
    // Each copy's bounding rectangle must lie inside the target, and no two of them may overlap.
    for (int i = 0; i < polygons.size(); i++) {
      Rectangle bounds = polygons.get(i).getBounds();
      assertTrue(bounds + " outside " + target, target.contains(bounds));
      for (int j = i + 1; j < polygons.size(); j++) {
        assertFalse(bounds.intersects(polygons.get(j).getBounds()));
      }
    }
    // 7 copies and 6 gaps of 20150 x 197 cover 4.28e9 of 4.96e9 units.
    assertEquals("7 boards, 86% efficiency. Price: 142.9 (ct/any unit) per board.",
        statusLabel.getText());
  }

  @Test
  public void fixedMultiplesMakeAGridOfCopies() throws Exception {
    options.setMode(MultiplyMode.FIXED_MULTIPLES);
    options.setMultiplesX(3);
    options.setMultiplesY(2);
    boardModel.setValue(KicadPcbFileParser.parse(new File("example/vq10_testboard.brd")));

    // Called directly with no event, and the models are read right after, so the results must be
    // set before it returns.
    performer.execute(null);

    assertEquals(6, solutionModel.getValue().getPcbCount());
    Rectangle target = setupModel.getValue().getTargetBoardBounds();
    // In this mode the target is sized by the grid rather than the option sizes: 90450 + 394 =
    // 90844 wide and 40300 + 197 = 40497 high.
    assertEquals(3 * 30150 + 2 * 197, target.width);
    assertEquals(2 * 20150 + 197, target.height);
    assertEquals("6 boards.", statusLabel.getText());
  }
}
