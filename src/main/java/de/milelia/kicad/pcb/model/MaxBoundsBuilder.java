/*
 * Builds the union of the non-null rectangles added, and stays null until the first one arrives;
 * that first rectangle is kept and enlarged in place.
 */
package de.milelia.kicad.pcb.model;

import java.awt.Rectangle;

public class MaxBoundsBuilder {
	private Rectangle bounds;

	public Rectangle getBounds() {
		return bounds;
	}
	
	public void add(Rectangle rectangle) {
		if (rectangle == null) {
			return;
		}
		if (bounds == null) {
			bounds = rectangle;
			return;
		}
		bounds.add(rectangle);
	}
}
