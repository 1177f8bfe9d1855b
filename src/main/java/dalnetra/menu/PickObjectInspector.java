/*
 * One shared inspector that shows the pick object panel of whichever slit mask tool window is
 * active, and swaps that content when the active window changes.
 */
package dalnetra.menu;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import apps.Psmt;
import dalnetra.Inspector;

/**
 * The pick object inspector: shows the pick object panel of the active slit mask tool window.
 */
public class PickObjectInspector extends Inspector {
    private static PickObjectInspector inspector;

    private PickObjectInspector() {
        super("Pick Object", Icons.icon("Pick"));
        Psmt.addStaticPropertyChangeListener(Psmt.ACTIVE_PSMT, new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent event) {
                // The event's new value is the newly active window; when it is null, the inspector
                // is given null content.
                Psmt psmt = (Psmt) event.getNewValue();
                showContent(psmt != null ? psmt.getPickObjectPanel() : null);
            }
        });
        // The listener only reacts to later changes, so the panel of a window that is already
        // active is shown here.
        if (Psmt.getActiveComponent() != null) {
            showContent(Psmt.getActiveComponent().getPickObjectPanel());
        }
    }

    public static synchronized PickObjectInspector getInspector() {
        if (inspector == null) {
            inspector = new PickObjectInspector();
        }
        return inspector;
    }
}
