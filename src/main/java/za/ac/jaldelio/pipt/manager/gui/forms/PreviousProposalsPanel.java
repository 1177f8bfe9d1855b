/*
 * Shows and edits a list of previous-proposal entries as a vertical stack of row panels, one per
 * PreviousProposal. Entries come from the list given to the constructor, from a blank new entry,
 * from the entries of a proposal picked in a dialog, or from a server request. Every addition and
 * removal changes both the held list and the stack, and previousProposalPanels links each entry to
 * its row. The layout must be built before any row is added, because the stack is created during
 * setup.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.dom4j.Element;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.MissingAuthenticationException;
import za.ac.jaldelio.pipt.common.RequestParameter;
import za.ac.jaldelio.pipt.common.ServerRequest;
import za.ac.jaldelio.pipt.common.UserAuthentication;
import za.ac.jaldelio.pipt.manager.DefaultAuthentication;
import za.ac.jaldelio.pipt.manager.ManagerServerRequest;
import za.ac.jaldelio.pipt.manager.gui.HelpLinkLabel;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.shared.xml.PreviousProposal;

/**
 * @noinspection InstanceVariableMayNotBeInitialized, MismatchedReadAndWriteOfArray, FieldCanBeLocal, ConstantConditions, EmptyCatchBlock, unused
 */
public class PreviousProposalsPanel {
    /**
     * The caller's list, held by reference, so entries added or removed here change that list
     * directly.
     */
    private List<PreviousProposal> previousProposals;
    private HelpLinkLabel previousProposalsHelpLabel;
    private Box previousProposalsBox;
    private JButton addPreviousProposalButton;
    private JPanel rootPanel;
    private JButton addInfoFromOtherButton;
    private JButton getInfoFromServerButton;

    /**
     * Links each entry to its row panel, so removal and the server refresh can find the row for an
     * entry; lookups rely on PreviousProposal's equals and hashCode.
     */
    private Map<PreviousProposal, PreviousPropopsalPanel> previousProposalPanels = new HashMap<PreviousProposal, PreviousPropopsalPanel>();

    /**
     * Builds the layout first, then adds one row for each entry already in the list.
     */
    public PreviousProposalsPanel(List<PreviousProposal> previousProposals) {
        this.previousProposals = previousProposals;

        // Must come before the loop, since previousProposalsBox is null until createUIComponents
        // runs inside this call.
        $$$setupUI$$$();

        for (PreviousProposal previousProposal : previousProposals) {
            addPreviousProposalToGUI(previousProposal);
        }
    }

