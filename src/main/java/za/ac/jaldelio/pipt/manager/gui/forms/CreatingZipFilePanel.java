package za.ac.jaldelio.pipt.manager.gui.forms;

/**
 * The process step view shown while the zip file for the submission is created.
 */
public class CreatingZipFilePanel extends DefaultStatePanel {

    public CreatingZipFilePanel() {
        super("Creating the zip file", "<html>The proposal content is put into a zip file...</html>");
    }
}
