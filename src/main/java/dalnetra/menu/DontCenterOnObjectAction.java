package dalnetra.menu;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import apps.Psmt;

/**
 * New slits, reference stars and arcs are put where the mouse is clicked.
 */
public class DontCenterOnObjectAction extends AbstractAction {
    private final Psmt psmt;

    public DontCenterOnObjectAction(Psmt psmt) {
        super("Don't Centre on Object", Icons.icon("Free"));
        putValue(Action.SHORT_DESCRIPTION, "Put new slits, reference stars and arcs where the mouse is clicked");
        this.psmt = psmt;
    }

    public void actionPerformed(ActionEvent event) {
        psmt.getPickObjectPanel().getPickObject().setCenteredOnObject(false);
    }
}
