/*
 * Tests three static helpers of Proposal.ProposalHelper: isForOrEarlier, isForOrLater and clean.
 * The semester tests build a phase-1 proposal with a given year and semester and compare it with a
 * target year and semester, which shows that the year is compared before the semester. The
 * cleaning test unmarshals a phase-2 proposal from a resource, records the sizes of seven
 * collections, cleans the proposal and expects each size to drop by exactly two. As in the other
 * datamodel tests, @Before installs a temporary-directory supplier on XmlElement.
 */
package test.za.ac.salt.datamodel;

import java.io.File;
import java.io.InputStream;

import junit.framework.Assert;

import org.junit.Before;
import org.junit.Test;

import za.ac.jaldelio.datamodel.Proposal;
import za.ac.jaldelio.datamodel.ProposalDirectorySupplier;
import za.ac.jaldelio.datamodel.XmlElement;

public class ProposalHelperTest {

    @Before
    public void changeDirectorySupplier() {
        System.out.println("Setting proposal dir supplier");
        ProposalDirectorySupplier proposalDirectorySupplier = new ProposalDirectorySupplier() {
            @Override
            public File proposalDirectory(Proposal proposal) {
                return new File(System.getProperty("java.io.tmpdir"));
            }
        };
        XmlElement.setProposalDirectorySupplier(proposalDirectorySupplier);
    }

    @Test
    public void testIsForOrEarlier() throws Exception {
        // @formatter:off
        checkIsForOrEarlier(2015L, 1L, 2016L, 2L, true);
        // Expected results follow (year, semester) order: the proposal counts as earlier when its
        // pair is not after the target pair.
        checkIsForOrEarlier(2015L, 1L, 2016L, 1L, true);
        checkIsForOrEarlier(2015L, 1L, 2015L, 2L, true);
        // Equal year and semester counts as earlier, so the comparison is inclusive.
        checkIsForOrEarlier(2015L, 1L, 2015L, 1L, true);
        checkIsForOrEarlier(2015L, 2L, 2015L, 2L, true);
        // A later semester in the same year is not earlier: 2015 semester 2 against 2015 semester
        // 1 gives false.
        checkIsForOrEarlier(2015L, 2L, 2015L, 1L, false);
        // The year decides before the semester: 2015-1 against 2014-2 is false even though
        // semester 1 is below 2.
        checkIsForOrEarlier(2015L, 1L, 2014L, 2L, false);
        checkIsForOrEarlier(2015L, 1L, 2014L, 1L, false);
        // A null proposal must give false, not throw.
        Assert.assertFalse(Proposal.ProposalHelper.isForOrEarlier(null, 2015L, 1L));
        // @formatter:on
    }

    /**
     * The proposal's year and semester are boxed Longs set on a new phase-1 proposal, while the
     * target year and semester are primitives.
     */
    private void checkIsForOrEarlier(Long proposalYear, Long proposalSemester, long year, long semester, boolean expected) {
        Proposal proposal = new za.ac.jaldelio.proposal.datamodel.phase1.xml.Proposal();
        proposal.setYear(proposalYear);
        proposal.setSemester(proposalSemester);
        Assert.assertEquals(expected, Proposal.ProposalHelper.isForOrEarlier(proposal, year, semester));
    }

    @Test
    public void testIsForOrLater() throws Exception {
        // @formatter:off
        checkIsForOrLater(2015L, 1L, 2016L, 2L, false);
        checkIsForOrLater(2015L, 1L, 2016L, 1L, false);
        checkIsForOrLater(2015L, 1L, 2015L, 2L, false);
        // The same pair 2015-1 is true here as well as in the earlier-than test, so both checks
        // include equality.
        checkIsForOrLater(2015L, 1L, 2015L, 1L, true);
        checkIsForOrLater(2015L, 2L, 2015L, 2L, true);
        checkIsForOrLater(2015L, 2L, 2015L, 1L, true);
        // As with isForOrEarlier, the year decides first: 2015-1 is later than 2014-2.
        checkIsForOrLater(2015L, 1L, 2014L, 2L, true);
        checkIsForOrLater(2015L, 1L, 2014L, 1L, true);
        Assert.assertFalse(Proposal.ProposalHelper.isForOrEarlier(null, 2015L, 1L));
        // @formatter:on
    }

    private void checkIsForOrLater(Long proposalYear, Long proposalSemester, long year, long semester, boolean expected) {
        Proposal proposal = new za.ac.jaldelio.proposal.datamodel.phase1.xml.Proposal();
        proposal.setYear(proposalYear);
        proposal.setSemester(proposalSemester);
        Assert.assertEquals(expected, Proposal.ProposalHelper.isForOrLater(proposal, year, semester));
    }

    @Test
    public void testClean() {
        InputStream in = ProposalHelperTest.class.getResourceAsStream("testdata/ProposalCleaning.xml");
        za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal proposal = XmlElement.unmarshal(in, true,
                2, za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal.class);
        // Sizes are taken before clean because clean changes the same proposal object that is read
        // again afterwards.
        final int subBlockCount = proposal.getSubBlocks().getSubBlock().size();
        final int subSubBlockCount = proposal.getSubSubBlocks().getSubSubBlock().size();
        final int pointingCount = proposal.getPointings().getPointing().size();
        final int observationCount = proposal.getObservations().getObservation().size();
        final int telescopeConfigCount = proposal.getTelescopeConfigurations().getTelescopeConfig().size();
        final int payloadConfigCount = proposal.getPayloadConfigurations().getPayloadConfig().size();
        // Instrument configurations are counted through getAny, not through a typed list.
        final int instrumentCount = proposal.getInstrumentConfigurations().getAny().size();
        Proposal.ProposalHelper.clean(proposal);
        // Each of the seven collections must lose exactly two entries, so the resource has to hold
        // exactly two entries of each kind that clean removes.
        Assert.assertEquals(subBlockCount - 2, proposal.getSubBlocks().getSubBlock().size());
        Assert.assertEquals(subSubBlockCount - 2, proposal.getSubSubBlocks().getSubSubBlock().size());
        Assert.assertEquals(pointingCount - 2, proposal.getPointings().getPointing().size());
        Assert.assertEquals(observationCount - 2, proposal.getObservations().getObservation().size());
        Assert.assertEquals(telescopeConfigCount - 2, proposal.getTelescopeConfigurations().getTelescopeConfig().size());
        Assert.assertEquals(payloadConfigCount - 2, proposal.getPayloadConfigurations().getPayloadConfig().size());
        Assert.assertEquals(instrumentCount - 2, proposal.getInstrumentConfigurations().getAny().size());
    }

}
