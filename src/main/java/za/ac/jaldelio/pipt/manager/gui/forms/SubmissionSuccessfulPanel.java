package za.ac.jaldelio.pipt.manager.gui.forms;

/**
 * The process step view telling that the proposal has been submitted.
 */
public class SubmissionSuccessfulPanel extends DefaultStatePanel {

    public SubmissionSuccessfulPanel(String proposalCode) {
        super("Submission successful", "<html>Your proposal has been submitted successfully. Its proposal code is <b>" + proposalCode + "</b>.</html>");
    }
}
