/*
 * Parses the example board and small files written to a temporary folder. It checks that block
 * start and end lines nest into a tree and that stray end lines fail with a parse error naming the
 * line. It also checks that an unchanged board is written back line for line, and that writing to
 * a full device surfaces as an IOException.
 */
package de.milelia.kicad.pcb.persistence.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import de.milelia.kicad.pcb.manipulate.BlockFinder;
import de.milelia.kicad.pcb.model.Block;
import de.milelia.kicad.pcb.model.KicadBoard;
import de.milelia.kicad.pcb.persistence.write.KicadPcbFileWriter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KicadPcbFileParserTest {

  private static final File EXAMPLE = new File("example/vq10_testboard.brd");

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Each call creates a new, uniquely named file in the rule's folder, which JUnit removes after
   * the test.
   */
  private File write(String content) throws IOException {
    File file = folder.newFile();
    Files.write(file.toPath(), content.getBytes("UTF-8"));
    return file;
  }

  @SuppressWarnings("deprecation")
  @Test
  public void endTagsCloseTheirBlocksIntoATree() throws Exception {
    Block root = KicadPcbFileParser.parse(EXAMPLE).getRootBlock();

    assertEquals("BOARD", root.getBlockName());
    // The header line before the first block belongs to the root.
    assertEquals("PCBNEW-BOARD Version 1 date 17/12/2026-12:00:00",
        ((LineBlockItem) root.getItems().get(0)).getLine());
    // "$EndMODULE  R1" closes "$MODULE R1", which holds its two pads.
    Block module = BlockFinder.getFirstRequiredBlock(root, "MODULE R1");
    assertEquals(2, BlockFinder.getAllBlocksByPrefix(module, "PAD").size());
    // "$endPOLYSCORNERS" and "$endFILLSEGMENTS" close their blocks inside the zone.
    Block zone = BlockFinder.getFirstRequiredBlock(root, "CZONE_OUTLINE");
    // An empty prefix matches every block nested in the zone, here the two inner blocks; the first
    // of them holds four items.
    List<Block> zoneBlocks = BlockFinder.getAllBlocksByPrefix(zone, "");
    assertEquals(2, zoneBlocks.size());
    assertEquals(4, zoneBlocks.get(0).getItems().size());
    // Searching from the root with the empty prefix finds nine blocks in the example.
    assertEquals(9, BlockFinder.getAllBlocksByPrefix(root, "").size());
  }

  @Test
  public void unmatchedEndTagsAreParseErrors() throws Exception {
    String[] badFiles = {
        "$EndBOARD\n$EndTRACK\n",
        "$TRACK\n$EndPAD\n$EndBOARD\n" };
    for (String content : badFiles) {
      try {
        KicadPcbFileParser.parse(write(content));
        fail("No error for " + content);
      }
      catch (IOException expected) {
        // The thrown IOException wraps the parse error, so the message quoting the bad line is
        // read from the cause.
        assertEquals("Parse error in line 2: '" + content.split("\n")[1] + "'",
            expected.getCause().getMessage());
      }
    }
  }

  @Test
  public void unchangedBoardIsWrittenBackAsRead() throws Exception {
    KicadBoard board = KicadPcbFileParser.parse(EXAMPLE);
    File copy = new File(folder.getRoot(), "copy.brd");
    // Only the target file changes, so the example stays untouched and the comparison shows that
    // reading and writing keep every line verbatim.
    board.setFile(copy);

    KicadPcbFileWriter.write(board);

    assertEquals(Files.readAllLines(EXAMPLE.toPath()), Files.readAllLines(copy.toPath()));
  }

  @Test
  public void aFullDiskIsAWriteError() throws Exception {
    KicadBoard board = KicadPcbFileParser.parse(EXAMPLE);
    // On Linux, /dev/full accepts the open but fails every write with no space left, so this case
    // needs such a system.
    board.setFile(new File("/dev/full"));
    try {
      KicadPcbFileWriter.write(board);
      fail("No error on a full disk");
    }
    catch (IOException expected) {
      // The writer's own failure message sits on the cause of the thrown IOException.
      assertEquals("Writing failed", expected.getCause().getMessage());
    }
  }
}
