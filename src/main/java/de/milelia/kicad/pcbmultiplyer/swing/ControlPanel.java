/*
 * Wraps the options panel in a one-column grid panel with the default empty border and exposes it
 * through getContent. The options model is handed through unchanged.
 */
package de.milelia.kicad.pcbmultiplyer.swing;

import de.milelia.kicad.pcbmultiplyer.PcbMultiplyOptionsModel;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.disy.commons.swing.layout.grid.GridDialogLayout;
import net.disy.commons.swing.layout.util.LayoutUtilities;

public class ControlPanel {

  private final JComponent content;

  public ControlPanel(PcbMultiplyOptionsModel optionsModel) {
    JPanel panel = new JPanel(new GridDialogLayout(1, false));
    panel.add(new OptionsPanel(optionsModel).getContent());

    panel.setBorder(LayoutUtilities.getDefaultEmptyBorder());
    content = panel;
  }

  public JComponent getContent() {
    return content;
  }

}
