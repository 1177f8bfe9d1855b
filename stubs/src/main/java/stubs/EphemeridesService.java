/*
 * Stand-in (not the real thing) for the ephemerides service. It answers the form that the suite
 * posts (identifier, start and end in Unix seconds, output_interval in minutes) with a JSON list of
 * positions [{epoch, ra, dec, ra_rate, dec_rate, magnitude}], interpolated linearly for the
 * requested times from the table of positions ephemerides/<identifier>.txt in the data folder, whose
 * lines hold "epoch (Unix seconds) ra (deg) dec (deg) [magnitude]". Rates are in arcseconds per hour.
 */
package stubs;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EphemeridesService implements HttpHandler {
    private final File tableFolder;

    public EphemeridesService(File tableFolder) {
        this.tableFolder = tableFolder;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, StandInServers.Part> form = StandInServers.parseForm(exchange);
        try {
            String identifier = form.get("identifier").text().trim();
            long start = Long.parseLong(form.get("start").text().trim());
            long end = Long.parseLong(form.get("end").text().trim());
            long step = 60 * Long.parseLong(form.get("output_interval").text().trim());
            File table = new File(tableFolder, identifier.replaceAll("[^A-Za-z0-9_.-]", "_") + ".txt");
            if (!table.isFile()) {
                StandInServers.send(exchange, 404, "text/plain", "No ephemerides for " + identifier);
                return;
            }
            if (step <= 0 || end < start) {
                StandInServers.send(exchange, 400, "text/plain", "Invalid time range or output interval");
                return;
            }
            List<double[]> rows = new ArrayList<>();
            for (String line : Files.readAllLines(table.toPath(), StandardCharsets.UTF_8)) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    String[] f = line.trim().split("\\s+");
                    rows.add(new double[]{Double.parseDouble(f[0]), Double.parseDouble(f[1]), Double.parseDouble(f[2]),
                            f.length > 3 ? Double.parseDouble(f[3]) : Double.NaN});
                }
            }
            if (rows.size() < 2 || start < rows.get(0)[0] || end > rows.get(rows.size() - 1)[0]) {
                StandInServers.send(exchange, 400, "text/plain", "The table for " + identifier + " does not cover the requested times");
                return;
            }
            List<Map<String, Object>> positions = new ArrayList<>();
            int i = 0;
            for (long t = start; t <= end; t += step) {
                while (rows.get(i + 1)[0] < t) {
                    i++;
                }
                double[] a = rows.get(i), b = rows.get(i + 1);
                double f = (t - a[0]) / (b[0] - a[0]);
                double hours = (b[0] - a[0]) / 3600.0;
                Map<String, Object> position = new LinkedHashMap<>();
                position.put("epoch", t);
                position.put("ra", a[1] + f * (b[1] - a[1]));
                position.put("dec", a[2] + f * (b[2] - a[2]));
                position.put("ra_rate", (b[1] - a[1]) * 3600.0 / hours);
                position.put("dec_rate", (b[2] - a[2]) * 3600.0 / hours);
                position.put("magnitude", Double.isNaN(a[3]) || Double.isNaN(b[3]) ? null : a[3] + f * (b[3] - a[3]));
                positions.add(position);
            }
            StandInServers.send(exchange, 200, "application/json", new ObjectMapper().writeValueAsString(positions));
        } catch (NullPointerException | NumberFormatException e) {
            StandInServers.send(exchange, 400, "text/plain", "identifier, start, end and output_interval are required numbers");
        }
    }
}
