/*
 * Holds the manager's user preference keys and their default values in a single shared instance
 * built when the class loads. The private constructor passes PIPTManager.class to the
 * UserPreferences superclass and fills the defaults map, which getDefault reads.
 */
package za.ac.jaldelio.pipt.manager;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import za.ac.jaldelio.pipt.common.UserPreferences;

public class ManagerUserPreferences extends UserPreferences {
	public static final String FONT_SIZE = "FontSize";
	public static final String SELECTED_TREE_NODE_FOREGROUND = "SelectedTreeNodeForeground";
	public static final String CONTEXT_MENU_TREE_NODE_FOREGROUND = "ContextMenuTreeNodeForeground";
	public static final String PROXY_URL = "Proxy";
	public static final String PROXY_AUTHENTICATION = "ProxyAuthentication";

	public static final String ORDERING_TREE_NODE_CHOICE = "OrderingTreeNodeChoice";
	public static final String ORDERING_BLOCKS_CHOICE = "OrderingBlocksChoice";
	public static final String ORDERING_TARGETS_CHOICE = "OrderingTargetsChoice";

	public static final String PROPOSAL_NAME = "ProposalName";

	private Map<String, String> defaultValues = new HashMap<String, String>();

	/**
	 * Created eagerly at class load; getInstance always returns this one object.
	 */
	private static ManagerUserPreferences managerUserPreferences = new ManagerUserPreferences();

	public static ManagerUserPreferences getInstance() {
		return managerUserPreferences;
	}

	private ManagerUserPreferences() {
		super(PIPTManager.class);

		// A null value is the same as not setting a default value
		defaultValues.put(FONT_SIZE, null);
		// Colours are stored as the decimal string of the packed ARGB int; Color.BLUE, for
		// example, becomes "-16776961".
		defaultValues.put(SELECTED_TREE_NODE_FOREGROUND,new Color(0, 128, 64).getRGB() + "");
		defaultValues.put(CONTEXT_MENU_TREE_NODE_FOREGROUND,Color.BLUE.getRGB() + "");
		defaultValues.put(ORDERING_TREE_NODE_CHOICE, "oldFirst");
		defaultValues.put(ORDERING_BLOCKS_CHOICE, "byName");
		defaultValues.put(ORDERING_TARGETS_CHOICE, "byName");
		defaultValues.put(PROPOSAL_NAME,"titleThenCode");
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see za.ac.jaldelio.pipt.common.UserPreferences#getDefault(java.lang.String)
	 */
	@Override
	public String getDefault(String name) {
		// Returns null both for unknown names and for FONT_SIZE.
		return defaultValues.get(name);
	}

}
