/*
 * Produces finding charts by running an external command-line tool. The YAML configuration comes
 * from FindingChartParameters and is written to a temporary file, and the tool is asked for PDF
 * charts packed in a temporary zip. On success the zip entries are unpacked into the caller's
 * empty output directory, and that directory's contents are returned; both temporary files are
 * deleted whatever the outcome. version runs the same tool with --version. Both runs set HOME to
 * the configured value.
 */
package za.ac.jaldelio.pipt.manager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;

public class HorizonsFindingChartGenerator implements FindingChartGenerator{
    /**
     * The executable that is run; its absolute path becomes the first element of each command
     * line.
     */
    private File command;
    /**
     * Value put into the child process's HOME environment variable for every run.
     */
    private String home;

    public HorizonsFindingChartGenerator(File command, String home) {
        this.command = command;
        this.home = home;
    }

    @Override
    public List<File> generateFindingCharts(Observation observation, ImageServer imageServer, String outputFormat, Interval<Date> coveredInterval, File outputDir, boolean basicAnnotations) throws Exception{
        // The output directory must exist, be a directory and be empty. The result is the full
        // directory listing after extraction, so any file already there would be returned as a
        // chart.
        if (!outputDir.exists()) {
            throw new IOException("No such directory: " + outputDir.getAbsolutePath());
        }
        if (!outputDir.isDirectory()) {
            throw new IOException("No directory: " + outputDir.getAbsolutePath());
        }
        if (outputDir.listFiles().length > 0) {
            throw new IOException("The output directory isn't empty: " + outputDir.getAbsolutePath());
        }

        // The config file is created before the try block. The zip path starts as null so the
        // finally block deletes it only if it was created.
        Path configFile = Files.createTempFile("", ".yaml");
        Path finderCharts = null;
        try {

        String config = FindingChartParameters.fcToolConfig(observation,imageServer,coveredInterval);

        Files.write(configFile, config.getBytes(StandardCharsets.UTF_8));
        finderCharts = Files.createTempFile("", ".zip");
        List<String> commandParts = new ArrayList<>();
        commandParts.add(command.getAbsolutePath());
        commandParts.add("-c");
        commandParts.add(configFile.toAbsolutePath().toString());
        commandParts.add("-f");
        commandParts.add("pdf");
        commandParts.add("-o");
        commandParts.add(finderCharts.toAbsolutePath().toString());


        ProcessBuilder processBuilder = new ProcessBuilder(commandParts);
        processBuilder.environment().put("HOME", home);

        // Merges the tool's error output into standard output. The text is then read to the end
        // before waitFor, so the child never stalls on a full pipe, and the combined text can be
        // put into the failure message.
        processBuilder.redirectErrorStream(true);

        Process process = processBuilder.start();
        InputStream is= process.getInputStream();
        Reader r = new InputStreamReader(is);
        BufferedReader br = new BufferedReader(r);
        String line;
        StringBuilder output = new StringBuilder();
        while ((line = br.readLine()) != null) {
            output.append(line).append("\n");
        }
        int result = process.waitFor();
        // A nonzero exit status raises an exception carrying the tool's full output and the
        // command joined with spaces, without quoting.
        if (result != 0) {
            String executedCommand = String.join(" ", commandParts);
            throw new Exception("Script execution failed with the following output:\n" + output + "\nExecuted command (without quotes around arguments):\n" + executedCommand + "\n");
        }

        extractFinderCharts(finderCharts, outputDir);

        // Lists the output directory after extraction. Because the directory was empty at the
        // start, this is exactly the set of extracted charts.
        return Arrays.asList(outputDir.listFiles());
        } finally {
            Files.deleteIfExists(configFile);
            if (finderCharts != null) {
                Files.deleteIfExists(finderCharts);
            }
        }
    }

    @Override
    public String version() throws Exception {
        System.err.println(command.getAbsolutePath());
        // Runs the tool with --version. The stdout lines are joined without separators, and the
        // last space-separated word is returned: output "chart tool 2.0.1" gives "2.0.1".
        ProcessBuilder processBuilder = new ProcessBuilder(command.getAbsolutePath(), "--version");
        processBuilder.environment().put("HOME", home);

        Process process = processBuilder.start();
        InputStream is= process.getInputStream();
        InputStream es= process.getErrorStream();
        Reader r = new InputStreamReader(is);
        Reader er = new InputStreamReader(es);
        BufferedReader br = new BufferedReader(r);
        BufferedReader ebr = new BufferedReader(new InputStreamReader(es));
        String line;
        StringBuilder output = new StringBuilder();
        while ((line = br.readLine()) != null) {
            output.append(line);
        }
        String error_line;

        StringBuilder error_output = new StringBuilder();
        while ((error_line = ebr.readLine()) != null) {
           error_output.append(error_line);
        }
        int result = process.waitFor();
        if (result != 0) {
            System.err.println("Error when executing command: "+ error_output.toString());
            throw new Exception("Getting the version failed.");
        }
        String[] parts = output.toString().split(" ");
        return parts[parts.length-1];
    }

    /**
     * Copies each zip entry into the output directory through a 1024-byte buffer. The entry path
     * is checked by newFile first, and the inner loop ends when read signals the end of the
     * current entry.
     */
    private void extractFinderCharts(Path finderCharts, File outputDir) throws IOException{
        byte[] buffer = new byte[1024];
        ZipInputStream zis = new ZipInputStream(Files.newInputStream(finderCharts));
        ZipEntry zipEntry = zis.getNextEntry();
        while (zipEntry != null) {
            File newFile = newFile(outputDir, zipEntry);
            FileOutputStream fos = new FileOutputStream(newFile);
            int len;
            while ((len = zis.read(buffer)) > 0) {
                fos.write(buffer, 0, len);
            }
            fos.close();
            zipEntry = zis.getNextEntry();
        }
        zis.close();
    }

    /**
     * Resolves an entry name against the destination and rejects it unless its canonical path lies
     * inside that directory.
     */
    public static File newFile(File destinationDir, ZipEntry zipEntry) throws IOException {
        File destFile = new File(destinationDir, zipEntry.getName());

        String destDirPath = destinationDir.getCanonicalPath();
        String destFilePath = destFile.getCanonicalPath();

        // Appending the separator stops sibling directories from matching. With destination
        // /tmp/out, entry "../out2/a.pdf" resolves to /tmp/out2/a.pdf, which fails the check
        // against "/tmp/out/", and so does "../a.pdf".
        if (!destFilePath.startsWith(destDirPath + File.separator)) {
            throw new IOException("Entry is outside of the target dir: " + zipEntry.getName());
        }

        return destFile;
    }
}
