package za.ac.jaldelio.proposal.datamodel.xml;

import java.util.Date;
import java.util.Objects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.Semester;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.proposal.datamodel.xml.generated.ProposalSemesterImpl;

/**
 * The content of a proposal for one semester: its texts, blocks, pools, time allocations and block
 * visits.
 */
@XmlType(namespace = "", name = "ProposalSemester")
@XmlRootElement(namespace = "", name = "ProposalSemester")
public class ProposalSemester extends ProposalSemesterImpl implements WithObsTime {

    @XmlTransient
    private ObservingTime obsTime = new ObservingTime(0.0, 0.0);

    public ProposalSemester() {
        init();
    }

    @Override
    protected void customInit() {
    }

    /**
     * The start and end of this semester.
     */
    public Interval<Date> dateRange() {
        Semester s = new Semester(getYear(), getSemester());
        return new Interval<>(s.getSemesterStart(), s.getSemesterEnd());
    }

    /**
     * The semester as the navigation tree shows it, e.g. "Semester 2026-1".
     */
    @Override
    public String toString() {
        return "Semester " + getYear() + "-" + getSemester();
    }

    @Override
    public double transitionTimeTo(WithObsTime to) {
        return 0;
    }

    /**
     * The observing time of a semester is the sum of the observing times of its blocks.
     */
    @Override
    public void updateObsTime() {
        double total = 0;
        double overhead = 0;
        for (Block block : getBlocks(true).getBlock()) {
            ObservingTime t = block.getObsTime();
            if (t != null) {
                total += t.getTotalTime().getValue();
                overhead += t.getOverheadTime().getValue();
            }
        }
        obsTime = new ObservingTime(total, overhead);
    }

    @Override
    public ObservingTime getObsTime() {
        return obsTime;
    }

    @XmlType(namespace = "", name = "FakeType-303")
    public static class TimeAllocations extends ProposalSemesterImpl.TimeAllocationsImpl {

        public TimeAllocations() {
            init();
        }

        @Override
        protected void customInit() {
        }
    }

    @XmlType(namespace = "", name = "FakeType-304")
    public static class Pools extends ProposalSemesterImpl.PoolsImpl {

        public Pools() {
            init();
        }

        @Override
        protected void customInit() {
        }

        /**
         * Whether a pool with the given pool code exists.
         */
        public boolean exists(String poolCode) {
            return getPool().stream().anyMatch(p -> Objects.equals(p.getPoolCode(), poolCode));
        }
    }

    @XmlType(namespace = "", name = "FakeType-305")
    public static class BlockVisits extends ProposalSemesterImpl.BlockVisitsImpl {

        public BlockVisits() {
            init();
        }

        @Override
        protected void customInit() {
        }
    }

    @XmlType(namespace = "", name = "FakeType-306")
    public static class Blocks extends ProposalSemesterImpl.BlocksImpl {

        public Blocks() {
            init();
        }

        @Override
        protected void customInit() {
        }

        /**
         * Whether a block with the given block code exists.
         */
        public boolean containsBlockCode(String blockCode) {
            return getBlock().stream().anyMatch(b -> Objects.equals(b.getBlockCode(), blockCode));
        }
    }
}
