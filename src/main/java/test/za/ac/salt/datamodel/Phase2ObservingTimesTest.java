/*
 * Builds small phase 2 proposals in memory with XmlElement.newInstance and checks the time figures
 * the data model derives from them. The first test follows one chain. Done block observations give
 * the used time, a block with the same code, priority and moon gives the required time, and a pool
 * that references that block gives its requested time per priority and moon. The second test
 * builds two science payload configurations that differ only in their Salticam filter and checks
 * the transition time between them.
 */
package test.za.ac.salt.datamodel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.observation.steps.salticam.FilterChanges;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Block;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.BlockObservation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Pool;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PoolRule;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.PayloadConfigType;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.PoolRuleFunction;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.Salticam;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamFilterArray;
import za.ac.jaldelio.shared.datamodel.xml.generated.SalticamFilterName;

/**
 * Used, requested and transition times of the phase 2 proposals of the older data model.
 */
public class Phase2ObservingTimesTest {

    @Test
    public void usedAndRequestedTimesCountEveryDoneVisit() {
        Proposal proposal = XmlElement.newInstance(Proposal.class);
        proposal.setYear(2015L);
        proposal.setSemester(1L);
        for (double time : new double[] { 100, 200 }) {
            BlockObservation observation = XmlElement.newInstance(BlockObservation.class);
            observation.setBlockCode("B1");
            observation.setPriority(1);
            observation.setMoon(Moon.DARK);
            observation.getTotalTime(true).setValue(time);
            observation.getOverheadTime(true).setValue(10.0);
            proposal.getBlockObservations(true).getBlockObservation().add(observation);
        }
        // Two done visits of 100 s and 200 s, each with 10 s overhead, sum to 300 s of used time
        // for priority 1 in dark time, so the overhead is not added on top of the total times.
        assertEquals(300.0, proposal.usedTime(1, Moon.DARK), 1e-9);

        // one visit of 500 s requested, but two done
        Block block = XmlElement.newInstance(Block.class);
        // The block gets the same code, priority and moon as the done observations above.
        block.setBlockCode("B1");
        block.setPriority(1);
        block.setMoon(Moon.DARK);
        block.setVisits(1L);
        proposal.getBlocks(true).getBlock().add(block);
        block.getObsTime().getTotalTime().setValue(500.0);
        // Only one visit of 500 s is requested, yet the required time comes out as the 300 s
        // already used by the two done visits.
        assertEquals(300.0, block.totalRequiredTime(1, Moon.DARK).getTotalTime().getValue(), 1e-9);

        Pool pool = XmlElement.newInstance(Pool.class);
        proposal.getPools(true).getPool().add(pool);
        PoolRule rule = XmlElement.newInstance(PoolRule.class);
        rule.setPoolRuleFunction(PoolRuleFunction.OBSERVE_ANY_X_1_DAYS_DOT);
        pool.getPoolRule().add(rule);
        pool.getBlock().addAsReference(block);
        // This is called before getPriorityMoonTime is read, and it yields one entry, for priority
        // 1 and dark moon, whose requested time matches the block's 300 s.
        pool.updatePriorityObsTime(1, Moon.DARK);
        assertEquals(1, pool.getPriorityMoonTime().size());
        assertEquals(300.0, pool.getPriorityMoonTime().get(0).getRequestedTime().getValue(), 1e-9);
    }

    @Test
    public void changingTheSalticamFilterBetweenSciencePayloadsTakesTime() {
        // values()[0] and values()[1] are two different filters, so the filter is the only
        // difference between the two configurations.
        PayloadConfig first = sciencePayloadConfig(SalticamFilterName.values()[0]);
        PayloadConfig second = sciencePayloadConfig(SalticamFilterName.values()[1]);
        assertEquals(FilterChanges.averageFilterChangeOverhead(), first.transitionTimeTo(second), 1e-9);
    }

    /**
     * Wraps a Salticam with a single filter array in a payload configuration of type SCIENCE,
     * adding the instrument by reference.
     */
    private static PayloadConfig sciencePayloadConfig(SalticamFilterName filter) {
        Salticam salticam = XmlElement.newInstance(Salticam.class);
        SalticamFilterArray filterArray = XmlElement.newInstance(SalticamFilterArray.class);
        filterArray.setFilter(filter);
        salticam.getSalticamProcedure(true).getSalticamFilterArray().add(filterArray);
        PayloadConfig payloadConfig = XmlElement.newInstance(PayloadConfig.class);
        payloadConfig.setType(PayloadConfigType.SCIENCE);
        payloadConfig.getInstrument().addAsReference(salticam);
        return payloadConfig;
    }
}
