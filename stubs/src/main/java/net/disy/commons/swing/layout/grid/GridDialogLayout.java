// Stand-in, written for this project, for the library class
// net.disy.commons.swing.layout.grid.GridDialogLayout.
package net.disy.commons.swing.layout.grid;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;

/**
 * Lays components out row by row, columnCount cells a row, in the order added, through a
 * GridBagLayout. Columns take the width of their widest cell; equal widths are not supported.
 * Space left over lies right of and below the grid.
 */
public class GridDialogLayout extends GridBagLayout {

  private final int columnCount;
  private int nextCell = 0;

  public GridDialogLayout(int columnCount, boolean makeColumnsEqualWidth) {
    this.columnCount = columnCount;
  }

  @Override
  public void addLayoutComponent(Component component, Object constraints) {
    GridDialogLayoutData data = constraints instanceof GridDialogLayoutData
        ? (GridDialogLayoutData) constraints
        : new GridDialogLayoutData();
    int span = Math.min(data.getHorizontalSpan(), columnCount);
    // A component that does not fit into the rest of the row starts the next one.
    if (nextCell % columnCount + span > columnCount) {
      nextCell += columnCount - nextCell % columnCount;
    }
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = nextCell % columnCount;
    gbc.gridy = nextCell / columnCount;
    gbc.gridwidth = span;
    gbc.insets = new Insets(2, 2, 2, 2);
    switch (data.getHorizontalAlignment()) {
      case END:
        gbc.anchor = GridBagConstraints.LINE_END;
        break;
      case FILL:
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;
        break;
      default:
        gbc.anchor = GridBagConstraints.LINE_START;
    }
    nextCell += span;
    super.addLayoutComponent(component, gbc);
  }

  @Override
  public void layoutContainer(Container parent) {
    super.layoutContainer(parent);
    // GridBagLayout centres the grid in the container; move it to the top left corner.
    Point origin = getLayoutOrigin();
    Insets insets = parent.getInsets();
    int dx = Math.max(0, origin.x - insets.left);
    int dy = Math.max(0, origin.y - insets.top);
    for (Component component : parent.getComponents()) {
      component.setLocation(component.getX() - dx, component.getY() - dy);
    }
  }
}
