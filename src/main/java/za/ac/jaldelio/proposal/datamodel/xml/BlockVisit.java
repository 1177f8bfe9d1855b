package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.proposal.datamodel.xml.generated.BlockVisitImpl;

/**
 * A visit of a block, with its status and the time it took (or will take).
 */
@XmlType(namespace = "", name = "BlockVisit")
@XmlRootElement(namespace = "", name = "BlockVisit")
public class BlockVisit extends BlockVisitImpl {

    public BlockVisit() {
        init();
    }

    @Override
    protected void customInit() {
    }

    /**
     * Mutable sum of the total and overhead times of block visits, for use with
     * {@code Stream.collect}. Missing times count as 0.
     */
    public static class ObsTimeSum {
        private double totalTime;
        private double overheadTime;

        public void accept(BlockVisit blockVisit) {
            totalTime += value(blockVisit.getTotalTime());
            overheadTime += value(blockVisit.getOverheadTime());
        }

        public void combine(ObsTimeSum other) {
            totalTime += other.totalTime;
            overheadTime += other.overheadTime;
        }

        public ObservingTime observingTime() {
            return new ObservingTime(totalTime, overheadTime);
        }

        private static double value(ExposureTime time) {
            return (time != null && time.getValue() != null) ? time.getValue() : 0.0;
        }
    }
}
