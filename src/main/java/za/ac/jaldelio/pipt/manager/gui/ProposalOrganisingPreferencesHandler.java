/*
 * Gives static access to tree-ordering and proposal-name choices kept in the manager's
 * UserPreferences. The three ordering choices are read from preferences on their first get and
 * then cached in static fields. Each setter writes both the preference and the cache, so later
 * gets skip the store. The proposal name choice has no cache and is read from preferences on every
 * call.
 */
package za.ac.jaldelio.pipt.manager.gui;

import za.ac.jaldelio.pipt.common.UserPreferences;
import za.ac.jaldelio.pipt.manager.PIPTManager;

public class ProposalOrganisingPreferencesHandler {
    /** constants */
    public static final String TITLE_THEN_CODE = "titleThenCode";
    public static final String CODE_THEN_TITLE = "codeThenTitle";
    public static final String CODE_ONLY = "codeOnly";



    /** attributes */
    private String name;
    /**
     * Fetched when the class is first initialised, so PIPTManager.getInstance() must already work
     * before any of these methods is called.
     */
    private static UserPreferences userPreferences = PIPTManager.getInstance().getUserPreferences();
    private static String proposalOrderingChoice = null;
    private static String blockOrderingChoice = null;
    private static String targetOrderingChoice = null;

    public static String getProposalOrderingChoice() {
        // Null means not loaded yet. If the lookup itself returns null, it is repeated on every
        // later call.
        if (proposalOrderingChoice == null){
            proposalOrderingChoice = userPreferences.get("OrderingTreeNodeChoice");
        }
        return proposalOrderingChoice;
    }

    public static void  setProposalOrderingChoice(String choice) {
        // The store and the cache are updated together, so a following get returns this value
        // without another lookup.
        userPreferences.put("OrderingTreeNodeChoice", choice);
        proposalOrderingChoice = choice;
    }

    public static String getBlockOrderingChoice() {
        if (blockOrderingChoice == null){
            blockOrderingChoice = userPreferences.get("OrderingBlocksChoice");
        }
        return blockOrderingChoice;
    }

    public static void  setBlockOrderingChoice(String choice) {
        userPreferences.put("OrderingBlocksChoice", choice);
        blockOrderingChoice = choice;
    }

    public static String getTargetOrderingChoice() {
        if (targetOrderingChoice == null){
            targetOrderingChoice = userPreferences.get("OrderingTargetsChoice");
        }
        return targetOrderingChoice;
    }

    public static void  setTargetOrderingChoice(String choice) {
        userPreferences.put("OrderingTargetsChoice", choice);
        targetOrderingChoice = choice;
    }
    public static String getProposalNameChoice(){
        // Uncached, unlike the ordering choices, so each call goes to the preferences store.
        return userPreferences.get("ProposalName");
    }
    public static void  setProposalNameChoice(String choice) {
        userPreferences.put("ProposalName", choice);
    }


}
