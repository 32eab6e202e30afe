/*
 * Saves a board by encoding its root block into the file it was read from, which replaces that
 * file's contents.
 */
package de.milelia.kicad.pcb.persistence.write;

import de.milelia.kicad.pcb.model.KicadBoard;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import net.disy.commons.core.io.IOUtilities;

public class KicadPcbFileWriter {

  /**
   * Any IOException, including the one raised for a recorded write error, is rethrown with the
   * file's absolute path. The FileWriter is closed in all cases.
   */
  public static void write(KicadBoard board) throws IOException {
    File file = board.getFile();
    FileWriter fileWriter = null;
    try {
      fileWriter = new FileWriter(file);
      BufferedWriter writer = new BufferedWriter(fileWriter);
      PrintWriter printWriter = new PrintWriter(writer);
      BlockEncoder encoder = new BlockEncoder();
      encoder.encode(printWriter, board.getRootBlock());
      // Closing first flushes the buffers, and any error from that final flush is recorded, so the
      // checkError call below also covers it.
      printWriter.close();
      // PrintWriter keeps write errors to itself, so they are asked for here.
      if (printWriter.checkError()) {
        throw new IOException("Writing failed");
      }
      writer.close();
    }
    catch (IOException e) {
      throw new IOException("Error writing file '" + file.getAbsolutePath() + "'", e);
    }
    finally {
      IOUtilities.close(fileWriter);
    }
  }
}
