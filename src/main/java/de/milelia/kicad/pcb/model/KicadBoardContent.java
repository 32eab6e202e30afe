/*
 * Immutable group of the five board parts that KicadBoard reads and writes: modules, draw
 * segments, texts, zones and tracks or vias, none of which may be null. Transforming applies the
 * same transformation to each part and yields a new content object. The bounds come from the draw
 * segments alone.
 */
package de.milelia.kicad.pcb.model;

import java.awt.Rectangle;

import net.disy.commons.core.util.Ensure;

public class KicadBoardContent {
	private final ModuleList modules;
	private final TracksAndVias tracksOrVias;
	private final ZoneList zones;
	private final TextList texts;
	private final DrawSegmentList drawSegments;

	public KicadBoardContent(ModuleList modules,
		DrawSegmentList drawSegments,
		TextList texts,
		ZoneList zones,
		TracksAndVias tracksOrVias) {
		Ensure.ensureArgumentNotNull(modules);
		Ensure.ensureArgumentNotNull(drawSegments);
		Ensure.ensureArgumentNotNull(texts);
		Ensure.ensureArgumentNotNull(zones);
		Ensure.ensureArgumentNotNull(tracksOrVias);
		this.modules = modules;
		this.drawSegments = drawSegments;
		this.texts = texts;
		this.zones = zones;
		this.tracksOrVias = tracksOrVias;
	}

	public ModuleList getModules() {
		return modules;
	}

	public TracksAndVias getTracksOrVias() {
		return tracksOrVias;
	}

	public ZoneList getZones() {
		return zones;
	}

	public TextList getTexts() {
		return texts;
	}

	public DrawSegmentList getDrawSegments() {
		return drawSegments;
	}

	public KicadBoardContent deriveTransformed(final PositioningTransformation t) {
		ModuleList newModules = modules.deriveTransformed(t);
		DrawSegmentList newDrawSegments = drawSegments.deriveTransformed(t);
		TextList newTexts = texts.deriveTransformed(t);
		ZoneList newZones = zones.deriveTransformed(t);
		TracksAndVias newTracksOrVias = tracksOrVias.deriveTransformed(t);
		return new KicadBoardContent(
			newModules,
			newDrawSegments,
			newTexts,
			newZones,
			newTracksOrVias);
	}

	/**
	 * Returns null when there are no draw segments, because nothing is then added to the builder.
	 */
	public Rectangle getMaxBounds() {
		MaxBoundsBuilder builder = new MaxBoundsBuilder();
		builder.add(drawSegments.getMaxBounds());
		return builder.getBounds();
	}
}
