/*
 * Builds the panel for target board width, height and price, bound to the options model. Every
 * spinner model pushes its value into the options model on each change. A combo box of preset
 * sizes writes the chosen size into the width and height spinner models, which pass it on to the
 * options model. The combo box then resets itself to a blank entry.
 */
package de.milelia.kicad.pcbmultiplyer.swing;

import de.milelia.kicad.pcbmultiplyer.PcbMultiplyOptionsModel;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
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
import net.disy.commons.swing.ui.IObjectUi;
import net.disy.commons.swing.ui.ObjectUiListCellRenderer;

public class BoardSizeOptionsPanel {

  /**
   * Preset board sizes, given as width by height in millimetres, matching the label the renderer
   * builds.
   */
  private static final List<Dimension> DEFAULT_SIZES = new ArrayList<Dimension>() {
    {
      add(new Dimension(100, 75));
      add(new Dimension(120, 80));
      add(new Dimension(160, 100));
      add(new Dimension(200, 100));
      add(new Dimension(200, 160));
      add(new Dimension(300, 200));
    }
  };

  private final JComponent content;

  public BoardSizeOptionsPanel(final PcbMultiplyOptionsModel model) {
    Ensure.ensureArgumentNotNull(model);
    // Width runs from 10 to 1000 mm in 1 mm steps. A stored width outside this range, such as 5,
    // makes the SpinnerNumberModel constructor throw IllegalArgumentException.
    final SpinnerNumberModel boardWidthModel = new SpinnerNumberModel(
        model.getBoardWidthMm(),
        10,
        1000,
        1);
    boardWidthModel.addChangeListener(new ChangeListener() {
    @Override
    public void stateChanged(ChangeEvent e) {
      model.setBoardWidthMm(boardWidthModel.getNumber().intValue());
    }

    });
    final SpinnerNumberModel boardHeightModel = new SpinnerNumberModel(
        model.getBoardHeightMm(),
        10,
        1000,
        1);
    boardHeightModel.addChangeListener(new ChangeListener() {
    @Override
    public void stateChanged(ChangeEvent e) {
      model.setBoardHeightMm(boardHeightModel.getNumber().intValue());
    }

    });
    // Price runs from 0 to 100000 in steps of 1. A stored price outside that range makes the
    // constructor throw.
    final SpinnerNumberModel boardPriceModel = new SpinnerNumberModel(
        model.getBoardPrice(),
        0,
        100000,
        1);
    boardPriceModel.addChangeListener(new ChangeListener() {
    @Override
    public void stateChanged(ChangeEvent e) {
      model.setBoardPrice(boardPriceModel.getNumber().intValue());
    }

    });
    GridDialogLayoutData fillLayoutData = new GridDialogLayoutData().setHorizontalAlignment(GridAlignment.FILL);

    Vector<Dimension> items = new Vector<Dimension>(DEFAULT_SIZES);
    // A null first entry gives the combo box a blank resting state. Because of it, picking a
    // preset always changes the selection and fires an action, even when the same preset is picked
    // twice.
    items.add(0, null);
    final JComboBox comboBox = new JComboBox(items);
    comboBox.setRenderer(new ObjectUiListCellRenderer(new IObjectUi<Dimension>() {
      @Override
	public Icon getIcon(Dimension value) {
        return null;
      }

      @Override
	public String getLabel(Dimension value) {
        // The null entry shows as an empty label.
        if (value == null) {
          return "";
        }
        return value.width + "mm x " + value.height + "mm";
      }

      @Override
	public String getToolTipText(Dimension value) {
        return null;
      }
    }));
    comboBox.addActionListener(new ActionListener() {
    @Override
    public void actionPerformed(ActionEvent e) {
      Dimension item = (Dimension) comboBox.getSelectedItem();
      if (item == null) {
        return;
      }
      // Height is set before width, and each call fires its own listener. The options model
      // therefore receives two separate updates.
      boardHeightModel.setValue(item.height);
      boardWidthModel.setValue(item.width);
      // Resetting to null fires this listener again; the null check above ends that nested call.
      comboBox.setSelectedItem(null);
    }
    });

    final JSpinner heightSpinner = new JSpinner(boardHeightModel);
    final JSpinner widthSpinner = new JSpinner(boardWidthModel);
    final JSpinner priceSpinner = new JSpinner(boardPriceModel);

    // The grid has three columns: label, control and unit. The combo box spans the last two.
    JPanel panel = new JPanel(new GridDialogLayout(3, false));
    panel.setBorder(LayoutUtilities.getDefaultEmptyBorder());
    panel.add(new JLabel("Standard sizes:"), GridDialogLayoutData.RIGHT);
    panel.add(comboBox, new GridDialogLayoutData().setHorizontalSpan(2));
    panel.add(new SmartLabel("&Width:", widthSpinner), GridDialogLayoutData.RIGHT);
    panel.add(widthSpinner, fillLayoutData);
    panel.add(new JLabel("mm"));
    panel.add(new SmartLabel("&Height:", heightSpinner), GridDialogLayoutData.RIGHT);
    panel.add(heightSpinner, fillLayoutData);
    panel.add(new JLabel("mm"));
    panel.add(new SmartLabel("&Price:", priceSpinner), GridDialogLayoutData.RIGHT);
    panel.add(priceSpinner, fillLayoutData);
    panel.add(new JLabel("ct/any unit"));
    content = panel;
  }

  public JComponent getContent() {
    return content;
  }
}
