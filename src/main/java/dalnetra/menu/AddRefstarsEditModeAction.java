package dalnetra.menu;

import apps.Psmt;
import dalnetra.DalnetraEditMode;

/**
 * Sets the edit mode in which a click on the image adds reference stars.
 */
public class AddRefstarsEditModeAction extends EditModeAction {
    public AddRefstarsEditModeAction(Psmt psmt) {
        super(psmt, DalnetraEditMode.ADD_REFSTARS, "Add Reference Stars", "Star");
    }
}
