/*
 * Ties a board file to its parsed root block and presents the board's modules, draw segments,
 * texts, zones and tracks or vias as a KicadBoardContent, decoded anew on each getContent call.
 * Each part is stored as top-level blocks found by name prefix. Setting a part deletes those
 * blocks and appends new ones at the end of the root block. Every add ends by rewriting the Di
 * parameter of the GENERAL block from the draw segment bounds. Because that refresh decodes the
 * full content, a TRACK block and a GENERAL block with a Di line must exist whenever an add runs.
 */
package de.milelia.kicad.pcb.model;

import de.milelia.kicad.pcb.manipulate.BlockDecoder;
import de.milelia.kicad.pcb.manipulate.BlockFinder;
import de.milelia.kicad.pcb.manipulate.ParameterFinder;
import de.milelia.kicad.pcb.persistence.read.BlockBlockItem;
import de.milelia.kicad.pcb.persistence.read.IBlockItem;
import de.milelia.kicad.pcb.persistence.read.LineBlockItem;

import java.awt.Rectangle;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.disy.commons.core.util.CollectionUtilities;
import net.disy.commons.core.util.Ensure;
import net.disy.commons.core.util.ITransformer;

public class KicadBoard implements Cloneable {
  private final Block rootBlock;
  private File file;

  public KicadBoard(File file, Block rootBlock) {
    Ensure.ensureArgumentNotNull(file);
    Ensure.ensureArgumentNotNull(rootBlock);
    this.file = file;
    this.rootBlock = rootBlock;
  }

  /**
   * The clone gets a cloned root block but the same File, so block edits on either board do not
   * reach the other.
   */
  @Override
  public KicadBoard clone() {
    return new KicadBoard(file, rootBlock.clone());
  }

  @Deprecated
  public Block getRootBlock() {
    return rootBlock;
  }

  /**
   * Decodes the whole board again and stores KicadBoardContent.getMaxBounds, which covers only
   * draw segments, as the content of the first Di line in the GENERAL block. A missing Di line
   * makes ParameterFinder throw IllegalStateException.
   */
  private void updateBounds() {
    Block generalBlock = BlockFinder.getFirstRequiredBlock(rootBlock, "GENERAL");
    Rectangle newBounds = getContent().getMaxBounds();
    ParameterFinder.replaceParameterContent(
            generalBlock,
            "Di",
            BlockDecoder.encodeRectangle(newBounds));
  }

  /**
   * Expects a TRACK block. removeTracksAndVias always leaves one, so later reads still find it.
   */
  private TracksAndVias getTracksAndVias() {
    Block trackBlock = BlockFinder.getFirstRequiredBlock(rootBlock, "TRACK");
    return new TracksAndVias(BlockDecoder.getTracksOrVias(trackBlock));
  }

  /**
   * Clears first and then adds, so the new entries go into a fresh empty TRACK block and never mix
   * with old lines.
   */
  private void setTracksAndVias(TracksAndVias tracksOrVias) {
    removeTracksAndVias();
    addTracksAndVias(tracksOrVias);
  }

  /**
   * Deletes every top-level block whose name starts with TRACK, then appends one empty TRACK block
   * at the end of the root block.
   */
  private void removeTracksAndVias() {
    removeAllBlocksByPrefix("TRACK");
    rootBlock.getItems().add(
            new BlockBlockItem(new Block("TRACK", new ArrayList<IBlockItem>())));
  }

  /**
   * Appends the encoded lines to the first TRACK block, creating and appending one if none is
   * found, then refreshes the bounds. Lines already in that block are kept, so adding to a board
   * that still has tracks merges both sets.
   */
  private void addTracksAndVias(TracksAndVias newTracksOrVias) {
    List<String> lines = encode(newTracksOrVias.getEntries());
    Block block = BlockFinder.getFirstBlock(rootBlock, "TRACK");
    if (block == null) {
      block = new Block("TRACK", new ArrayList<IBlockItem>());
      rootBlock.getItems().add(new BlockBlockItem(block));
    }
    List<IBlockItem> items = block.getItems();
    for (String line : lines) {
      items.add(new LineBlockItem(line));
    }
    updateBounds();
  }

  /**
   * Writes two lines per entry, position first and description second, so n tracks or vias give 2n
   * lines in list order.
   */
  private List<String> encode(List<TrackOrVia> newTracksOrVias) {
    List<String> lines = new ArrayList<>();
    for (TrackOrVia trackOrVia : newTracksOrVias) {
      lines.add(BlockDecoder.encodeTrackOrViaPosition(trackOrVia.getPosition()));
      lines.add(BlockDecoder
              .encodeTrackOrViaDescription(trackOrVia.getDescription()));
    }
    return lines;
  }

  private ModuleList getModules() {
    List<Block> moduleBlocks = BlockFinder.getAllBlocksByPrefix(rootBlock, "MODULE");
    List<Module> modules = CollectionUtilities.transform(moduleBlocks, new ITransformer<Block, Module>() {

      @Override
      public Module transform(Block input) {
        return new Module(input);
      }
    });
    return new ModuleList(modules);
  }

  /**
   * Removing and then re-adding moves all module blocks to the end of the root block's item list,
   * behind any other blocks; the other set methods behave the same way.
   */
  private void setModules(ModuleList modules) {
    removeModules();
    addModules(modules);
  }

