package dalnetra.menu;

import apps.Psmt;
import dalnetra.DalnetraEditMode;

/**
 * Sets the edit mode in which a click on the image adds arcs.
 */
public class AddArcsEditModeAction extends EditModeAction {
    public AddArcsEditModeAction(Psmt psmt) {
        super(psmt, DalnetraEditMode.ADD_ARCS, "Add Arcs", "Arc");
    }
}
