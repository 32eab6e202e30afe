/*
 * Checks the decoder's parse-and-encode round trips on small blocks built from literal lines. It
 * covers pad shape and drill lines in their short and oval forms, the flag pair at the end of a
 * position line, and the refusal of lines whose space-separated part count does not fit. Each
 * round trip compares the encoded lines to the input strings exactly, so field order and spacing
 * must survive decoding.
 */
package de.milelia.kicad.pcb.manipulate;

import static de.milelia.kicad.pcb.manipulate.ParameterFinderTest.createBlock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import de.milelia.kicad.pcb.model.Block;
import de.milelia.kicad.pcb.model.ModulePosition;
import de.milelia.kicad.pcb.model.Pad;
import de.milelia.kicad.pcb.model.PadDrill;
import de.milelia.kicad.pcb.model.Placement;

import java.util.Arrays;

import org.junit.Test;

public class BlockDecoderTest {

  @Test
  public void padsKeepBothDrillFormsThroughEncoding() {
    // The first drill line has three parts and the second has six, and both must come back
    // unchanged; the second pad's quoted name holds a space that must not split it.
    String[][] padLines = {
        { "Sh \"1\" C 600 600 0 0 0", "Dr 320 0 0", "At STD N 00E0FFFF", "Ne 0 \"\"", "Po -1500 0" },
        { "Sh \"2 B\" O 600 900 0 0 900", "Dr 320 10 20 O 320 600", "At STD N 00E0FFFF", "Ne 0 \"\"",
            "Po 1500 0" } };
    Pad round = BlockDecoder.parsePad(createBlock(padLines[0]));
    Pad oval = BlockDecoder.parsePad(createBlock(padLines[1]));

    PadDrill roundDrill = round.getDrill();
    // A drill line without a shape part decodes to a null shape, with 320 as the diameter.
    assertNull(roundDrill.getShape());
    assertEquals(320, roundDrill.getDiameter());
    PadDrill ovalDrill = oval.getDrill();
    assertEquals("O", ovalDrill.getShape());
    // In the six-part line, the third part becomes the y offset (20) and the sixth the y diameter
    // (600).
    assertEquals(600, ovalDrill.getyDiameter());
    assertEquals(20, ovalDrill.getyOffset());
    assertEquals("2 B", oval.getShape().getName());
    assertEquals(900, oval.getShape().getOrientation());
    assertEquals(Arrays.asList(padLines[0]),
        ParameterFinder.getAllLineContents(BlockDecoder.encodePad(round)));
    assertEquals(Arrays.asList(padLines[1]),
        ParameterFinder.getAllLineContents(BlockDecoder.encodePad(oval)));
  }

  @Test(expected = IllegalStateException.class)
  public void drillWithAnotherPartCountIsRefused() {
    // Four parts after the key fit neither the three-part nor the six-part drill form, so parsing
    // throws.
    BlockDecoder.parsePad(createBlock("Sh \"1\" C 600 600 0 0 0", "Dr 320 0 0 O", "At A", "Ne 0", "Po 0 0"));
  }

  @Test
  public void placementFlagsAreReadAndWrittenBack() {
    // The flag strings follow the order of Placement.values(), so index i pairs each string with
    // the constant at the same position; writing the decoded position back must restore the
    // original line text.
    String[] flags = { "~~", "F~", "~P", "FP" };
    Placement[] placements = Placement.values();
    for (int i = 0; i < flags.length; i++) {
      Block block = createBlock("Po 1 2 900 15 4B000000 4B000001 " + flags[i]);
      ModulePosition position = BlockDecoder.getModulePosition(block);
      assertEquals(placements[i], position.getPlacement());
      BlockDecoder.setModulePosition(block, position);
      assertEquals("1 2 900 15 4B000000 4B000001 " + flags[i],
          ParameterFinder.getRequiredParameterLineContent(block, "Po"));
    }
    // The swapped pair "PF" is not one of the four accepted pairs, and the exception message
    // carries the raw pair.
    try {
      BlockDecoder.getModulePosition(createBlock("Po 1 2 900 15 4B000000 4B000001 PF"));
      fail();
    }
    catch (IllegalArgumentException expected) {
      assertEquals("PF", expected.getMessage());
    }
  }

  @Test
  public void linesWithAnotherPartCountAreRefused() {
    // A doubled space counts as an empty part.
    String[] badLines = { "Po 0 10 10 40 10", "Po 0 10 10  40 10 150" };
    // The first line has five parts after the key and the second, counting its empty part, has
    // seven; neither matches the six values a DrawSegmentPosition holds.
    for (String line : badLines) {
      try {
        BlockDecoder.getDrawSegmentPosition(createBlock(line));
        fail("No error for '" + line + "'");
      }
      catch (IllegalArgumentException expected) {
        // expected
      }
    }
  }
}
