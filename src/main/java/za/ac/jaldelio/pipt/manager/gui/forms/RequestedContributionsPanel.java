/*
 * Shows and edits the partners that contribute to a time request. Each partner gets a row with a
 * percentage field, a remove icon and a warning sign, and a combo box with an Add button sits
 * below the rows. Every add or remove changes the time request's contribution list, rebuilds all
 * rows through update(), and then asks the time request to refresh its warnings.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import za.ac.jaldelio.pipt.common.gui.WarningSign;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.gui.JDefaultManagerUpdatableTextField;
import za.ac.jaldelio.pipt.manager.gui.ManagerIcons;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;
import za.ac.jaldelio.proposal.datamodel.xml.P1RequestedContribution;
import za.ac.jaldelio.proposal.datamodel.xml.P1TimeRequest;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Partner;

/**
 * This is a panel containing the list of contributing partners, as well as the buttons to add and remove partners.
 */
public class RequestedContributionsPanel {
    /**
     * The model this panel reads, sorts, adds to and removes from; it is also the element whose
     * performWarningUpdate runs after each change.
     */
    private final P1TimeRequest timeRequest;

    /**
     * Cleared and refilled by update() on every change, so no row component outlives a rebuild.
     */
    private JPanel partnersPanel;

    private JComboBox partnerComboBox;
    private JButton addButton;
    private JPanel rootComponent;

    /**
     * $$$setupUI$$$ must run before update(), because it creates partnersPanel, which update()
     * clears and fills.
     */
    public RequestedContributionsPanel(P1TimeRequest timeRequest) {
        this.timeRequest = timeRequest;

        $$$setupUI$$$();

        update();
    }

    public void setVisible(boolean visible) {
        rootComponent.setVisible(visible);
    }

    /**
     * The combo box items are fixed when the panel is built. The Add button passes the current
     * selection, which is null when the combo box has no items.
     */
    private void createUIComponents() {
        partnersPanel = new JPanel();
        partnersPanel.setLayout(new GridBagLayout());

        partnerComboBox = new JComboBox<>(partnerComboBoxItems());
        
        addButton = new JButton("Add");
        addButton.addActionListener(e -> addRequestedContribution((Partner)partnerComboBox.getSelectedItem()));
    }

