// Stand-in, written for this project, for the library class
// net.disy.commons.swing.filechooser.SmartFileChooser.
package net.disy.commons.swing.filechooser;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import net.disy.commons.core.io.FileUtilities;
import net.disy.commons.swing.filechooser.chooser.IFileChooser;
import net.disy.commons.swing.filechooser.configuration.IFileChooserConfiguration;
import net.disy.commons.swing.filechooser.configuration.IFileChooserOpenConfiguration;
import net.disy.commons.swing.filechooser.configuration.IFileChooserSaveConfiguration;
import net.disy.commons.swing.filechooser.result.IFileChooserOpenResult;
import net.disy.commons.swing.filechooser.result.IFileChooserSaveResult;
import net.disy.commons.swing.filechooser.workingdirectory.IWorkingDirectoryPreference;

/**
 * Shows open and save choosers that start in the preferred working directory and store the chosen
 * file's folder back into it.
 */
public class SmartFileChooser {

  private static final SmartFileChooser instance = new SmartFileChooser();

  private IWorkingDirectoryPreference workingDirectoryPreference;
  private IFileChooserProvider fileChooserProvider;

  public static SmartFileChooser getInstance() {
    return instance;
  }

  public void setWorkingDirectoryPreference(IWorkingDirectoryPreference workingDirectoryPreference) {
    this.workingDirectoryPreference = workingDirectoryPreference;
  }

  public void setFileChooserProvider(IFileChooserProvider fileChooserProvider) {
    this.fileChooserProvider = fileChooserProvider;
  }

  public IFileChooserOpenResult performOpenFileChooser(
      Component parent,
      IFileChooserOpenConfiguration configuration) {
    JFileChooser chooser = prepareChooser(configuration);
    chooser.setSelectedFile(null);
    int answer = chooser.showOpenDialog(parent);
    return createResult(answer, chooser.getSelectedFile());
  }

  /**
   * The last argument is not used by this stand-in.
   */
  public IFileChooserSaveResult performSaveFileChooser(
      Component parent,
      IFileChooserSaveConfiguration configuration,
      File suggestedFile,
      Object unused) {
    JFileChooser chooser = prepareChooser(configuration);
    // An absolute file also takes the chooser to the suggested file's folder.
    chooser.setSelectedFile(suggestedFile.getAbsoluteFile());
    int answer = chooser.showSaveDialog(parent);
    File file = chooser.getSelectedFile();
    if (answer == JFileChooser.APPROVE_OPTION && FileUtilities.getExtension(file).isEmpty()) {
      file = new File(file.getPath() + configuration.getDefaultExtension());
    }
    return createResult(answer, file);
  }

  private JFileChooser prepareChooser(IFileChooserConfiguration configuration) {
    IFileChooser fileChooser = fileChooserProvider.getFileChooser();
    configuration.setAccessory(fileChooser);
    JFileChooser chooser = fileChooser.getJFileChooser();
    chooser.setCurrentDirectory(workingDirectoryPreference.getWorkingDirectory());
    chooser.setDialogTitle(configuration.getTitle());
    chooser.resetChoosableFileFilters();
    chooser.setAcceptAllFileFilterUsed(configuration.acceptAllFileFilter());
    FileFilter defaultFilter = configuration.getDefaultFileFilter();
    for (FileFilter filter : configuration.getChoosableFileFilters()) {
      chooser.addChoosableFileFilter(filter);
      // A configuration may build a new instance of its default filter on each call.
      if (filter.getDescription().equals(defaultFilter.getDescription())) {
        defaultFilter = filter;
      }
    }
    chooser.setFileFilter(defaultFilter);
    chooser.setFileSelectionMode(configuration.getFileSelectionMode());
    return chooser;
  }

  private Result createResult(int answer, File file) {
    if (answer != JFileChooser.APPROVE_OPTION) {
      return new Result(null);
    }
    workingDirectoryPreference.setWorkingDirectory(file.getAbsoluteFile().getParentFile());
    return new Result(file);
  }

  /**
   * A null file means that the chooser was canceled.
   */
  private static class Result implements IFileChooserOpenResult, IFileChooserSaveResult {

    private final File selectedFile;

    private Result(File selectedFile) {
      this.selectedFile = selectedFile;
    }

    @Override
    public boolean isCanceled() {
      return selectedFile == null;
    }

    @Override
    public File getSelectedFile() {
      return selectedFile;
    }
  }
}
