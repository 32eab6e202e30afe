/*
 * Configures both open and save file choosers for board files, which must be files rather than
 * directories. The single choosable filter accepts directories, so the user can browse, plus names
 * ending in .brd. The match is case-sensitive, so a name ending in .BRD is hidden by this filter.
 */
package de.milelia.kicad.pcbmultiplyer.swing;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import net.disy.commons.swing.filechooser.chooser.IFileChooser;
import net.disy.commons.swing.filechooser.configuration.IFileChooserOpenConfiguration;
import net.disy.commons.swing.filechooser.configuration.IFileChooserSaveConfiguration;

public final class KicadBoardFileFileChooserConfiguration implements IFileChooserSaveConfiguration, IFileChooserOpenConfiguration {

  public void setAccessory(IFileChooser fileChooser) {
  }

  public String getTitle() {
    return "Kicad Board file";
  }

  public FileFilter getDefaultFileFilter() {
    // Each call builds a new filter instance.
    return new FileFilter() {

      public String getDescription() {
        return "Kicad Board File (*.brd)";
      }

      public boolean accept(File f) {
        return f.isDirectory() || f.getName().endsWith(".brd");
      }
    };
  }

  public FileFilter[] getChoosableFileFilters() {
    return new FileFilter[] { getDefaultFileFilter() };
  }

  public boolean acceptAllFileFilter() {
    return true;
  }

  public String getDefaultExtension() {
    return ".brd";
  }

  public int getFileSelectionMode() {
    return JFileChooser.FILES_ONLY;
  }
}
