/*
 * Holds zones and gives no getter for the list itself. deriveTransformed returns a new ZoneList of
 * transformed zones, and getBlockItems turns each zone's Block into a BlockBlockItem for writing.
 */
package de.milelia.kicad.pcb.model;

import de.milelia.kicad.pcb.persistence.read.BlockBlockItem;
import de.milelia.kicad.pcb.persistence.read.IBlockItem;

import java.util.List;

import net.disy.commons.core.util.CollectionUtilities;
import net.disy.commons.core.util.Ensure;
import net.disy.commons.core.util.ITransformer;

public class ZoneList {
  private final List<Zone> zones;

  public ZoneList(final List<Zone> zones) {
    Ensure.ensureArgumentNotNull(zones);
    this.zones = zones;
  }

  public ZoneList deriveTransformed(final PositioningTransformation t) {
    final List<Zone> transformedZones = CollectionUtilities.transform(zones, new ITransformer<Zone, Zone>() {

      @Override
      public Zone transform(final Zone zone) {
        return zone.deriveTransformed(t);
      }
    });
    return new ZoneList(transformedZones);
  }

  /**
   * Blocks are wrapped, not re-encoded, so a transformed zone contributes its edited clone.
   */
  public List<IBlockItem> getBlockItems() {
    return CollectionUtilities.transform(zones, new ITransformer<Zone, IBlockItem>() {

      @Override
      public IBlockItem transform(final Zone input) {
        return new BlockBlockItem(input.getBlock());
      }
    });
  }
}
