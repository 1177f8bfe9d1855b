package za.ac.jaldelio.pipt.manager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.dom4j.Element;

import za.ac.jaldelio.pipt.common.ServerRequest;
import za.ac.jaldelio.pipt.common.gui.IgnorableMessageDialog;
import za.ac.jaldelio.pipt.manager.gui.forms.ManagerUpdateDialog;

/**
 * This class checks for any updates.
 */
public class ManagerUpdateChecker {

    /**
     * Matches plain unsigned decimals such as "2" or "2.15". Values like "2.1.3" or "2.1-SNAPSHOT"
     * do not match and fall back to the equality check.
     */
    private static final String FLOAT_PATTERN = "\\d+(?:\\.\\d+)?";
    
    /**
     * Check for any updates in a new thread. If the check is successful and a new version is found, a dialog is
     * displayed to the user to inform him/her about the new version.
     */
    public void check() {
        // Daemon thread, so an unanswered request does not block the caller or keep the JVM
        // running.
        Thread checkThread = new Thread(new CheckRunnable());
        checkThread.setDaemon(true);
        checkThread.start();
    }
    
    /**
     * Returns the latest client versions (PIPT, ...).
     * @return The latest client versions as map with the element name (String) as key and the trimmed element text
     * (String) as value, or <code>null</code> if an error occured while requesting the latest client versions
     */
    private Map<String, String> getLatestVersions() {
        
        try {
            ServerRequest request = new ManagerServerRequest("Version Request", "getVersions");
            
            //Store the text of all retrieved XML elements by element name
            Map<String, String> versions = new HashMap<String, String>();
            Element reply = request.request();
            // Only direct children are read; a later element with the same name overwrites an
            // earlier one.
            for (Object o : reply.elements()) {
                Element element = (Element) o;
                versions.put(element.getName(), element.getTextTrim());
            }
            return versions;
        } catch (Exception exception) {
            //Ignore as there might be no connection
            return null;
        }
    }
    
    /**
     * This class implements a thread for checking for the latest version.
     */
    private class CheckRunnable implements Runnable {

        /**
         * Runs the thread for checking for the latest version.
         */
        public void run() {
            
            Map<String, String> versions = getLatestVersions();
            if (versions == null || versions.get("PIPT") == null) {
                // The latest version couldn't be requested
                return;
            }

            //Check if a new version is available
            boolean updateAvailable;
            try {
                if (PIPTManager.getVersionString().matches(FLOAT_PATTERN)
                        && versions.get("PIPT").matches(FLOAT_PATTERN)) {
                    //Numeric versions, as we expect floats, so check that way
                    long version1 = Math.round(10000 * Double.parseDouble(PIPTManager.getVersionString()));
                    long version2 = Math.round(10000 * Double.parseDouble(versions.get("PIPT")));
                    updateAvailable = version1 < version2;
                } else {
                    //Might be a SNAPSHOT version, so only check for equality
                    updateAvailable = !(PIPTManager.getVersionString().equals(versions.get("PIPT")));
                }
            } catch (IOException ioe) {
                // The current version couldn't be read
                return;
            }
            if (updateAvailable) {
                String message = "<html><b>Version " + versions.get("PIPT") + " of the PIPT is available.</b><br>"
                        + "<br>" + "A new update of the PIPT is available.<br>" + "" +
                        "Please download and use it instead of the version you are currently using.<br>" + "<b>" +
                        "<font color=" + '"' + "red" + '"' + ">" +
                        "You might no longer be able to submit a proposal with the current version." + "</font>" + "</b>" + "</html>";
                // The dialog ID contains the server version, so ignoring one version does not
                // suppress the dialog for the next.
                IgnorableMessageDialog newVersionDialog = new IgnorableMessageDialog(
                        "NewVersion_" + versions.get("PIPT"), null, new ManagerUpdateDialog(message) .getComponent(), 
                        "New version available");
                // show dialog to user that new version is available
                newVersionDialog.show();
            }            
        }
    }
}
