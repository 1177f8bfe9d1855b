package za.ac.jaldelio.proposal.datamodel.xml;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.UniqueCodeGenerator;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.BlockHelper;
import za.ac.jaldelio.proposal.datamodel.xml.generated.BlockVisitStatus;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;
import za.ac.jaldelio.proposal.datamodel.xml.generated.PoolImpl;
import za.ac.jaldelio.proposal.datamodel.xml.generated.PoolRuleFunction;

/**
 * A pool of blocks of one semester. A block belongs to the pool if it carries the pool's code in
 * its InPool list.
 */
@XmlType(namespace = "", name = "Pool")
@XmlRootElement(namespace = "", name = "Pool")
public class Pool extends PoolImpl {

    public Pool() {
        init();
    }

    @Override
    protected void customInit() {
        // A code is generated only when none is set, so a pool code read from XML survives.
        if (getPoolCode() == null) {
            setPoolCode(UniqueCodeGenerator.uniqueCode(this, "getPoolCode"));
        }
    }

    /**
     * The pool with the given pool code in the given proposal semester, if there is one.
     */
    public static Optional<Pool> fromPoolCode(ProposalSemester proposalSemester, String poolCode) {
        if (proposalSemester == null || proposalSemester.getPools() == null) {
            return Optional.empty();
        }
        return proposalSemester.getPools().getPool().stream()
                .filter(p -> Objects.equals(p.getPoolCode(), poolCode))
                .findFirst();
    }

    /**
     * The blocks of this pool's semester which are in this pool.
     */
    public List<Block> getBlock() {
        List<Block> blocks = new ArrayList<>();
        ProposalSemester proposalSemester = proposalSemester();
        if (proposalSemester != null && proposalSemester.getBlocks() != null) {
            for (Block block : proposalSemester.getBlocks().getBlock()) {
                if (block.isInPool(getPoolCode())) {
                    blocks.add(block);
                }
            }
        }
        return blocks;
    }

    public boolean containsBlock(Block block) {
        return getBlock().contains(block);
    }

    /**
     * The requested time for the group designated by the priority and moon.
     */
    public double getRequestedTime(int priority, Moon moon) {
        double requestedTime = 0;
        for (PriorityMoonTime pmt : getPriorityMoonTime()) {
            if (pmt.getPriority() != null && pmt.getPriority() == priority && pmt.getMoon() == moon
                    && pmt.getRequestedTime() != null && pmt.getRequestedTime().getValue() != null) {
                requestedTime += pmt.getRequestedTime().getValue();
            }
        }
        return requestedTime;
    }

    /**
     * The time of the accepted visits of the pool's blocks for the priority and moon.
     */
    public double doneTime(int priority, Moon moon) {
        double doneTime = 0;
        for (Block block : getBlock()) {
            for (BlockVisit visit : BlockHelper.blockVisitsThisSemester(block, BlockVisitStatus.ACCEPTED)) {
                if (Objects.equals(visit.getPriority(), priority) && visit.getMoon() == moon
                        && visit.getTotalTime() != null && visit.getTotalTime().getValue() != null) {
                    doneTime += visit.getTotalTime().getValue();
                }
            }
        }
        return doneTime;
    }

    /**
     * The requested time less the time done, but never negative.
     */
    public double remainingTime(int priority, Moon moon) {
        return Math.max(getRequestedTime(priority, moon) - doneTime(priority, moon), 0);
    }

    public void updatePriorityObsTimes() {
        for (int priority = 0; priority <= 4; priority++) {
            for (Moon moon : Moon.values()) {
                updatePriorityObsTime(priority, moon);
            }
        }
    }

    /**
     * For a pool whose (first) rule is "Observe any x1 days", the requested time of a priority and
     * moon is the total time required by the pool's blocks with that priority and moon.
     */
    public void updatePriorityObsTime(Integer priority, Moon moon) {
        if (getPoolRule().size() == 0
                || getPoolRule().get(0).getPoolRuleFunction() != PoolRuleFunction.OBSERVE_ANY_X_1_DAYS_DOT) {
            return;
        }
        double requestedTime = 0;
        boolean hasBlocks = false;
        for (Block block : getBlock()) {
            if (Objects.equals(block.getPriority(), priority) && block.getMoon() == moon) {
                hasBlocks = true;
                requestedTime += BlockHelper.totalRequiredTime(block, priority, moon).getTotalTime().getValue();
            }
        }
        PriorityMoonTime pmt = null;
        for (PriorityMoonTime p : getPriorityMoonTime()) {
            if (Objects.equals(p.getPriority(), priority) && p.getMoon() == moon) {
                pmt = p;
                break;
            }
        }
        if (pmt == null) {
            if (!hasBlocks) {
                return;
            }
            pmt = XmlElement.newInstance(PriorityMoonTime.class);
            pmt.setPriority(priority);
            pmt.setMoon(moon);
            getPriorityMoonTime().add(pmt);
        }
        pmt.getRequestedTime(true).setValue(requestedTime);
    }

    @XmlType(namespace = "", name = "FakeType-307")
    public static class PriorityMoonTime extends PoolImpl.PriorityMoonTimeImpl {

        public PriorityMoonTime() {
            init();
        }

        @Override
        protected void customInit() {
        }
    }
}
