/*
 * Reads an example board file and adds a copy of its content, turned a quarter turn and placed
 * beside the original, then writes the board to a second file. The board's outline or content
 * bounds drive the transform. The writer uses the file set on the board just before the write.
 */
package de.milelia.kicad.pcb;

import de.milelia.kicad.pcb.model.KicadBoard;
import de.milelia.kicad.pcb.model.KicadBoardContent;
import de.milelia.kicad.pcb.model.PositioningTransformation;
import de.milelia.kicad.pcb.persistence.read.KicadPcbFileParser;
import de.milelia.kicad.pcb.persistence.write.KicadPcbFileWriter;

import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.io.File;
import java.io.IOException;

public class PcbManipulationMain {
  public static void main(String[] args) throws IOException {
    File file = new File("./example/vq10_testboard.brd");
    KicadBoard board = KicadPcbFileParser.parse(file);
    Rectangle boardBounds = board.getPcbOutlineOrContentBounds();
    KicadBoardContent content = board.getContent();

    // AffineTransform applies the last call first. Trace for bounds x, y, w, h: the bottom-left
    // corner (x, y+h) goes to (x+w, y), top-left (x, y) to (x+w+h, y), and top-right (x+w, y) to
    // (x+w+h, y+w). The copy therefore fills x+w to x+w+h by y to y+w, just right of the original.
    AffineTransform t = new AffineTransform();
    t.translate(boardBounds.width, 0);
    t.translate(boardBounds.x, boardBounds.y);
    t.rotate(Math.PI / 2d, 0, boardBounds.height);
    t.translate(-boardBounds.height, 0);
    t.translate(-boardBounds.x, -boardBounds.y);
    KicadBoardContent translatedContent = content.deriveTransformed(new PositioningTransformation(t, 90));

    board.addContent(translatedContent);

    File outputFile = new File("./example/vq10_testboard_pcboptimizer.brd");
    board.setFile(outputFile);
    KicadPcbFileWriter.write(board);
  }
}
