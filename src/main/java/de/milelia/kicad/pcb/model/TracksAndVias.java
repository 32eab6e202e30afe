/*
 * A collection of tracks and vias. Its one operation builds a new collection with every entry
 * transformed by the same PositioningTransformation. The given list is stored by reference.
 */
package de.milelia.kicad.pcb.model;

import java.util.List;

import net.disy.commons.core.util.CollectionUtilities;
import net.disy.commons.core.util.Ensure;
import net.disy.commons.core.util.ITransformer;

public class TracksAndVias {

  private final List<TrackOrVia> entries;

  public TracksAndVias(final List<TrackOrVia> entries) {
    Ensure.ensureArgumentNotNull(entries);
    this.entries = entries;
  }

  public List<TrackOrVia> getEntries() {
    return entries;
  }

  /**
   * Each entry keeps its description, and only its position is mapped, as
   * TrackOrVia.deriveTransformed does.
   */
  public TracksAndVias deriveTransformed(final PositioningTransformation t) {

    final List<TrackOrVia> newTracksOrVias = CollectionUtilities.transform(entries,
        new ITransformer<TrackOrVia, TrackOrVia>() {
          @Override
          public TrackOrVia transform(final TrackOrVia input) {
            return input.deriveTransformed(t);
          }
        });
    return new TracksAndVias(newTracksOrVias);
  }
}
