/*
 * Builds a two-row panel where the user sets how many copies to place along x and along y. Each
 * spinner model starts from the options model's current value and writes back on every change, so
 * edits reach the options model at once. Changes made to the options model elsewhere after
 * construction are not pulled back into the spinners.
 */
package de.milelia.kicad.pcbmultiplyer.swing;

import de.milelia.kicad.pcbmultiplyer.PcbMultiplyOptionsModel;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.disy.commons.core.util.Ensure;
import net.disy.commons.swing.label.SmartLabel;
import net.disy.commons.swing.layout.grid.GridAlignment;
import net.disy.commons.swing.layout.grid.GridDialogLayout;
import net.disy.commons.swing.layout.grid.GridDialogLayoutData;
import net.disy.commons.swing.layout.util.LayoutUtilities;

public class MultiplesOptionsPanel {

  private final JComponent content;

  public MultiplesOptionsPanel(final PcbMultiplyOptionsModel model) {
    Ensure.ensureArgumentNotNull(model);

    // Each direction allows 1 to 100 copies in steps of 1. A stored value outside that range, such
    // as 0, makes the SpinnerNumberModel constructor throw IllegalArgumentException.
    final SpinnerNumberModel multiplesXModel = new SpinnerNumberModel(
        model.getMultiplesX(),
        1,
        100,
        1);
    multiplesXModel.addChangeListener(new ChangeListener() {
    @Override
    public void stateChanged(ChangeEvent e) {
      // The spinner model was built from int values, so intValue loses nothing.
      model.setMultiplesX(multiplesXModel.getNumber().intValue());
    }

    });
    final SpinnerNumberModel multiplesYModel = new SpinnerNumberModel(
        model.getMultiplesY(),
        1,
        100,
        1);
    multiplesYModel.addChangeListener(new ChangeListener() {
    @Override
    public void stateChanged(ChangeEvent e) {
      model.setMultiplesY(multiplesYModel.getNumber().intValue());
    }

    });
    final JSpinner xSpinner = new JSpinner(multiplesXModel);
    final JSpinner ySpinner = new JSpinner(multiplesYModel);
    GridDialogLayoutData fillLayoutData = new GridDialogLayoutData().setHorizontalAlignment(GridAlignment.FILL);
    // The grid has two columns: a right-aligned label, then a spinner that fills the remaining
    // width.
    JPanel panel = new JPanel(new GridDialogLayout(2, false));

    panel.setBorder(LayoutUtilities.getDefaultEmptyBorder());
    panel.add(new SmartLabel("&X-direction:", xSpinner), GridDialogLayoutData.RIGHT);
    panel.add(xSpinner, fillLayoutData);
    panel.add(new SmartLabel("&Y-direction:", ySpinner), GridDialogLayoutData.RIGHT);
    panel.add(ySpinner, fillLayoutData);
    content = panel;
  }

  public JComponent getContent() {
    return content;
  }
}
