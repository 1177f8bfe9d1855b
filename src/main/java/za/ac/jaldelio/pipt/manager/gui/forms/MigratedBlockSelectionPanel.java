/*
 * Builds a scrollable column of check boxes, one per given block, under a short instruction, and
 * keeps the caller's set of selected blocks in step with them. The caller owns that set: each box
 * starts ticked if its block is already in it, and the box's listener adds or removes the block as
 * it changes. The caller then reads the choice from that same set once the panel is closed.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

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

import za.ac.jaldelio.proposal.datamodel.xml.Block;

/**
 * The panel for choosing the blocks to migrate. Ticking or unticking a block adds it to or removes
 * it from the given set of selected blocks.
 */
public class MigratedBlockSelectionPanel {

    private JPanel rootPanel;

    public MigratedBlockSelectionPanel(Set<Block> blocks, final Set<Block> selectedBlocks) {
        rootPanel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 10, 0);
        rootPanel.add(new JLabel("Choose the blocks to migrate."), gbc);

        JPanel blocksPanel = new JPanel(new GridBagLayout());
        GridBagConstraints blockGbc = new GridBagConstraints();
        blockGbc.gridx = 0;
        blockGbc.gridy = 0;
        blockGbc.anchor = GridBagConstraints.WEST;
        List<Block> sortedBlocks = new ArrayList<Block>(blocks);
        // Orders the boxes by block name, comparing a null name as the empty string so the sort
        // doesn't fail on it.
        sortedBlocks.sort(Comparator.comparing(b -> Objects.toString(b.getName(), "")));
        for (final Block block : sortedBlocks) {
            // The label joins name, year and semester as name (year-semester), so blocks with the
            // same name in different semesters can be told apart.
            final JCheckBox checkBox = new JCheckBox(block.getName() + " (" + block.year() + "-" + block.semester() + ")",
                    selectedBlocks.contains(block));
            checkBox.addActionListener(e -> {
                if (checkBox.isSelected()) {
                    selectedBlocks.add(block);
                } else {
                    selectedBlocks.remove(block);
                }
            });
            blocksPanel.add(checkBox, blockGbc);
            blockGbc.gridy++;
        }
        gbc.gridy++;
        gbc.fill = GridBagConstraints.BOTH;
        rootPanel.add(new JScrollPane(blocksPanel), gbc);
    }

    public JComponent getComponent() {
        return rootPanel;
    }
}
