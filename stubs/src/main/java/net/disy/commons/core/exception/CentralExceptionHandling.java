// Stand-in, written for this project, for the library class
// net.disy.commons.core.exception.CentralExceptionHandling.
package net.disy.commons.core.exception;

public class CentralExceptionHandling {

  /**
   * From then on every exception that nothing catches, on any thread, the event dispatch thread
   * included, reaches the handler.
   */
  public static void setHandler(final IExceptionHandler handler) {
    Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
      @Override
      public void uncaughtException(Thread thread, Throwable exception) {
        handler.handle(exception);
      }
    });
  }
}
