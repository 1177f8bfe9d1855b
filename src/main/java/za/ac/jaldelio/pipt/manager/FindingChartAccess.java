package za.ac.jaldelio.pipt.manager;

import java.io.File;
import java.util.Date;

import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.proposal.datamodel.xml.FindingChart;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;

/**
 * Access to the finding chart generation tool for a finding chart of an observation.
 */
public class FindingChartAccess {

    private final FindingChart findingChart;

    private final Observation observation;

    private final String outputFormat;

    private final Interval<Date> coveredInterval;

    private final String findingChartGenerationUrl;

    /**
     * @param findingChart the finding chart (its image server is used, if it has one)
     * @param observation the observation for which the chart is generated
     * @param outputFormat the output format, such as "pdf"
     * @param coveredInterval the interval the chart must cover (needed for non-sidereal targets only)
     * @param findingChartGenerationUrl the URL of the finding chart tool
     */
    public FindingChartAccess(FindingChart findingChart, Observation observation, String outputFormat,
            Interval<Date> coveredInterval, String findingChartGenerationUrl) {
        this.findingChart = findingChart;
        this.observation = observation;
        this.outputFormat = outputFormat;
        this.coveredInterval = coveredInterval;
        this.findingChartGenerationUrl = findingChartGenerationUrl;
    }

    /**
     * Generates the finding chart with the finding chart tool.
     *
     * @return the file containing the finding chart
     * @throws Exception the finding chart couldn't be generated
     */
    public File generateFindingChartFile() throws Exception {
        ImageServer imageServer = findingChart.getImageServer() != null
                ? ImageServer.fromName(findingChart.getImageServer())
                : ImageServer.POSS2_UKSTU_RED;
        return new OnlineFindingChartGeneration(findingChartGenerationUrl).generateFindingChartFile(observation,
                imageServer, outputFormat, coveredInterval);
    }

    /**
     * @param observation the observation for which a finding chart is generated
     * @param fcToolUrl the URL given on the command line (may be null)
     * @return the URL of the finding chart tool: the given one, or else the default one
     */
    public static String getFindingChartGenerationUrl(Observation observation, String fcToolUrl) {
        return fcToolUrl != null ? fcToolUrl : OnlineFindingChartGeneration.FC_TOOL_URL;
    }

    /**
     * @param file a finding chart file
     * @return the MIME type for the file's extension
     */
    public static String mimeType(File file) {
        String name = file.getName().toLowerCase();
        if (name.endsWith(".pdf")) {
            return "application/pdf";
        } else if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (name.endsWith(".gif")) {
            return "image/gif";
        } else if (name.endsWith(".svg")) {
            return "image/svg+xml";
        } else if (name.endsWith(".zip")) {
            return "application/zip";
        }
        return "application/octet-stream";
    }
}
