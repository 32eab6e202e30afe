/*
 * Opens the application window on the example board with fit-board options and reads the status
 * label from the south of the frame's content pane. It checks that the label reports the fitted
 * layout, and then the grid count once the mode switches to fixed multiples. Window creation and
 * the option change run on the event thread through invokeAndWait, so each step finishes before
 * the label is read.
 */
package de.milelia.kicad.pcbmultiplyer.swing;

import static org.junit.Assert.assertEquals;

import de.milelia.kicad.pcbmultiplyer.MultiplyMode;
import de.milelia.kicad.pcbmultiplyer.PcbMultiplyOptionsModel;
import de.milelia.kicad.pcbmultiplyer.preferences.PcbMultiplyPreferences;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class PcbMultiplyerApplicationTest {

  private JFrame frame;

  @After
  public void disposeFrame() throws Exception {
    SwingUtilities.invokeAndWait(new Runnable() {
      @Override
      public void run() {
        // The window is disposed on the event thread, so no showing frame with this title is left
        // over for later tests.
        frame.dispose();
      }
    });
  }

  private String getStatusText() {
    // The status label is the component that the BorderLayout places at SOUTH of the content pane.
    BorderLayout layout = (BorderLayout) frame.getContentPane().getLayout();
    return ((JLabel) layout.getLayoutComponent(BorderLayout.SOUTH)).getText();
  }

  @Test
  public void showLaysTheBoardOutAndFollowsOptionChanges() throws Exception {
    final PcbMultiplyPreferences preferences = new PcbMultiplyPreferences();
    final PcbMultiplyOptionsModel options = preferences.getOptionsModel();
    options.setMode(MultiplyMode.FIT_BOARD);
    options.setBoardWidthMm(160);
    options.setBoardHeightMm(100);
    options.setSpacingMm(0.5);
    options.setBoardPrice(0);
    options.setMultiplesX(2);
    options.setMultiplesY(2);

    SwingUtilities.invokeAndWait(new Runnable() {
      @Override
      public void run() {
        new PcbMultiplyerApplication(preferences).show(new File("example/vq10_testboard.brd"));
      }
    });
    // show returns no frame, so the window is found among all frames by its title prefix; if none
    // matches, frame stays null and the status read fails.
    for (Frame each : Frame.getFrames()) {
      if (each.isShowing() && each.getTitle().startsWith("PCB Multiplyer")) {
        frame = (JFrame) each;
      }
    }
    // 160 x 100 mm holds three turned copies of the 77 x 51 mm board.
    assertEquals("3 boards, 74% efficiency. Price: 0 (ct/any unit) per board.", getStatusText());

    SwingUtilities.invokeAndWait(new Runnable() {
      @Override
      public void run() {
        options.setMode(MultiplyMode.FIXED_MULTIPLES);
      }
    });
    // With 2 x 2 multiples the status gives only the count, with no efficiency or price.
    assertEquals("4 boards.", getStatusText());
  }
}
