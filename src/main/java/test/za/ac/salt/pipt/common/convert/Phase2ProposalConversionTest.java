/*
 * Checks the conversion of schema 4.7 proposals, which are not grouped by semester, to the current
 * schema. The first test converts a whole namespaced proposal through Conversion's streams and
 * checks where the semester content, the blocks, the pool membership and the targets end up. The
 * second converts a lone block element without namespace or semester fields.
 */
package test.za.ac.salt.pipt.common.convert;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.pipt.common.convert.Conversion;
import za.ac.jaldelio.pipt.common.convert.ProposalXmlLegacyConverterFactory;

/**
 * Converts a Phase 2 proposal of the legacy schema 4.7, whose blocks, pools and proposal content are
 * not yet grouped by semester, to the current schema.
 */
public class Phase2ProposalConversionTest {

    /**
     * The block carries its own year and semester, and the pool names the block only by a ref to
     * its id "b1".
     */
    private static final String PROPOSAL = "<p2:Proposal xmlns:p2=\"http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.7\""
            + " xmlns:ps=\"http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.6\">"
            + "<p2:Title>Test proposal</p2:Title><p2:Year>2017</p2:Year><p2:Semester>1</p2:Semester>"
            + "<ps:Targets><ps:Target id=\"t1\"><ps:Name>M31</ps:Name></ps:Target></ps:Targets>"
            + "<p2:Blocks><p2:Block id=\"b1\"><p2:Name>Block 1</p2:Name><p2:Year>2017</p2:Year><p2:Semester>1</p2:Semester>"
            + "<p2:Visits>2</p2:Visits><p2:Priority>1</p2:Priority></p2:Block></p2:Blocks>"
            + "<p2:Pools><p2:Pool><p2:Name>Pool</p2:Name><p2:PoolCode>5TLN2SJW</p2:PoolCode><p2:Block ref=\"b1\"/>"
            + "<p2:PriorityMoonTime><p2:Priority>0</p2:Priority><p2:Moon>Any</p2:Moon></p2:PriorityMoonTime></p2:Pool></p2:Pools>"
            + "</p2:Proposal>";

    @Test
    public void testConversionToCurrentSchema() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new Conversion(ProposalXmlLegacyConverterFactory.newInstance())
                .convert(new ByteArrayInputStream(PROPOSAL.getBytes(StandardCharsets.UTF_8)), out);
        Element proposal = DocumentHelper.parseText(out.toString("UTF-8")).getRootElement();
        // After conversion, the title, year and blocks are looked up inside ProposalSemester
        // rather than on the proposal itself.
        Element proposalSemester = proposal.element("ProposalSemester");
        Assert.assertEquals("2017", proposalSemester.elementTextTrim("Year"));
        Assert.assertEquals("Test proposal", proposalSemester.elementTextTrim("Title"));
        Element block = proposalSemester.element("Blocks").element("Block");
        Assert.assertEquals("Block 1", block.elementTextTrim("Name"));
        Assert.assertEquals("2", block.elementTextTrim("Visits"));
        // Pool membership is expected to move from the pool's Block reference to an InPool element
        // inside the block, keeping the pool code.
        Assert.assertEquals("5TLN2SJW", block.element("InPool").elementTextTrim("PoolCode"));
        Element pool = proposalSemester.element("Pools").element("Pool");
        // With membership now recorded on the block, the pool must no longer list it.
        Assert.assertNull(pool.element("Block"));
        Assert.assertEquals("Any", pool.element("PriorityMoonTime").elementTextTrim("Moon"));
        // Targets stay at proposal level, and a TargetCode that the input lacked must be present
        // after conversion.
        Assert.assertNotNull(proposal.element("Targets").element("Target").elementTextTrim("TargetCode"));
    }

    @Test
    public void testBlockWithoutBlockSemesterIsConverted() throws Exception {
        // The block has no namespace, year or semester, and convert(Element) is applied to this
        // single element instead of a whole proposal.
        Element block = DocumentHelper.parseText("<Block><Name>Block 1</Name><Priority>2</Priority></Block>").getRootElement();
        Element converted = new Conversion(ProposalXmlLegacyConverterFactory.newInstance()).convert(block);
        Assert.assertEquals("Block", converted.getName());
        Assert.assertEquals("Block 1", converted.elementTextTrim("Name"));
        // Name and priority must survive even though the block has no semester to be grouped
        // under.
        Assert.assertEquals("2", converted.elementTextTrim("Priority"));
    }
}
