/*
 * Supplies the key strokes for the manager's menu items. Each one is a single key combined with
 * the toolkit's menu shortcut modifier and is built afresh on every call.
 */
package za.ac.jaldelio.pipt.manager.gui;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * The keyboard accelerators of the manager's menu items. They use the platform's menu shortcut key
 * (Ctrl, or Command on a Mac).
 */
public class ManagerAccelerators {

    private static KeyStroke shortcut(int keyCode) {
        // The extended modifier mask is needed because the mask passed to this getKeyStroke
        // overload is read as a key stroke modifier. Getting it needs a toolkit, so it throws
        // HeadlessException in a headless environment.
        return KeyStroke.getKeyStroke(keyCode, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
    }

    public static KeyStroke getNewProposalAccelerator() {
        return shortcut(KeyEvent.VK_N);
    }

    public static KeyStroke getSaveAccelerator() {
        return shortcut(KeyEvent.VK_S);
    }

    public static KeyStroke getQuitAccelerator() {
        return shortcut(KeyEvent.VK_Q);
    }

    public static KeyStroke getShowObsTimesAccelerator() {
        return shortcut(KeyEvent.VK_T);
    }

    public static KeyStroke getExpandSubtreeAccelerator() {
        return shortcut(KeyEvent.VK_E);
    }

    public static KeyStroke getCollapseSubtreeAccelerator() {
        return shortcut(KeyEvent.VK_W);
    }

    /**
     * VK_1 and VK_2 are the digit keys of the main row, not the keypad digits.
     */
    public static KeyStroke getFocusForNavigationTreeAccelerator() {
        return shortcut(KeyEvent.VK_1);
    }

    public static KeyStroke getFocusForFormAccelerator() {
        return shortcut(KeyEvent.VK_2);
    }
}
