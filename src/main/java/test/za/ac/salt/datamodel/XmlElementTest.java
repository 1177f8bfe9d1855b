package test.za.ac.salt.datamodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Block;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Pointing;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.SubBlock;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.SubSubBlock;

/**
 * The dealloc() method of an XmlElement should be able to recursively deallocate
 * all resources (references) held by a single object.
 * <p>
 * Note that this is really just a sanity test that confirms that method dealloc() works
 * on the XmlElement subclasses.
 */
public class XmlElementTest {
    /**
     * All five levels are linked before dealloc, and the checks afterwards reach each level
     * through references kept in local variables. A dealloc that stops partway therefore leaves a
     * non-null name or a non-empty list behind.
     */
    @Test
    public void testDealloc() {
        // build Proposal > Block > SubBlock > SubSubBlock > Pointing hierarchy
        Proposal proposal = XmlElement.newInstance(Proposal.class);
        proposal.setTitle("Test Proposal");
        Block block = XmlElement.newInstance(Block.class);
        block.setName("Block A");
        SubBlock subBlock = XmlElement.newInstance(SubBlock.class);
        SubSubBlock subSubBlock = XmlElement.newInstance(SubSubBlock.class);
        Pointing pointing = XmlElement.newInstance(Pointing.class);
        pointing.getMinimumUsefulTime(true).setValue(149.0);

        // link an observation to the hierarchy
        Observation observation = Observation.newInstance(Observation.class);
        observation.setName("Observation A");
        pointing.getObservation().addAsReference(observation);

        subSubBlock.getPointing().addAsReference(pointing);
        subBlock.getSubSubBlock().addAsReference(subSubBlock);
        block.getSubBlock().addAsReference(subBlock);
        proposal.getBlocks(true).getBlock().add(block);

        // get references to the sub-hierarchy
        Proposal.Blocks blocks = proposal.getBlocks();

        // confirm the hierarchy is not empty before deallocating
        assertNotNull(observation.getId());
        assertNotNull(observation.getName());
        assertNotNull(block.getName());
        assertNotNull(proposal.getTitle());
        assertTrue(pointing.getObservation().size() > 0);
        assertTrue(subBlock.getSubSubBlock().size() > 0);
        assertTrue(proposal.getBlocks().getBlock().size() > 0);

        // deallocate top-level object
        proposal.dealloc();

        // confirm all other objects have been de-allocated
        assertNull(observation.getId());
        assertNull(observation.getName());
        assertNull(block.getName());
        assertNull(proposal.getTitle());
        assertEquals(pointing.getObservation().size(), 0);
        assertEquals(subBlock.getSubSubBlock().size(), 0);
        // Uses the Blocks reference taken before dealloc, so the check covers the object that was
        // in the tree rather than whatever proposal.getBlocks() returns afterwards.
        assertEquals(blocks.getBlock().size(), 0);
    }
}
