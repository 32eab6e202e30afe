// Stand-in, written for this project, for the library marker interface
// net.disy.commons.swing.resources.IIconResources.
package net.disy.commons.swing.resources;

public interface IIconResources {
}
