/*
 * Assembles the options panel: a tab pane holding the target-size and multiples panels, with a
 * spacing spinner below it. The selected tab doubles as the multiply mode. At construction the tab
 * is chosen from the model's mode, and switching tabs writes the matching mode back. Tab index 0
 * must stay paired with FIT_BOARD and index 1 with FIXED_MULTIPLES in both switch statements.
 */
package de.milelia.kicad.pcbmultiplyer.swing;

import de.milelia.kicad.pcbmultiplyer.MultiplyMode;
import de.milelia.kicad.pcbmultiplyer.PcbMultiplyOptionsModel;

import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.disy.commons.swing.label.SmartLabel;
import net.disy.commons.swing.layout.grid.GridAlignment;
import net.disy.commons.swing.layout.grid.GridDialogLayout;
import net.disy.commons.swing.layout.grid.GridDialogLayoutData;

public class OptionsPanel {

  private final JComponent content;

  public OptionsPanel(final PcbMultiplyOptionsModel model) {
    // Spacing runs from 0.0 to 20.0 mm in 0.1 mm steps. A stored spacing outside that range makes
    // the constructor throw.
    final SpinnerNumberModel spacingModel = new SpinnerNumberModel(
        model.getSpacingMm(),
        0.0,
        20.0,
        0.1);
    spacingModel.addChangeListener(new ChangeListener() {
    @Override
    public void stateChanged(ChangeEvent e) {
      model.setSpacingMm(spacingModel.getNumber().doubleValue());
    }

    });
    final JTabbedPane tabbedPane = new JTabbedPane();
    tabbedPane.addTab("Target size", new BoardSizeOptionsPanel(model).getContent());
    tabbedPane.setMnemonicAt(0, KeyEvent.VK_T);
    tabbedPane.addTab("Multiples", new MultiplesOptionsPanel(model).getContent());
    tabbedPane.setMnemonicAt(1, KeyEvent.VK_M);
    // The initial tab is selected before the change listener is added, so this selection does not
    // write the mode back into the model.
    MultiplyMode mode = model.getMode();
    switch (mode) {
    case FIT_BOARD:
      tabbedPane.setSelectedIndex(0);
      break;
    case FIXED_MULTIPLES:
      tabbedPane.setSelectedIndex(1);
      break;
    default:
      // A mode that has no tab aborts construction.
      throw new UnsupportedOperationException();
    }
    tabbedPane.addChangeListener(new ChangeListener() {
      @Override
    public void stateChanged(ChangeEvent e) {
        switch (tabbedPane.getSelectedIndex()) {
        case 0:
          model.setMode(MultiplyMode.FIT_BOARD);
          break;
        case 1:
          model.setMode(MultiplyMode.FIXED_MULTIPLES);
          break;
        default:
          throw new UnsupportedOperationException();
        }
      }

      });

    final JSpinner spacingSpinner = new JSpinner(spacingModel);

    GridDialogLayoutData fillLayoutData = new GridDialogLayoutData().setHorizontalAlignment(GridAlignment.FILL);

    JPanel panel = new JPanel(new GridDialogLayout(3, false));

    // The tab pane spans all three columns; below it come the spacing label, the spinner and the
    // unit.
    panel.add(tabbedPane, new GridDialogLayoutData().setHorizontalSpan(3));
    panel.add(new SmartLabel("&Spacing:", spacingSpinner), GridDialogLayoutData.RIGHT);
    panel.add(spacingSpinner, fillLayoutData);
    panel.add(new JLabel("mm"));
    content = panel;
  }

  public JComponent getContent() {
    return content;
  }

}
