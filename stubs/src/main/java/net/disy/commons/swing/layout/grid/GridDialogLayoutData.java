// Stand-in, written for this project, for the library class
// net.disy.commons.swing.layout.grid.GridDialogLayoutData.
package net.disy.commons.swing.layout.grid;

/**
 * Defaults: one cell wide, aligned to the beginning of the cell. The setters return this object.
 */
public class GridDialogLayoutData {

  public static final GridDialogLayoutData RIGHT = new GridDialogLayoutData()
      .setHorizontalAlignment(GridAlignment.END);

  private GridAlignment horizontalAlignment = GridAlignment.BEGINNING;
  private int horizontalSpan = 1;

  public GridDialogLayoutData setHorizontalAlignment(GridAlignment horizontalAlignment) {
    this.horizontalAlignment = horizontalAlignment;
    return this;
  }

  public GridDialogLayoutData setHorizontalSpan(int horizontalSpan) {
    this.horizontalSpan = horizontalSpan;
    return this;
  }

  public GridAlignment getHorizontalAlignment() {
    return horizontalAlignment;
  }

  public int getHorizontalSpan() {
    return horizontalSpan;
  }
}
