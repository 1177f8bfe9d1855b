/*
 * Stand-in (not the real thing) for the Sesame name resolver's SOAP service. It answers a
 * SesameXML request with the target found in the catalogue file of the data folder, whose lines
 * hold "name|ra (deg)|dec (deg)"; the result is the escaped Sesame XML in the SOAP reply's "return"
 * element, as the suite's resolver reads it.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NameResolverService implements HttpHandler {
    private static final Pattern NAME = Pattern.compile("<name[^>]*>(.*?)</name>", Pattern.DOTALL);
    private static final String NS = "http://cdsws.u-strasbg.fr/axis/services/Sesame";

    private final File catalogue;

    public NameResolverService(File catalogue) {
        this.catalogue = catalogue;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String request = new String(StandInServers.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        Matcher m = NAME.matcher(request);
        if (!m.find()) {
            StandInServers.send(exchange, 400, "text/xml", "<error>No name in the request</error>");
            return;
        }
        String name = org.apache.commons.lang.StringEscapeUtils.unescapeXml(m.group(1)).trim();
        StringBuilder sesame = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Sesame><Target option=\"S\"><name>")
                .append(StandInServers.escapeXml(name)).append("</name>");
        if (catalogue.isFile()) {
            for (String line : Files.readAllLines(catalogue.toPath(), StandardCharsets.UTF_8)) {
                String[] f = line.split("\\|");
                if (f.length >= 3 && f[0].trim().equalsIgnoreCase(name)) {
                    sesame.append("<Resolver name=\"catalogue\"><oname>").append(StandInServers.escapeXml(f[0].trim()))
                            .append("</oname><jradeg>").append(f[1].trim()).append("</jradeg><jdedeg>").append(f[2].trim())
                            .append("</jdedeg></Resolver>");
                    break;
                }
            }
        }
        sesame.append("</Target></Sesame>");
        String reply = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soapenv:Body><ns1:SesameXMLResponse xmlns:ns1=\"" + NS + "\"><return>"
                + StandInServers.escapeXml(sesame.toString()) + "</return></ns1:SesameXMLResponse></soapenv:Body></soapenv:Envelope>";
        StandInServers.send(exchange, 200, "text/xml; charset=utf-8", reply);
    }
}
