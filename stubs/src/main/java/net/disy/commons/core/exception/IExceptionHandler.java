// Stand-in, written for this project, for the library interface
// net.disy.commons.core.exception.IExceptionHandler.
package net.disy.commons.core.exception;

public interface IExceptionHandler {

  void handle(Throwable exception);
}
