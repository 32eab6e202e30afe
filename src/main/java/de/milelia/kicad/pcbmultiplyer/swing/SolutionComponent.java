/*
 * Paints the current layout: a black background, the target board scaled to fit inside a 20-pixel
 * border with its width and height in millimetres, and each PCB outline of the solution as a
 * numbered, half-transparent polygon. Setup and solution are read from shared ObjectModels, and a
 * change to either triggers a repaint. A fresh world-to-screen transformation is computed on every
 * paint from the current size, so resizing rescales the drawing.
 */
package de.milelia.kicad.pcbmultiplyer.swing;

import de.milelia.kicad.pcbmultiplyer.OrientedPolygon;
import de.milelia.kicad.pcbmultiplyer.PcbMultiplySetup;
import de.milelia.kicad.pcbmultiplyer.SolutionPolygonFactory;
import de.milelia.kicad.pcbmultiplyer.tree.ISolution;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.text.DecimalFormat;
import java.util.List;

import javax.swing.JComponent;

import net.disy.commons.core.model.ObjectModel;
import net.disy.commons.core.model.listener.IChangeListener;
import net.disy.commons.core.util.Ensure;

public class SolutionComponent extends JComponent {

  /**
   * The pattern has no fraction digits, so sizes are rounded to whole millimetres with a literal
   * mm suffix, e.g. 25.4 becomes 25mm.
   */
  private static final DecimalFormat MM_FORMAT = new DecimalFormat("#mm");

  private final static Color BACKGROUND_COLOR = Color.BLACK;
  private final static Color BOARD_COLOR = new Color(165, 156, 49);
  private final static Color BOARD_SIZE_TEXT_COLOR = BOARD_COLOR.brighter();
  private final static Color BOARD_OUTLINE_COLOR = BOARD_COLOR.darker();
  private final static Color PCB_OUTLINE_COLOR = Color.YELLOW;
  /**
   * Alpha 128 makes the fill half transparent so the board shows through each PCB.
   */
  private final static Color PCB_FILL_COLOR = new Color(0, 160, 0, 128);
  private final static int BORDER_SIZE = 20;

  private final ObjectModel<PcbMultiplySetup> setupModel;
  private final ObjectModel<ISolution> solutionModel;

  public SolutionComponent(final ObjectModel<PcbMultiplySetup> setupModel,
      final ObjectModel<ISolution> solutionModel) {
    Ensure.ensureArgumentNotNull(setupModel);
    Ensure.ensureArgumentNotNull(solutionModel);

    this.setupModel = setupModel;
    this.solutionModel = solutionModel;

    final IChangeListener repaintListener = new IChangeListener() {
      public void stateChanged() {
        repaint();
      }
    };

    solutionModel.addChangeListener(repaintListener);
    setupModel.addChangeListener(repaintListener);
  }

  @Override
  public Dimension getPreferredSize() {
    return new Dimension(640, 480);
  }

  /**
   * Layers are drawn background, board, PCBs, each painting over the previous; without a setup
   * only the background shows, and without a solution the board is still drawn.
   */
  @Override
  protected void paintComponent(Graphics g) {
    renderBackground(g);

    final PcbMultiplySetup setup = setupModel.getValue();
    if(setup == null) {
      return;
    }

    g.setFont(new Font("Dialog", Font.PLAIN, 11));
    final IRenderTransformation t = getRenderTransformation(setup);
    renderBoard(g, t, setup);

    final ISolution solution = solutionModel.getValue();
    if(solution == null) {
      return;
    }

    renderPcbBounds(g, t, setup, solution);
  }

  private void renderBackground(Graphics g) {
    g.setColor(BACKGROUND_COLOR);
    g.fillRect(0, 0, getWidth(), getHeight());
  }

  private void renderBoard(Graphics g, IRenderTransformation t, final PcbMultiplySetup setup) {
    final Rectangle boardBounds = setup.getTargetBoardBounds();

    g.setColor(BOARD_COLOR);
    final int x1 = t.transformX(boardBounds.x);
    final int y1 = t.transformY(boardBounds.y);
    final int x2 = t.transformX(boardBounds.x + boardBounds.width);
    final int y2 = t.transformY(boardBounds.y + boardBounds.height);
    g.fillRect(x1, y1, x2 - x1, y2 - y1);
    g.setColor(BOARD_OUTLINE_COLOR);
    g.drawRect(x1, y1, x2 - x1, y2 - y1);

    g.setColor(BOARD_SIZE_TEXT_COLOR);

    // board units are converted to millimetres for the size labels
    String widthText = MM_FORMAT.format(setup.getTargetBoardBounds().width * 254.0 / 100000.0);
    FontMetrics fontMetrics = g.getFontMetrics();
    int widthTextWidth = fontMetrics.stringWidth(widthText);
    // Centred horizontally over the board and lifted by the descent so the text sits just above
    // the top edge; a width of 10000 board units gives 25.4, shown as 25mm.
    g.drawString(widthText, (x1 + x2) / 2 - widthTextWidth / 2, y1 - fontMetrics.getDescent());

    final String heightText = MM_FORMAT.format(setup.getTargetBoardBounds().height * 254.0 / 100000.0);
    int heightTextWidth = fontMetrics.stringWidth(heightText);
    // Drawn on a copy so the translation and rotation do not leak into g. Rotating by -90° about
    // the middle of the left edge makes the text run bottom to top, and the negative y offset
    // places it just outside that edge.
    Graphics2D tmpGraphics = (Graphics2D) g.create();
    tmpGraphics.translate(x1, (y1 + y2) / 2);
    tmpGraphics.rotate(-Math.PI / 2);
    tmpGraphics.drawString(heightText, -heightTextWidth / 2, -fontMetrics.getDescent());
    tmpGraphics.dispose();
  }

