/*
 * Holds the editable multiply options. The defaults are a 160 by 100 mm target board, 0.5 mm
 * spacing, price 0, FIT_BOARD mode and one copy in each direction. Every setter stores the new
 * value and fires a change event only when it differs from the current one, so repeated sets of
 * the same value notify no listener.
 */
package de.milelia.kicad.pcbmultiplyer;

import net.disy.commons.core.model.AbstractChangeableModel;
import net.disy.commons.core.util.Ensure;

public class PcbMultiplyOptionsModel extends AbstractChangeableModel {

  private int boardWidthMm = 160;

  private int boardHeightMm = 100;

  private double spacingMm = 0.5;

  private int boardPrice = 0;
  
  private MultiplyMode mode = MultiplyMode.FIT_BOARD;

  /**
   * The copy counts are kept whatever the mode is, because the model does not tie them to it.
   */
  private int multiplesX = 1;

  private int multiplesY = 1;

  public int getMultiplesX() {
    return multiplesX;
  }

  /**
   * Accepts any int, including zero or negative counts, because the model checks no range here or
   * in the other numeric setters.
   */
  public void setMultiplesX(int multiplesX) {
    if (this.multiplesX == multiplesX) {
      return;
    }
    this.multiplesX = multiplesX;
    fireChangeEvent();
  }
  
  public int getMultiplesY() {
    return multiplesY;
  }

  public void setMultiplesY(int multiplesY) {
    if (this.multiplesY == multiplesY) {
      return;
    }
    this.multiplesY = multiplesY;
    fireChangeEvent();
  }
  
  public MultiplyMode getMode() {
    return mode;
  }

  public void setMode(MultiplyMode mode) {
    // Null is rejected, unlike in the numeric setters.
    Ensure.ensureArgumentNotNull(mode);
    if (this.mode == mode) {
      return;
    }
    this.mode = mode;
    fireChangeEvent();
  }

  public int getBoardWidthMm() {
    return boardWidthMm;
  }

  public void setBoardWidthMm(int boardWidthMm) {
    if (this.boardWidthMm == boardWidthMm) {
      return;
    }
    this.boardWidthMm = boardWidthMm;
    fireChangeEvent();
  }

  public void setBoardHeightMm(int boardHeightMm) {
    if (this.boardHeightMm == boardHeightMm) {
      return;
    }
    this.boardHeightMm = boardHeightMm;
    fireChangeEvent();
  }
  
  public void setSpacingMm(double spacingMm) {
    // Compared with ==, so only an exactly equal value is skipped; NaN never equals itself and
    // fires an event on every call.
    if (this.spacingMm == spacingMm) {
      return;
    }
    this.spacingMm = spacingMm;
    fireChangeEvent();
  }
  
  public int getBoardHeightMm() {
    return boardHeightMm;
  }
  
  public double getSpacingMm() {
    return spacingMm;
  }
  
  public int getBoardPrice() {
    return boardPrice;
  }
  
  public void setBoardPrice(int boardPrice) {
    if (this.boardPrice == boardPrice) {
      return;
    }
    this.boardPrice = boardPrice;
    fireChangeEvent();
  }
}
