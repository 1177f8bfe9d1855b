package dalnetra.menu;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import apps.Psmt;

/**
 * New slits, reference stars and arcs are put on the centre of the object under the mouse.
 */
public class CenterOnObjectAction extends AbstractAction {
    private final Psmt psmt;

    public CenterOnObjectAction(Psmt psmt) {
        super("Centre on Object", Icons.icon("Ctr"));
        putValue(Action.SHORT_DESCRIPTION, "Centre new slits, reference stars and arcs on the object under the mouse");
        this.psmt = psmt;
    }

    public void actionPerformed(ActionEvent event) {
        psmt.getPickObjectPanel().getPickObject().setCenteredOnObject(true);
    }
}
