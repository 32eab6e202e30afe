// Stand-in, written for this project, for the library interface
// net.disy.commons.core.progress.ICancelable.
package net.disy.commons.core.progress;

public interface ICancelable {

  boolean isCanceled();
}
