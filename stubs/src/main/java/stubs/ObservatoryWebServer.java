/*
 * Stand-in (not the real thing) for the observatory's web server: the XML web service
 * webservices/index.php, the ajax/*.php JSON endpoints and the REST API (/token, /status,
 * /pipt/partners, /pipt/proposals, /pipt/nirwals/flat-details, /submissions, proposal downloads).
 * Logins are checked against the users of users.txt in the data folder; a submitted proposal zip is
 * stored under proposals/, given a code, listed and downloaded back. Partner lists, calibration
 * tables and news come from files of the data folder (see the README).
 */
package stubs;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Routes each request by the end of its URL path to one of several handlers: the form-posted XML
 * web service, the ajax endpoints (which return JSON files from the data folder), and the REST
 * routes. Logins are checked against the tab-separated users.txt. Most REST routes need a bearer
 * token, which /token puts in an in-memory map. Nothing here ever removes a token, so it lasts as
 * long as this object, whatever expires_at it reports. An uploaded zip goes through store, which
 * picks the proposal code, writes it into the proposal XML, and saves the zip and a properties
 * file under proposals/. The listing, info and download routes read these files back. A REST
 * submission is stored at once, and its outcome is kept for the progress route.
 */
public class ObservatoryWebServer implements HttpHandler {
    private static final ObjectMapper JSON = new ObjectMapper();

    private final File dataFolder;
    private final File proposalFolder;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> submissions = new ConcurrentHashMap<>();

