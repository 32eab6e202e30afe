/*
 * Moves a zone stored as a raw Block. deriveTransformed edits a clone in three passes: first the
 * zone's own corner list, then every sub-block BlockFinder returns for the prefix POLYSCORNERS,
 * then every one for FILLSEGMENTS. Each pass decodes a list with BlockDecoder, transforms every
 * element and writes the list back. The clone is then wrapped in a new Zone.
 */
package de.milelia.kicad.pcb.model;

import de.milelia.kicad.pcb.manipulate.BlockDecoder;
import de.milelia.kicad.pcb.manipulate.BlockFinder;

import java.util.List;

import net.disy.commons.core.util.CollectionUtilities;
import net.disy.commons.core.util.Ensure;
import net.disy.commons.core.util.ITransformer;

public class Zone {
  private final Block block;

  public Zone(final Block block) {
    Ensure.ensureArgumentNotNull(block);
    this.block = block;
  }

  public Block getBlock() {
    return block;
  }

  public Zone deriveTransformed(final PositioningTransformation t) {
    // Every decode and write targets the clone. The sub-blocks found below are taken from the
    // clone too, so the set calls edit them in place inside it.
    final Block clone = block.clone();
    final List<ZCorner> zCorners = BlockDecoder.getZCorners(clone);
    final List<ZCorner> newZCorners = CollectionUtilities.transform(zCorners, new ITransformer<ZCorner, ZCorner>() {
      @Override
      public ZCorner transform(final ZCorner input) {
        return input.deriveTransformed(t);
      }
    });
    BlockDecoder.setZCorners(clone, newZCorners);
    // When BlockFinder returns an empty list, the loop is skipped. Each matching block is decoded
    // and rewritten separately.
    final List<Block> polysCornersBlocks = BlockFinder.getAllBlocksByPrefix(clone, "POLYSCORNERS");
    for (final Block polysCornerBlock : polysCornersBlocks) {
      final List<PolysCorner> polysCorners = BlockDecoder.getPolysCorners(polysCornerBlock);
      final List<PolysCorner> newPolysCorners = CollectionUtilities.transform(polysCorners,
          new ITransformer<PolysCorner, PolysCorner>() {
            @Override
            public PolysCorner transform(final PolysCorner input) {
              return input.deriveTransformed(t);
            }
          });
          BlockDecoder.setPolysCorners(polysCornerBlock, newPolysCorners);
    }
    final List<Block> fillSegmentBlocks = BlockFinder.getAllBlocksByPrefix(clone, "FILLSEGMENTS");
    for (final Block fillSegmentBlock : fillSegmentBlocks) {
      final List<FillSegment> fillSegments = BlockDecoder.getFillSegments(fillSegmentBlock);
      final List<FillSegment> newFillSegments = CollectionUtilities.transform(fillSegments,
          new ITransformer<FillSegment, FillSegment>() {
            @Override
            public FillSegment transform(final FillSegment input) {
              return input.deriveTransformed(t);
            }
          });
      BlockDecoder.setFillSegments(fillSegmentBlock, newFillSegments);
    }
    return new Zone(clone);
  }
}
