package dalnetra.menu;

import apps.Psmt;
import dalnetra.DalnetraEditMode;

/**
 * Sets the edit mode in which a click on the image adds slits.
 */
public class AddSlitsEditModeAction extends EditModeAction {
    public AddSlitsEditModeAction(Psmt psmt) {
        super(psmt, DalnetraEditMode.ADD_SLITS, "Add Slits", "Slit");
    }
}
