// Stand-in, written for this project, for the library class
// net.disy.commons.core.progress.ProgressUtilities.
package net.disy.commons.core.progress;

public class ProgressUtilities {

  public static void checkInterrupted(ICancelable cancelable) throws InterruptedException {
    if (cancelable.isCanceled()) {
      throw new InterruptedException("Canceled.");
    }
  }
}
