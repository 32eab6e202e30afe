/*
 * Turns a sub-layout by a quarter turn. It swaps the child's width and height, and it maps each
 * child placement by swapping dx with dy and adding 90 to the rotation. The board count and cut
 * length stay the same as the child's.
 */
package de.milelia.kicad.pcbmultiplyer.tree;

import de.milelia.kicad.pcbmultiplyer.ContentTransformation;

import java.awt.Dimension;
import java.util.List;

import net.disy.commons.core.util.CollectionUtilities;
import net.disy.commons.core.util.Ensure;
import net.disy.commons.core.util.ITransformer;

public class RotateSolution implements ISolution
{
  private final ISolution solution;
  private final Dimension size;

  public RotateSolution(final ISolution solution)
  {
    Ensure.ensureArgumentNotNull(solution);
    this.solution = solution;
    final Dimension solutionSize = solution.getSize();
    // Cached at construction from the child's size at that moment.
    this.size = new Dimension(solutionSize.height, solutionSize.width);
  }

  @Override
  public int getPcbCount()
  {
    return solution.getPcbCount();
  }

  @Override
  public Dimension getSize()
  {
    return size;
  }

  @Override
  public List<ContentTransformation> createTransformations()
  {
    final List<ContentTransformation> transformations = solution.createTransformations();
    return CollectionUtilities.transform(transformations, new ITransformer<ContentTransformation, ContentTransformation>()
    {
      @Override
      public ContentTransformation transform(ContentTransformation input)
      {
        // The modulo keeps the rotation between 0 and 359; for example, 270 becomes 360 % 360 = 0.
        return new ContentTransformation(input.getDy(), input.getDx(), (input.getRotation() + 90) % 360);
      }
    });


  }

  @Override
  public long getCutLength()
  {
    // The same cuts are only turned, so their total length does not change.
    return solution.getCutLength();
  }

}
