/*
 * Common type of a block's entries, either a text line or a nested block, with clone made public.
 */
package de.milelia.kicad.pcb.persistence.read;

public interface IBlockItem extends Cloneable {
  
  public IBlockItem clone();

}
