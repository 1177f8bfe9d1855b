/*
 * Produces finding charts for an observation's acquisition target by running an external Python
 * script as a separate process. It checks that the output directory exists and is empty, writes
 * the target's ephemerides to a temporary text file, and builds the script's command line from
 * FindingChartParameters values and the covered interval. It then runs the script and returns
 * every file found in the output directory afterwards, deleting the temporary file whether the run
 * succeeds or fails.
 */
package za.ac.jaldelio.pipt.manager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import za.ac.jaldelio.datamodel.Ephemeris;
import za.ac.jaldelio.datamodel.ReferenceHandler;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;

/**
 * An instance of this class can be used to create finding charts using an
 * external Python script.
 */
public class CommandLineFindingChartGenerator implements
                                              FindingChartGenerator {

    /**
     * Both paths are turned into absolute paths when the command line is built; neither is checked
     * for existence in this class.
     */
    private File python, script;

    /**
     * Creates a finding chart generator using Python and a finding chart
     * generator script.
     *
     * @param python Python executable.
     * @param script finding chart generator script.
     */
    public CommandLineFindingChartGenerator(File python, File script) {
        this.python = python;
        this.script = script;
    }

    /**
     * @see FindingChartGenerator#generateFindingCharts(Observation,
     *   ImageServer, String, za.ac.jaldelio.pipt.common.Interval, File, boolean)
     */
    @Override
    public List<File> generateFindingCharts(Observation observation, ImageServer imageServer,
            String outputFormat, Interval<Date> coveredInterval, File outputDir, boolean basicAnnotations) throws Exception {
        if(!outputDir.exists())
            throw new IOException("No such directory: " + outputDir.getAbsolutePath());

        if(!outputDir.isDirectory())
            throw new IOException("No directory: " +  outputDir.getAbsolutePath());

        // The directory must start empty because the result is simply whatever it contains after
        // the run, so leftover files would be returned as if they were generated charts.
        if(outputDir.listFiles().length > 0)
            throw new IOException("The output directory isn't empty: " + outputDir.getAbsolutePath());

        ReferenceHandler referenceHandler = observation.referenceHandler();

        if(observation.getAcquisition() == null)
            throw new IllegalArgumentException("The observation has no acquisition.");

        // Acquisition and target are held as references and must be resolved through the
        // observation's reference handler before their fields can be read.
        Acquisition acquisition = referenceHandler.get(Acquisition.class, observation.getAcquisition());

        if(acquisition.getTarget() == null)
            throw new IllegalArgumentException("No target has been chosen in the acquisition.");

        Target target = referenceHandler.get(Target.class, acquisition.getTarget());

        // Created before the try block so that the finally block can always delete it, including
        // when writing or the script fails.
        File tmpEphemerides = File.createTempFile("Ephemerides", ".txt");
        try {
        PrintWriter writer = new PrintWriter(tmpEphemerides);
        try {
            for (Ephemeris e : target.ephemerides()) {
                // Each ephemeris becomes one line with the date, RA hours, minutes and seconds,
                // the declination sign joined directly to the degrees, then arcminutes,
                // arcseconds, the RA and Dec rates and finally the magnitude or "n/a". Locale.US
                // keeps decimal points as dots regardless of the default locale.
                writer.print(String.format(Locale.US, "%s %d %d %f %s%d %d %f %f %f ", FindingChartParameters.DATE_FORMAT.format(e.getTime()),
                        e.getRightAscension().getHours(), e.getRightAscension().getMinutes(), e.getRightAscension().getSeconds(),
                        e.getDeclination().getSign(), e.getDeclination().getDegrees(), e.getDeclination().getArcminutes(),
                        e.getDeclination().getArcseconds(),
                        e.getRaDot(), e.getDecDot()));
                if(e.getMagnitude() != null)
                    writer.print(String.format(Locale.US, "%f", e.getMagnitude()));
                else
                    writer.print("n/a");
                writer.println("");
            }
        } finally {
            writer.close();
        }

        // The map must provide "mode", "pa", "object_name", "proposal_code" and "pi_name";
        // "slitwidth" is optional and is passed only when present.
        Map<String, String> fcParameters = FindingChartParameters.fcParameters(observation, imageServer, outputFormat, coveredInterval);

        List<String> commandParts = new ArrayList<String>();
        commandParts.add(python.getAbsolutePath());
        commandParts.add(script.getAbsolutePath());
        commandParts.add("--mode");
        commandParts.add(fcParameters.get("mode"));
        commandParts.add("--ephemerides");
        commandParts.add(tmpEphemerides.getAbsolutePath());
        commandParts.add("--start-time");
        commandParts.add(FindingChartParameters.DATE_FORMAT.format(coveredInterval.getFrom()));
        commandParts.add("--end-time");
        commandParts.add(FindingChartParameters.DATE_FORMAT.format(coveredInterval.getTo()));
        commandParts.add("--position-angle");
        commandParts.add(fcParameters.get("pa"));
        if(fcParameters.containsKey("slitwidth")) {
            commandParts.add("--slitwidth");
            commandParts.add(fcParameters.get("slitwidth"));
        }
        commandParts.add("--output-dir");
        commandParts.add(outputDir.getAbsolutePath());
        commandParts.add("--prefix");
        // For example, with basicAnnotations true the prefix is
        // "Finding_Chart_NoEphemAnnotations", otherwise "Finding_Chart".
        String prefix = "Finding_Chart" + (basicAnnotations ? "_NoEphemAnnotations" : "");
        commandParts.add(prefix);
        commandParts.add("--title");
        commandParts.add(String.format(Locale.US, "%s (%s; %s)", fcParameters.get("object_name"),
                fcParameters.get("proposal_code"), fcParameters.get("pi_name")));
        if(basicAnnotations)
            commandParts.add("--basic-annotations");

        ProcessBuilder processBuilder = new ProcessBuilder(commandParts);
        // Merging the error stream into standard output lets a single reader drain everything, so
        // the child cannot stall on an unread error pipe, and the combined text ends up in the
        // failure message.
        processBuilder.redirectErrorStream(true);
        Process process = processBuilder.start();
        InputStream is = process.getInputStream();
        Reader r = new InputStreamReader(is);
        BufferedReader br = new BufferedReader(r);
        String line;
        StringBuilder output = new StringBuilder();
        // Output is read to the end before waiting, because a child that fills its output pipe
        // would block and waitFor would then never return.
        while((line = br.readLine()) != null) {
            output.append(line).append("\n");
        }
        int result = process.waitFor();
        // Any non-zero exit status is treated as failure, with the script's full captured output
        // included in the exception.
        if(result != 0)
            throw new Exception("Script execution failed with the following output:\n" + output);

        // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList(outputDir.listFiles());
        } finally {
            tmpEphemerides.delete();
        }
    }

}
