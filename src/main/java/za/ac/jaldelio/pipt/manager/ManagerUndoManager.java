package za.ac.jaldelio.pipt.manager;

import javax.swing.undo.UndoManager;

/**
 * The undo manager shared by the whole manager.
 */
public class ManagerUndoManager extends UndoManager {

    private static final ManagerUndoManager instance = new ManagerUndoManager();

    private ManagerUndoManager() {
    }

    public static ManagerUndoManager getInstance() {
        return instance;
    }
}
