// Stand-in, written for this project, for the library class
// net.disy.commons.core.model.AbstractChangeableModel.
package net.disy.commons.core.model;

import java.util.ArrayList;
import java.util.List;

import net.disy.commons.core.model.listener.IChangeListener;

/**
 * Listeners are called in the order added, on the thread that changed the model.
 */
public abstract class AbstractChangeableModel {

  private final List<IChangeListener> listeners = new ArrayList<IChangeListener>();

  public void addChangeListener(IChangeListener listener) {
    listeners.add(listener);
  }

  protected void fireChangeEvent() {
    for (IChangeListener listener : listeners) {
      listener.stateChanged();
    }
  }
}
