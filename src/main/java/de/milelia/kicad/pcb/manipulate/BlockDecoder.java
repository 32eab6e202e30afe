/*
 * Converts the text lines of parsed blocks into model values and back. Most getters fetch a
 * parameter line's content through ParameterFinder and split it on single spaces with a required
 * field count. They then parse each numeric field as a decimal int, so a malformed line throws
 * instead of giving a partly filled object. Each encoder writes fields in the order the matching
 * parser reads them, and the setters hand that text back to ParameterFinder to replace lines in
 * the existing block. encodePad instead builds a fresh block, and getTracksOrVias walks the
 * block's items itself.
 */
package de.milelia.kicad.pcb.manipulate;

import de.milelia.kicad.pcb.model.Block;
import de.milelia.kicad.pcb.model.DrawSegmentDescription;
import de.milelia.kicad.pcb.model.DrawSegmentPosition;
import de.milelia.kicad.pcb.model.FillSegment;
import de.milelia.kicad.pcb.model.ModulePosition;
import de.milelia.kicad.pcb.model.Pad;
import de.milelia.kicad.pcb.model.PadDrill;
import de.milelia.kicad.pcb.model.PadShape;
import de.milelia.kicad.pcb.model.Placement;
import de.milelia.kicad.pcb.model.PolysCorner;
import de.milelia.kicad.pcb.model.TextPcbPosition;
import de.milelia.kicad.pcb.model.TrackOrVia;
import de.milelia.kicad.pcb.model.TrackOrViaDescription;
import de.milelia.kicad.pcb.model.TrackOrViaPosition;
import de.milelia.kicad.pcb.model.ZCorner;
import de.milelia.kicad.pcb.persistence.read.IBlockItem;
import de.milelia.kicad.pcb.persistence.read.LineBlockItem;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import net.disy.commons.core.util.CollectionUtilities;
import net.disy.commons.core.util.ITransformer;

/**
 * Knows how to encode and decode specific {@link Block}s into model objects.
 * @see de.milelia.kicad.pcb.manipulate.BlockFinder
 */
public class BlockDecoder {

  /**
   * Writes corner form "x1 y1 x2 y2", the inverse of parseRectangle: Rectangle(10, 20, 30, 40)
   * becomes "10 20 40 60". A null rectangle yields a fixed literal instead of throwing.
   */
  public static String encodeRectangle(Rectangle rectangle) {
    if (rectangle == null) {
      return "0 0 117000 82670";
    }
    return rectangle.x + " " + rectangle.y + " " + (rectangle.x + rectangle.width) + " "
        + (rectangle.y + rectangle.height);
  }

  public static Rectangle getRectangleParameter(Block block, String parameterName) {
    String content = ParameterFinder.getRequiredParameterLineContent(block, parameterName);
    return parseRectangle(content);
  }

  /**
   * Turns corners back into origin plus size: "10 20 40 60" gives Rectangle(10, 20, 30, 40).
   * Corners given in reverse order produce a negative width or height.
   */
  private static Rectangle parseRectangle(String string) {
    String[] parts = splitIntoRequiredParts(string, 4);
    int x1 = parseInt(parts[0]);
    int y1 = parseInt(parts[1]);
    int x2 = parseInt(parts[2]);
    int y2 = parseInt(parts[3]);
    return new Rectangle(x1, y1, x2 - x1, y2 - y1);
  }

  /**
   * Splits on one space only, so a doubled space yields an empty part that counts toward the total
   * and later fails parseInt. String.split drops trailing empty parts, so a trailing space still
   * passes.
   */
  private static String[] splitIntoRequiredParts(String string, int partCount) {
    String[] parts = string.split(" ");
    if (parts.length != partCount) {
      throw new IllegalArgumentException("Expected string to have " + partCount + " parts, but were " + parts.length + ": '" + string + "'");
    }
    return parts;
  }

  /**
   * Throws NumberFormatException for anything but an optionally signed decimal that fits in an
   * int.
   */
  private static int parseInt(String string) {
    return Integer.parseInt(string);
  }

  /**
   * Every line content of the block becomes one corner, in the order ParameterFinder returns them.
   * Any line without exactly four fields aborts the whole list.
   */
  public static List<PolysCorner> getPolysCorners(Block block) {
    List<String> contents = ParameterFinder.getAllLineContents(block);
    return CollectionUtilities.transform(contents, new ITransformer<String, PolysCorner>() {
      @Override
      public PolysCorner transform(String input) {
        return parsePolysCorner(input);
      }
    });
  }

