package za.ac.jaldelio.pipt.manager.gui.forms;

/**
 * The process step view shown while the proposal is sent to the server.
 */
public class SendingToServerPanel extends DefaultStatePanel {

    public SendingToServerPanel() {
        super("Sending to the server", "<html>The proposal is sent to the server. This may take a while...</html>");
    }
}
