package de.milelia.kicad.pcbmultiplyer.tree;

import de.milelia.kicad.pcbmultiplyer.ContentTransformation;

import java.awt.Dimension;
import java.util.List;

/**
 * A solution is a description about how a sub set of pcbs can be combined into one bigger pcb
 */
public interface ISolution
{
  /**
   * The amount of pcbs needed to build this solution
   */
  public int getPcbCount();

  /**
   * The size of this solution. This has to be a valid size so that width and height are at least the size of one pcb
   */
  public Dimension getSize();

  /**
   * Creates a description about how the combined pcb looks like This is a list of transformations to all grouped pcbs
   */
  public List<ContentTransformation> createTransformations();

  /**
   * Returns the minimum length the cutting needs to be
   */
  public long getCutLength();
}
