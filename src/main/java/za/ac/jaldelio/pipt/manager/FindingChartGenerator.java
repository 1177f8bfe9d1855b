package za.ac.jaldelio.pipt.manager;

import java.io.File;
import java.util.Date;
import java.util.List;

import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;

/**
 * Generator of finding charts for an observation.
 */
public interface FindingChartGenerator {

    /**
     * Generates the finding charts for an observation into an empty directory.
     *
     * @param observation the observation
     * @param imageServer the image server for the background image
     * @param outputFormat the output format, such as "pdf"
     * @param coveredInterval the interval the charts must cover (for non-sidereal targets)
     * @param outputDir the empty directory for the charts
     * @param basicAnnotations whether only the basic annotations are drawn
     * @return the generated files
     * @throws Exception the charts couldn't be generated
     */
    List<File> generateFindingCharts(Observation observation, ImageServer imageServer, String outputFormat,
            Interval<Date> coveredInterval, File outputDir, boolean basicAnnotations) throws Exception;

    /**
     * @return the version of the generator
     * @throws Exception the version couldn't be determined
     */
    String version() throws Exception;
}
