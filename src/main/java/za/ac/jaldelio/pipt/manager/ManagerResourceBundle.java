package za.ac.jaldelio.pipt.manager;

import java.util.ResourceBundle;

/**
 * Access to the manager's resource bundle za/ac/jaldelio/pipt/manager/manager.
 */
public class ManagerResourceBundle {

    private static final ResourceBundle bundle = ResourceBundle.getBundle("za/ac/jaldelio/pipt/manager/manager");

    /**
     * @param key the key
     * @return the string the bundle holds for the key
     */
    public static String get(String key) {
        return bundle.getString(key);
    }
}
