/*
 * Holds text items and mirrors PadList. deriveTransformed maps each Text through its own
 * deriveTransformed into a new TextList, and getBlockItems exposes the texts for writing. The
 * given list is stored by reference.
 */
package de.milelia.kicad.pcb.model;

import de.milelia.kicad.pcb.persistence.read.BlockBlockItem;
import de.milelia.kicad.pcb.persistence.read.IBlockItem;

import java.util.List;

import net.disy.commons.core.util.CollectionUtilities;
import net.disy.commons.core.util.Ensure;
import net.disy.commons.core.util.ITransformer;

public class TextList {
  private final List<Text> texts;

  public TextList(final List<Text> texts) {
    Ensure.ensureArgumentNotNull(texts);
    this.texts = texts;
  }

  public List<Text> getTexts() {
    return texts;
  }

  public TextList deriveTransformed(final PositioningTransformation t) {
    final List<Text> transformedTexts = CollectionUtilities.transform(texts, new ITransformer<Text, Text>() {

      @Override
      public Text transform(final Text text) {
        return text.deriveTransformed(t);
      }
    });
    return new TextList(transformedTexts);
  }

  /**
   * Unlike PadList, nothing is re-encoded here. Each item wraps the Text's existing Block, which
   * for a transformed text is the edited clone.
   */
  public List<IBlockItem> getBlockItems() {
    return CollectionUtilities.transform(texts, new ITransformer<Text, IBlockItem>() {

      @Override
      public IBlockItem transform(final Text input) {
        return new BlockBlockItem(input.getBlock());
      }
    });
  }
}
