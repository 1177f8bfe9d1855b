/*
 * Builds a scrollable column of check boxes under a short instruction, one per given pool and
 * labelled with its name, and keeps the caller's set of selected pools in step with them. Each box
 * starts ticked if its pool is already in that set. Ticking or unticking a box adds or removes its
 * pool, so the caller reads the choice from the same set afterwards.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import za.ac.jaldelio.proposal.datamodel.xml.Pool;

/**
 * The panel for choosing the pools to migrate. Ticking or unticking a pool adds it to or removes
 * it from the given set of selected pools.
 */
public class MigratedPoolSelectionPanel {

    private JPanel rootPanel;

    public MigratedPoolSelectionPanel(Set<Pool> pools, final Set<Pool> selectedPools, int width, int height) {
        rootPanel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 10, 0);
        rootPanel.add(new JLabel("Choose the pools to migrate."), gbc);

        JPanel poolsPanel = new JPanel(new GridBagLayout());
        GridBagConstraints poolGbc = new GridBagConstraints();
        poolGbc.gridx = 0;
        poolGbc.gridy = 0;
        poolGbc.anchor = GridBagConstraints.WEST;
        List<Pool> sortedPools = new ArrayList<Pool>(pools);
        // Sorts by pool name, comparing a null name as the empty string.
        sortedPools.sort(Comparator.comparing(p -> Objects.toString(p.getName(), "")));
        for (final Pool pool : sortedPools) {
            final JCheckBox checkBox = new JCheckBox(pool.getName(), selectedPools.contains(pool));
            checkBox.addActionListener(e -> {
                if (checkBox.isSelected()) {
                    selectedPools.add(pool);
                } else {
                    selectedPools.remove(pool);
                }
            });
            poolsPanel.add(checkBox, poolGbc);
            poolGbc.gridy++;
        }
        // The width and height set the scroll pane's preferred size, so a long pool list scrolls
        // inside that area instead of growing the panel.
        JScrollPane scrollPane = new JScrollPane(poolsPanel);
        scrollPane.setPreferredSize(new Dimension(width, height));
        gbc.gridy++;
        gbc.fill = GridBagConstraints.BOTH;
        rootPanel.add(scrollPane, gbc);
    }

    public JComponent getComponent() {
        return rootPanel;
    }
}
