package dalnetra.menu;

import apps.Psmt;
import dalnetra.DalnetraEditMode;

/**
 * Sets the edit mode in which a click on the image selects slits, reference stars and arcs.
 */
public class SelectEditModeAction extends EditModeAction {
    public SelectEditModeAction(Psmt psmt) {
        super(psmt, DalnetraEditMode.SELECT, "Select", "Sel");
    }
}
