/*
 * Layout modes, each with the integer id under which it is stored.
 */
package de.milelia.kicad.pcbmultiplyer;

public enum MultiplyMode {
  
  FIT_BOARD(0), FIXED_MULTIPLES(1);

  private final int persistenceId;

  private MultiplyMode(int persistenceId) {
    this.persistenceId = persistenceId;
  }
  
  public int getPersistenceId() {
    return persistenceId;
  }
  
  /**
   * Scans all modes and returns null for an id that no mode has, so callers must handle that case.
   */
  public static MultiplyMode getByPersistenceId(int id) {
    for (MultiplyMode mode : values()) {
      if (mode.getPersistenceId() == id) {
        return mode;
      }
    }
    return null;
  }
}
