/*
 * Stacks two sub-layouts, the second below the first with a gap of spacing, and treats the pair as
 * one layout. This mirrors the horizontal combination with the axes swapped. The size comes from
 * the children's sizes when this object is built and is then cached. Placements of the second
 * child are shifted down by the first child's height plus spacing, and cut length adds a
 * separating length chosen by which child is wider.
 */
package de.milelia.kicad.pcbmultiplyer.tree;

import de.milelia.kicad.pcbmultiplyer.ContentTransformation;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import net.disy.commons.core.util.Ensure;

public class AddVerticalSolution implements ISolution
{
  private final ISolution solution2;
  private final ISolution solution1;
  private final int spacing;
  /**
   * Fixed at construction from the children's sizes at that moment.
   */
  private final Dimension size;

  public AddVerticalSolution(final ISolution solution1, final ISolution solution2, final int spacing)
  {
    Ensure.ensureArgumentNotNull(solution1);
    Ensure.ensureArgumentNotNull(solution2);
    this.solution1 = solution1;
    this.solution2 = solution2;
    this.spacing = spacing;
    this.size = calculateSize();
  }

  @Override
  public int getPcbCount()
  {
    return solution1.getPcbCount() + solution2.getPcbCount();
  }

  @Override
  public Dimension getSize()
  {
    return size;
  }

  private Dimension calculateSize()
  {
    final Dimension solutionSize1 = solution1.getSize();
    final Dimension solutionSize2 = solution2.getSize();
    // Example: heights 30 and 20 with spacing 2 give 52; widths 10 and 15 give 15.
    final int height = solutionSize1.height + solutionSize2.height + spacing;
    final int width = Math.max(solutionSize1.width, solutionSize2.width);
    return new Dimension(width, height);
  }

  @Override
  public List<ContentTransformation> createTransformations()
  {
    // The list is copied so that adding entries never touches a child's list, which may be
    // fixed-size.
    final List<ContentTransformation> results = new ArrayList<ContentTransformation>(solution1.createTransformations());
    final List<ContentTransformation> transformations = solution2.createTransformations();
    final int dy = solution1.getSize().height + spacing;
    for(final ContentTransformation transformation : transformations)
    {
      // Only dy changes, so both children share the same left edge.
      results.add(new ContentTransformation(transformation.getDx(), transformation.getDy() + dy, transformation
          .getRotation()));
    }
    return results;
  }

  @Override
  public long getCutLength()
  {
    long additionalLength;
    // Example: if the first child is 40 wide and 10 high and the second is 30 wide and 20 high,
    // the first is wider, so this adds 40 + 20 = 60.
    if(solution1.getSize().width > solution2.getSize().width)
    {
      // add the missing part of s2
      additionalLength = solution1.getSize().width + solution2.getSize().height;
    }
    else if(solution2.getSize().width > solution1.getSize().width)
    {
      // add the missing part of s1
      additionalLength = solution2.getSize().width + solution1.getSize().height;
    }
    else
    {
      // When both widths are equal, only the one shared width is added.
      additionalLength = solution1.getSize().width;
    }
    return solution1.getCutLength() + solution2.getCutLength() + additionalLength;
  }
}
