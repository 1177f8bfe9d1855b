/*
 * Holds the manager's preferences as one eagerly created shared instance, and supplies fallback
 * values for three tree node colour keys, each stored as the decimal string of the colour's packed
 * ARGB int.
 */
package za.ac.jaldelio.pipt.manager;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import za.ac.jaldelio.pipt.common.UserPreferences;

public class ManagerUserPreferences extends UserPreferences {

    public static final String SELECTED_TREE_NODE_FOREGROUND = "SelectedTreeNodeForeground";
    public static final String CONTEXT_MENU_TREE_NODE_FOREGROUND = "ContextMenuTreeNodeForeground";
    public static final String INCOMPLETE_TREE_NODE_FOREGROUND = "IncompleteTreeNodeForeground";
    public static final String PROXY_URL = "Proxy";
    public static final String PROXY_AUTHENTICATION = "ProxyAuthentication";

    private Map<String, String> defaultValues = new HashMap<String, String>();

    private static ManagerUserPreferences managerUserPreferences = new ManagerUserPreferences();

    public static ManagerUserPreferences getInstance() {
        return managerUserPreferences;
    }

    private ManagerUserPreferences() {
        super(PIPTManager.class);
        // getRGB includes the alpha byte, so an opaque colour gives a negative value: (0,128,64)
        // packs to 0xFF008040 and is stored as "-16744384".
        defaultValues.put(SELECTED_TREE_NODE_FOREGROUND, "" + (new Color(0, 128, 64)).getRGB());
        defaultValues.put(CONTEXT_MENU_TREE_NODE_FOREGROUND, "" + (Color.BLUE).getRGB());
        defaultValues.put(INCOMPLETE_TREE_NODE_FOREGROUND, "" + (new Color(255, 0, 0)).getRGB());
    }

    /**
     * Returns null for any key without a default, including PROXY_URL and PROXY_AUTHENTICATION.
     */
    public String getDefault(String name) {
        return defaultValues.get(name);
    }
}