  private static PolysCorner parsePolysCorner(String string) {
    String[] parts = splitIntoRequiredParts(string, 4);
    int x = parseInt(parts[0]);
    int y = parseInt(parts[1]);
    int a = parseInt(parts[2]);
    int b = parseInt(parts[3]);
    return new PolysCorner(x, y, a, b);
  }

  /**
   * Counterpart of getPolysCorners: the encoded corners replace the block's line contents through
   * replaceAllLines rather than one named parameter.
   */
  public static void setPolysCorners(Block block, List<PolysCorner> corners) {
    List<String> contents = CollectionUtilities.transform(corners, new ITransformer<PolysCorner, String>() {
      @Override
      public String transform(PolysCorner corner) {
        return encodePolysCorner(corner);
      }
    });
    ParameterFinder.replaceAllLines(block, contents);
  }

  private static String encodePolysCorner(PolysCorner corner) {
    return corner.getX() + " " + corner.getY() + " " + corner.getA() + " " + corner.getB();
  }

  /**
   * Unlike getPolysCorners, reads only the lines of the "ZCorner" parameter, each with three
   * fields (x, y, flag).
   */
  public static List<ZCorner> getZCorners(Block block) {
    List<String> contents = ParameterFinder.getAllParameterLineContents(block, "ZCorner");
    return CollectionUtilities.transform(contents, new ITransformer<String, ZCorner>() {
      @Override
      public ZCorner transform(String input) {
        return parseZCorner(input);
      }
    });
  }

  private static ZCorner parseZCorner(String string) {
    String[] parts = splitIntoRequiredParts(string, 3);
    int x = parseInt(parts[0]);
    int y = parseInt(parts[1]);
    int flag = parseInt(parts[2]);
    return new ZCorner(x, y, flag);
  }

  /**
   * Replaces only the "ZCorner" parameter content with one encoded corner per list entry. Other
   * lines of the block are left to ParameterFinder.
   */
  public static void setZCorners(Block block, List<ZCorner> corners) {
    List<String> contents = CollectionUtilities.transform(corners, new ITransformer<ZCorner, String>() {
      @Override
      public String transform(ZCorner corner) {
        return encodeZCorner(corner);
      }
    });
    ParameterFinder.replaceParameterContent(block, "ZCorner", contents);
  }

  private static String encodeZCorner(ZCorner corner) {
    return corner.getX() + " " + corner.getY() + " " + corner.getFlag();
  }

  public static DrawSegmentPosition getDrawSegmentPosition(Block block) {
    String positionParameterContent = ParameterFinder.getRequiredParameterLineContent(block, "Po");
    return parseDrawSegmentPosition(positionParameterContent);
  }

  /**
   * The "Po" content of a drawing segment has six fields: shape code first, then start, end and
   * width.
   */
  private static DrawSegmentPosition parseDrawSegmentPosition(String string) {
    String[] parts = splitIntoRequiredParts(string, 6);
    int shape = parseInt(parts[0]);
    int xStart = parseInt(parts[1]);
    int yStart = parseInt(parts[2]);
    int xEnd = parseInt(parts[3]);
    int yEnd = parseInt(parts[4]);
    int width = parseInt(parts[5]);
    return new DrawSegmentPosition(shape, xStart, yStart, xEnd, yEnd, width);
  }


  /**
   * Lines are added in the order Sh, Dr, At, Ne, Po under the name "PAD". At, Ne and Po are
   * written back from the raw strings that parsePad kept, so their contents are not reformatted.
   */
  public static Block encodePad(Pad pad) {
    List<IBlockItem> items = new ArrayList<IBlockItem>();
    items.add(new LineBlockItem("Sh " + encodePadShape(pad.getShape())));
    items.add(new LineBlockItem("Dr " + encodePadDrill(pad.getDrill())));
    items.add(new LineBlockItem("At " + pad.getAttributesString()));
    items.add(new LineBlockItem("Ne " + pad.getNetString()));
    items.add(new LineBlockItem("Po " + pad.getPositionString()));
    return new Block("PAD", items);
  }

  /**
   * All five parameters are required. A pad block missing any of them fails here, and the shape
   * and drill lines are parsed into fields while the rest stay text.
   */
  public static Pad parsePad(Block block) {
    PadShape padShape = parsePadShape(block);
    PadDrill drill = parsePadDrill(block);
    String attributesString = ParameterFinder.getRequiredParameterLineContent(block, "At");
    String netString = ParameterFinder.getRequiredParameterLineContent(block, "Ne");
    String positionString = ParameterFinder.getRequiredParameterLineContent(block, "Po");
    return new Pad(padShape, drill, attributesString, netString, positionString);
  }

