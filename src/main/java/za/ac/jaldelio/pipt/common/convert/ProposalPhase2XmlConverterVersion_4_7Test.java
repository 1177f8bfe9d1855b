/*
 * Checks that the 4.7 proposal Phase 2 converter rewrites a parsed proposal in place, moving it
 * from the Phase2 4.7 and Shared 2.6 namespaces to Phase2 4.8 and Shared 2.7. One test feeds eight
 * fixture documents through a per-index method. That method first asserts the old shape of the
 * fixture, then converts the root element, then asserts the new shape on the same Document. Most
 * cases check that per-semester content moves out of a Block, a Pool or the proposal root into a
 * new semester child element. The other cases check that Targets gain codes, or that Block
 * membership in Pools is inverted.
 */
package za.ac.jaldelio.pipt.common.convert;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProposalPhase2XmlConverterVersion_4_7Test
{
    /**
     * Old and new URIs for both namespaces; each is checked as a plain substring of the serialized
     * root element, not through element names.
     */
    private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.7";
    private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.8";
    private static final String OLD_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.6";
    private static final String NEW_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.7";

    /**
     * All eight fixtures run in order inside one test, so an assertion failure in one index stops
     * the later indexes from running.
     */
    @Test
    public void testConversion() throws Exception
    {
        testConversion(1);
        testConversion(2);
        testConversion(3);
        testConversion(4);
        testConversion(5);
        testConversion(6);
        testConversion(7);
        testConversion(8);
    }

    /**
     * Not a test on its own; the index picks both the fixture file and the matching before and
     * after branches, while every index gets the namespace checks.
     */
    public void testConversion(int index) throws Exception
    {
        Document document = document(index);
        Element proposal = document.getRootElement();

        // Guards that the fixture really is in the old format, so the later checks prove the
        // converter made the change.
        String xml = proposal.asXML();
        assertTrue(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
        assertFalse(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
        assertTrue(xml.contains(OLD_PROPOSAL_SHARED_NAMESPACE_URI));
        assertFalse(xml.contains(NEW_PROPOSAL_SHARED_NAMESPACE_URI));

        if (index == 1)
        {
            // The local-name() tests match whatever prefix the fixture uses; the first Block under
            // Blocks carries all four per-semester children directly.
            Element block = (Element) document.selectSingleNode("//*[local-name()='Blocks']/*[local-name()='Block']");
            assertTrue(block.element("Visits") != null);
            assertTrue(block.element("Comments") != null);
            assertTrue(block.element("Priority") != null);
            assertTrue(block.element("Ranking") != null);
        }
        if (index == 2)
        {
            // Fixture 2 has a Block with none of the four children, to check that conversion copes
            // with nothing to move.
            Element block = (Element) document.selectSingleNode("//*[local-name()='Blocks']/*[local-name()='Block']");
            assertFalse(block.element("Visits") != null);
            assertFalse(block.element("Comments") != null);
            assertFalse(block.element("Priority") != null);
            assertFalse(block.element("Ranking") != null);
        }
        if (index == 3)
        {
            // Fixture 3 splits the children between two Blocks: the first has only Comments, the
            // second only Visits.
            List<Node> blocks = document.selectNodes("//*[local-name()='Blocks']/*[local-name()='Block']");
            assertTrue(((Element) blocks.get(0)).element("Visits") == null);
            assertTrue(((Element) blocks.get(0)).element("Comments") != null);
            assertTrue(((Element) blocks.get(1)).element("Visits") != null);
            assertTrue(((Element) blocks.get(1)).element("Comments") == null);
        }
        if (index == 4)
        {
            // The single Pool directly holds two Block children and three PriorityMoonTime
            // children before conversion.
            Element pool = (Element) document.selectSingleNode("//*[local-name()='Pool']");
            assertEquals(pool.elements("Block").size(), 2);
            assertEquals(pool.elements("PriorityMoonTime").size(), 3);
        }
        if (index == 5)
        {
            // Three Pools cover a rule with blocks and priorities, no rule and no blocks with one
            // priority, and four blocks with no priorities.
            List<Node> pools = document.selectNodes("//*[local-name()='Pool']");
            
            Element pool1 = (Element) pools.get(0);
            Element pool2 = (Element) pools.get(1);
            Element pool3 = (Element) pools.get(2);
            
            assertTrue(pool1.element("PoolRule") != null);
            assertTrue(pool2.element("PoolRule") == null);
            
            assertEquals(pool1.elements("Block").size(), 2);
            assertEquals(pool2.elements("Block").size(), 0);
            assertEquals(pool3.elements("Block").size(), 4);
            
            assertEquals(pool1.elements("PriorityMoonTime").size(), 3);
            assertEquals(pool2.elements("PriorityMoonTime").size(), 1);
            assertEquals(pool3.elements("PriorityMoonTime").size(), 0);
        }
        if (index == 6)
        {
            // Both Targets start without a TargetCode, which the converter has to create.
            List<Element> targets =
                    ((Element) document.selectSingleNode("//*[local-name()='Targets']")).elements("Target");
            assertEquals(targets.size(), 2);
            
            for (Element target : targets)
            {
                assertTrue(target.element("TargetCode") == null);
            }
        }
        if (index == 7)
        {
            // Membership starts as Blocks nested inside Pools, with no InPool element inside any
            // Block.
            List<Node> blocksInPools = document.selectNodes(
                    "//*[local-name()='Pool']//*[local-name()='Block']");
            List<Node> poolsInBlocks = document.selectNodes(
                    "//*[local-name()='Block']//*[local-name()='InPool']");
            assertTrue(blocksInPools.size() > 0);
            assertTrue(poolsInBlocks.size() == 0);
        }
        if (index == 8)
        {
            // Proposal-level content sits directly on the root, with two TimeTransfer elements and
            // no ProposalSemester yet.
            assertTrue(proposal.element("Title") != null);
            assertTrue(proposal.element("Abstract") != null);
            assertTrue(proposal.element("ReadMe") != null);
            assertTrue(proposal.element("Outreach") != null);
            assertTrue(proposal.element("NightlogSummary") != null);
            assertEquals(proposal.elements("TimeTransfer").size(), 2);
            assertEquals(proposal.elements("ProposalSemester").size(), 0);
        }

        // The converter gets the proposal both at construction and as the element to convert; it
        // changes the tree in place, which is why the later checks reuse proposal and document.
        new ProposalPhase2XmlConverterVersion_4_7(proposal).convert(proposal);
        
        // Every old URI must be gone after conversion, not merely joined by the new one.
        xml = proposal.asXML();
        assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
        assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
        assertFalse(xml.contains(OLD_PROPOSAL_SHARED_NAMESPACE_URI));
        assertTrue(xml.contains(NEW_PROPOSAL_SHARED_NAMESPACE_URI));
        
        if (index == 1)
        {
            Element block = proposal.element("Blocks").element("Block");
            // None of the four per-semester children may stay directly on the Block.
            assertFalse(block.element("Visits") != null);
            assertFalse(block.element("Comments") != null);
            assertFalse(block.element("Priority") != null);
            assertFalse(block.element("Ranking") != null);
            
            // BlockSemester lands as the third child, at index 2, and holds the four moved
            // children plus Year 2017 and Semester 2.
            Element blockSemester = block.element("BlockSemester");
            assertEquals(block.elements().indexOf(blockSemester), 2);
            assertTrue(blockSemester.element("Visits") != null);
            assertTrue(blockSemester.element("Comments") != null);
            assertTrue(blockSemester.element("Priority") != null);
            assertTrue(blockSemester.element("Ranking") != null);
            assertEquals(blockSemester.element("Year").getTextTrim(), "2017");
            assertEquals(blockSemester.element("Semester").getTextTrim(), "2");
        }
        if (index == 2)
        {
            // BlockSemester must exist even when there was nothing to move into it, because the
            // next line dereferences it without a null check.
            Element block = proposal.element("Blocks").element("Block");
            Element blockSemester = block.element("BlockSemester");
            assertFalse(blockSemester.element("Visits") != null);
            assertFalse(blockSemester.element("Comments") != null);
            assertFalse(blockSemester.element("Priority") != null);
            assertFalse(blockSemester.element("Ranking") != null);
        }
        if (index == 3)
        {
            // Each Block keeps exactly the child it had, now inside its BlockSemester; the
            // semester element sits at index 1 in the first Block and at index 0 in the second.
            List<Node> blocks = document.selectNodes("//*[local-name()='Block']");
            
            Element block1 = (Element) blocks.get(0);
            assertTrue(block1.element("Visits") == null);
            assertTrue(block1.element("Comments") == null);
            Element block2 = (Element) blocks.get(1);
            assertTrue(block2.element("Visits") == null);
            assertTrue(block2.element("Comments") == null);
            
            Element blockSemester1 = block1.element("BlockSemester");
            Element blockSemester2 = block2.element("BlockSemester");
            assertEquals(block1.elements().indexOf(blockSemester1), 1);
            assertEquals(block2.elements().indexOf(blockSemester2), 0);
            assertTrue(blockSemester1.element("Comments") != null);
            assertTrue(blockSemester1.element("Visits") == null);
            assertTrue(blockSemester2.element("Comments") == null);
            assertTrue(blockSemester2.element("Visits") != null);
        }
        if (index == 4)
        {
            // name() matches the qualified name, so this lookup finds Pool only while Pool is
            // written without a prefix.
            Element pool = (Element) document.selectSingleNode("//*[name()='Pool']");
            // Blocks leave the Pool entirely, and the PriorityMoonTime elements move into
            // PoolSemester.
            assertEquals(pool.elements("Block").size(), 0);
            assertEquals(pool.elements("PriorityMoonTime").size(), 0);
            
            Element poolSemester = pool.element("PoolSemester");
            assertEquals(poolSemester.elements("PriorityMoonTime").size(), 3);
            
            // Order and values survive the move: priorities 0, 1 and 2 pair with the Any, Dark and
            // Bright moons and with requested times 1000, 2000 and 3000.
            Element priorityMoonTime1 = poolSemester.elements("PriorityMoonTime").get(0);
            Element priorityMoonTime2 = poolSemester.elements("PriorityMoonTime").get(1);
            Element priorityMoonTime3 = poolSemester.elements("PriorityMoonTime").get(2);
            
            assertEquals(priorityMoonTime1.elementTextTrim("Priority"), "0");
            assertEquals(priorityMoonTime1.elementTextTrim("Moon"), "Any");
            assertEquals(priorityMoonTime1.element("RequestedTime").elementTextTrim("Value"), "1000");

            assertEquals(priorityMoonTime2.elementTextTrim("Priority"), "1");
            assertEquals(priorityMoonTime2.elementTextTrim("Moon"), "Dark");
            assertEquals(priorityMoonTime2.element("RequestedTime").elementTextTrim("Value"), "2000");
            
            assertEquals(priorityMoonTime3.elementTextTrim("Priority"), "2");
            assertEquals(priorityMoonTime3.elementTextTrim("Moon"), "Bright");
            assertEquals(priorityMoonTime3.element("RequestedTime").elementTextTrim("Value"), "3000");
        }
        if (index == 5)
        {
            List<Node> pools = document.selectNodes("//*[local-name()='Pool']");
            
            Element pool1 = (Element) pools.get(0);
            Element pool2 = (Element) pools.get(1);
            Element pool3 = (Element) pools.get(2);
            
            // PoolRule moves into PoolSemester in the same way as PriorityMoonTime.
            assertTrue(pool1.element("PoolRule") == null);
            assertTrue(pool2.element("PoolRule") == null);
            
            assertEquals(pool1.elements("PriorityMoonTime").size(), 0);
            assertEquals(pool2.elements("PriorityMoonTime").size(), 0);
            assertEquals(pool3.elements("PriorityMoonTime").size(), 0);
            
            // Every Pool gets a PoolSemester, including the third, which had no PriorityMoonTime
            // to move; a missing one would throw NullPointerException below.
            Element poolSemester1 = pool1.element("PoolSemester");
            Element poolSemester2 = pool2.element("PoolSemester");
            Element poolSemester3 = pool3.element("PoolSemester");
            
            assertTrue(poolSemester1.element("PoolRule") != null);
            assertTrue(poolSemester2.element("PoolRule") == null);
            
            assertEquals(poolSemester1.elements("PriorityMoonTime").size(), 3);
            assertEquals(poolSemester2.elements("PriorityMoonTime").size(), 1);
            assertEquals(poolSemester3.elements("PriorityMoonTime").size(), 0);
        }
        if (index == 6)
        {
            // Each Target must now have a TargetCode, and collecting the codes in a set proves the
            // two codes differ.
            List<Element> targets = 
                    ((Element) document.selectSingleNode("//*[name()='Targets']")).elements("Target");
            assertEquals(targets.size(), 2);
            
            Set<String> targetCodes = new HashSet<String>();
            for (Element target : targets)
            {
                String targetCode = target.elementTextTrim("TargetCode");
                assertTrue(targetCode != null);
                targetCodes.add(targetCode);
            }
            assertEquals(targetCodes.size(), targets.size());
            
            Element target1 = targets.get(0);
            Element target2 = targets.get(1);
            // TargetCode is placed at index 1 in the first Target and at index 0 in the second.
            assertEquals(target1.elements().indexOf(target1.element("TargetCode")), 1);
            assertEquals(target2.elements().indexOf(target2.element("TargetCode")), 0);
        }
        if (index == 7)
        {
            // Afterwards no Block is nested in a Pool; instead each Block names its Pools through
            // InPool elements.
            List<Node> blocksInPools = document.selectNodes(
                    "//*[local-name()='Pool']//*[name()='Block']");
            List<Node> poolsInBlocks = document.selectNodes(
                    "//*[local-name()='Block']//*[name()='InPool']");
            assertTrue(blocksInPools.size() == 0);
            assertTrue(poolsInBlocks.size() > 0);
            
            // Blocks come in document order; the expected sets show a Block in two Pools, in one
            // Pool, in three Pools, and the fourth Block in none.
            List<Node> blocks = document.selectNodes("//*[local-name()='Block']");
            
            assertEquals(poolCodes((Element) blocks.get(0)), 
                    new HashSet<String>(Arrays.asList(new String[]{"5TLN2SJW", "5TLN2SJX"})));
            assertEquals(poolCodes((Element) blocks.get(1)), 
                    new HashSet<String>(Collections.singletonList("5TLN2SJX")));
            assertEquals(poolCodes((Element) blocks.get(2)), 
                    new HashSet<String>(Arrays.asList(new String[]{"5TLN2SJW", "5TLN2SJY", "5TLN2SJZ"})));
            assertEquals(poolCodes((Element) blocks.get(3)), 
                    new HashSet<String>(Collections.<String>emptyList()));
        }
        if (index == 8)
        {
            // All five root-level children and both TimeTransfers move into ProposalSemester,
            // which carries Year 2017 and Semester 1.
            assertFalse(proposal.element("Title") != null);
            assertFalse(proposal.element("Abstract") != null);
            assertFalse(proposal.element("ReadMe") != null);
            assertFalse(proposal.element("Outreach") != null);
            assertFalse(proposal.element("NightlogSummary") != null);
            assertEquals(proposal.elements("TimeTransfer").size(), 0);
            
            Element proposalSemester = proposal.element("ProposalSemester");
            assertTrue(proposalSemester != null);
            assertEquals(proposalSemester.elementTextTrim("Year"), "2017");
            assertEquals(proposalSemester.elementTextTrim("Semester"), "1");
            assertTrue(proposalSemester.element("Title") != null);
            assertTrue(proposalSemester.element("Abstract") != null);
            assertTrue(proposalSemester.element("ReadMe") != null);
            assertTrue(proposalSemester.element("Outreach") != null);
            assertTrue(proposalSemester.element("NightlogSummary") != null);
            assertEquals(proposalSemester.elements("TimeTransfer").size(), 2);
        }
    }
    
    /**
     * Collects the trimmed PoolCode of each InPool under the Block's BlockSemester. The set makes
     * order irrelevant and merges duplicates, and a Block without InPool gives an empty set. A
     * Block without BlockSemester throws NullPointerException.
     */
    private Set<String> poolCodes(Element block)
    {
        Set<String> poolCodes = new HashSet<String>();
        for (Object pool : block.element("BlockSemester").elements("InPool"))
        {
            poolCodes.add(((Element) pool).elementTextTrim("PoolCode"));
        }
        return poolCodes;
    }

    /**
     * Reads fixture n from the data folder relative to this package, since ConversionSupportTest
     * is used without an import; the file must exist on the test classpath.
     */
    private Document document(int index) throws DocumentException
    {
        SAXReader reader = new SAXReader();
        String xmlPath = "data/ProposalPhase2XmlConverterVersion_4_7Test" + index + ".xml";
        return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
    }
}
