/*
 * Runs the save action on the example board with a hand-built solution, the board beside a turned
 * copy of itself, and parses the written file. A file chooser stub records the suggested name and
 * answers with a file in the temporary folder, and a working-directory stub points the chooser
 * there. The test checks the suggested name, the doubled content counts, and the copy's module
 * position and turn. It also checks that the board in the model still names the example file and
 * holds only the original content.
 */
package de.milelia.kicad.pcbmultiplyer.swing.action;

import static org.junit.Assert.assertEquals;

import de.milelia.kicad.pcb.manipulate.BlockDecoder;
import de.milelia.kicad.pcb.manipulate.BlockFinder;
import de.milelia.kicad.pcb.model.Block;
import de.milelia.kicad.pcb.model.KicadBoard;
import de.milelia.kicad.pcb.model.KicadBoardContent;
import de.milelia.kicad.pcb.model.ModulePosition;
import de.milelia.kicad.pcb.persistence.read.KicadPcbFileParser;
import de.milelia.kicad.pcbmultiplyer.tree.AddHorizontalSolution;
import de.milelia.kicad.pcbmultiplyer.tree.ISolution;
import de.milelia.kicad.pcbmultiplyer.tree.PcbSolution;
import de.milelia.kicad.pcbmultiplyer.tree.RotateSolution;

import java.awt.Component;
import java.awt.Dimension;
import java.io.File;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import net.disy.commons.core.model.ObjectModel;
import net.disy.commons.swing.filechooser.IFileChooserProvider;
import net.disy.commons.swing.filechooser.SmartFileChooser;
import net.disy.commons.swing.filechooser.chooser.IFileChooser;
import net.disy.commons.swing.filechooser.workingdirectory.IWorkingDirectoryPreference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SaveResultToNewBoardActionTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * A one-element array, so the anonymous chooser can record the offered name in a final field.
   */
  private final String[] suggestedName = new String[1];

  /**
   * Answers the save chooser with result.brd in the temporary folder.
   */
  private void installAnsweringFileChooser(final File answer) {
    // showSaveDialog skips the dialog: it records the preselected name, swaps in the answer and
    // reports approval. getSelectedFile must therefore already hold a file when the action shows
    // the dialog.
    final JFileChooser chooser = new JFileChooser() {
      @Override
      public int showSaveDialog(Component parent) {
        suggestedName[0] = getSelectedFile().getName();
        setSelectedFile(answer);
        return APPROVE_OPTION;
      }
    };
    // The shared chooser instance hands out the stub, so the action's save dialog never appears on
    // screen.
    SmartFileChooser.getInstance().setFileChooserProvider(new IFileChooserProvider() {
      @Override
      public IFileChooser getFileChooser() {
        return new IFileChooser() {
          @Override
          public JFileChooser getJFileChooser() {
            return chooser;
          }
        };
      }
    });
    SmartFileChooser.getInstance().setWorkingDirectoryPreference(new IWorkingDirectoryPreference() {
      @Override
      public File getWorkingDirectory() {
        return folder.getRoot();
      }

      // Changes to the working directory are ignored, so every request keeps getting the temporary
      // folder.
      @Override
      public void setWorkingDirectory(File workingDirectory) {
      }
    });
  }

  /**
   * The second copy is turned and placed one board width (30150) and one spacing (197) to the
   * right, so the module's relative point (10075, 10075) lands at (9925 + 30347 + 20150 - 10075,
   * 9925 + 10075).
   */
  @SuppressWarnings("deprecation")
  @Test
  public void writesOneCopyOfTheContentPerPlacement() throws Exception {
    File exampleFile = new File("example/vq10_testboard.brd");
    File resultFile = new File(folder.getRoot(), "result.brd");
    installAnsweringFileChooser(resultFile);
    ObjectModel<KicadBoard> boardModel = new ObjectModel<KicadBoard>();
    boardModel.setValue(KicadPcbFileParser.parse(exampleFile));
    // The size matches the example board, 30150 x 20150 units, and the 197 below is the 0.5 mm
    // spacing.
    PcbSolution pcb = new PcbSolution(new Dimension(30150, 20150));
    // The plain board is placed at the origin, and its turned copy follows to the right after the
    // spacing.
    ISolution solution = new AddHorizontalSolution(pcb, new RotateSolution(pcb), 197);
    ObjectModel<ISolution> solutionModel = new ObjectModel<ISolution>();
    solutionModel.setValue(solution);
    final SaveResultToNewBoardAction action = new SaveResultToNewBoardAction(boardModel, solutionModel);

    SwingUtilities.invokeAndWait(new Runnable() {
      @Override
      public void run() {
        action.execute(null);
      }
    });

    // For this two-copy solution, the suggestion is the example's base name with _x2 added before
    // the extension.
    assertEquals("vq10_testboard_x2.brd", suggestedName[0]);
    KicadBoard result = KicadPcbFileParser.parse(resultFile);
    KicadBoardContent content = result.getContent();
    assertEquals(2, content.getModules().getBlockItems().size());
    assertEquals(8, content.getDrawSegments().getDrawSegments().size());
    assertEquals(2, content.getTexts().getTexts().size());
    assertEquals(2, content.getZones().getBlockItems().size());
    assertEquals(4, content.getTracksOrVias().getEntries().size());
    List<Block> modules = BlockFinder.getAllBlocksByPrefix(result.getRootBlock(), "MODULE");
    ModulePosition first = BlockDecoder.getModulePosition(modules.get(0));
    ModulePosition second = BlockDecoder.getModulePosition(modules.get(1));
    assertEquals(20000, first.getX());
    // 9925 + 30347 + 20150 - 10075 = 50347; the 197 spacing moves it beyond the 50150 that
    // PcbManipulationMainTest gets with no gap.
    assertEquals(50347, second.getX());
    assertEquals(20000, second.getY());
    assertEquals(2700, second.getOrientation());

    // The model's board keeps the example file, its single module and four draw segments, so the
    // copies are written from content kept apart from it.
    KicadBoard original = boardModel.getValue();
    assertEquals(exampleFile, original.getFile());
    assertEquals(1, original.getContent().getModules().getBlockItems().size());
    assertEquals(4, original.getContent().getDrawSegments().getDrawSegments().size());
  }
}