  /**
   * A drill without shape writes three fields (diameter, x offset, y offset). A shaped drill
   * writes six, with the x diameter in the first field; parsePadDrill does not read the first
   * field of the six-field form.
   */
  private static String encodePadDrill(PadDrill drill) {
    if (drill.getShape() == null) {
      return drill.getDiameter() + " " + drill.getxOffset() + " " + drill.getyOffset();
    } else {
      return drill.getxDiameter() + " " + drill.getxOffset() + " " + drill.getyOffset() + " "
          + drill.getShape() + " " + drill.getxDiameter() + " " + drill.getyDiameter();
    }
  }

  /**
   * The offsets are read before the length check, so a drill line with fewer than three fields
   * throws ArrayIndexOutOfBoundsException. Any field count other than 3 or 6 throws
   * IllegalStateException.
   */
  private static PadDrill parsePadDrill(Block block) {
    String drillString = ParameterFinder.getRequiredParameterLineContent(block, "Dr");
    String[] parts = drillString.split(" ");
    int xOffset = parseInt(parts[1]);
    int yOffset = parseInt(parts[2]);
    if (parts.length == 3) {
      int diameter = parseInt(parts[0]);
      return new PadDrill(diameter, xOffset, yOffset);
    }
    if (parts.length == 6) {
      String shape = parts[3];
      int xDiameter = parseInt(parts[4]);
      int yDiameter = parseInt(parts[5]);
      return new PadDrill(xDiameter, yDiameter, xOffset, yOffset, shape);
    }
    throw new IllegalStateException();
  }

  /**
   * Once the leading quote char is joined to the name String, every following + is string
   * concatenation. The spaces and numbers are therefore appended as text, not added as chars.
   */
  private static String encodePadShape(PadShape shape) {
    return '"' + shape.getName() + '"' +
        ' ' + shape.getShape() +
        ' ' + shape.getxSize() +
        ' ' + shape.getySize() +
        ' ' + shape.getxDelta() +
        ' ' + shape.getyDelta() +
        ' ' + shape.getOrientation();
  }

  /**
   * The pad name is whatever lies between the first two double quotes, so it may contain spaces.
   * The remaining six fields start two characters after the closing quote, skipping the quote and
   * one space. Example: "\"1\" R 600 600 0 0 0" gives name 1, shape R, sizes 600 and 600.
   */
  private static PadShape parsePadShape(Block block) {
    String shapeString = ParameterFinder.getRequiredParameterLineContent(block, "Sh");
    int index0 = shapeString.indexOf('"');
    int index1 = shapeString.indexOf('"', index0 + 1);
    String padName = shapeString.substring(index0 + 1, index1);
    String[] parts = splitIntoRequiredParts(shapeString.substring(index1 + 2), 6);
    String shape = parts[0];
    int xSize = parseInt(parts[1]);
    int ySize = parseInt(parts[2]);
    int xDelta = parseInt(parts[3]);
    int yDelta = parseInt(parts[4]);
    int orientation = parseInt(parts[5]);
    return new PadShape(padName, shape, xSize, ySize, xDelta, yDelta, orientation);
  }

  /**
   * Overwrites the "Po" content with the six fields in the same order parseDrawSegmentPosition
   * reads them.
   */
  public static void setDrawSegmentPosition(Block block, DrawSegmentPosition position) {
    ParameterFinder.replaceParameterContent(block, "Po", encodeDrawSegmentPosition(position));
  }

  private static String encodeDrawSegmentPosition(DrawSegmentPosition position) {
    return position.getShape()
        + " " + position.getxStart()
        + " " + position.getyStart()
        + " " + position.getxEnd()
        + " " + position.getyEnd()
        + " " + position.getWidth();
  }

  public static TextPcbPosition getTextPcbPosition(Block block) {
    String positionParameterContent = ParameterFinder.getRequiredParameterLineContent(block, "Po");
    return parseTextPcbPosition(positionParameterContent);
  }

  /**
   * Text position fields are start x and y, x and y size, width, then rotation, all required ints.
   */
  private static TextPcbPosition parseTextPcbPosition(String string) {
    String[] parts = splitIntoRequiredParts(string, 6);
    int xStart = parseInt(parts[0]);
    int yStart = parseInt(parts[1]);
    int xSize = parseInt(parts[2]);
    int ySize = parseInt(parts[3]);
    int width = parseInt(parts[4]);
    int rotation = parseInt(parts[5]);
    return new TextPcbPosition(xStart, yStart, xSize, ySize, width, rotation);
  }

