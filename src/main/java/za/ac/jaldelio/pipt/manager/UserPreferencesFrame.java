/*
 * Builds a preferences window with two tabs: one supplied by PiptDirPreferencesEditor and one of
 * drop-down lists for the ordering and naming of proposals, blocks and targets. Each drop-down
 * starts at the value read from ProposalOrganisingPreferencesHandler and writes the chosen value
 * back through its setter as soon as the selection changes, so there is no separate save step.
 */
package za.ac.jaldelio.pipt.manager;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import za.ac.jaldelio.pipt.manager.gui.PreferencesEditor;
import za.ac.jaldelio.pipt.manager.gui.ProposalOrganisingPreferencesHandler;
import za.ac.jaldelio.pipt.manager.gui.forms.PiptDirPreferencesEditor;

/**
 * The frame for editing the user preferences: the PIPT directory, and the ordering and naming of
 * the proposals, blocks and targets in the navigation tree.
 */
public class UserPreferencesFrame extends JFrame {

    private static UserPreferencesFrame instance;

    /**
     * The frame is created on the first call and the same one is returned on every later call, so
     * reopening it shows the state it was left in.
     */
    public static UserPreferencesFrame getInstance() {
        if (instance == null) {
            instance = new UserPreferencesFrame();
        }
        return instance;
    }

    private UserPreferencesFrame() {
        super("Preferences");
        JTabbedPane tabs = new JTabbedPane();
        PreferencesEditor piptDirEditor = new PiptDirPreferencesEditor();
        tabs.addTab(piptDirEditor.getPreferencesGroup(), piptDirEditor.getToolbarIcon(), piptDirEditor.getComponent());
        tabs.addTab("Ordering", organisingPanel());
        getContentPane().add(tabs);
        pack();
        // pack() runs first so that the size used to centre the frame on the manager's main frame
        // is final.
        setLocationRelativeTo(PIPTManager.getInstance().getFrame());
    }

    private JPanel organisingPanel() {
        // Zero rows and two columns make the grid grow by one row for each label and drop-down
        // pair that addChoice adds, with gaps of 5 pixels.
        JPanel panel = new JPanel(new GridLayout(0, 2, 5, 5));
        // The strings listed are both shown in the drop-down and passed unchanged to the setter.
        addChoice(panel, "Proposal order", new String[] { "oldFirst", "newFirst", "ascending", "descending" },
                ProposalOrganisingPreferencesHandler.getProposalOrderingChoice(),
                choice -> ProposalOrganisingPreferencesHandler.setProposalOrderingChoice(choice));
        addChoice(panel, "Block order", new String[] { "byName", "byRightAscension" },
                ProposalOrganisingPreferencesHandler.getBlockOrderingChoice(),
                choice -> ProposalOrganisingPreferencesHandler.setBlockOrderingChoice(choice));
        addChoice(panel, "Target order", new String[] { "byName", "byRightAscension" },
                ProposalOrganisingPreferencesHandler.getTargetOrderingChoice(),
                choice -> ProposalOrganisingPreferencesHandler.setTargetOrderingChoice(choice));
        addChoice(panel, "Proposal name",
                new String[] { ProposalOrganisingPreferencesHandler.TITLE_THEN_CODE,
                        ProposalOrganisingPreferencesHandler.CODE_THEN_TITLE,
                        ProposalOrganisingPreferencesHandler.CODE_ONLY },
                ProposalOrganisingPreferencesHandler.getProposalNameChoice(),
                choice -> ProposalOrganisingPreferencesHandler.setProposalNameChoice(choice));
        return panel;
    }

    /**
     * Receives the chosen string; the lambdas in organisingPanel implement it with a preferences
     * setter.
     */
    private interface ChoiceSetter {
        void set(String choice);
    }

    /**
     * If current is null, or isn't one of the choices, the non-editable combo box keeps its first
     * item selected.
     */
    private static void addChoice(JPanel panel, String label, String[] choices, String current,
            final ChoiceSetter setter) {
        final JComboBox<String> comboBox = new JComboBox<String>(choices);
        if (current != null) {
            // The current value is selected before the listener is attached, so setting it doesn't
            // write it straight back to the preferences.
            comboBox.setSelectedItem(current);
        }
        comboBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                setter.set((String) comboBox.getSelectedItem());
            }
        });
        panel.add(new JLabel(label));
        panel.add(comboBox);
    }
}
