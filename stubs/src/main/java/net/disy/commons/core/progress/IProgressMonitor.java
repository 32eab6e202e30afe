// Stand-in, written for this project, for the library interface
// net.disy.commons.core.progress.IProgressMonitor.
package net.disy.commons.core.progress;

public interface IProgressMonitor {

  void beginTask(String name, int totalWork);

  void beginTaskWithUnknownTotalWork(String name);

  void subTask(String name);

  void worked(int work);

  void done();
}
