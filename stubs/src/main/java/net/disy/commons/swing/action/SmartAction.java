// Stand-in, written for this project, for the library class net.disy.commons.swing.action.SmartAction.
package net.disy.commons.swing.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * A '&' in the name marks the next character as the mnemonic.
 */
public abstract class SmartAction extends AbstractAction {

  protected SmartAction(String name) {
    int mnemonicIndex = name.indexOf('&');
    putValue(NAME, name.replace("&", ""));
    if (mnemonicIndex != -1) {
      putValue(MNEMONIC_KEY, (int) Character.toUpperCase(name.charAt(mnemonicIndex + 1)));
    }
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    Object source = e.getSource();
    execute(source instanceof Component ? (Component) source : null);
  }

  protected abstract void execute(Component parentComponent);
}
