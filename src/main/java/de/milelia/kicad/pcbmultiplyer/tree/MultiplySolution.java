/*
 * Tiles copies of one sub-layout in a grid of xCount columns and yCount rows, with spacing between
 * neighbouring copies and none at the outer edges. The size and the board count follow from the
 * child's size and count multiplied by the grid counts. Transformations repeat the child's whole
 * placement list once per cell, shifted by the cell's column and row.
 */
package de.milelia.kicad.pcbmultiplyer.tree;

import de.milelia.kicad.pcbmultiplyer.ContentTransformation;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import net.disy.commons.core.util.CollectionUtilities;
import net.disy.commons.core.util.Ensure;
import net.disy.commons.core.util.ITransformer;

public class MultiplySolution implements ISolution
{
  private final ISolution solution;
  private final int spacing;
  private final Dimension size;
  private final int xCount;
  private final int yCount;

  public MultiplySolution(final ISolution solution, final int xCount, final int yCount, final int spacing)
  {
    Ensure.ensureArgumentNotNull(solution);
    this.solution = solution;
    this.spacing = spacing;
    this.xCount = xCount;
    this.yCount = yCount;
    this.size = calculateSize();
  }

  @Override
  public int getPcbCount()
  {
    // Example: a 3 by 2 grid of a single board gives 3 * 2 * 1 = 6.
    return xCount * yCount * solution.getPcbCount();
  }

  @Override
  public Dimension getSize()
  {
    return size;
  }

  private Dimension calculateSize()
  {
    final Dimension solutionSize = solution.getSize();
    // Example: a child 10 wide with xCount 3 and spacing 2 gives 10 * 3 + 2 * 2 = 34. With a count
    // of 1, no spacing is added on that axis.
    return new Dimension(solutionSize.width * xCount + spacing * (xCount - 1), solutionSize.height * yCount
        + spacing * (yCount - 1));
  }

  @Override
  public List<ContentTransformation> createTransformations()
  {
    final List<ContentTransformation> transformations = solution.createTransformations();
    final List<ContentTransformation> results = new ArrayList<ContentTransformation>();
    // Step from one cell to the next: one child width or height plus the gap.
    final int dx = solution.getSize().width + spacing;
    final int dy = solution.getSize().height + spacing;
    // Cells are emitted column by column, with all rows of a column before the next column, so the
    // output order follows this loop nesting.
    for(int x = 0; x < xCount; x++)
    {
      for(int y = 0; y < yCount; y++)
      {
        // These copies exist because the anonymous transformer can only capture effectively final
        // locals, and the loop variables change on each pass.
        final int xIndex = x;
        final int yIndex = y;
        results.addAll(CollectionUtilities.transform(transformations,
            new ITransformer<ContentTransformation, ContentTransformation>()
            {
              @Override
              public ContentTransformation transform(ContentTransformation input)
              {
                return new ContentTransformation(input.getDx() + xIndex * dx, input.getDy() + yIndex * dy, input
                    .getRotation());
              }
            }));
      }
    }
    return results;
  }

  @Override
  public long getCutLength()
  {
    // Every copy keeps its own cut length. Each of the xCount - 1 and yCount - 1 grid lines runs
    // across the whole grid and adds its full height or width.
    return xCount * yCount * solution.getCutLength() + (xCount - 1) * size.height + (yCount - 1)
        * size.width;
  }
}
