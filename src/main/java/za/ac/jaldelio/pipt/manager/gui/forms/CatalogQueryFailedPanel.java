package za.ac.jaldelio.pipt.manager.gui.forms;

/**
 * The process step view telling that the targets couldn't be checked against a catalog.
 */
public class CatalogQueryFailedPanel extends DefaultStatePanel {

    public CatalogQueryFailedPanel(String error) {
        super("Catalog query failed", "<html>The targets couldn't be checked against the catalog, as the following error occurred:<br><br><i>" + error + "</i><br><br>You may nonetheless continue with the submission.</html>");
    }
}
