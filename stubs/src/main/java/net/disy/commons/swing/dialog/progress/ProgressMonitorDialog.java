// Stand-in, written for this project, for the library class
// net.disy.commons.swing.dialog.progress.ProgressMonitorDialog.
package net.disy.commons.swing.dialog.progress;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import net.disy.commons.core.progress.ICancelable;
import net.disy.commons.core.progress.IInterruptableRunnableWithProgress;
import net.disy.commons.core.progress.IProgressMonitor;
import net.disy.commons.swing.dialog.core.DialogDefaults;

/**
 * Runs a task on a worker thread while a modal dialog over the parent shows its progress. Meant to
 * be called on the event dispatch thread.
 */
public class ProgressMonitorDialog {

  private final JDialog dialog;
  private final JLabel taskLabel = new JLabel(" ");
  private final JLabel subTaskLabel = new JLabel(" ");
  private final JProgressBar progressBar = new JProgressBar();
  private volatile boolean canceled = false;

  public ProgressMonitorDialog(Component parent, String title) {
    Window owner = parent == null || parent instanceof Window
        ? (Window) parent
        : SwingUtilities.getWindowAncestor(parent);
    dialog = new JDialog(owner, title, Dialog.ModalityType.APPLICATION_MODAL);
    dialog.setIconImages(DialogDefaults.getInstance().getFrameIconImages());
    dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    final JButton cancelButton = new JButton("Cancel");
    cancelButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        canceled = true;
        cancelButton.setEnabled(false);
      }
    });
    JPanel labels = new JPanel(new GridLayout(0, 1));
    labels.add(taskLabel);
    labels.add(subTaskLabel);
    labels.add(progressBar);
    JPanel content = new JPanel(new BorderLayout(8, 8));
    content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    content.add(labels, BorderLayout.CENTER);
    content.add(cancelButton, BorderLayout.SOUTH);
    dialog.setContentPane(content);
    dialog.setSize(400, 160);
    dialog.setLocationRelativeTo(parent);
  }

  /**
   * Returns once the runnable has ended and the dialog is gone. The runnable's
   * InterruptedException and InvocationTargetException are thrown on; any other exception comes
   * wrapped in an InvocationTargetException.
   */
  public void run(final IInterruptableRunnableWithProgress runnable)
      throws InterruptedException,
      InvocationTargetException {
    final Throwable[] failure = new Throwable[1];
    Thread worker = new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          runnable.run(new Monitor(), new ICancelable() {
            @Override
            public boolean isCanceled() {
              return canceled;
            }
          });
        }
        catch (Throwable t) {
          failure[0] = t;
        }
        finally {
          // Handled on the event dispatch thread, where run() waits in the modal dialog, so the
          // dialog closes even when the task ends before it is up.
          SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
              dialog.dispose();
            }
          });
        }
      }
    }, "ProgressMonitorDialog worker");
    worker.start();
    dialog.setVisible(true);
    worker.join();
    if (failure[0] instanceof InterruptedException) {
      throw (InterruptedException) failure[0];
    }
    if (failure[0] instanceof InvocationTargetException) {
      throw (InvocationTargetException) failure[0];
    }
    if (failure[0] != null) {
      throw new InvocationTargetException(failure[0]);
    }
  }

  /**
   * Hands each report to the dialog on the event dispatch thread.
   */
  private class Monitor implements IProgressMonitor {

    @Override
    public void beginTask(final String name, final int totalWork) {
      SwingUtilities.invokeLater(new Runnable() {
        @Override
        public void run() {
          taskLabel.setText(name);
          progressBar.setIndeterminate(false);
          progressBar.setMaximum(totalWork);
          progressBar.setValue(0);
        }
      });
    }

    @Override
    public void beginTaskWithUnknownTotalWork(final String name) {
      SwingUtilities.invokeLater(new Runnable() {
        @Override
        public void run() {
          taskLabel.setText(name);
          progressBar.setIndeterminate(true);
        }
      });
    }

    @Override
    public void subTask(final String name) {
      SwingUtilities.invokeLater(new Runnable() {
        @Override
        public void run() {
          subTaskLabel.setText(name);
        }
      });
    }

    @Override
    public void worked(final int work) {
      SwingUtilities.invokeLater(new Runnable() {
        @Override
        public void run() {
          progressBar.setValue(progressBar.getValue() + work);
        }
      });
    }

    @Override
    public void done() {
      SwingUtilities.invokeLater(new Runnable() {
        @Override
        public void run() {
          progressBar.setValue(progressBar.getMaximum());
        }
      });
    }
  }
}
