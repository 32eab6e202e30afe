/*
 * Names shared by the reader and writer: block tag names as they appear after "$" in the board
 * file, short parameter keys, and numeric layer ids. Layer ids run from 0 to 15 for the copper
 * layers and from 24 to 28 for the other layers named here; ids 16 to 23 have no constant.
 */
package de.milelia.kicad.pcb.persistence;

public interface IKicadConstants {

  /**
   * The root block: the file has no start tag for it, and it is closed by its end tag.
   */
  String TAG_BOARD = "BOARD";

  String TAG_CZONE_OUTLINE = "CZONE_OUTLINE";

  String TAG_DRAWSEGMENT = "DRAWSEGMENT";

  String TAG_MODULE = "MODULE";

  String TAG_TEXTPCB = "TEXTPCB";

  String TAG_TRACK = "TRACK";

  String TAG_PAD = "PAD";
  
  String PARAMETER_AT = "At";
  
  String PARAMETER_SH = "Sh";
  
  String PARAMETER_DR = "Dr";
  
  String PARAMETER_PO = "Po";
  
  String PARAMETER_NE = "Ne";

  int LAYER_COPPER = 0;

  int LAYER_INNER_1 = 1;

  int LAYER_INNER_2 = 2;

  int LAYER_INNER_3 = 3;

  int LAYER_INNER_4 = 4;

  int LAYER_INNER_5 = 5;

  int LAYER_INNER_6 = 6;

  int LAYER_INNER_7 = 7;

  int LAYER_INNER_8 = 8;

  int LAYER_INNER_9 = 9;

  int LAYER_INNER_10 = 10;

  int LAYER_INNER_11 = 11;

  int LAYER_INNER_12 = 12;

  int LAYER_INNER_13 = 13;

  int LAYER_INNER_14 = 14;

  int LAYER_COMPONENT = 15;

  int LAYER_DRAWING = 24;

  int LAYER_COMMENT = 25;

  int LAYER_ECO1 = 26;

  int LAYER_ECO2 = 27;

  int LAYER_EDGES_PCB = 28;
  
}
