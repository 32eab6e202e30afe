/*
 * Loads and saves the multiplier's options and the last-used directory under a per-user
 * java.util.prefs node. The constructor fills a directory model and an options model from stored
 * values; whenever a key is absent, the model keeps its current value. Directory changes are
 * written and flushed at once through a listener. Options are written only when storeOptions is
 * called, and are forced to the backing store only by a later flush.
 */
package de.milelia.kicad.pcbmultiplyer.preferences;

import de.milelia.kicad.pcbmultiplyer.MultiplyMode;
import de.milelia.kicad.pcbmultiplyer.PcbMultiplyOptionsModel;

import java.io.File;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import net.disy.commons.core.io.FileModel;
import net.disy.commons.core.model.listener.IChangeListener;

public class PcbMultiplyPreferences {

  private static final String ROOT_KEY = "de.milelia.kicad.pcbmultiplyer";

  private static final String KEY_BOARD_HEIGHT_MM = "boardHeightMm";
  private static final String KEY_BOARD_PRICE = "boardPrice";
  private static final String KEY_BOARD_WIDTH_MM = "boardWidthMm";
  private static final String KEY_CURRENT_DIRECTORY = "currentDirectory";
  private static final String KEY_SPACING_MM = "spacingMm";
  private static final String KEY_MULTIPLES_X = "multiplesX";
  private static final String KEY_MULTIPLES_Y = "multiplesY";
  private static final String KEY_MODE = "mode";

  private final Preferences preferences;
  private final FileModel currentDirectoryModel = new FileModel();
  private final PcbMultiplyOptionsModel optionsModel = new PcbMultiplyOptionsModel();

  public PcbMultiplyPreferences() {
    this.preferences = Preferences.userRoot().node(ROOT_KEY);

    initializeCurrentDirectoryModel();
    initializeOptionsModel();
  }

  private void initializeOptionsModel() {
    // The model's current value is passed as the default, so a missing or unparsable key leaves
    // that value unchanged.
    int boardWidthMm = getInt(KEY_BOARD_WIDTH_MM, optionsModel.getBoardWidthMm());
    optionsModel.setBoardWidthMm(boardWidthMm);

    int boardHeightMm = getInt(KEY_BOARD_HEIGHT_MM, optionsModel.getBoardHeightMm());
    optionsModel.setBoardHeightMm(boardHeightMm);

    int boardPrice = getInt(KEY_BOARD_PRICE, optionsModel.getBoardPrice());
    optionsModel.setBoardPrice(boardPrice);

    double spacingMm = getDouble(KEY_SPACING_MM, optionsModel.getSpacingMm());
    optionsModel.setSpacingMm(spacingMm);

    int multiplesX = getInt(KEY_MULTIPLES_X, optionsModel.getMultiplesX());
    optionsModel.setMultiplesX(multiplesX);

    int multiplesY = getInt(KEY_MULTIPLES_Y, optionsModel.getMultiplesY());
    optionsModel.setMultiplesY(multiplesY);

    // The mode is stored as an integer persistence id. An id with no matching mode leaves the
    // model's mode as it was.
    int modeId = getInt(KEY_MODE, optionsModel.getMode().getPersistenceId());
    MultiplyMode mode = MultiplyMode.getByPersistenceId(modeId);
    if (mode != null) {
      optionsModel.setMode(mode);
    }
  }

  private void initializeCurrentDirectoryModel() {
    // With no stored directory, the model's value stays unset.
    final String directory = get(KEY_CURRENT_DIRECTORY, null);
    if (directory != null) {
      currentDirectoryModel.setValue(new File(directory));
    }
    // The listener is registered after the stored directory has been loaded, so loading it does
    // not trigger a rewrite and flush.
    currentDirectoryModel.addChangeListener(new IChangeListener() {

      @Override
      public void stateChanged() {
        File currentDirectory = currentDirectoryModel.getValue();
        put(KEY_CURRENT_DIRECTORY, currentDirectory);
        flush();
      }
    });
  }

  private void put(String key, File file) {
    // A null file removes the key, because Preferences.put rejects null values.
    put(key, file == null ? null : file.getAbsolutePath());
  }

  private final void put(String key, String value) {
    if (value == null) {
      preferences.remove(key);
    }
    else {
      preferences.put(key, value);
    }
  }

  private final void putInt(String key, int value) {
    preferences.putInt(key, value);
  }

  private final void putDouble(String key, double value) {
    preferences.putDouble(key, value);
  }

  private final String get(String key, String defaultValue) {
    return preferences.get(key, defaultValue);
  }

  private final int getInt(String key, int defaultValue) {
    return preferences.getInt(key, defaultValue);
  }

  private final double getDouble(String key, double defaultValue) {
    return preferences.getDouble(key, defaultValue);
  }

  public FileModel getCurrentDirectoryModel() {
    return currentDirectoryModel;
  }

  /**
   * Writes the options to the node only; call flush afterwards to force them to the backing store.
   */
  public void storeOptions() {
    putInt(KEY_BOARD_WIDTH_MM, optionsModel.getBoardWidthMm());
    putInt(KEY_BOARD_HEIGHT_MM, optionsModel.getBoardHeightMm());
    putInt(KEY_BOARD_PRICE, optionsModel.getBoardPrice());

    putDouble(KEY_SPACING_MM, optionsModel.getSpacingMm());

    putInt(KEY_MULTIPLES_X, optionsModel.getMultiplesX());
    putInt(KEY_MULTIPLES_Y, optionsModel.getMultiplesY());

    putInt(KEY_MODE, optionsModel.getMode().getPersistenceId());
  }

  /**
   * A BackingStoreException is printed and swallowed, so callers never learn that a flush failed.
   */
  public final void flush() {
    try {
      preferences.flush();
    }
    catch (BackingStoreException exception) {
      exception.printStackTrace();
    }
  }

  public PcbMultiplyOptionsModel getOptionsModel() {
    return optionsModel;
  }
}
