/*
 * Imports a proposal whose XML is edited on the fly to declare one pool and put the first block
 * into it, then finds the first JList inside a PoolForm and sends clicks to its rows. The
 * assertions tie the list's row order to the order of the semester's blocks, and each click
 * toggles one block's membership. A copy of a pool member is then added to the same pool to check
 * that its membership isn't duplicated.
 */
package test.za.ac.salt.pipt.manager.gui.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.swing.JList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.gui.forms.PoolForm;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.Pool;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;

/**
 * A proposal whose block is in a pool is imported, and clicking the blocks in the pool form lets
 * another block join the pool and the first one leave it; a block already in the pool isn't added
 * to it twice.
 */
public class PoolFormTest {

    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    @Test
    public void blocksJoinAndLeaveThePoolInThePoolForm() throws Exception {
        LocalDataStorage.setOverridingPiptDirectory(temporaryFolder.newFolder("PIPT"));
        PIPTManager.getInstance((String[]) null);
        // The shared proposal list is emptied before the import so proposals from earlier tests
        // don't carry over.
        PIPTManager.getProposals().getProposal().clear();
        // replaceFirst puts a Pools element with one pool, code pool-1, in front of the first
        // Blocks tag, and an InPool reference to that code after the first closing Priority tag;
        // the assertion after the import checks that this reference belongs to the first block.
        String xml = new String(getClass().getResourceAsStream("/test/za/ac/salt/pipt/manager/Phase2TwoTargets.xml")
                .readAllBytes(), StandardCharsets.UTF_8)
                .replaceFirst("<Blocks>", "<Pools><Pool><Name>Pool</Name><PoolCode>pool-1</PoolCode></Pool></Pools><Blocks>")
                .replaceFirst("</Priority>", "</Priority><InPool><PoolCode>pool-1</PoolCode><PoolName>Pool</PoolName></InPool>");
        Proposal proposal = (Proposal) LocalDataStorage.getInstance().importProposal(
                new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        ProposalSemester semester = proposal.proposalSemester(2026L, 1L);
        Pool pool = semester.getPools().getPool().get(0);
        List<Block> blocks = semester.getBlocks().getBlock();
        assertTrue(blocks.get(0).isInPool("pool-1"));

        JList<?> list = list(new PoolForm(pool).getComponent());
        // Row 1 is clicked while its block is outside the pool, so it joins; row 0 holds the block
        // already in the pool, so the second click makes that block leave.
        click(list, 1);
        assertTrue(blocks.get(1).isInPool("pool-1"));
        click(list, 0);
        assertFalse(blocks.get(0).isInPool("pool-1"));

        // a copy of a block in the pool joins it once, as when both are migrated
        Block copy = (Block) blocks.get(1).copy(false, null, true, false);
        // The copy is taken from block 1 after it joined the pool and is put in the block list
        // before addToPool, so adding it to that pool must leave a single InPool entry.
        blocks.add(copy);
        copy.addToPool(pool);
        assertEquals(1, copy.getInPool().size());
    }

    /**
     * Sends a single left-button MOUSE_CLICKED one pixel inside the top-left corner of the row;
     * getCellBounds returns null for an index outside the list, which makes this throw a
     * NullPointerException.
     */
    private static void click(JList<?> list, int index) {
        Rectangle cell = list.getCellBounds(index, index);
        list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                cell.x + 1, cell.y + 1, 1, false, MouseEvent.BUTTON1));
    }

    /**
     * Depth-first search returning the first JList in the component tree, or null; a component
     * that isn't a container is given no children to search.
     */
    private static JList<?> list(Component component) {
        if (component instanceof JList) {
            return (JList<?>) component;
        }
        for (Component child : component instanceof Container ? ((Container) component).getComponents()
                : new Component[0]) {
            JList<?> list = list(child);
            if (list != null) {
                return list;
            }
        }
        return null;
    }
}
