// Stand-in, written for this project, for the library class net.disy.commons.swing.label.SmartLabel.
package net.disy.commons.swing.label;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * A label for the component; a '&' in the text marks the next character as the mnemonic.
 */
public class SmartLabel extends JLabel {

  public SmartLabel(String text, JComponent component) {
    super(text.replace("&", ""));
    int mnemonicIndex = text.indexOf('&');
    if (mnemonicIndex != -1) {
      setDisplayedMnemonic(text.charAt(mnemonicIndex + 1));
      setDisplayedMnemonicIndex(mnemonicIndex);
    }
    setLabelFor(component);
  }
}
