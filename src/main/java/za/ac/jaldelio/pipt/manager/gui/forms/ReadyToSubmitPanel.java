package za.ac.jaldelio.pipt.manager.gui.forms;

/**
 * The process step view telling that the proposal is ready for submission.
 */
public class ReadyToSubmitPanel extends DefaultStatePanel {

    public ReadyToSubmitPanel() {
        super("Ready to submit", "<html>Your proposal is ready for submission.<br><br>Click on the Next button to submit it.</html>");
    }
}
