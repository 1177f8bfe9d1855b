/*
 * Stand-in (not the real thing): starts small working replacements, on 127.0.0.1, for the servers
 * that the suite talks to and that can't be had here: the observatory's web server (XML web
 * service, ajax JSON endpoints, REST API), the finding-chart service, the ephemerides service and
 * the Sesame name resolver. All run on one port; their state is kept in the folder given.
 *
 * Usage: java -cp "target/classes:target/lib/*" stubs.StandInServers <data folder> [port]
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Puts the four service handlers behind one loopback HttpServer whose contexts match by path
 * prefix, so "/" takes every request that the three more specific paths do not. The constructor
 * creates the data folder if needed and hands the web handler a base URL built from the port
 * actually bound, which matters when port 0 asks for a free one. Nothing is served until start()
 * is called, requests run on four threads, and stop(0) ends at once. The static helpers are what
 * the handlers use to read bodies, to write replies (an empty body is sent as no body), and to
 * parse url-encoded or multipart forms into named parts, where a repeated name keeps only its last
 * value.
 */
public class StandInServers {
    private final HttpServer server;

    public StandInServers(File dataFolder, int port) throws IOException {
        if (!dataFolder.isDirectory() && !dataFolder.mkdirs()) {
            throw new IOException("Cannot create the data folder " + dataFolder);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ObservatoryWebServer web = new ObservatoryWebServer(dataFolder);
        web.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());
        server.createContext("/", web);
        server.createContext("/finder_chart/finder_chart.cgi", new FindingChartService());
        server.createContext("/ephemerides", new EphemeridesService(new File(dataFolder, "ephemerides")));
        server.createContext("/axis/services/Sesame", new NameResolverService(new File(dataFolder, "catalogue.txt")));
        server.setExecutor(Executors.newFixedThreadPool(4));
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("Usage: stubs.StandInServers <data folder> [port]");
            System.exit(1);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        StandInServers servers = new StandInServers(new File(args[0]), port);
        servers.start();
        String url = servers.getUrl();
        System.out.println("Observatory web server:  " + url);
        System.out.println("Finding-chart service:   " + url + "/finder_chart/finder_chart.cgi");
        System.out.println("Ephemerides service:     " + url + "/ephemerides");
        System.out.println("Name resolver (Sesame):  " + url + "/axis/services/Sesame");
    }

    // ---- helpers shared by the services ----

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        send(exchange, status, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    /** The fields of a url-encoded query string or form body. */
    static Map<String, String> parseUrlEncoded(String text) {
        Map<String, String> fields = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return fields;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** A part of a multipart/form-data body. */
    static class Part {
        final String name;
        final String fileName;
        final byte[] content;

        Part(String name, String fileName, byte[] content) {
            this.name = name;
            this.fileName = fileName;
            this.content = content;
        }

        String text() {
            return new String(content, StandardCharsets.UTF_8);
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** The parts of a multipart/form-data request, by name; a url-encoded body gives text parts. */
    static Map<String, Part> parseForm(HttpExchange exchange) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        Map<String, Part> parts = new HashMap<>();
        Matcher boundaryMatcher = contentType != null ? BOUNDARY.matcher(contentType) : null;
        if (contentType == null || !contentType.startsWith("multipart/") || !boundaryMatcher.find()) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8))
                    .forEach((k, v) -> parts.put(k, new Part(k, null, v.getBytes(StandardCharsets.UTF_8))));
            return parts;
        }
        byte[] delimiter = ("--" + boundaryMatcher.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length + 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            if (headerEnd < 0) {
                break;
            }
            int next = indexOf(body, delimiter, headerEnd);
            if (next < 0) {
                break;
            }
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            Matcher name = NAME.matcher(headers);
            Matcher fileName = FILE_NAME.matcher(headers);
            if (name.find()) {
                parts.put(name.group(1), new Part(name.group(1), fileName.find() ? fileName.group(1) : null, content));
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static String escapeXml(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
