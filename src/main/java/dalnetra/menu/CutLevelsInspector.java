/*
 * Builds one shared inspector with low and high fields and an Apply button for the cut levels of
 * whichever image display is current. Apply parses both fields and passes them to that display.
 * The fields are refilled from the display when the panel is built and whenever the active window
 * changes. getInspector() creates the single instance on its first call.
 */
package dalnetra.menu;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jsky.image.gui.DivaMainImageDisplay;
import jsky.image.gui.ImageDisplayMenuBar;

import apps.Psmt;
import dalnetra.Inspector;

/**
 * The cut levels inspector: sets the pixel values shown as black and white in the current image
 * display.
 */
public class CutLevelsInspector extends Inspector {
    private static CutLevelsInspector inspector;

    private final JTextField lowField = new JTextField(10);
    private final JTextField highField = new JTextField(10);

    private CutLevelsInspector() {
        super("Cut Levels", Icons.icon("Cut"));
        JPanel panel = new JPanel(new GridLayout(0, 2));
        panel.add(new JLabel("Low"));
        panel.add(lowField);
        panel.add(new JLabel("High"));
        panel.add(highField);
        JButton applyButton = new JButton("Apply");
        applyButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                // The display is looked up at click time rather than stored, so Apply acts on
                // whichever display is current then; with none, the click does nothing.
                DivaMainImageDisplay display = ImageDisplayMenuBar.getCurrentImageDisplay();
                if (display == null) {
                    return;
                }
                try {
                    // Both fields are parsed before setCutLevels runs, so a bad value in either
                    // leaves the display unchanged and shows a warning; for example, low "10" with
                    // high "abc" changes nothing.
                    display.setCutLevels(Double.parseDouble(lowField.getText()), Double.parseDouble(highField.getText()));
                } catch (NumberFormatException e) {
                    JOptionPane.showMessageDialog(CutLevelsInspector.this, "The cut levels must be numbers.", "Invalid cut levels", JOptionPane.WARNING_MESSAGE);
                }
            }
        });
        panel.add(applyButton);
        showContent(panel);
        // Refreshing on each change of the active window keeps the fields in step with the display
        // they will be applied to.
        Psmt.addStaticPropertyChangeListener(Psmt.ACTIVE_PSMT, new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent event) {
                showCutLevels();
            }
        });
        showCutLevels();
    }

    /** Shows the levels of the current image display (after it changed or loaded an image). */
    public void showCutLevels() {
        DivaMainImageDisplay display = ImageDisplayMenuBar.getCurrentImageDisplay();
        // With no current display, the fields keep whatever text they already had.
        if (display != null) {
            lowField.setText(String.valueOf(display.getLowCut()));
            highField.setText(String.valueOf(display.getHighCut()));
        }
    }

    /**
     * Synchronized so that two callers cannot each build an instance and register a second
     * listener.
     */
    public static synchronized CutLevelsInspector getInspector() {
        if (inspector == null) {
            inspector = new CutLevelsInspector();
        }
        return inspector;
    }
}