  private void renderPcbBounds(Graphics g, IRenderTransformation t, final PcbMultiplySetup setup, ISolution solution) {
    final List<OrientedPolygon> pcbBounds = SolutionPolygonFactory.createPolygons(setup, solution);

    // PCBs are numbered from 1 in the order the factory returns them.
    for (int i = 0; i < pcbBounds.size(); i++) {
      final OrientedPolygon polygon = pcbBounds.get(i);
      final Polygon renderPolygon = transform(polygon.getPolygon(), t);

      g.setColor(PCB_FILL_COLOR);
      g.fillPolygon(renderPolygon);
      g.setColor(PCB_OUTLINE_COLOR);
      g.drawPolygon(renderPolygon);

      Rectangle bounds = renderPolygon.getBounds();
      int x = bounds.x;
      int y = bounds.y;
      int w = bounds.width;
      int h = bounds.height;

      Graphics2D tmpGraphics = (Graphics2D) g.create();
      tmpGraphics.translate(x + w / 2, y + h / 2);
      // The rotation angle is in degrees and converted to radians, so the number turns with its
      // PCB while staying centred on the polygon's bounding box; ascent/2 as baseline roughly
      // centres it vertically.
      tmpGraphics.rotate(polygon.getRotationAngle() / 180. * Math.PI);
      final String text = "" + (i + 1);
      int textWidth = tmpGraphics.getFontMetrics().stringWidth(text);
      int ascent = tmpGraphics.getFontMetrics().getAscent();
      tmpGraphics.drawString(text, -textWidth / 2, ascent / 2);
      tmpGraphics.dispose();
    }
  }

  /**
   * Maps every vertex to screen coordinates into new arrays and builds a new Polygon, leaving the
   * setup's polygon unchanged.
   */
  private Polygon transform(Polygon polygon, IRenderTransformation t) {
    final int[] xs = polygon.xpoints;
    final int[] ys = polygon.ypoints;
    final int[] newXs = t.transformX(xs);
    final int[] newYs = t.transformY(ys);
    return new Polygon(newXs, newYs, newXs.length);
  }

  /**
   * One scale factor, the smaller of the two axis ratios, keeps the board's aspect ratio and makes
   * it fit both ways. Example: a 680×520 component leaves 640×480; a 20000×10000 board gives 0.032
   * and 0.048, so 0.032 is used, and a world x of board x + 10000 maps to 20 + 320 = 340. World y
   * is not flipped, so larger y values are drawn lower.
   */
  private IRenderTransformation getRenderTransformation(final PcbMultiplySetup setup) {
    final int freeWidth = getSize().width - BORDER_SIZE - BORDER_SIZE;
    final int freeHeight = getSize().height - BORDER_SIZE - BORDER_SIZE;

    final double scaleX = (double)freeWidth/setup.getTargetBoardBounds().width;
    final double scaleY = (double)freeHeight/setup.getTargetBoardBounds().height;

    final double scaleFactor = Math.min(scaleX, scaleY);

    return new IRenderTransformation() {
      @Override
      public int transformX(int worldX) {
        int x = worldX - setup.getTargetBoardBounds().x;
        return BORDER_SIZE + (int)Math.round(x * scaleFactor);
      }

      @Override
      public int transformY(int worldY) {
        int y = worldY - setup.getTargetBoardBounds().y;
        return BORDER_SIZE + (int)Math.round(y * scaleFactor);
      }

      @Override
      public int[] transformX(int[] worldXs) {
        final int[] values = new int[worldXs.length];
        for (int i = 0; i < values.length; i++) {
          values[i] = transformX(worldXs[i]);
        }
        return values;
      }

      @Override
      public int[] transformY(int[] worldYs) {
        final int[] values = new int[worldYs.length];
        for (int i = 0; i < values.length; i++) {
          values[i] = transformY(worldYs[i]);
        }
        return values;
      }
    };
  }

}
