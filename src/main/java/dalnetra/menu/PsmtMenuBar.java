/*
 * Builds a window's File, Mask, Window and Help menus, mostly from actions bound to the given
 * window. The Window menu uses the toggle actions of the shared inspectors, so the first menu bar
 * built also creates all three inspectors. The load image and remove image items are kept in
 * fields so that setImageLoadingEnabled can switch both of them together.
 */
package dalnetra.menu;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import apps.Psmt;
import dalnetra.DalnetraInspector;

/**
 * The menu bar of a slit mask tool window.
 */
public class PsmtMenuBar extends JMenuBar {
    private final JMenuItem loadImageItem;
    private final JMenuItem removeImageItem;

    public PsmtMenuBar(final Psmt psmt) {
        JMenu fileMenu = new JMenu("File");
        fileMenu.add(new AbstractAction("New") {
            public void actionPerformed(ActionEvent event) {
                Psmt.open(null, false);
            }
        });
        fileMenu.add(new OpenAction(psmt));
        fileMenu.add(psmt.getSaveAction());
        fileMenu.addSeparator();
        // JMenu.add returns the menu item it created; that item is kept so it can be enabled or
        // disabled later.
        loadImageItem = fileMenu.add(new LoadImageAction(psmt));
        removeImageItem = fileMenu.add(new AbstractAction("Remove Image") {
            public void actionPerformed(ActionEvent event) {
                // Passing null to loadImage is how the image gets removed; the redraw that follows
                // depends on this step coming first.
                psmt.loadImage(null);
                // the empty frame has world coordinates of its own
                psmt.getDivaWriter().drawDalnetra();
            }
        });
        fileMenu.addSeparator();
        fileMenu.add(new PreferencesAction());
        fileMenu.add(new AbstractAction("Close") {
            public void actionPerformed(ActionEvent event) {
                psmt.close(true);
            }
        });
        fileMenu.add(new QuitAction());
        add(fileMenu);

        JMenu maskMenu = new JMenu("Mask");
        maskMenu.add(new AddSlitsEditModeAction(psmt));
        maskMenu.add(new AddRefstarsEditModeAction(psmt));
        maskMenu.add(new AddArcsEditModeAction(psmt));
        maskMenu.add(new SelectEditModeAction(psmt));
        maskMenu.addSeparator();
        maskMenu.add(new CenterOnObjectAction(psmt));
        maskMenu.add(new DontCenterOnObjectAction(psmt));
        maskMenu.addSeparator();
        maskMenu.add(psmt.getValidationAction());
        add(maskMenu);

        JMenu windowMenu = new JMenu("Window");
        // Each getInspector call builds its inspector only once, so every window's menu toggles
        // the same inspector windows.
        windowMenu.add(DalnetraInspector.getInspector().getToggleAction());
        windowMenu.add(PickObjectInspector.getInspector().getToggleAction());
        windowMenu.add(CutLevelsInspector.getInspector().getToggleAction());
        add(windowMenu);

        JMenu helpMenu = new JMenu("Help");
        helpMenu.add(new AboutAction());
        add(helpMenu);
    }

    /** Enables or disables loading and removing the image. */
    public void setImageLoadingEnabled(boolean enabled) {
        // Both items always change together, so loading and removing the image are never enabled
        // separately.
        loadImageItem.setEnabled(enabled);
        removeImageItem.setEnabled(enabled);
    }
}
