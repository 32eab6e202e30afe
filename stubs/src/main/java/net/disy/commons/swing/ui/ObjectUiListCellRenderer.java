// Stand-in, written for this project, for the library class
// net.disy.commons.swing.ui.ObjectUiListCellRenderer.
package net.disy.commons.swing.ui;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows each value with the icon, label and tool tip that the object ui gives for it.
 */
public class ObjectUiListCellRenderer extends DefaultListCellRenderer {

  private final IObjectUi<Object> objectUi;

  @SuppressWarnings("unchecked")
  public ObjectUiListCellRenderer(IObjectUi<?> objectUi) {
    this.objectUi = (IObjectUi<Object>) objectUi;
  }

  @Override
  public Component getListCellRendererComponent(
      JList<?> list,
      Object value,
      int index,
      boolean isSelected,
      boolean cellHasFocus) {
    super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    setIcon(objectUi.getIcon(value));
    setText(objectUi.getLabel(value));
    setToolTipText(objectUi.getToolTipText(value));
    return this;
  }
}
