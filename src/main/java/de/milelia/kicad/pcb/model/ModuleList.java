/*
 * Groups modules so they can be transformed together and turned back into block items for the
 * board's root block. Transforming returns a new list built from each module's transformed copy.
 * getBlockItems wraps each module's current block in a BlockBlockItem.
 */
package de.milelia.kicad.pcb.model;

import de.milelia.kicad.pcb.persistence.read.BlockBlockItem;
import de.milelia.kicad.pcb.persistence.read.IBlockItem;

import java.util.List;

import net.disy.commons.core.util.CollectionUtilities;
import net.disy.commons.core.util.Ensure;
import net.disy.commons.core.util.ITransformer;

public class ModuleList {
	private final List<Module> modules;

	public ModuleList(List<Module> modules) {
		Ensure.ensureArgumentNotNull(modules);
		this.modules = modules;
	}

	public ModuleList deriveTransformed(final PositioningTransformation t) {
		List<Module> transformedModules = CollectionUtilities.transform(
			modules,
			new ITransformer<Module, Module>() {

				@Override
				public Module transform(Module module) {
					return module.deriveTransformed(t);
				}
			});
		return new ModuleList(transformedModules);
	}

	public List<IBlockItem> getBlockItems() {
		return CollectionUtilities.transform(
			modules,
			new ITransformer<Module, IBlockItem>() {

				@Override
				public IBlockItem transform(Module input) {
					return new BlockBlockItem(input.getBlock());
				}
			});
	}
}