  /**
   * Writes the text position back into "Po" in the field order parseTextPcbPosition expects.
   */
  public static void setTextPcbPosition(Block block, TextPcbPosition position) {
    ParameterFinder.replaceParameterContent(block, "Po", encodeTextPcbPosition(position));
  }

  private static String encodeTextPcbPosition(TextPcbPosition position) {
    return position.getxStart()
        + " " + position.getyStart()
        + " " + position.getxSize()
        + " " + position.getySize()
        + " " + position.getWidth()
        + " " + position.getRotation();
  }

  /**
   * A module's "Po" line has seven fields; the last is a two-character placement code.
   */
  public static ModulePosition getModulePosition(Block block) {
    String positionParameterContent = ParameterFinder.getRequiredParameterLineContent(block, "Po");
    return parseModulePosition(positionParameterContent);
  }

  public static void setModulePosition(Block block, ModulePosition position) {
    ParameterFinder.replaceParameterContent(block, "Po", encodeModulePosition(position));
  }

  /**
   * s1 and s2 are written back exactly as parsed, since parseModulePosition keeps them as strings.
   */
  private static String encodeModulePosition(ModulePosition position) {
    return position.getX()
        + " " + position.getY()
        + " " + position.getOrientation()
        + " " + position.getLayer()
        + " " + position.getS1()
        + " " + position.getS2()
        + " " + encodePlacement(position.getPlacement());
  }

  /**
   * Inverse of parsePlacement. Switching on a null placement throws NullPointerException. The
   * trailing throw is reached only for a constant the cases do not list.
   */
  private static String encodePlacement(Placement placement) {
    switch (placement) {
      case AUTOPLACED:
        return "~P";
      case FIXED:
        return "F~";
      case FIXED_AUTOPLACED:
        return "FP";
      case MOVEABLE:
        return "~~";
    }
    throw new UnsupportedOperationException();
  }

  /**
   * Fields 4 and 5 are kept as raw strings, not ints, so any text there survives a read and write.
   */
  private static ModulePosition parseModulePosition(String string) {
    String[] parts = splitIntoRequiredParts(string, 7);
    int x = parseInt(parts[0]);
    int y = parseInt(parts[1]);
    int orientation = parseInt(parts[2]);
    int layer = parseInt(parts[3]);
    String s1 = parts[4];
    String s2 = parts[5];
    Placement placement = parsePlacement(parts[6]);
    return new ModulePosition(x, y, orientation, layer, s1, s2, placement);
  }

  /**
   * Exact, case-sensitive match against the four codes. Anything else, including lowercase, throws
   * IllegalArgumentException with the offending text.
   */
  private static Placement parsePlacement(String string) {
    if ("~~".equals(string)) {
      return Placement.MOVEABLE;
    }
    if ("F~".equals(string)) {
      return Placement.FIXED;
    }
    if ("~P".equals(string)) {
      return Placement.AUTOPLACED;
    }
    if ("FP".equals(string)) {
      return Placement.FIXED_AUTOPLACED;
    }
    throw new IllegalArgumentException(string);
  }

  /**
   * Like getPolysCorners, every line content of the block is parsed as one four-field segment.
   */
  public static List<FillSegment> getFillSegments(Block block) {
    List<String> contents = ParameterFinder.getAllLineContents(block);
    return CollectionUtilities.transform(contents, new ITransformer<String, FillSegment>() {
      @Override
      public FillSegment transform(String input) {
        return parseFillSegment(input);
      }
    });
  }

  private static FillSegment parseFillSegment(String string) {
    String[] parts = splitIntoRequiredParts(string, 4);
    int xStart = parseInt(parts[0]);
    int yStart = parseInt(parts[1]);
    int xEnd = parseInt(parts[2]);
    int yEnd = parseInt(parts[3]);
    return new FillSegment(xStart, yStart, xEnd, yEnd);
  }

  /**
   * The encoded segments replace all line contents of the block, mirroring getFillSegments.
   */
  public static void setFillSegments(Block block, List<FillSegment> segments) {
    List<String> contents = CollectionUtilities.transform(segments, new ITransformer<FillSegment, String>() {
      @Override
      public String transform(FillSegment segment) {
        return encodeFillSegment(segment);
      }
    });
    ParameterFinder.replaceAllLines(block, contents);
  }

  private static String encodeFillSegment(FillSegment segment) {
    return segment.getxStart()
        + " " + segment.getyStart()
        + " " + segment.getxEnd()
        + " " + segment.getyEnd();
  }

