/*
 * Stand-in (not the real thing) for the external finding-chart command that the mapping service runs
 * for moving targets (-findingChartGenerationScript; the launcher is stubs/finding-chart-command):
 * "--version" prints its version; "-c config.yaml -f pdf -o charts.zip" reads the YAML config that the
 * suite writes and writes a zip holding one PDF chart, drawn by FindingChartService's code, with the
 * chart tool's metadata. A moving target (horizons-id) is placed at its position at the start time,
 * asked from the ephemerides service at the address in the environment variable EPHEMERIS_URL (the
 * stand-in's /ephemerides); the chart is valid from the config's start time to its end time.
 */
package stubs;

import org.json.JSONArray;
import org.json.JSONObject;
import org.yaml.snakeyaml.Yaml;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class FindingChartCommand {

    public static void main(String[] args) throws Exception {
        Map<String, String> options = new HashMap<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--version")) {
                System.out.println("finding chart command (stand-in) " + FindingChartService.VERSION);
                return;
            }
            options.put(args[i], i + 1 < args.length ? args[++i] : null);
        }
        if (options.get("-c") == null || options.get("-o") == null || !"pdf".equals(options.getOrDefault("-f", "pdf"))) {
            System.err.println("Usage: finding-chart-command -c config.yaml [-f pdf] -o charts.zip | --version");
            System.exit(2);
        }
        Map<String, Object> config;
        try (InputStream in = Files.newInputStream(Paths.get(options.get("-c")))) {
            config = new Yaml().load(in);
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> target = (Map<String, Object>) config.get("target");
        double ra, dec;
        String validFrom = null, validUntil = null;
        if (target.containsKey("horizons-id")) {
            Instant start = instant(target.get("start-time"));
            Instant end = instant(target.get("end-time"));
            JSONObject position = ephemerides(target.get("horizons-id").toString(), start, end,
                    FindingChartService.number(String.valueOf(target.get("ephemeris-stepsize")), 60));
            ra = position.getDouble("ra");
            dec = position.getDouble("dec");
            validFrom = start.toString();
            validUntil = end.toString();
        } else {
            ra = FindingChartService.number(String.valueOf(target.get("ra")), 0);
            dec = FindingChartService.number(String.valueOf(target.get("dec")), 0);
        }
        Map<String, StandInServers.Part> form = new HashMap<>();
        put(form, "proposal_code", config.get("proposal-code"));
        put(form, "principal_investigator", config.get("pi-family-name"));
        put(form, "position_angle", config.get("position-angle"));
        Object fitsSource = config.get("fits-source");
        put(form, "image_survey", fitsSource instanceof Map ? ((Map<?, ?>) fitsSource).get("image-survey") : null);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(FindingChartService.draw(form, String.valueOf(target.get("name")), ra + "d", dec + "d"), "png", png);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(options.get("-o")))) {
            out.putNextEntry(new ZipEntry("FindingChart.pdf"));
            out.write(FindingChartService.pdf(png.toByteArray(), FindingChartService.metadata(ra, dec, validFrom, validUntil)));
        }
    }

    private static void put(Map<String, StandInServers.Part> form, String name, Object value) {
        if (value != null) {
            form.put(name, new StandInServers.Part(name, null, value.toString().getBytes(StandardCharsets.UTF_8)));
        }
    }

    /** A time of the config, such as 2027-05-01T12:00:00+0000 (or a date that the YAML reader made of it). */
    private static Instant instant(Object time) {
        if (time instanceof Date) {
            return ((Date) time).toInstant();
        }
        return OffsetDateTime.parse(time.toString(), DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")).toInstant();
    }

    /** The first position that the ephemerides service gives for the time range. */
    private static JSONObject ephemerides(String identifier, Instant start, Instant end, double stepMinutes) throws Exception {
        String url = System.getenv("EPHEMERIS_URL");
        if (url == null) {
            throw new IllegalStateException("EPHEMERIS_URL (the ephemerides service) is not set.");
        }
        String form = "identifier=" + URLEncoder.encode(identifier, StandardCharsets.UTF_8) + "&start=" + start.getEpochSecond()
                + "&end=" + end.getEpochSecond() + "&output_interval=" + Math.max(1, Math.round(stepMinutes));
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
        if (response.statusCode() != 200) {
            throw new IllegalStateException("The ephemerides service answered " + response.statusCode() + ": " + response.body());
        }
        return new JSONArray(response.body()).getJSONObject(0);
    }
}
