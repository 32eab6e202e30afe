package de.milelia.kicad.pcb.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import de.milelia.kicad.pcb.persistence.read.KicadPcbFileParser;

import java.awt.Rectangle;
import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KicadBoardTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * A segment on layer 21 is no outline edge, so the bounds come from all draw segments: the line
   * (0,0)-(1000,0) of width 20 is widened by 10 on each side.
   */
  @Test
  public void boundsFallBackToTheContentWithoutOutlineEdges() throws Exception {
    File file = folder.newFile("silk.brd");
    Files.write(file.toPath(), ("$DRAWSEGMENT\nPo 0 0 0 1000 0 20\nDe 21 0 900 0 0\n$EndDRAWSEGMENT\n"
        + "$TRACK\n$EndTRACK\n$EndBOARD\n").getBytes("UTF-8"));
    KicadBoard board = KicadPcbFileParser.parse(file);

    assertNull(board.getPcbOutlineBounds());
    assertEquals(new Rectangle(-10, -10, 1020, 20), board.getPcbOutlineOrContentBounds());
  }
}
