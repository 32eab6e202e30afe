package de.milelia.kicad.pcb.model;

/**
 * Placement state of a module. ModulePosition requires one.
 */
public enum Placement {

  MOVEABLE, FIXED, AUTOPLACED, FIXED_AUTOPLACED;
}
