/*
 * Starts the application: the command line is checked on the main thread, then all Swing setup
 * runs on the event dispatch thread. There the look and feel, default dialog icons, central
 * exception handling and the file chooser are configured before the preferences and main window
 * are created and shown. The chooser's working directory is bound to the preferences'
 * current-directory model.
 */
package de.milelia.kicad.pcbmultiplyer.swing;

import de.milelia.kicad.pcbmultiplyer.preferences.PcbMultiplyPreferences;

import java.io.File;

import javax.swing.SwingUtilities;

import net.disy.commons.core.exception.CentralExceptionHandling;
import net.disy.commons.core.exception.IExceptionHandler;
import net.disy.commons.core.io.FileModel;
import net.disy.commons.core.message.Message;
import net.disy.commons.core.message.MessageType;
import net.disy.commons.swing.dialog.core.DialogDefaults;
import net.disy.commons.swing.dialog.message.MessageDialogFactory;
import net.disy.commons.swing.dialog.userdialog.UserDialog;
import net.disy.commons.swing.filechooser.IFileChooserProvider;
import net.disy.commons.swing.filechooser.SmartFileChooser;
import net.disy.commons.swing.filechooser.chooser.DefaultFileChooser;
import net.disy.commons.swing.filechooser.chooser.IFileChooser;
import net.disy.commons.swing.filechooser.workingdirectory.IWorkingDirectoryPreference;
import net.disy.commons.swing.laf.LookAndFeelUtilities;

public class PcbMultiplyerMain {

  public static void main(final String[] args) {

    // Argument errors end the process with status 1 before any window is created.
    final File inputFile = parseOptionalInputFile(args);

    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        // Set first so that every component created afterwards uses the system look and feel.
        LookAndFeelUtilities.setSystemLookAndFeel();
        DialogDefaults.getInstance().setFrameIconImages(PcbMultiplyerIcons.ICON_IMAGES);
        initializeCentralExceptionHandling();

        final PcbMultiplyPreferences preferences = new PcbMultiplyPreferences();
        initializeFileChooser(preferences.getCurrentDirectoryModel());

        PcbMultiplyerApplication application = new PcbMultiplyerApplication(preferences);
        application.show(inputFile);
      }
    });

  }

  /**
   * Returns null for no arguments and the file for exactly one argument naming an existing path;
   * two or more arguments, or a path that does not exist, print a message to standard error and
   * exit with status 1.
   */
  private static File parseOptionalInputFile(String[] args) {
    final File inputFile;
    if(args.length > 0) {
      if(args.length > 1) {
        System.err.println("Only a single file name argument is allowed, was " + args.length
                           + " arguments given.");
        System.exit(1);
      }
      final String fileName = args[0];
      inputFile = new File(fileName);
      if(!inputFile.exists()) {
        System.err.println("File does not exist: '");
        System.err.println(fileName);
        System.err.println("'");
        System.exit(1);
      }
    }
    else {
      inputFile = null;
    }
    return inputFile;
  }

  /**
   * One DefaultFileChooser instance is returned for every request, and the working directory is
   * read from and written to the given model.
   */
  private static void initializeFileChooser(final FileModel currentDirectoryModel) {
    final DefaultFileChooser defaultFileChooser = new DefaultFileChooser();

    final SmartFileChooser instance = SmartFileChooser.getInstance();
    instance.setWorkingDirectoryPreference(new IWorkingDirectoryPreference() {
      @Override
      public File getWorkingDirectory() {
        return currentDirectoryModel.getValue();
      }

      @Override
      public void setWorkingDirectory(File workingDirectory) {
        currentDirectoryModel.setValue(workingDirectory);
      }
    });
    instance.setFileChooserProvider(new IFileChooserProvider() {
      @Override
      public IFileChooser getFileChooser() {
        return defaultFileChooser;
      }
    });
  }

  private static void initializeCentralExceptionHandling() {
    CentralExceptionHandling.setHandler(new IExceptionHandler() {
      @Override
      public void handle(final Throwable exception) {
        exception.printStackTrace();
        // The handler may be called from any thread, so after printing the stack trace the dialog
        // is built on the event dispatch thread; it is non-modal so it does not block the rest of
        // the application.
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            final UserDialog dialog = MessageDialogFactory.createMessageDialog(null, new Message(
                "PCB Multiplyer Error", "An exception has occurred.", MessageType.ERROR, exception));
            dialog.getDialog().setModal(false);
            dialog.show();
          }
        });
      }
    });
  }

}