    public ObservatoryWebServer(File dataFolder) {
        this.dataFolder = dataFolder;
        this.proposalFolder = new File(dataFolder, "proposals");
        proposalFolder.mkdirs();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.endsWith("/webservices/index.php")) {
                webService(exchange);
            } else if (path.contains("/ajax/") && path.endsWith(".php")) {
                ajax(exchange, path.substring(path.lastIndexOf('/') + 1, path.length() - 4));
            } else if (path.endsWith("/token")) {
                token(exchange);
            } else if (path.endsWith("/status")) {
                StandInServers.send(exchange, 200, "text/plain", "OK");
            } else if (path.endsWith("/pipt/partners")) {
                requireToken(exchange);
                sendDataFile(exchange, "partners.json");
            } else if (path.endsWith("/pipt/nirwals/flat-details")) {
                sendDataFile(exchange, "pipt/nirwals/flat-details.json");
            } else if (path.endsWith("/pipt/proposals")) {
                restProposals(exchange, requireToken(exchange));
            } else if (path.endsWith("/submissions")) {
                restSubmission(exchange, requireToken(exchange));
            } else if (path.matches(".*/submissions/[^/]+/progress")) {
                requireToken(exchange);
                submissionProgress(exchange, path.replaceAll(".*/submissions/([^/]+)/progress", "$1"));
            } else if (path.matches(".*/downloads/[^/]+\\.zip")) {
                download(exchange, path.replaceAll(".*/downloads/([^/]+)\\.zip", "$1"));
            } else {
                StandInServers.send(exchange, 404, "text/plain", "Not found: " + path);
            }
        } catch (AccessDenied e) {
            StandInServers.send(exchange, 401, "application/json", "{\"message\":\"" + e.getMessage() + "\"}");
        } catch (Exception e) {
            StandInServers.send(exchange, 500, "text/plain", String.valueOf(e.getMessage()));
        }
    }

    private static class AccessDenied extends Exception {
        AccessDenied(String message) {
            super(message);
        }
    }

    // ---- users ----

    /** The fields of the user's line in users.txt: username, password, email, first name, surname, partner, institute, department. */
    private String[] user(String username) throws IOException {
        File users = new File(dataFolder, "users.txt");
        if (username == null || !users.isFile()) {
            return null;
        }
        for (String line : Files.readAllLines(users.toPath(), StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t");
            if (!line.startsWith("#") && fields.length >= 2 && fields[0].equals(username)) {
                return fields;
            }
        }
        return null;
    }

    private String checkLogin(String username, String password) throws IOException, AccessDenied {
        String[] user = user(username);
        if (user == null || !user[1].equals(password)) {
            throw new AccessDenied("Wrong username or password");
        }
        return username;
    }

    private String requireToken(HttpExchange exchange) throws AccessDenied {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String user = header != null && header.startsWith("Bearer ") ? tokens.get(header.substring(7).trim()) : null;
        if (user == null) {
            throw new AccessDenied("Not authenticated");
        }
        return user;
    }

    private void token(HttpExchange exchange) throws Exception {
        Map<String, StandInServers.Part> form = StandInServers.parseForm(exchange);
        String user = checkLogin(text(form, "username"), text(form, "password"));
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        Map<String, String> reply = new LinkedHashMap<>();
        reply.put("access_token", token);
        reply.put("token_type", "bearer");
        reply.put("expires_at", Instant.now().plusSeconds(86400).toString());
        StandInServers.send(exchange, 200, "application/json", JSON.writeValueAsString(reply));
    }

    private static String text(Map<String, StandInServers.Part> form, String name) {
        StandInServers.Part part = form.get(name);
        return part != null ? part.text() : null;
    }

    private static String decoded(Map<String, StandInServers.Part> form, String name) {
        String value = text(form, name);
        return value != null ? new String(Base64.getDecoder().decode(value.trim()), StandardCharsets.UTF_8) : null;
    }

    // ---- the XML web service ----

    private void webService(HttpExchange exchange) throws Exception {
        Map<String, StandInServers.Part> form = StandInServers.parseForm(exchange);
        String method = text(form, "method");
        String xml;
        try {
            xml = webServiceReply(method, form);
        } catch (AccessDenied e) {
            xml = "<Error>" + StandInServers.escapeXml(e.getMessage()) + "</Error>";
        }
        StandInServers.send(exchange, 200, "text/xml; charset=UTF-8", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xml);
    }

    private String webServiceReply(String method, Map<String, StandInServers.Part> form) throws Exception {
        if ("getVersions".equals(method)) {
            return "<Versions>" + lines("versions.txt", "=", f -> "<" + f[0].trim() + ">" + StandInServers.escapeXml(f[1].trim()) + "</" + f[0].trim() + ">") + "</Versions>";
        }
        if ("getPiptNews".equals(method)) {
            long since = Instant.now().getEpochSecond() - 86400L * Long.parseLong(text(form, "days") != null ? text(form, "days").trim() : "90");
            return "<News>" + lines("news.txt", "\\|", f -> Long.parseLong(f[0].trim()) < since ? "" :
                    "<NewsItem><Date>" + f[0].trim() + "</Date><Title>" + StandInServers.escapeXml(f[1]) + "</Title><Text>" + StandInServers.escapeXml(f.length > 2 ? f[2] : "") + "</Text></NewsItem>") + "</News>";
        }
        String user = checkLogin(decoded(form, "username"), decoded(form, "password"));
        switch (method == null ? "" : method) {
            case "checkLogin":
                return "<Login>" + StandInServers.escapeXml(user) + "</Login>";
            case "getInstitutes": {
                StringBuilder partners = new StringBuilder("<Partners>");
                for (Map<?, ?> partner : JSON.readValue(dataFile("partners.json"), Map[].class)) {
                    partners.append("<Partner name=\"").append(StandInServers.escapeXml((String) partner.get("name"))).append("\">");
                    for (Object o : (List<?>) partner.get("institutes")) {
                        Map<?, ?> institute = (Map<?, ?>) o;
                        partners.append("<Institute name=\"").append(StandInServers.escapeXml((String) institute.get("name")))
                                .append("\" department=\"").append(StandInServers.escapeXml((String) institute.get("department"))).append("\"/>");
                    }
                    partners.append("</Partner>");
                }
                return partners.append("</Partners>").toString();
            }
            case "getProposals": {
                StringBuilder proposals = new StringBuilder("<Proposals>");
                for (Properties p : storedProposals(user, text(form, "phase"))) {
                    proposals.append("<Proposal><Code>").append(StandInServers.escapeXml(p.getProperty("code")))
                            .append("</Code><Title>").append(StandInServers.escapeXml(p.getProperty("title")))
                            .append("</Title><PI>").append(StandInServers.escapeXml(p.getProperty("pi")))
                            .append("</PI><Semester>").append(StandInServers.escapeXml(p.getProperty("semester")))
                            .append("</Semester><Editable>true</Editable><Url>").append(StandInServers.escapeXml(downloadUrl(p)))
                            .append("</Url></Proposal>");
                }
                return proposals.append("</Proposals>").toString();
            }
            case "getProposalInfo": {
                Properties p = stored(text(form, "code"));
                // for an accepted proposal, the phase 2 version that Phase1ToPhase2Converter wrote,
                // placed beside it as proposals/<code>-Phase2.zip (see the README)
                boolean converted = new File(proposalFolder, p.getProperty("code") + "-Phase2.zip").isFile();
                String url = converted ? downloadUrl(p).replaceFirst("\\.zip$", "-Phase2.zip") : downloadUrl(p);
                return "<ProposalInfo><Phase>" + p.getProperty("phase") + "</Phase><Status>" + p.getProperty("status", converted ? "accepted" : "submitted")
                        + "</Status><Url>" + StandInServers.escapeXml(url) + "</Url></ProposalInfo>";
            }
            case "getProposalConstraints":
            case "getBlockObservations":
            case "getBlockCodes":
            case "getPreviousProposalsInfo": {
                // what the observatory has recorded for a proposal, kept as proposals/<code>.<method>.xml
                File file = new File(proposalFolder, text(form, "code") + "." + method + ".xml");
                return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replaceFirst("^<\\?xml[^>]*>", "")
                        : method.equals("getProposalConstraints") ? "<ProposalConstraints><TimeAllocations/></ProposalConstraints>" : "<" + method + "/>";
            }
            case "getInvestigatorsWithEmail": {
                String email = text(form, "email");
                return "<Investigators>" + lines("users.txt", "\t", f -> f.length < 8 || !f[2].equalsIgnoreCase(email != null ? email.trim() : "") ? "" :
                        "<Investigator><Email>" + StandInServers.escapeXml(f[2]) + "</Email><FirstName>" + StandInServers.escapeXml(f[3])
                                + "</FirstName><Surname>" + StandInServers.escapeXml(f[4]) + "</Surname><Partner>" + StandInServers.escapeXml(f[5])
                                + "</Partner><InstituteName>" + StandInServers.escapeXml(f[6]) + "</InstituteName><Department>" + StandInServers.escapeXml(f[7])
                                + "</Department><Phone></Phone><Fax></Fax></Investigator>") + "</Investigators>";
            }
            case "isProposalFinal":
                // a proposal the observatory doesn't hold yet isn't final
                return "<Final>" + (new File(proposalFolder, text(form, "proposalCode") + ".properties").isFile()
                        ? stored(text(form, "proposalCode")).getProperty("final", "false") : "false") + "</Final>";
            case "resolveAsyncProposalCode": {
                String asyncCode = text(form, "asyncCode");
                for (Properties p : storedProposals(null, null)) {
                    if (asyncCode != null && asyncCode.equals(p.getProperty("asyncCode"))) {
                        return "<ProposalCode>" + p.getProperty("code") + "</ProposalCode>";
                    }
                }
                return "<Error>Unknown asynchronous proposal code " + StandInServers.escapeXml(asyncCode) + "</Error>";
            }
            case "sendProposal": {
                StandInServers.Part file = null;
                for (StandInServers.Part part : form.values()) {
                    if (part.name.startsWith("file_")) {
                        file = part;
                    }
                }
                if (file == null) {
                    return "<Error>No proposal file was sent</Error>";
                }
                Properties p = store(file.content, text(form, "proposalCode"), user);
                if (text(form, "asyncCode") != null && !text(form, "asyncCode").isEmpty()) {
                    p.setProperty("asyncCode", text(form, "asyncCode"));
                    saveProperties(p);
                }
                return "<ProposalCode>" + p.getProperty("code") + "</ProposalCode>";
            }
            default:
                return "<Error>Unknown method " + StandInServers.escapeXml(method) + "</Error>";
        }
    }

    private interface LineFormat {
        String format(String[] fields);
    }

    private String lines(String fileName, String separator, LineFormat format) throws IOException {
        File file = new File(dataFolder, fileName);
        StringBuilder out = new StringBuilder();
        if (file.isFile()) {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    out.append(format.format(line.split(separator, -1)));
                }
            }
        }
        return out.toString();
    }

    // ---- ajax endpoints and data files ----

    private void ajax(HttpExchange exchange, String endpoint) throws IOException {
        Map<String, StandInServers.Part> form = StandInServers.parseForm(exchange);
        sendDataFile(exchange, "ajax/" + endpoint + "-" + text(form, "method") + ".json");
    }

    private byte[] dataFile(String name) throws IOException {
        return Files.readAllBytes(new File(dataFolder, name).toPath());
    }

    private void sendDataFile(HttpExchange exchange, String name) throws IOException {
        File file = new File(dataFolder, name);
        if (!file.isFile()) {
            StandInServers.send(exchange, 404, "text/plain", "No data file " + name);
            return;
        }
        StandInServers.send(exchange, 200, "application/json", dataFile(name));
    }

    // ---- stored proposals ----

    private String downloadUrl(Properties p) {
        return p.getProperty("baseUrl", "") + "/downloads/" + p.getProperty("code") + ".zip";
    }

    private Properties stored(String code) throws IOException {
        File file = new File(proposalFolder, code + ".properties");
        Properties p = new Properties();
        if (code == null || !file.isFile()) {
            throw new IOException("Unknown proposal " + code);
        }
        try (InputStream in = new FileInputStream(file)) {
            p.load(in);
        }
        return p;
    }

    private List<Properties> storedProposals(String user, String phase) throws IOException {
        List<Properties> proposals = new ArrayList<>();
        File[] files = proposalFolder.listFiles((dir, name) -> name.endsWith(".properties"));
        if (files != null) {
            java.util.Arrays.sort(files);
            for (File file : files) {
                Properties p = stored(file.getName().replace(".properties", ""));
                if ((user == null || user.equals(p.getProperty("owner"))) && (phase == null || phase.trim().equals(p.getProperty("phase")))) {
                    proposals.add(p);
                }
            }
        }
        return proposals;
    }

    private void saveProperties(Properties p) throws IOException {
        try (OutputStream out = new FileOutputStream(new File(proposalFolder, p.getProperty("code") + ".properties"))) {
            p.store(out, "stored proposal");
        }
    }

    /**
     * Stores a proposal zip. The proposal keeps the code it has; an unsubmitted one gets the next
     * code of its semester, which is written into the stored proposal.
     */
    private synchronized Properties store(byte[] zip, String proposalCode, String user) throws Exception {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                entries.put(e.getName(), StandInServers.readAll(in));
            }
        }
        String xmlName = null;
        for (String name : entries.keySet()) {
            if (name.endsWith(".xml") && (xmlName == null || name.equals("Proposal.xml"))) {
                xmlName = name;
            }
        }
        if (xmlName == null) {
            throw new IOException("The zip file holds no proposal XML");
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(entries.get(xmlName)));
        Element root = document.getDocumentElement();
        String year = childText(root, "Year");
        String semester = childText(root, "Semester");
        String code = proposalCode != null && !proposalCode.isBlank() && !proposalCode.startsWith("Unsubmitted") ? proposalCode.trim() : root.getAttribute("code");
        if (code == null || code.isEmpty() || code.startsWith("Unsubmitted")) {
            int n = 1;
            while (new File(proposalFolder, String.format("%s-%s-SCI-%03d.properties", year, semester, n)).exists()) {
                n++;
            }
            code = String.format("%s-%s-SCI-%03d", year, semester, n);
        }
        root.setAttribute("code", code);
        ByteArrayOutputStream xml = new ByteArrayOutputStream();
        javax.xml.transform.Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        transformer.transform(new DOMSource(document), new StreamResult(xml));
        entries.put(xmlName, xml.toByteArray());
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(proposalFolder, code + ".zip")))) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                out.putNextEntry(new ZipEntry(e.getKey()));
                out.write(e.getValue());
                out.closeEntry();
            }
        }
        Properties p = new Properties();
        File existing = new File(proposalFolder, code + ".properties");
        if (existing.isFile()) {
            p = stored(code);
        }
        p.setProperty("code", code);
        p.setProperty("title", childText(root, "Title"));
        p.setProperty("semester", year + "-" + semester);
        p.setProperty("phase", childText(root, "Phase").isEmpty() ? (root.getLocalName().contains("Phase1") ? "1" : "2") : childText(root, "Phase"));
        p.setProperty("pi", principalInvestigator(root));
        p.setProperty("owner", user);
        p.setProperty("baseUrl", baseUrl);
        saveProperties(p);
        return p;
    }

    private String baseUrl = "";

    /** The URL under which this server is reached, for the download links it hands out. */
    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    private static String childText(Element element, String localName) {
        NodeList nodes = element.getElementsByTagNameNS("*", localName);
        return nodes.getLength() > 0 ? nodes.item(0).getTextContent().trim() : "";
    }

    private static String principalInvestigator(Element root) {
        String id = root.getAttribute("PrincipalInvestigator");
        NodeList investigators = root.getElementsByTagNameNS("*", "Investigator");
        for (int i = 0; i < investigators.getLength(); i++) {
            Element investigator = (Element) investigators.item(i);
            // the older model names the investigator by id, the newer by e-mail address
            if (id.isEmpty() || id.equals(investigator.getAttribute("id")) || id.equalsIgnoreCase(childText(investigator, "Email"))) {
                return childText(investigator, "Surname");
            }
        }
        return "";
    }

    private void download(HttpExchange exchange, String code) throws IOException {
        File zip = new File(proposalFolder, code + ".zip");
        if (!zip.isFile()) {
            StandInServers.send(exchange, 404, "text/plain", "Unknown proposal " + code);
            return;
        }
        StandInServers.send(exchange, 200, "application/zip", Files.readAllBytes(zip.toPath()));
    }

    // ---- REST proposals and submissions ----

    private void restProposals(HttpExchange exchange, String user) throws IOException {
        String phase = StandInServers.parseUrlEncoded(exchange.getRequestURI().getRawQuery()).get("phase");
        List<Map<String, Object>> list = new ArrayList<>();
        int id = 1;
        for (Properties p : storedProposals(user, phase)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("proposal_id", id++);
            item.put("proposal_code", p.getProperty("code"));
            item.put("title", p.getProperty("title"));
            item.put("semester", p.getProperty("semester"));
            item.put("principal_investigator", p.getProperty("pi"));
            item.put("editable", true);
            item.put("proposal_file", "/downloads/" + p.getProperty("code") + ".zip");
            list.add(item);
        }
        StandInServers.send(exchange, 200, "application/json", JSON.writeValueAsString(list));
    }

    private void restSubmission(HttpExchange exchange, String user) throws Exception {
        Map<String, StandInServers.Part> form = StandInServers.parseForm(exchange);
        StandInServers.Part proposal = form.get("proposal");
        if (proposal == null) {
            StandInServers.send(exchange, 400, "text/plain", "No proposal file was sent");
            return;
        }
        String identifier = UUID.randomUUID().toString();
        String outcome;
        try {
            outcome = "Successful\t" + store(proposal.content, text(form, "proposal_code"), user).getProperty("code");
        } catch (Exception e) {
            outcome = "Failed\t\t" + e.getMessage();
        }
        submissions.put(identifier, outcome);
        StandInServers.send(exchange, 200, "application/json", "{\"submission_identifier\":\"" + identifier + "\"}");
    }

    private void submissionProgress(HttpExchange exchange, String identifier) throws IOException {
        String outcome = submissions.get(identifier);
        if (outcome == null) {
            StandInServers.send(exchange, 404, "text/plain", "Unknown submission " + identifier);
            return;
        }
        String[] parts = outcome.split("\t", -1);
        String from = StandInServers.parseUrlEncoded(exchange.getRequestURI().getRawQuery()).get("from-entry-number");
        List<Map<String, Object>> entries = new ArrayList<>();
        if (from == null || Integer.parseInt(from) <= 1) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("entry_number", 1);
            entry.put("logged_at", Instant.now().toString());
            entry.put("message_type", parts[0].equals("Failed") ? "Error" : "Info");
            entry.put("message", parts[0].equals("Failed") ? parts[2] : "Proposal stored as " + parts[1]);
            entries.add(entry);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", parts[0]);
        reply.put("log_entries", entries);
        reply.put("proposal_code", parts[1].isEmpty() ? null : parts[1]);
        StandInServers.send(exchange, 200, "application/json", JSON.writeValueAsString(reply));
    }
}
