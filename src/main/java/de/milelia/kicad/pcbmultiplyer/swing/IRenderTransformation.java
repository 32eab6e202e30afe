/*
 * Converts x and y coordinates separately, either one value or a whole array.
 */
package de.milelia.kicad.pcbmultiplyer.swing;

public interface IRenderTransformation {
  
  int transformX(int coordinate);

  int transformY(int coordinate);

  int[] transformX(int[] coordinates);

  int[] transformY(int[] coordinates);
}
