// Stand-in, written for this project, for the library class net.disy.commons.core.model.ObjectModel.
package net.disy.commons.core.model;

import java.util.Objects;

/**
 * Holds one value, null at first. A change event is fired only when the value differs.
 */
public class ObjectModel<T> extends AbstractChangeableModel {

  private T value;

  public T getValue() {
    return value;
  }

  public void setValue(T value) {
    if (Objects.equals(this.value, value)) {
      return;
    }
    this.value = value;
    fireChangeEvent();
  }
}
