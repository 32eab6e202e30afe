/*
 * Places two sub-layouts side by side, the second to the right of the first with a gap of spacing,
 * and treats the pair as one layout. Both children are asked for their sizes when this object is
 * built, and that result is cached, so their sizes must be final by then. Transformations keep the
 * first child's placements as they are and shift every placement of the second child right by the
 * first child's width plus spacing. Cut length adds the children's own cuts to the cuts that
 * separate the pair.
 */
package de.milelia.kicad.pcbmultiplyer.tree;

import de.milelia.kicad.pcbmultiplyer.ContentTransformation;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import net.disy.commons.core.util.Ensure;

public class AddHorizontalSolution implements ISolution
{
  private final ISolution solution2;
  private final ISolution solution1;
  private final int spacing;
  /**
   * Computed once in the constructor, so later changes to the children do not show in it.
   */
  private final Dimension size;

  public AddHorizontalSolution(final ISolution solution1, final ISolution solution2, final int spacing)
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
    // Example: widths 30 and 20 with spacing 2 give 52; heights 10 and 15 give 15.
    final int width = solutionSize1.width + solutionSize2.width + spacing;
    final int height = Math.max(solutionSize1.height, solutionSize2.height);
    return new Dimension(width, height);
  }

  @Override
  public List<ContentTransformation> createTransformations()
  {
    // The child's list is copied into a new ArrayList before anything is added, because a leaf
    // child returns a fixed-size Arrays.asList list that rejects add.
    final List<ContentTransformation> results = new ArrayList<ContentTransformation>(solution1.createTransformations());
    final List<ContentTransformation> transformations = solution2.createTransformations();
    final int dx = solution1.getSize().width + spacing;
    for(final ContentTransformation transformation : transformations)
    {
      // Only dx changes, so both children start at the same y and keep their own rotations.
      results.add(new ContentTransformation(transformation.getDx() + dx, transformation.getDy(), transformation
          .getRotation()));
    }
    return results;
  }

  @Override
  public long getCutLength()
  {
    // the additional length is the added width and height and the base
    long additionalLength;
    // Example: if the first child is 10 wide and 40 high and the second is 20 wide and 30 high,
    // the first is taller, so this adds 40 + 20 = 60.
    if(solution1.getSize().height > solution2.getSize().height)
    {
      // add the missing part of s2
      additionalLength = solution1.getSize().height + solution2.getSize().width;
    }
    else if(solution2.getSize().height > solution1.getSize().height)
    {
      // add the missing part of s1
      additionalLength = solution2.getSize().height + solution1.getSize().width;
    }
    else
    {
      // When both heights are equal, only the one shared height is added.
      additionalLength = solution1.getSize().height;
    }
    return solution1.getCutLength() + solution2.getCutLength() + additionalLength;
  }
}
