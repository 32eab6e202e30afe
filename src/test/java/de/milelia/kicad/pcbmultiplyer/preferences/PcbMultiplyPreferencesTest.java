/*
 * Sets every option and the current directory through one preferences object, then reads them back
 * through a second, newly created one, so each value must survive storage rather than just stay in
 * memory.
 */
package de.milelia.kicad.pcbmultiplyer.preferences;

import static org.junit.Assert.assertEquals;

import de.milelia.kicad.pcbmultiplyer.MultiplyMode;
import de.milelia.kicad.pcbmultiplyer.PcbMultiplyOptionsModel;

import java.io.File;

import org.junit.Test;

/**
 * Surefire points the user preferences at a folder under target/.
 */
public class PcbMultiplyPreferencesTest {

  @Test
  public void storedOptionsAndDirectoryAreReadBack() {
    PcbMultiplyPreferences preferences = new PcbMultiplyPreferences();
    PcbMultiplyOptionsModel options = preferences.getOptionsModel();
    options.setBoardWidthMm(123);
    options.setBoardHeightMm(45);
    options.setBoardPrice(678);
    options.setSpacingMm(1.5);
    options.setMultiplesX(4);
    options.setMultiplesY(5);
    options.setMode(MultiplyMode.FIXED_MULTIPLES);
    // The options are stored and flushed explicitly. The directory below is only set on its model,
    // yet the read-back expects it too, so setting that model alone must persist it.
    preferences.storeOptions();
    preferences.flush();
    // File equality compares path strings, so the absolute form is both stored and expected.
    File directory = new File("example").getAbsoluteFile();
    preferences.getCurrentDirectoryModel().setValue(directory);

    PcbMultiplyPreferences readBack = new PcbMultiplyPreferences();
    PcbMultiplyOptionsModel readOptions = readBack.getOptionsModel();
    assertEquals(123, readOptions.getBoardWidthMm());
    assertEquals(45, readOptions.getBoardHeightMm());
    assertEquals(678, readOptions.getBoardPrice());
    // Spacing is a double, and a tolerance of zero demands the exact value back.
    assertEquals(1.5, readOptions.getSpacingMm(), 0.0);
    assertEquals(4, readOptions.getMultiplesX());
    assertEquals(5, readOptions.getMultiplesY());
    assertEquals(MultiplyMode.FIXED_MULTIPLES, readOptions.getMode());
    assertEquals(directory, readBack.getCurrentDirectoryModel().getValue());
  }
}