  private void removeModules() {
    removeAllBlocksByPrefix("MODULE");
  }

  /**
   * Each add refreshes the Di bounds right away, so addContent rewrites them once per part.
   */
  private void addModules(ModuleList modules) {
    rootBlock.getItems().addAll(modules.getBlockItems());
    updateBounds();
  }

  private DrawSegmentList getDrawSegments() {
    List<Block> drawSegmentBlocks = BlockFinder.getAllBlocksByPrefix(rootBlock, "DRAWSEGMENT");
    List<DrawSegment> drawSegments = CollectionUtilities.transform(
            drawSegmentBlocks,
            new ITransformer<Block, DrawSegment>() {

              @Override
              public DrawSegment transform(Block input) {
                return new DrawSegment(input);
              }
            });
    return new DrawSegmentList(drawSegments);
  }

  private void setDrawSegments(DrawSegmentList drawSegments) {
    removeDrawSegments();
    addDrawSegments(drawSegments);
  }

  private void removeDrawSegments() {
    removeAllBlocksByPrefix("DRAWSEGMENT");
  }

  private void addDrawSegments(DrawSegmentList drawSegments) {
    rootBlock.getItems().addAll(drawSegments.getBlockItems());
    updateBounds();
  }

  private TextList getTexts() {
    List<Block> textPcbBlocks = BlockFinder.getAllBlocksByPrefix(rootBlock, "TEXTPCB");
    List<Text> texts = CollectionUtilities.transform(
            textPcbBlocks,
            new ITransformer<Block, Text>() {

              @Override
              public Text transform(Block input) {
                return new Text(input);
              }
            });
    return new TextList(texts);
  }

  private void setTexts(TextList texts) {
    removeTexts();
    addTexts(texts);
  }

  private void removeTexts() {
    removeAllBlocksByPrefix("TEXTPCB");
  }

  private void addTexts(TextList texts) {
    rootBlock.getItems().addAll(texts.getBlockItems());
    updateBounds();
  }

  private ZoneList getZones() {
    List<Block> outlineBlocks = BlockFinder.getAllBlocksByPrefix(rootBlock, "CZONE_OUTLINE");
    List<Zone> zones = CollectionUtilities.transform(
            outlineBlocks,
            new ITransformer<Block, Zone>() {

              @Override
              public Zone transform(Block input) {
                return new Zone(input);
              }
            });
    return new ZoneList(zones);
  }

  private void setZones(ZoneList zones) {
    removeZones();
    addZones(zones);
  }

  private void removeZones() {
    removeAllBlocksByPrefix("CZONE_OUTLINE");
  }

  private void addZones(ZoneList zones) {
    rootBlock.getItems().addAll(zones.getBlockItems());
    updateBounds();
  }

  public KicadBoardContent getContent() {
    ModuleList modules = getModules();
    DrawSegmentList drawSegments = getDrawSegments();
    TextList texts = getTexts();
    ZoneList zones = getZones();
    TracksAndVias tracksOrVias = getTracksAndVias();
    return new KicadBoardContent(modules, drawSegments, texts, zones, tracksOrVias);
  }

  /**
   * Replaces each part in turn, in the order modules, draw segments, texts, tracks, zones, and
   * their blocks land at the end of the root block in that order. Every step rewrites Di, and the
   * last rewrite reflects the new draw segments.
   */
  public void setContent(KicadBoardContent content) {
    setModules(content.getModules());
    setDrawSegments(content.getDrawSegments());
    setTexts(content.getTexts());
    setTracksAndVias(content.getTracksOrVias());
    setZones(content.getZones());
  }

  /**
   * Leaves the other blocks plus one empty TRACK block. It then rewrites Di once from the
   * remaining content, which holds no draw segments.
   */
  public void removeContent() {
    removeModules();
    removeDrawSegments();
    removeTexts();
    removeTracksAndVias();
    removeZones();
    updateBounds();
  }

  /**
   * Adds the given parts on top of what the board already holds. Module, draw segment, text and
   * zone blocks are appended to the root block, while track and via lines go into the existing
   * TRACK block.
   */
  public void addContent(KicadBoardContent content) {
    addModules(content.getModules());
    addDrawSegments(content.getDrawSegments());
    addTexts(content.getTexts());
    addTracksAndVias(content.getTracksOrVias());
    addZones(content.getZones());
  }

  /**
   * Collects the matching block items first and removes them afterwards, so the root list is not
   * changed while BlockFinder scans it.
   */
  private void removeAllBlocksByPrefix(String prefix) {
    List<BlockBlockItem> oldItems = BlockFinder.getAllBlockItemsByPrefix(
            rootBlock,
            prefix);
    rootBlock.getItems().removeAll(oldItems);
  }

  public Rectangle getPcbOutlineBounds() {
    return getDrawSegments().getPcbEdgesBounds();
  }

  public File getFile() {
    return file;
  }

  public void setFile(File file) {
    Ensure.ensureArgumentNotNull(file);
    this.file = file;
  }

  /**
   * Prefers the bounds of the edge-layer draw segments. It falls back to the union of all draw
   * segments only when no segment lies on that layer, and returns null when there are no draw
   * segments at all.
   */
  public Rectangle getPcbOutlineOrContentBounds() {
    Rectangle outlineBounds = getPcbOutlineBounds();
    if (outlineBounds != null) {
      return outlineBounds;
    }
    return getContent().getMaxBounds();
  }
}
