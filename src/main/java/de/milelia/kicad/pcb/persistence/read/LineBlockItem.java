package de.milelia.kicad.pcb.persistence.read;

import net.disy.commons.core.util.Ensure;

/**
 * Holds one raw file line, which is written back unchanged.
 */
public class LineBlockItem implements IBlockItem {
  
  private final String line;

  public LineBlockItem(String line) {
    Ensure.ensureArgumentNotNull(line);
    this.line = line;
  }

  /**
   * Returns the same instance, because the only state is a final String.
   */
  @Override
  public LineBlockItem clone() {
    return this;
  }

  public String getLine() {
    return line;
  }
}
