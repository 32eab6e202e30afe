// Stand-in, written for this project, for the library class
// net.disy.commons.swing.dialog.message.MessageDialogFactory.
package net.disy.commons.swing.dialog.message;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import net.disy.commons.core.message.Message;
import net.disy.commons.core.message.MessageType;
import net.disy.commons.swing.dialog.userdialog.UserDialog;

/**
 * Modal message dialogs over the parent's window, built on JOptionPane: an icon for the type, the
 * text, the throwable's stack trace if there is one, and an OK button that closes the dialog.
 */
public class MessageDialogFactory {

  public static UserDialog createMessageDialog(Component parent, Message message) {
    JPanel content = new JPanel(new BorderLayout(0, 8));
    content.add(new JLabel(message.getText()), BorderLayout.NORTH);
    if (message.getThrowable() != null) {
      StringWriter stackTrace = new StringWriter();
      message.getThrowable().printStackTrace(new PrintWriter(stackTrace));
      JTextArea textArea = new JTextArea(stackTrace.toString());
      textArea.setEditable(false);
      textArea.setCaretPosition(0);
      JScrollPane scrollPane = new JScrollPane(textArea);
      scrollPane.setPreferredSize(new Dimension(600, 250));
      content.add(scrollPane, BorderLayout.CENTER);
    }
    boolean isError = message.getType() == MessageType.ERROR;
    JOptionPane optionPane = new JOptionPane(content, isError
        ? JOptionPane.ERROR_MESSAGE
        : JOptionPane.WARNING_MESSAGE);
    String title = message.getTitle() != null ? message.getTitle() : isError ? "Error" : "Warning";
    JDialog dialog = optionPane.createDialog(parent, title);
    dialog.setResizable(true);
    return new UserDialog(dialog);
  }

  public static void showMessageDialog(Component parent, Message message) {
    createMessageDialog(parent, message).show();
  }
}