  /**
   * Both searches share one index, so each pair starts after the previous "De" line. Non-line
   * items and lines with other keys are skipped. A second "Po" met before the "De" is passed over:
   * "Po A", "Po B", "De X" yields only the pair (A, X). The key match includes the trailing space.
   */
  public static List<TrackOrVia> getTracksOrVias(Block trackBlock) {
    // Each "Po" line is paired with the next following "De" line; an incomplete pair ends the list.
    List<TrackOrVia> list = new ArrayList<TrackOrVia>();
    List<IBlockItem> items = trackBlock.getItems();
    int index = 0;
    while (index < items.size()) {
      String position = null;
      while (index < items.size()) {
        IBlockItem item = items.get(index++);
        if (!(item instanceof LineBlockItem)) {
          continue;
        }
        LineBlockItem lineItem = (LineBlockItem) item;
        if (!lineItem.getLine().startsWith("Po ")) {
          continue;
        }
        position = lineItem.getLine().substring("Po ".length());
        break;
      }
      if (position == null) {
        return list;
      }

      String description = null;
      while (index < items.size()) {
        IBlockItem item = items.get(index++);
        if (!(item instanceof LineBlockItem)) {
          continue;
        }
        LineBlockItem lineItem = (LineBlockItem) item;
        if (!lineItem.getLine().startsWith("De ")) {
          continue;
        }
        description = lineItem.getLine().substring("De ".length());
        break;
      }
      if (description == null) {
        return list;
      }

      TrackOrVia tov = parseTrackOrVia(position, description);
      list.add(tov);
    }
    return list;
  }

  private static TrackOrVia parseTrackOrVia(String position, String description) {
    TrackOrViaPosition trackOrViaPosition = parseTrackOrViaPosition(position);
    TrackOrViaDescription trackOrViaDescription = parseTrackOrViaDescription(description);
    return new TrackOrVia(trackOrViaPosition, trackOrViaDescription);
  }

  /**
   * Five fields for tracks: layer, type, net code, timestamp, then a status kept as text.
   */
  private static TrackOrViaDescription parseTrackOrViaDescription(String description) {
    String[] parts = splitIntoRequiredParts(description, 5);
    int layer = parseInt(parts[0]);
    int type = parseInt(parts[1]);
    int netcode = parseInt(parts[2]);
    int timestamp = parseInt(parts[3]);
    String status = parts[4];
    return new TrackOrViaDescription(layer, type, netcode, timestamp, status);
  }

  /**
   * Unlike the other encoders, this returns the whole line including the "De " key that
   * getTracksOrVias strips when reading.
   */
  public static String encodeTrackOrViaDescription(TrackOrViaDescription description) {
    return "De "
        + description.getLayer() + " "
        + description.getType() + " "
        + description.getNetcode() + " "
        + description.getTimestamp() + " "
        + description.getStatus();
  }

  /**
   * Seven int fields. The sixth holds width or diameter and the seventh is read as a plain int
   * named extra.
   */
  private static TrackOrViaPosition parseTrackOrViaPosition(String position) {
    String[] parts = splitIntoRequiredParts(position, 7);
    int shape = parseInt(parts[0]);
    int xStart = parseInt(parts[1]);
    int yStart = parseInt(parts[2]);
    int xEnd = parseInt(parts[3]);
    int yEnd = parseInt(parts[4]);
    int widthOrDiameter = parseInt(parts[5]);
    int extra = parseInt(parts[6]);
    return new TrackOrViaPosition(shape, xStart, yStart, xEnd, yEnd, widthOrDiameter, extra);
  }

  /**
   * Returns a complete line with its "Po " key, matching what getTracksOrVias strips before
   * parsing.
   */
  public static String encodeTrackOrViaPosition(TrackOrViaPosition position) {
    return "Po "
        + position.getShape() + " "
        + position.getxStart() + " "
        + position.getyStart() + " "
        + position.getxEnd() + " "
        + position.getyEnd() + " "
        + position.getWidthOrDiameter() + " "
        + position.getExtra();
  }

  /**
   * Same five-field layout as a track description, except the third field is read as an angle
   * rather than a net code.
   */
  public static DrawSegmentDescription getDrawSegmentDescription(Block block) {
    String content = ParameterFinder.getRequiredParameterLineContent(block, "De");
    String[] parts = splitIntoRequiredParts(content, 5);
    int layer = parseInt(parts[0]);
    int type = parseInt(parts[1]);
    int angle = parseInt(parts[2]);
    int timestamp = parseInt(parts[3]);
    String status = parts[4];
    return new DrawSegmentDescription(layer, type, angle, timestamp, status);
  }
}
