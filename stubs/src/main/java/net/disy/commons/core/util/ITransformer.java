// Stand-in, written for this project, for the library interface net.disy.commons.core.util.ITransformer.
package net.disy.commons.core.util;

public interface ITransformer<I, O> {

  O transform(I input);
}