    /**
     * Creates the components that need custom construction or listeners; it runs first in
     * $$$setupUI$$$, so the buttons exist before their texts are set there.
     */
    private void createUIComponents() {
        String previousProposalsHelp =
                "If you are requesting time from the South African TAC you should indicate the status of the PI's " +
                "previous proposals. If you are the PI, you can get the list of proposals by clicking on the " +
                "'Get info from server' button.";
        previousProposalsHelpLabel = new HelpLinkLabel(previousProposalsHelp, HelpLinkLabel.TextType.PLAIN);

        previousProposalsBox = Box.createVerticalBox();

        addPreviousProposalButton = new JButton();
        addPreviousProposalButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                // A blank entry is added to the list and shown straight away, for the user to fill
                // in its row.
                PreviousProposal previousProposal = XmlElement.newInstance(PreviousProposal.class);
                previousProposals.add(previousProposal);
                addPreviousProposalToGUI(previousProposal);
            }
        });

        addInfoFromOtherButton = new JButton();
        addInfoFromOtherButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                addFromOtherProposal();
            }
        });

        getInfoFromServerButton = new JButton();
        getInfoFromServerButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                addInfoFromServer();
            }
        });
    }

    /**
     * Creates a row panel that holds this object as its owner, so the row can call
     * removePreviousProposal later.
     */
    private void addPreviousProposalToGUI(PreviousProposal previousProposal) {
        PreviousPropopsalPanel previousPropopsalPanel =
                new PreviousPropopsalPanel(previousProposal, this);
        previousProposalPanels.put(previousProposal, previousPropopsalPanel);
        previousProposalsBox.add(previousPropopsalPanel.getComponent());

        // Needed because the box may already be on screen, and without these calls the new row
        // would not show until the next layout pass.
        previousProposalsBox.revalidate();
        previousProposalsBox.repaint();
    }

    /**
     * Removes the entry from the list, then scans the map keys by equals to find its row; if no
     * row is found, only the list removal takes place.
     */
    public void removePreviousProposal(PreviousProposal previousProposal) {
        previousProposals.remove(previousProposal);

        PreviousPropopsalPanel previousPropopsalPanel = null;
        for (PreviousProposal p : previousProposalPanels.keySet()) {
            if (p.equals(previousProposal)) {
                previousPropopsalPanel = previousProposalPanels.get(p);
                break;
            }
        }

        // Removes the row's component from the box and the map entry, then lays the box out again
        // so the gap closes.
        if (previousPropopsalPanel != null) {
            previousProposalsBox.remove(previousPropopsalPanel.getComponent());
            previousProposalPanels.remove(previousProposal);
            previousProposals.remove(previousProposal);

            previousProposalsBox.revalidate();
            previousProposalsBox.repaint();
        }
    }

    /**
     * Lets the user pick another proposal in a dialog and appends all of that proposal's
     * previous-proposal entries here.
     */
    private void addFromOtherProposal() {

        PreviousProposalInfoFromOtherPanel fromOtherPanel = new PreviousProposalInfoFromOtherPanel();
        int result = ManagerOptionPane.showConfirmDialog(fromOtherPanel.getComponent(),
                                                         "Add from other proposal", JOptionPane.OK_CANCEL_OPTION, -1,
                                                         null);
        // Any result other than OK, including closing the dialog, ends the action without changes.
        if (result != JOptionPane.OK_OPTION) return;

        Proposal selectedProposal = fromOtherPanel.getSelectedProposal();
        if (selectedProposal == null) {
            ManagerOptionPane
                    .showMessageDialog("No proposal has been selected.", "No proposal selected",
                                               JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        // Entries are appended as they are, with no check against codes already listed, so picking
        // the same proposal twice shows its entries twice.
        for (PreviousProposal previousProposal : selectedProposal.getPreviousProposal()) {
            addPreviousProposalToGUI(previousProposal);
            previousProposals.add(previousProposal);
        }
    }

    /**
     * Asks the server for the previous proposals, merges the reply into the list by proposal code,
     * and reports any failure in a warning dialog.
     */
    private void addInfoFromServer() {
        ServerRequest request = new ManagerServerRequest("Get previous proposals info", "getPreviousProposalsInfo");
        UserAuthentication authentication = DefaultAuthentication.getInstance();
        // Authentication is set before the request; if it cannot be obtained, the
        // MissingAuthenticationException below ends the action quietly.
        request.setAuthentication(authentication);

        try {
            ObjectMapper objectMapper = new ObjectMapper();
            // Serialised by Jackson, this array becomes the JSON text "[13,14]", sent as the
            // semesters parameter.
            int[] semesters = new int[] {13, 14};
            String semestersJSON = objectMapper.writeValueAsString(semesters);

            RequestParameter codeParameter = new RequestParameter("semesters", semestersJSON);
            Element result = request.request(codeParameter);
            // Each child element of the reply describes one proposal, with ProposalCode,
            // AllocatedTime and ObservedTime children.
            for (Object o : result.elements()) {
                Element previousProposalElement = (Element)o;
                String proposalCode = previousProposalElement.elementTextTrim("ProposalCode");
                // parseDouble throws on missing or non-numeric text such as "abc"; the general
                // catch then shows a warning, and any entries merged before the failure stay in
                // place.
                Double allocatedTime =
                        Double.parseDouble(previousProposalElement.elementTextTrim("AllocatedTime"));
                Double observedTime =
                        Double.parseDouble(previousProposalElement.elementTextTrim("ObservedTime"));

                // An entry whose code matches is updated in place rather than added again. For
                // example, a reply for a listed code with AllocatedTime 5.5 only overwrites that
                // entry's times.
                PreviousProposal existingPreviousProposal = null;
                for (PreviousProposal previousProposal : previousProposals) {
                    if (proposalCode.equals(previousProposal.getCode())) {
                        existingPreviousProposal = previousProposal;
                        existingPreviousProposal.getAllocatedTime(true).setValue(allocatedTime);
                        existingPreviousProposal.getObservedTime(true).setValue(observedTime);
                        break;
                    }
                }

                if (existingPreviousProposal == null) {
                    PreviousProposal previousProposal = XmlElement.newInstance(PreviousProposal.class);
                    previousProposal.setCode(proposalCode);
                    previousProposal.getAllocatedTime(true).setValue(allocatedTime);
                    previousProposal.getObservedTime(true).setValue(observedTime);

                    addPreviousProposalToGUI(previousProposal);
                    previousProposals.add(previousProposal);
                } else {
                    // The row already exists, so only its completion label is refreshed to reflect
                    // the new times.
                    previousProposalPanels.get(existingPreviousProposal).updateCompletionLabel();
                }
            }

        } catch (MissingAuthenticationException mae) {
            // Do nothing, because the user has cancelled the action.
        } catch (Exception e) {
            // The exception text is added to the warning, so the user sees why the request failed.
            String message = "The required information couldn't be obtained from the server: "
                             + e.getMessage();
            ManagerOptionPane.showMessageDialog(message, "Request failed", JOptionPane.WARNING_MESSAGE, null);
        }
    }

    /**
     * Lays out rootPanel as a grid in one column: the title and help in row 0, an empty panel in
     * row 1, the entry stack in row 2 and the buttons in row 3.
     */
    private void $$$setupUI$$$() {
        createUIComponents();
        rootPanel = new JPanel();
        rootPanel.setLayout(new GridBagLayout());
        // This empty panel only fills row 1 of rootPanel.
        final JPanel panel1 = new JPanel();
        panel1.setLayout(new GridBagLayout());
        GridBagConstraints gbc;
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 1;
        gbc.gridwidth = 3;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.VERTICAL;
        rootPanel.add(panel1, gbc);
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 2;
        gbc.gridwidth = 3;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 10, 0);
        // The bottom inset of 10 keeps the last row apart from the buttons beneath it.
        rootPanel.add(previousProposalsBox, gbc);
        // Header row: the "Previous proposals" title with the help link ten pixels to its right.
        final JPanel panel2 = new JPanel();
        panel2.setLayout(new GridBagLayout());
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.gridwidth = 3;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.VERTICAL;
        rootPanel.add(panel2, gbc);
        final JLabel label1 = new JLabel();
        label1.setText("Previous proposals");
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        panel2.add(label1, gbc);
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.insets = new Insets(0, 10, 0, 0);
        panel2.add(previousProposalsHelpLabel, gbc);
        // The button panel spans two columns; the first two buttons sit side by side in its row 0.
        final JPanel panel3 = new JPanel();
        panel3.setLayout(new GridBagLayout());
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 3;
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.VERTICAL;
        rootPanel.add(panel3, gbc);
        addPreviousProposalButton.setText("Add previous proposal info");
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 0, 10);
        panel3.add(addPreviousProposalButton, gbc);
        addInfoFromOtherButton.setText("Add info from other proposal");
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        panel3.add(addInfoFromOtherButton, gbc);
        getInfoFromServerButton.setText("Get info from server");
        // Sits in row 1 under the first button and is stretched horizontally to that column's
        // width.
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(10, 0, 0, 10);
        panel3.add(getInfoFromServerButton, gbc);
    }

    /**
     * Returns the panel that holds everything, for placing this form inside a larger window.
     */
    public JComponent $$$getRootComponent$$$() {
        return rootPanel;
    }

}
