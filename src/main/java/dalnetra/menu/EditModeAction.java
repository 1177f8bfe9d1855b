/*
 * Base for actions that switch a window into one fixed edit mode. The subclass supplies the mode,
 * the menu name and the icon label, and each activation passes that mode to the window given at
 * construction.
 */
package dalnetra.menu;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import apps.Psmt;
import dalnetra.DalnetraEditMode;

/**
 * Sets the edit mode of a slit mask tool window.
 */
public abstract class EditModeAction extends AbstractAction {
    private final Psmt psmt;
    private final DalnetraEditMode mode;

    protected EditModeAction(Psmt psmt, DalnetraEditMode mode, String name, String iconLabel) {
        super(name, Icons.icon(iconLabel));
        this.psmt = psmt;
        this.mode = mode;
        putValue(Action.SHORT_DESCRIPTION, name);
    }

    public void actionPerformed(ActionEvent event) {
        psmt.setDalnetraEditMode(mode);
    }
}
