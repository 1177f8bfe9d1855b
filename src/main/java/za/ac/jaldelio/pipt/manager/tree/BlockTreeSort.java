/*
 * Orders blocks for the tree view by comparing, in turn, right ascension (only when that ordering
 * is chosen in the preferences), the blocks' string forms ignoring case, and finally their block
 * codes. sortBlocks sorts a copy, and right ascension is taken from each block's target.
 */
package za.ac.jaldelio.pipt.manager.tree;

import java.util.ArrayList;
import java.util.List;

import za.ac.jaldelio.pipt.manager.gui.ProposalOrganisingPreferencesHandler;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.Target;

public class BlockTreeSort {
    public static List<Block> sortBlocks(List<Block> blocks) {
        // Sorting a copy leaves the caller's list unchanged.
        ArrayList<Block> sorted = new ArrayList<>(blocks);

        sorted.sort(BlockTreeSort::compareBlocks);

        return sorted;
    }

    public static int compareBlocks(Block b1, Block b2) {
        Integer compareValue = 0;
        // The preference is read on every comparison. For example, blocks with right ascensions
        // 10.5 and 3.2 put the second first.
        if (ProposalOrganisingPreferencesHandler.getBlockOrderingChoice().equals("byRightAscension")) {
            compareValue = rightAscension(b1).compareTo(rightAscension(b2));
        }
        if (compareValue != 0) return compareValue;

        // Then by the blocks' string representation
        compareValue = b1.toString().compareToIgnoreCase(b2.toString());
        if (compareValue != 0) return compareValue;

        // Finally by block code
        return b1.getBlockCode().compareTo(b2.getBlockCode());
    }

    private static Double rightAscension(Block block) {
        Target target;
        try {
            target = block.target();
        } catch (Exception e) {
            // A block whose target cannot be fetched counts as right ascension 0.0 and sorts among
            // any blocks with that value.
            return 0.0;
        }
        return TargetTreeSort.rightAscension(target);
    }
}
