/*
 * Reads a board file line by line into a KicadPcbInterpreter, then wraps the finished root block
 * together with its source file in a KicadBoard.
 */
package de.milelia.kicad.pcb.persistence.read;

import de.milelia.kicad.pcb.ParseException;
import de.milelia.kicad.pcb.model.Block;
import de.milelia.kicad.pcb.model.KicadBoard;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import net.disy.commons.core.io.IOUtilities;

public class KicadPcbFileParser {

  /**
   * Parse errors come back as IOExceptions that name the file's absolute path. The reader is
   * closed in every case before the root block is taken.
   */
  public static KicadBoard parse(File file) throws IOException {
    KicadPcbInterpreter parser = new KicadPcbInterpreter();
    FileReader fileReader = null;
    try {
      fileReader = new FileReader(file);
      BufferedReader reader = new BufferedReader(fileReader);
      int lineIndex = 0;
      String line = null;
      while ((line = reader.readLine()) != null) {
        lineIndex++;
        parser.parseLine(lineIndex, line);
      }
    }
    catch (ParseException e) {
      throw new IOException("Error parsing file '" + file.getAbsolutePath() + "'", e);
    }
    finally {
      // Closing the underlying FileReader is enough, because the BufferedReader only buffers it.
      IOUtilities.close(fileReader);
    }
    Block rootBlock = parser.createObject();
    return new KicadBoard(file, rootBlock);
  }
}
