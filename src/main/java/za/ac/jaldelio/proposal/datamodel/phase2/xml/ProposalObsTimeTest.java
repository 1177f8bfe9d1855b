package za.ac.jaldelio.proposal.datamodel.phase2.xml;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.PoolRuleFunction;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;

/**
 * Checks a proposal's total time and its per-priority totals for priorities 0 to 3.
 */
public class ProposalObsTimeTest {

    @Test
    public void testObsTime() throws Exception {
        Proposal p = XmlElement.newInstance(Proposal.class);

        // add a block with a single visit
        addBlock(p, 0, 1L, 1098.0, 917.0);

        // priority 0 = total priority time = block time
        checkTimes(p, 1098.0, new double[]{1098.0, 0.0, 0.0, 0.0});

        // second proposal
        p = XmlElement.newInstance(Proposal.class);

        // first block to test
        addBlock(p, 1, 1L, 1300.0, 500.0);

        // first pool to test
        addPool(p, new Double[]{500.0, 600.0, 700.0, 800.0}, 1L, 2000.0, 3000.0);

        // total obs time = 3900.0 in this proposal of which priority one has a time of 1900.0 sec
        checkTimes(p, 3900.0, new double[]{500.0, 1900.0, 700.0, 800.0});

        p = XmlElement.newInstance(Proposal.class);

        // second block to test
        addBlock(p, 1, 2L, 1300.0, 500.0);

        // second pool to test
        addPool(p, new Double[]{500.0, 600.0, 700.0, 800.0}, 2L, 2000.0, 3000.0);

        // total obs time = 5200.0 in this proposal of which priority one has a time of 3200.0 sec
        checkTimes(p, 5200.0, new double[]{500.0, 3200.0, 700.0, 800.0});

        p = XmlElement.newInstance(Proposal.class);
        // blocks with a single visit each
        addBlock(p, 0, 1L, 7.0, 7.0);
        addBlock(p, 1, 1L, 11.0, 11.0);
        addBlock(p, 2, 1L, 13.0, 13.0);
        addBlock(p, 2, 1L, 23.0, 23.0);
        addBlock(p, 3, 1L, 17.0, 17.0);
        addPool(p, new Double[]{700.0, 0.0, 0.0, 800.0}, 23L);

        // the requested pool times are added to the priority totals of the blocks
        checkTimes(p, 1571.0, new double[]{707.0, 11.0, 36.0, 817.0});

        p = XmlElement.newInstance(Proposal.class);
        addBlock(p, 0, 2L, 7.0, 7.0);
        addBlock(p, 1, 3L, 11.0, 11.0);
        addBlock(p, 2, 4L, 13.0, 13.0);
        addBlock(p, 2, 3L, 23.0, 23.0);
        addBlock(p, 3, 5L, 17.0, 17.0);
        addPool(p, new Double[]{700.0, 0.0, 0.0, 800.0}, 23L);
        addPool(p, new Double[]{0.0, 400.0, 500.0, 0.0}, 23L);

        // the requested pool times are added to the priority totals of all the block visits
        checkTimes(p, 2653.0, new double[]{714.0, 433.0, 621.0, 885.0});

    }

    private void checkTimes(Proposal p, double expectedTotalTime, double[] expectedTotalPriorityTimes) {
        // A 1e-5 tolerance absorbs floating-point rounding in the sums.
        Assert.assertEquals(expectedTotalTime, p.getObsTime().getTotalTime().getValue(), 1e-5);
        Assert.assertEquals(expectedTotalPriorityTimes[0], p.priorityTime(0).getTotalTime().getValue(), 1e-5);
        Assert.assertEquals(expectedTotalPriorityTimes[1], p.priorityTime(1).getTotalTime().getValue(), 1e-5);
        Assert.assertEquals(expectedTotalPriorityTimes[2], p.priorityTime(2).getTotalTime().getValue(), 1e-5);
        Assert.assertEquals(expectedTotalPriorityTimes[3], p.priorityTime(3).getTotalTime().getValue(), 1e-5);
    }

    private static void addBlock(Proposal p, int priority, Long visits, Double totalTime, Double overheadTime) {
        Block b = XmlElement.newInstance(Block.class);
        p.getBlocks(true).getBlock().add(b);
        b.setVisits(visits);
        b.setPriority(priority);
        b.setMoon(Moon.ANY);
        b.getObsTime().getTotalTime().setValue(totalTime);
        b.getObsTime().getOverheadTime().setValue(overheadTime);

        // Totals are recomputed after each block so checkTimes sees every block.
        p.updateObsTime();
    }

    private static void addPool(Proposal p, Double[] requestedTimes, long visits, Double... times) {
        Pool pool = XmlElement.newInstance(Pool.class);
        p.getPools(true).getPool().add(pool);
        PoolRule rule = XmlElement.newInstance(PoolRule.class);
        rule.setPoolRuleFunction(PoolRuleFunction.OBSERVE_ANY_X_1_TARGETS_DOT);
        pool.getPoolRule().add(rule);
        for (int priority = 0; priority < requestedTimes.length; priority++) {
            Pool.PriorityMoonTime pmt = XmlElement.newInstance(Pool.PriorityMoonTime.class);
            pmt.setPriority(priority);
            pmt.setMoon(Moon.ANY);
            pmt.getRequestedTime(true).setValue(requestedTimes[priority]);
            pool.getPriorityMoonTime().add(pmt);
        }

        // Times come in pairs of total and overhead; an odd trailing value is ignored and no times
        // means no blocks.
        for (int i = 0; i < times.length / 2; i++) {
            // create the block
            Block b = XmlElement.newInstance(Block.class);
            pool.getBlock().addAsReference(b);
            b.setVisits(visits);
            b.getObsTime().getTotalTime().setValue(times[2 * i]);
            b.getObsTime().getOverheadTime().setValue(times[2 * i + 1]);
        }
    }


}
