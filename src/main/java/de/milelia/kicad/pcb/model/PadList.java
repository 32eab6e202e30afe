/*
 * Wraps a list of pads and offers two views of it. deriveRotated gives a copy whose pads each have
 * their shape orientation shifted, and getBlockItems gives block items for writing. The list
 * passed to the constructor is stored by reference.
 */
package de.milelia.kicad.pcb.model;

import de.milelia.kicad.pcb.manipulate.BlockDecoder;
import de.milelia.kicad.pcb.persistence.read.BlockBlockItem;
import de.milelia.kicad.pcb.persistence.read.IBlockItem;

import java.util.List;

import net.disy.commons.core.util.CollectionUtilities;
import net.disy.commons.core.util.Ensure;
import net.disy.commons.core.util.ITransformer;

public class PadList {

  private final List<Pad> pads;

  public PadList(final List<Pad> pads) {
    Ensure.ensureArgumentNotNull(pads);
    this.pads = pads;
  }

  public List<Pad> getPads() {
    return pads;
  }

  public PadList deriveRotated(final PositioningTransformation t) {
    final List<Pad> transformedPads = CollectionUtilities.transform(pads,
        new ITransformer<Pad, Pad>() {

      @Override
      public Pad transform(final Pad input) {
        return input.deriveRotated(t);
      }
    });
    return new PadList(transformedPads);
  }

  /**
   * Each pad is re-encoded through BlockDecoder.encodePad and wrapped in a BlockBlockItem, so the
   * items are built from the pad's current fields.
   */
  public List<IBlockItem> getBlockItems() {
    return CollectionUtilities.transform(pads, new ITransformer<Pad, IBlockItem>() {

      @Override
      public IBlockItem transform(final Pad input) {
        return new BlockBlockItem(BlockDecoder.encodePad(input));
      }
    });
  }

}
