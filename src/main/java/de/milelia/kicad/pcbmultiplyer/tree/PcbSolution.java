/*
 * A leaf layout that stands for one board of the given size, placed at the origin with no rotation
 * and no cuts of its own.
 */
package de.milelia.kicad.pcbmultiplyer.tree;

import de.milelia.kicad.pcbmultiplyer.ContentTransformation;

import java.awt.Dimension;
import java.util.Arrays;
import java.util.List;

import net.disy.commons.core.util.Ensure;

public class PcbSolution implements ISolution
{
  private final Dimension size;

  public PcbSolution(Dimension boardSize)
  {
    Ensure.ensureArgumentNotNull(boardSize);
    // The given Dimension object is kept and returned as it is, so later changes to it by the
    // caller show through getSize.
    this.size = boardSize;
  }

  @Override
  public int getPcbCount()
  {
    return 1;
  }

  @Override
  public Dimension getSize()
  {
    return size;
  }

  @Override
  public List<ContentTransformation> createTransformations()
  {
    // A fixed-size list with a single entry. Combining layouts copy it before adding entries.
    return Arrays.asList(new ContentTransformation(0, 0, 0));
  }

  @Override
  public long getCutLength()
  {
    return 0;
  }
}
