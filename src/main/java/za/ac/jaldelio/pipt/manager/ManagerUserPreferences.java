/*
 * Stores and reads the manager GUI's preferences, with defaults for tree colours, ordering choices
 * and proposal naming, and turns the stored proxy setting into an HTTP host. A single shared
 * instance is created when the class loads and is reached through getInstance.
 */
package za.ac.jaldelio.pipt.manager;

import java.awt.Color;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.apache.hc.core5.http.HttpHost;

import za.ac.jaldelio.pipt.common.UserPreferences;

/**
 * User individual preferences repository. This class provides access to user
 * preferences specific to the manager GUI.
 */
public class ManagerUserPreferences extends UserPreferences {

    // The names used to store each item in the preferences tree
    public static final String FONT_SIZE = "FontSize";
    public static final String SELECTED_TREE_NODE_FOREGROUND = "SelectedTreeNodeForeground";
    public static final String CONTEXT_MENU_TREE_NODE_FOREGROUND = "ContextMenuTreeNodeForeground";
    public static final String PROXY_URL = "Proxy";
    public static final String PROXY_AUTHENTICATION = "ProxyAuthentication";
    public static final String ORDERING_TREE_NODE_CHOICE = "OrderingTreeNodeChoice";
    public static final String ORDERING_BLOCKS_CHOICE = "OrderingBlocksChoice";
    public static final String ORDERING_TARGETS_CHOICE = "OrderingTargetsChoice";
    public static final String PROPOSAL_NAME = "ProposalName";

    /**
     * getDefault reads this map. FONT_SIZE maps to null, so it returns null for that key just as
     * it does for a key that is absent.
     */
    private Map<String, String> defaultValues = new HashMap<>();

    /**
     * Created eagerly at class load, so every caller of getInstance gets this one object.
     */
    private static ManagerUserPreferences managerUserPreferences = new ManagerUserPreferences();

    public static ManagerUserPreferences getInstance() {
        return managerUserPreferences;
    }

    private ManagerUserPreferences() {
        super(PIPTManager.class);

        defaultValues.put(FONT_SIZE, null);
        // Colours are kept as the decimal text of the packed ARGB int from getRGB.
        defaultValues.put(SELECTED_TREE_NODE_FOREGROUND, "" + new Color(0, 128, 64).getRGB());
        defaultValues.put(CONTEXT_MENU_TREE_NODE_FOREGROUND, "" + Color.BLUE.getRGB());
        defaultValues.put(ORDERING_TREE_NODE_CHOICE, "oldFirst");
        defaultValues.put(ORDERING_BLOCKS_CHOICE, "byName");
        defaultValues.put(ORDERING_TARGETS_CHOICE, "byName");
        defaultValues.put(PROPOSAL_NAME, "titleThenCode");
    }

    /**
     * Returns the default value for the given preference. Returns null if there
     * is no default value.
     *
     * @param key The preference to retrieve.
     */
    @Override
    public String getDefault(String key) {
        return defaultValues.get(key);
    }

    /**
     * Empty when no proxy is stored. Otherwise the host and port are taken from the parsed URL,
     * and getPort gives -1 if the URL names no port. A malformed string makes new URL throw
     * MalformedURLException, which is an IOException.
     */
    public Optional<HttpHost> proxy() throws IOException {
        String proxyURLString = get(PROXY_URL);
        if(proxyURLString == null || proxyURLString.isEmpty()) {
            return Optional.empty();
        } else {
            URL proxyURL = new URL(proxyURLString);
            HttpHost proxy = new HttpHost(proxyURL.getHost(), proxyURL.getPort());
            return Optional.of(proxy);
        }
    }

    /**
     * Only the presence of a stored value matters, so any stored text counts as true.
     */
    public boolean isUsingProxyAuth() {
        String useAuthenticationString = get(PROXY_AUTHENTICATION);
        return (useAuthenticationString != null);
    }
}
