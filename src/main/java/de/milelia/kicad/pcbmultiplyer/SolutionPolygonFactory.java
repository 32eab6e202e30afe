/*
 * Turns a solution's layout into one outline polygon per placed copy. The solution supplies
 * content transformations, which are converted into positioning transformations relative to the
 * original content bounds. Each positioning transformation is applied to a fresh rectangular
 * outline of those bounds and paired with that transformation's rotation angle. The resulting list
 * is sorted by the top edge, then the left edge, of each polygon's bounds.
 */
package de.milelia.kicad.pcbmultiplyer;

import de.milelia.kicad.pcb.model.PositioningTransformation;
import de.milelia.kicad.pcbmultiplyer.tree.ISolution;

import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.disy.commons.core.util.CollectionUtilities;
import net.disy.commons.core.util.ITransformer;

public class SolutionPolygonFactory {

  public static List<OrientedPolygon> createPolygons(
      final PcbMultiplySetup setup,
      ISolution solution) {
    List<ContentTransformation> transformations = solution.createTransformations();
    List<PositioningTransformation> ts = ContentTransformation.convertToAffineTransformations(
        transformations,
        setup.getOriginalContentBounds());

    List<OrientedPolygon> polygons = CollectionUtilities.transform(ts,
     new ITransformer<PositioningTransformation, OrientedPolygon> () {
       @Override
      public OrientedPolygon transform(PositioningTransformation t) {
         // A new polygon is built for every transformation because transform rewrites the point
         // arrays in place. If one polygon were shared, each transformation would be applied on
         // top of the previous ones.
         Polygon polygon = getOriginalContentPolygon(setup);
         SolutionPolygonFactory.transform(polygon, t);
        return new OrientedPolygon(polygon, t.getRotationAngle());
       }});
    sortByXY(polygons);
    return polygons;
  }

  private static Polygon getOriginalContentPolygon(
      PcbMultiplySetup setup) {
    Rectangle rectangle = setup.getOriginalContentBounds();
    // The outline is closed, so its fifth point repeats the first. For example, bounds x=10, y=20,
    // width=30, height=40 give (10,20), (40,20), (40,60), (10,60), (10,20).
    final int[] xs = new int[] {
        rectangle.x,
        rectangle.x + rectangle.width,
        rectangle.x + rectangle.width,
        rectangle.x,
        rectangle.x };
    final int[] ys = new int[] {
        rectangle.y,
        rectangle.y,
        rectangle.y + rectangle.height,
        rectangle.y + rectangle.height,
        rectangle.y };
    return new Polygon(xs, ys, xs.length);
  }

  private static void transform(Polygon polygon, PositioningTransformation t) {
    // Writes the transformed coordinates straight back into the polygon's own point arrays.
    t.transform(polygon.xpoints, polygon.ypoints, polygon.npoints);
  }

  private static void sortByXY(List<OrientedPolygon> polygons) {
    // Orders polygons top to bottom, then left to right within equal tops. For example, bounds at
    // y=0, x=50 come before bounds at y=10, x=0. Exact ties keep their input order because
    // Collections.sort is stable.
    Collections.sort(polygons, new Comparator<OrientedPolygon>() {
      @Override
	public int compare(OrientedPolygon p1, OrientedPolygon p2) {
        Rectangle o1 = p1.getBounds();
        Rectangle o2 = p2.getBounds();
        if (o1.y < o2.y) {
          return -1;
        }
        if (o1.y > o2.y) {
          return 1;
        }
        if (o1.x < o2.x) {
          return -1;
        }
        if (o1.x > o2.x) {
          return 1;
        }
        return 0;
      }});
  }
}
