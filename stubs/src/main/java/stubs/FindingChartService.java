/*
 * Stand-in (not the real thing) for the finding-chart service: it takes the form that the suite
 * posts and draws a plain chart from the posted parameters (no sky survey image): the target at the
 * centre, its name and position, the proposal and PI, the position angle, the slit for a long-slit
 * chart, a compass and a one-arcminute scale bar. It answers with a PDF, a PNG or a zip holding
 * the PNG, as the output format asks. A PDF carries the tool's metadata.json (version, right_ascension
 * and declination in degrees, and valid_for where a time range is given), which the suite reads back.
 * FindingChartCommand draws with the same code.
 */
package stubs;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import javax.imageio.ImageIO;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FindingChartService implements HttpHandler {
    /** The version in the metadata, which FindingChartCommand prints for --version. */
    static final String VERSION = "1.0";
    private static final int SIZE = 600;
    /** The chart shows a field of ten arcminutes. */
    private static final double PIXELS_PER_ARCMIN = SIZE / 10.0;

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            StandInServers.send(exchange, 405, "text/plain", "POST a finding-chart request");
            return;
        }
        Map<String, StandInServers.Part> form = StandInServers.parseForm(exchange);
        String target = value(form, "target", "objname");
        String ra = value(form, "right_ascension", "ra");
        String dec = value(form, "declination", "dec");
        if (target == null || ra == null || dec == null) {
            StandInServers.send(exchange, 400, "text/plain", "The target, right ascension and declination are required");
            return;
        }
        String format = value(form, "output_format", "output");
        format = format == null ? "pdf" : format.trim().toLowerCase();
        BufferedImage chart = draw(form, target, ra, dec);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(chart, "png", png);
        switch (format) {
            case "png":
                StandInServers.send(exchange, 200, "image/png", png.toByteArray());
                break;
            case "zip": {
                ByteArrayOutputStream zip = new ByteArrayOutputStream();
                try (ZipOutputStream out = new ZipOutputStream(zip)) {
                    out.putNextEntry(new ZipEntry("FindingChart.png"));
                    out.write(png.toByteArray());
                    out.closeEntry();
                }
                StandInServers.send(exchange, 200, "application/zip", zip.toByteArray());
                break;
            }
            case "pdf":
                StandInServers.send(exchange, 200, "application/pdf",
                        pdf(png.toByteArray(), metadata(number(ra, 0), number(dec, 0), null, null)));
                break;
            default:
                StandInServers.send(exchange, 400, "text/plain", "Unsupported output format: " + format);
        }
    }

    /** The value of the first of the names that the form holds (the newer tool's name, then the older's). */
    private static String value(Map<String, StandInServers.Part> form, String... names) {
        for (String name : names) {
            if (form.containsKey(name) && !form.get(name).text().isBlank()) {
                return form.get(name).text().trim();
            }
        }
        return null;
    }

    /** The number at the start of a value such as "150.0d" or "1.5 arcsec". */
    static double number(String value, double fallback) {
        if (value == null) {
            return fallback;
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("-?[0-9.]+").matcher(value);
        return m.find() ? Double.parseDouble(m.group()) : fallback;
    }

    static BufferedImage draw(Map<String, StandInServers.Part> form, String target, String ra, String dec) {
        BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, SIZE, SIZE);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 14));
        int c = SIZE / 2;
        g.drawString("Target: " + target, 10, 20);
        g.drawString("RA: " + ra + "   Dec: " + dec, 10, 40);
        String proposal = value(form, "proposal_code", "prop");
        String pi = value(form, "principal_investigator", "pi");
        String mode = value(form, "mode");
        g.drawString("Proposal: " + (proposal != null ? proposal : "") + "   PI: " + (pi != null ? pi : "")
                + "   Mode: " + (mode != null ? mode : ""), 10, 60);
        String survey = value(form, "image_survey", "image");
        g.drawString("Survey requested: " + (survey != null ? survey : "none") + " (no image in this chart)", 10, SIZE - 10);
        // the target
        g.setStroke(new BasicStroke(2));
        g.drawOval(c - 12, c - 12, 24, 24);
        g.drawLine(c - 30, c, c - 16, c);
        g.drawLine(c + 16, c, c + 30, c);
        g.drawLine(c, c - 30, c, c - 16);
        g.drawLine(c, c + 16, c, c + 30);
        // compass: north up, east left
        g.drawLine(SIZE - 60, SIZE - 60, SIZE - 60, SIZE - 100);
        g.drawString("N", SIZE - 64, SIZE - 104);
        g.drawLine(SIZE - 60, SIZE - 60, SIZE - 100, SIZE - 60);
        g.drawString("E", SIZE - 114, SIZE - 55);
        // scale bar of one arcminute
        g.drawLine(20, SIZE - 40, 20 + (int) PIXELS_PER_ARCMIN, SIZE - 40);
        g.drawString("1'", 20 + (int) PIXELS_PER_ARCMIN / 2 - 3, SIZE - 45);
        // the position angle, measured from north through east
        double positionAngle = number(value(form, "position_angle", "pa"), 0);
        AffineTransform unrotated = g.getTransform();
        g.rotate(-Math.toRadians(positionAngle), c, c);
        g.setColor(Color.BLUE);
        String slitWidth = value(form, "slit_width");
        if (slitWidth != null) {
            int width = Math.max(2, (int) Math.round(number(slitWidth, 1) / 60.0 * PIXELS_PER_ARCMIN));
            int length = (int) Math.round(8 * PIXELS_PER_ARCMIN);
            g.drawRect(c - width / 2, c - length / 2, width, length);
        } else {
            g.drawLine(c, c - 40, c, c - 200);
        }
        g.setTransform(unrotated);
        g.setColor(Color.BLUE);
        g.drawString("PA: " + positionAngle + "°", 10, 80);
        g.dispose();
        return image;
    }

    /** The chart tool's metadata for a chart centred on the given position (degrees), valid in the given time range (if any). */
    static String metadata(double ra, double dec, String validFrom, String validUntil) {
        JSONObject metadata = new JSONObject();
        metadata.put("version", VERSION);
        metadata.put("right_ascension", ra + " deg");
        metadata.put("declination", dec + " deg");
        if (validFrom != null && validUntil != null) {
            metadata.put("valid_for", new JSONArray().put(validFrom).put(validUntil));
        }
        return metadata.toString();
    }

    static byte[] pdf(byte[] png, String metadata) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Document document = new Document(new Rectangle(SIZE, SIZE), 0, 0, 0, 0);
            PdfWriter writer = PdfWriter.getInstance(document, out);
            document.open();
            writer.addFileAttachment("metadata", metadata.getBytes(StandardCharsets.UTF_8), null, "metadata.json");
            document.add(Image.getInstance(png));
            document.close();
            return out.toByteArray();
        } catch (Exception e) {
            throw new IOException("The PDF could not be written", e);
        }
    }
}
