package za.ac.jaldelio.pipt.manager.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.Timer;
import javax.swing.WindowConstants;

import za.ac.jaldelio.pipt.manager.Autosaving;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.navigation.FormFactory;

/**
 * The main frame of the manager: the menu bar, the toolbar, the navigation tree, the form of the
 * selected element and the status bar. While it exists, the proposals are autosaved periodically.
 */
public class MainFrame extends JFrame {

    /**
     * The parts of the main frame which can receive the focus.
     */
    public enum Part {
        NAVIGATION_TREE, FORM
    }

    private final JTree tree;

    private final JScrollPane formScrollPane;

    public MainFrame(JTree tree, JToolBar toolbar, MainFrameStatusBar statusBar) {
        super("PIPT Manager");
        this.tree = tree;

        setJMenuBar(MainFrameMenuBar.getInstance());

        JScrollPane treeScrollPane = new JScrollPane(tree);
        treeScrollPane.setPreferredSize(new Dimension(300, 600));
        formScrollPane = new JScrollPane();
        formScrollPane.setPreferredSize(new Dimension(700, 600));
        JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, treeScrollPane, formScrollPane);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(toolbar, BorderLayout.NORTH);
        getContentPane().add(splitPane, BorderLayout.CENTER);
        getContentPane().add(statusBar, BorderLayout.SOUTH);

        // the form follows the selection
        PIPTManager.getInstance().addElementSelectionListener(event -> reloadForm());
        reloadForm();

        // closing the window is quitting the manager
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                PIPTManager.getInstance().quit();
            }
        });

        Timer autosaveTimer = new Timer(Autosaving.AUTOSAVING_PERIOD, event -> Autosaving.autosave());
        autosaveTimer.start();

        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Replaces the form with a new one for the currently selected element.
     */
    public void reloadForm() {
        formScrollPane.setViewportView(FormFactory.newInstance(PIPTManager.getInstance().selectedElement()).getComponent());
        formScrollPane.revalidate();
        formScrollPane.repaint();
    }

    /**
     * @return the navigation tree
     */
    public JTree getTree() {
        return tree;
    }

    /**
     * Gives the focus to a part of the frame.
     *
     * @param part the part
     */
    public void requestFocusFor(Part part) {
        if (part == Part.NAVIGATION_TREE) {
            tree.requestFocusInWindow();
        } else {
            formScrollPane.getViewport().getView().requestFocusInWindow();
        }
    }
}
