package test.za.ac.salt.pipt.manager.action;

import static org.junit.Assert.assertEquals;

import java.awt.GraphicsEnvironment;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.action.ValidateAction;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;

/**
 * Proposal > Validate checks the proposal as it is saved and submitted: without the empty elements
 * that the forms create.
 */
public class ValidateActionTest {

    @Test
    public void emptyElementOfAFormIsNoGap() throws Exception {
        // the action tells its result in a dialog, so it needs a screen (xvfb-run)
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        Proposal proposal = XmlElement.unmarshal(getClass().getResourceAsStream(
                "/test/za/ac/salt/pipt/utilities/mapper/Phase2Proposal.xml"), false, 2, Proposal.class);
        // as the RSS form does when it is shown
        ((Rss) proposal.find(Rss.class, "Name", "RSS imaging").get(0)).getDithering(true);
        PIPTManager.getInstance((String[]) null).select(proposal);

        SwingUtilities.invokeLater(() -> new ValidateAction().actionPerformed(null));
        JOptionPane pane = null;
        for (int i = 0; i < 200 && pane == null; i++) {
            Thread.sleep(50);
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()
                        && ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
                    pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
                }
            }
        }
        JOptionPane shown = pane;
        SwingUtilities.invokeAndWait(() -> shown.setValue(JOptionPane.OK_OPTION));
        assertEquals("The proposal is valid.", shown.getMessage());
    }
}
