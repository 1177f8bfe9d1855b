/*
 * Tests two parts of the visibility code. It checks the twilight shift returned for a range of
 * maximum lunar phases, and checks that two blocks of a phase 2 proposal read from a test resource
 * get equal available time intervals. For the second check, target positions come from a fixed
 * ephemerides query installed on Target.
 */
package test.za.ac.salt.pipt.manager.visibility;

import static junit.framework.Assert.assertEquals;
import static junit.framework.Assert.assertNull;
import static za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon.BRIGHT;
import static za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon.DARK;
import static za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon.GRAY;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import za.ac.jaldelio.astro.Declination;
import za.ac.jaldelio.astro.EphemeridesQuery;
import za.ac.jaldelio.astro.RightAscension;
import za.ac.jaldelio.datamodel.Ephemeris;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.common.IntervalList;
import za.ac.jaldelio.pipt.manager.visibility.ObservationFeasibility;
import za.ac.jaldelio.pipt.manager.visibility.Phase2ObservationFeasibility;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Block;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;

public class ObservationFeasibilityTest {

    @Test
    public void testTwilightShift() {
        // The Moon argument only labels the failure message, since twilightShift receives just the
        // phase. A null phase must give null.
        testTwilightShift(null, null, null);
        testTwilightShift(DARK, null, null);
        // The cases pin the steps: 15.0 gives 300, 15.2 already gives 600, 85.4 still gives 600,
        // 86.0 gives 900, and 100 stays at 900.
        testTwilightShift(DARK, 15.0, 300d);
        testTwilightShift(DARK, 15.2, 600d);
        testTwilightShift(DARK, 30.0, 600d);
        testTwilightShift(DARK, 85.4, 600d);
        testTwilightShift(DARK, 86.0, 900d);
        testTwilightShift(DARK, 100.0, 900d);
        testTwilightShift(GRAY, null, null);
        testTwilightShift(GRAY, 15.0, 300d);
        testTwilightShift(GRAY, 70.0, 600d);
        testTwilightShift(GRAY, 85.4, 600d);
        testTwilightShift(GRAY, 86.0, 900d);
        testTwilightShift(GRAY, 100.0, 900d);
        testTwilightShift(BRIGHT, null, null);
        testTwilightShift(BRIGHT, 85.4, 600d);
        testTwilightShift(BRIGHT, 86.0, 900d);
        testTwilightShift(BRIGHT, 95d, 900d);
        testTwilightShift(BRIGHT, 100d, 900d);
    }

    private void testTwilightShift(Moon moon, Double maximumLunarPhase, Double expectedShift) {
        Double twilightShift = ObservationFeasibility.twilightShift(maximumLunarPhase);
        if (expectedShift != null) {
            // Both values are Double objects, so they must match exactly, with no tolerance.
            assertEquals("test failed for Moon: " + moon + ", maximum lunar phase: " + maximumLunarPhase,
                    expectedShift, twilightShift);
        } else {
            assertNull(twilightShift);
        }
    }

    @Test
    public void testHorizonsFeasibility() throws Exception {
        InputStream in = ObservationFeasibilityTest.class.getResourceAsStream("data/EphemerisTestProposal.xml");
        Proposal proposal = XmlElement.unmarshal(in, true, 2, Proposal.class);
        // The query is set statically on Target, so it has to be installed before
        // availableTimeIntervals runs, and it stays in place for any later test.
        Target.setEphemeridesQuery(new TestEphemeridesQuery(proposal));

        Block b1 = proposal.getBlocks().getBlock().get(0);
        // One builder is reused for both calls, and its contents are never checked.
        StringBuilder noIntervalReason = new StringBuilder();
        IntervalList<Date> intervals1 = Phase2ObservationFeasibility.availableTimeIntervals(b1,
                Arrays.asList(Moon.ANY), 1.0, proposal.getSemesterStart(), noIntervalReason);

        Block b2 = proposal.getBlocks().getBlock().get(1);
        IntervalList<Date> intervals2 = Phase2ObservationFeasibility.availableTimeIntervals(b2,
                Arrays.asList(Moon.ANY), 1.0, proposal.getSemesterStart(), noIntervalReason);

        // The two lists are compared with equals.
        assertEquals(intervals1, intervals2);
    }

    private static class TestEphemeridesQuery implements EphemeridesQuery {

        /**
         * Filled once in the constructor and returned unchanged for every query.
         */
        private List<Ephemeris> ephemerides = new ArrayList<>();

        public TestEphemeridesQuery(Proposal proposal) {
            // Two days are 2*24*60*60*1000 = 172,800,000 ms of padding on each side of the
            // semester. Samples are taken every 300,000 ms, about 576 per day, and the end time is
            // included.
            Date start = new Date(proposal.getSemesterStart().getTime() - 2 * 24 * 60 * 60 * 1000L);
            Date end = new Date(proposal.getSemesterEnd().getTime() + 2 * 24 * 60 * 60 * 1000L);
            for (long timestamp = start.getTime(); timestamp <= end.getTime(); timestamp += 5 * 60 * 1000L) {
                Date d = new Date(timestamp);
                RightAscension ra = new RightAscension(0);
                Declination dec = new Declination(0);
                // Every entry has the same position, right ascension 0 and declination 0.
                ephemerides.add(new Ephemeris(d, ra, dec, 0.0, 0.0, 20.0));
            }
        }

        @Override
        public List<Ephemeris> ephemerides(Interval<Date> interval, String identifier, long outputInterval)
                throws Exception {
            // The interval, identifier and outputInterval are ignored, and the same list object is
            // returned each time.
            return ephemerides;
        }
    }

}
