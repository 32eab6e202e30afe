/*
 * Runs the board manipulation entry point from start to finish, then parses the file it writes and
 * checks that the example content has been doubled, with a turned copy placed to the right of the
 * original. Counts of modules, draw segments, texts, zones and tracks are checked first. The
 * copy's module and corner coordinates and the board extent in the general block are then compared
 * against numbers derived from the outline bounds.
 */
package de.milelia.kicad.pcb;

import static org.junit.Assert.assertEquals;

import de.milelia.kicad.pcb.manipulate.BlockDecoder;
import de.milelia.kicad.pcb.manipulate.BlockFinder;
import de.milelia.kicad.pcb.model.Block;
import de.milelia.kicad.pcb.model.KicadBoard;
import de.milelia.kicad.pcb.model.KicadBoardContent;
import de.milelia.kicad.pcb.model.ModulePosition;
import de.milelia.kicad.pcb.model.PolysCorner;
import de.milelia.kicad.pcb.model.ZCorner;
import de.milelia.kicad.pcb.persistence.read.KicadPcbFileParser;

import java.awt.Rectangle;
import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class PcbManipulationMainTest {

  /**
   * The file is read back after the run and deleted after every test, even a failing one, so no
   * stale output is parsed later.
   */
  private final File outputFile = new File("example/vq10_testboard_pcboptimizer.brd");

  @After
  public void removeOutputFile() {
    outputFile.delete();
  }

  /**
   * The outline's bounds are x = y = 9925, w = 30150, h = 20150, so a point (px, py) of the copy,
   * relative to (x, y), lands at (60225 - py, 9925 + px).
   */
  @SuppressWarnings("deprecation")
  @Test
  public void addsATurnedCopyRightOfTheOriginal() throws Exception {
    // No arguments are passed; the result is checked only through the written file.
    PcbManipulationMain.main(new String[0]);

    KicadBoard board = KicadPcbFileParser.parse(outputFile);
    KicadBoardContent content = board.getContent();
    assertEquals(2, content.getModules().getBlockItems().size());
    assertEquals(8, content.getDrawSegments().getDrawSegments().size());
    assertEquals(2, content.getTexts().getTexts().size());
    assertEquals(2, content.getZones().getBlockItems().size());
    assertEquals(4, content.getTracksOrVias().getEntries().size());

    List<Block> modules = BlockFinder.getAllBlocksByPrefix(board.getRootBlock(), "MODULE");
    ModulePosition original = BlockDecoder.getModulePosition(modules.get(0));
    ModulePosition copy = BlockDecoder.getModulePosition(modules.get(1));
    assertEquals(20000, original.getX());
    assertEquals(0, original.getOrientation());
    // The original module sits at (20000, 20000), which is (10075, 10075) relative to the outline
    // corner, so the rule gives (60225 - 10075, 9925 + 10075) = (50150, 20000), and orientation 0
    // becomes 2700.
    assertEquals(50150, copy.getX());
    assertEquals(20000, copy.getY());
    assertEquals(2700, copy.getOrientation());

    Block zone = BlockFinder.getAllBlocksByPrefix(board.getRootBlock(), "CZONE_OUTLINE").get(1);
    ZCorner zCorner = BlockDecoder.getZCorners(zone).get(0);
    // By the same rule this corner came from the relative point (1075, 1075), that is (11000,
    // 11000) on the original.
    assertEquals(59150, zCorner.getX());
    assertEquals(11000, zCorner.getY());
    PolysCorner polysCorner = BlockDecoder.getPolysCorners(
        BlockFinder.getFirstRequiredBlock(zone, "POLYSCORNERS")).get(3);
    assertEquals(54250, polysCorner.getX());
    assertEquals(11100, polysCorner.getY());
    // The corner comes from relative (1175, 5975). Its position moves, while a stays 1 as read.
    assertEquals(1, polysCorner.getA());

    Block general = BlockFinder.getFirstRequiredBlock(board.getRootBlock(), "GENERAL");
    // The width 50300 is the original's 30150 plus the turned copy's 20150 with no gap, and the
    // height 30150 is the turned copy's height, which is the original's width.
    assertEquals(
        new Rectangle(9925, 9925, 50300, 30150),
        BlockDecoder.getRectangleParameter(general, "Di"));
  }
}
