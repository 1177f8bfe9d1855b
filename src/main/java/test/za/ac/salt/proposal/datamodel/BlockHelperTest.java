package test.za.ac.salt.proposal.datamodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.dom4j.Element;
import org.junit.Before;
import org.junit.Test;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.BlockHelper;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;

/**
 * Blocks are exported to XML and imported back, as the mapping service does with submitted blocks.
 */
public class BlockHelperTest {

    private Proposal proposal;

    @Before
    public void setUp() {
        proposal = XmlElement.unmarshal(getClass().getResourceAsStream(
                "/test/za/ac/salt/pipt/utilities/mapper/Phase2Proposal.xml"), false, 2, Proposal.class);
    }

    @Test
    public void exportWithTheTargetKeepsTheBlocksTargetReference() throws Exception {
        Block block = proposal.blocks().get(0);
        Element exported = BlockHelper.export(block, false, false, false);
        assertTrue(exported.asXML().contains("Test star"));
        assertEquals("target-1", block.acquisition().getTargetRef());
    }

    @Test
    public void reimportedBlockReplacesItsOwnInALaterSemester() throws Exception {
        Element block = BlockHelper.export(proposal.blocks().get(0), true, false, false);
        block.element("BlockCode").setText("b-0002");
        for (int i = 0; i < 2; i++) {
            BlockHelper.importBlocks(Collections.singletonList(block), proposal, 2026, 2, true, false, true, false, null);
        }
        assertEquals(1, proposal.proposalSemester(2026L, 2L).getBlocks().getBlock().size());
        assertEquals(2, proposal.blocks().size());
    }
}
