// Stand-in, written for this project, for the library class
// net.disy.commons.swing.dialog.userdialog.UserDialog.
package net.disy.commons.swing.dialog.userdialog;

import javax.swing.JDialog;

import net.disy.commons.core.util.Ensure;
import net.disy.commons.swing.dialog.core.DialogDefaults;

public class UserDialog {

  private final JDialog dialog;

  public UserDialog(JDialog dialog) {
    Ensure.ensureArgumentNotNull(dialog);
    this.dialog = dialog;
    dialog.setIconImages(DialogDefaults.getInstance().getFrameIconImages());
  }

  public JDialog getDialog() {
    return dialog;
  }

  /**
   * Blocks until a modal dialog is closed.
   */
  public void show() {
    dialog.setVisible(true);
  }
}
