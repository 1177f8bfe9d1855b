package za.ac.jaldelio.pipt.common.gui.updating;

/**
 * A widget that marks whether the value it shows leaves its element complete.
 */
public interface ShowingCompletenessState {
	void showCompletenessState(boolean uiElementComplete);
}
