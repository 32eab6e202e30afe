/*
 * Holds a named block as an ordered list of items, which may be text lines or nested blocks. The
 * list is stored as given and handed out live, so callers edit the block through getItems. Clone
 * builds a new list of cloned items, so the copy can be changed separately.
 */
package de.milelia.kicad.pcb.model;

import de.milelia.kicad.pcb.persistence.read.IBlockItem;

import java.util.ArrayList;
import java.util.List;

import net.disy.commons.core.util.Ensure;

public final class Block implements Cloneable {
  private final String blockName;
  private final List<IBlockItem> items;

  public Block(String blockName, List<IBlockItem> items) {
    Ensure.ensureArgumentNotNull(blockName);
    Ensure.ensureArgumentNotNull(items);
    this.items = items;
    this.blockName = blockName;
  }

  @Override
  public Block clone() {
    List<IBlockItem> clonedItems = new ArrayList<>();
    for (IBlockItem item : items) {
      clonedItems.add(item.clone());
    }
    return new Block(blockName, clonedItems);
  }

  public final List<IBlockItem> getItems() {
    return items;
  }

  public final String getBlockName() {
    return blockName;
  }

}
