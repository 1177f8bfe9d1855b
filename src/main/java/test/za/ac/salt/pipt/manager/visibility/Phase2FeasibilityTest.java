/*
 * Checks the phase 2 feasibility calculations for a proposal read once from the two-target
 * resource and shared by all tests. setUp writes an ephemerides table into a temporary directory
 * and starts local servers over that directory. It then points local storage there, starts the
 * manager and sets Target's ephemerides query to the servers' ephemerides path. The tests compare
 * night counts with and without a dark-moon constraint, and require the moving block to have time
 * intervals. They also expect a block without observations to be refused and require a timeline of
 * non-zero height for the first block's RSS.
 */
package test.za.ac.salt.pipt.manager.visibility;

import java.io.File;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.StandInServers;
import za.ac.jaldelio.astro.HorizonsEphemeridesQuery;
import za.ac.jaldelio.datamodel.ProposalComponentHelper;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.visibility.Phase2ObservationFeasibility;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;

/**
 * The feasibility of a phase 2 proposal (as the Show Feasibility dialog computes it): the nights
 * of a sidereal target under its moon constraint, and of a moving target whose ephemerides come
 * from the ephemerides service (the stand-in); and the timeline of an instrument.
 */
public class Phase2FeasibilityTest {

    private static StandInServers servers;

    private static Proposal proposal;

    @BeforeClass
    public static void setUp() throws Exception {
        // createTempFile reserves a unique name. Deleting the file frees that name so it can be
        // used as a directory.
        File dir = File.createTempFile("feasibility", "");
        dir.delete();
        new File(dir, "ephemerides").mkdirs();
        // a moving target within reach of the telescope: one row a day over 2026, RA 150 + 0.2 deg a day
        try (PrintWriter table = new PrintWriter(new File(dir, "ephemerides/2000433.txt"))) {
            // Writes 366 rows, one per day. Each row holds a time that grows by 86400 a day, an RA
            // of 150 + 0.2 * day, then -30.0 and 12.0. For example, day 10 gives RA 152.0.
            for (int day = 0; day < 366; day++) {
                table.println((1767225600L + day * 86400L) + " " + (150 + 0.2 * day) + " -30.0 12.0");
            }
        }
        servers = new StandInServers(dir, 0);
        servers.start();
        LocalDataStorage.setOverridingPiptDirectory(new File(dir, "PIPT"));
        PIPTManager.getInstance();
        // as PIPTManager does with -horizonsUrl
        Target.setEphemeridesQuery(new HorizonsEphemeridesQuery(servers.getUrl() + "/ephemerides"));
        proposal = XmlElement.unmarshal(Phase2FeasibilityTest.class.getResourceAsStream(
                "/test/za/ac/salt/pipt/manager/Phase2TwoTargets.xml"), false, 2, Proposal.class);
    }

    @AfterClass
    public static void tearDown() {
        servers.stop();
    }

    @Test
    public void nightsFollowTheMoonConstraintAndTheEphemerides() throws Exception {
        Phase2ObservationFeasibility feasibility = new Phase2ObservationFeasibility();
        Block sidereal = proposal.blocks().get(0);
        List<Moon> darkMoon = Arrays.asList(Moon.DARK);
        // Both calls use the same block and the same 1.0 argument, so only the explicit dark-moon
        // list differs. A count of dark nights above zero but below the unconstrained count shows
        // that the constraint is applied.
        int darkNights = feasibility.availableJulianDays(sidereal, darkMoon, 1.0, new StringBuilder()).size();
        int anyMoonNights = feasibility.availableJulianDays(sidereal, 1.0, new StringBuilder()).size();
        Assert.assertTrue(darkNights > 0);
        Assert.assertTrue(darkNights < anyMoonNights);

        Block moving = proposal.blocks().get(1);
        StringBuilder reason = new StringBuilder();
        // The reason builder is passed as the assertion message, so a failure shows what the
        // calculation wrote into it.
        Assert.assertTrue(reason.toString(), feasibility.availableTimeIntervals(moving, 1.0, reason).size() > 0);
    }

    @Test(expected = IllegalArgumentException.class)
    public void blockWithoutObservationIsRefused() {
        Block empty = XmlElement.newInstance(Block.class);
        // Clears any sub-blocks the new instance may hold, so the block has no observation at all.
        empty.getSubBlock().clear();
        new Phase2ObservationFeasibility().observationParameters(empty, Arrays.asList(Moon.ANY), null);
    }

    @Test
    public void instrumentHasATimeline() {
        Rss rss = (Rss) proposal.blocks().get(0).instruments(false).get(0);
        rss.updateProposalComponent(true);
        // The 10.0 argument is passed as it stands. A positive preferred height means the timeline
        // has something to lay out.
        Assert.assertTrue(ProposalComponentHelper.timeline(rss.getProposalComponent(), "RSS", 10.0)
                .getPreferredSize().height > 0);
    }
}
