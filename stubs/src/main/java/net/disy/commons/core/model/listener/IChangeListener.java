// Stand-in, written for this project, for the library interface
// net.disy.commons.core.model.listener.IChangeListener.
package net.disy.commons.core.model.listener;

public interface IChangeListener {

  void stateChanged();
}
