package dalnetra;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * A tool window of the slit mask tool, shown and hidden with its toggle action.
 */
public abstract class Inspector extends JFrame {
    private final Action toggleAction;

    protected Inspector(String title, javax.swing.Icon icon) {
        super(title);
        setDefaultCloseOperation(HIDE_ON_CLOSE);
        toggleAction = new AbstractAction(title, icon) {
            public void actionPerformed(ActionEvent event) {
                if (!isVisible()) {
                    pack();
                }
                setVisible(!isVisible());
            }
        };
        toggleAction.putValue(Action.SHORT_DESCRIPTION, "Show or hide the " + title.toLowerCase());
    }

    public Action getToggleAction() {
        return toggleAction;
    }

    /** Shows the component in the window (nothing if it is null). */
    protected void showContent(JComponent content) {
        getContentPane().removeAll();
        if (content != null) {
            getContentPane().add(content);
        }
        getContentPane().revalidate();
        if (isVisible()) {
            pack();
        }
        repaint();
    }
}
