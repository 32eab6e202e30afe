// Stand-in, written for this project, for the library class
// net.disy.commons.core.util.CollectionUtilities.
package net.disy.commons.core.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionUtilities {

  /**
   * Returns a new, modifiable list with one transformed element per input element, in order.
   */
  public static <I, O> List<O> transform(
      Collection<? extends I> collection,
      ITransformer<? super I, ? extends O> transformer) {
    List<O> result = new ArrayList<O>(collection.size());
    for (I input : collection) {
      result.add(transformer.transform(input));
    }
    return result;
  }
}