    /**
     * Rebuilds partnersPanel from the current contribution list, laying out one grid row per
     * partner, or a prompt when the list is empty.
     */
    private void update() {
        partnersPanel.removeAll();

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(10, 0, 0, 0);

        List<P1RequestedContribution> requestedContributions = timeRequest.getRequestedContribution();
        // Sorts the list returned by the time request in place, by the partner's value string, so
        // rows appear alphabetically whatever the order of adding.
        requestedContributions.sort(Comparator.comparing(c -> c.getPartner().value()));
        
        // With no contributions the loop below adds nothing, so row 0 gets the prompt in column 0
        // and the partner icon in column 1.
        if (requestedContributions.isEmpty()) {
            gbc.insets.top = 10;
            gbc.insets.bottom = 10;
            gbc.insets.right = 10;
            JLabel addLabel = new JLabel("Please add a partner.");
            partnersPanel.add(addLabel, gbc);
            
            JLabel partnerLabel = new JLabel(ManagerIcons.getPartnerIcon());
            gbc.gridx++;
            partnersPanel.add(partnerLabel, gbc);
        }
        
        // Each row uses columns 0 to 4: partner name, percentage field, "%" label, remove icon and
        // warning sign. Insets are reset here because the empty-list branch and earlier rows
        // change them.
        for (P1RequestedContribution contribution : requestedContributions) {
            gbc.gridx = 0;
            gbc.insets = new Insets(10, 0, 0, 10);
            
            partnersPanel.add(new JLabel(contribution.getPartner().value()), gbc);

            gbc.gridx++;
            gbc.insets.right = 2;
            // The field is bound to the contribution's "Value" property, so typed percentages go
            // straight into the model without passing through this panel.
            JTextField percentageTextField = new JDefaultManagerUpdatableTextField(contribution, "Value");
            percentageTextField.setColumns(3);
            partnersPanel.add(percentageTextField, gbc);

            gbc.gridx++;
            gbc.insets.right = 10;
            partnersPanel.add(new JLabel("%"), gbc);

            gbc.gridx++;
            Icon dustbinIcon = ManagerIcons.getDustbinIcon();
            JLabel removeContributionLabel = new JLabel(dustbinIcon);
            removeContributionLabel.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    // The contribution is captured per row, so a click removes exactly that row's
                    // entry.
                    removeRequestedContribution(contribution);
                }
            });
            partnersPanel.add(removeContributionLabel, gbc);

            gbc.gridx++;
            partnersPanel.add(new WarningSign(contribution, "InvalidPercentageWarning", "NonTimeAllocatingPartnerWarning"), gbc);

            gbc.gridy++;
        }

        partnersPanel.revalidate();
        partnersPanel.repaint();
    }

    /**
     * Compares with Objects.equals, so a null partner on either side gives no exception.
     */
    private boolean isExistingPartner(Partner partner) {
        for (P1RequestedContribution contribution : timeRequest.getRequestedContribution()) {
            if (Objects.equals(partner, contribution.getPartner())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Does nothing for a null selection. A partner already in the list brings up an error dialog
     * and is not added again.
     */
    private void addRequestedContribution(Partner partner) {
        if (partner == null) {
            return;
        }
        if (isExistingPartner(partner)) {
            ManagerOptionPane.showMessageDialog("The partner " + partner + " exists in the list already.", "Partner exists",
                    JOptionPane.ERROR_MESSAGE, null);
            return;
        }

        P1RequestedContribution contribution = P1RequestedContribution.newInstance(P1RequestedContribution.class);
        contribution.setPartner(partner);
        timeRequest.getRequestedContribution().add(contribution);

        // The rows are rebuilt before the parent is set and the warnings are refreshed.
        update();

        contribution.setParent(timeRequest);
        timeRequest.performWarningUpdate();
    }

    private void removeRequestedContribution(P1RequestedContribution contribution) {
        timeRequest.getRequestedContribution()._remove(contribution);

        update();

        timeRequest.performWarningUpdate();
    }
    
    /**
     * Every partner from local storage except Partner.OTHER, in storage order.
     */
    private Partner[] partnerComboBoxItems() {
        List<Partner> items = new ArrayList<>();
        for (Partner partner : LocalDataStorage.getInstance().partners()) {
            if (partner != Partner.OTHER) {
                items.add(partner);
            }
        }
        
        return items.toArray(new Partner[items.size()]);
    }

    /**
     * @noinspection ALL
     */
    private void $$$setupUI$$$() {
        // createUIComponents must come first, because the combo box, Add button and partners panel
        // it creates are placed below.
        createUIComponents();
        rootComponent = new JPanel();
        rootComponent.setLayout(new GridBagLayout());
        final JLabel label1 = new JLabel();
        label1.setText("<html><i>Breakdown by partner</i></html>");
        GridBagConstraints gbc;
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 4;
        gbc.anchor = GridBagConstraints.WEST;
        rootComponent.add(label1, gbc);
        final JLabel label2 = new JLabel();
        label2.setText("Partner");
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 0, 5);
        rootComponent.add(label2, gbc);
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 2;
        gbc.anchor = GridBagConstraints.WEST;
        rootComponent.add(partnerComboBox, gbc);
        addButton.setText("Add");
        gbc = new GridBagConstraints();
        gbc.gridx = 2;
        gbc.gridy = 2;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        rootComponent.add(addButton, gbc);
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridwidth = 3;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.VERTICAL;
        gbc.insets = new Insets(0, 0, 10, 0);
        // The partner rows sit in grid row 1, between the title in row 0 and the partner chooser
        // in row 2.
        rootComponent.add(partnersPanel, gbc);
    }

    /**
     * @noinspection ALL
     */
    public JComponent $$$getRootComponent$$$() {
        return rootComponent;
    }
}
