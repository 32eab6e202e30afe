// Stand-in, written for this project, for the library enum
// net.disy.commons.swing.layout.grid.GridAlignment.
package net.disy.commons.swing.layout.grid;

public enum GridAlignment {

  BEGINNING, END, FILL;
}
