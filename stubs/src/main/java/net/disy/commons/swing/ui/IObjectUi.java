// Stand-in, written for this project, for the library interface net.disy.commons.swing.ui.IObjectUi.
package net.disy.commons.swing.ui;

import javax.swing.Icon;

public interface IObjectUi<T> {

  Icon getIcon(T value);

  String getLabel(T value);

  String getToolTipText(T value);
}
