// Stand-in, written for this project, for the library interface
// net.disy.commons.core.progress.IInterruptableRunnableWithProgress.
package net.disy.commons.core.progress;

import java.lang.reflect.InvocationTargetException;

public interface IInterruptableRunnableWithProgress {

  void run(IProgressMonitor monitor, ICancelable cancelable)
      throws InterruptedException,
      InvocationTargetException;
}
