/*
 * Sends one web service call to the server as a multipart POST and returns the parsed XML reply.
 * request() puts the command in a "method" part, then adds each parameter, the Base64-encoded user
 * credentials if an authentication is set, and any attached files. It posts them to the server URL
 * with "webservices/index.php" appended, through a proxy if the user preferences name one. A
 * non-200 status or an "Error" root element becomes an exception. The authentication, the files
 * and the timeout must be set before request() is called, because each call reads them and builds
 * a new HTTP client.
 */
package za.ac.jaldelio.pipt.common;

import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;

import org.apache.commons.codec.binary.Base64;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import za.ac.jaldelio.pipt.manager.ManagerUserPreferences;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.ProxyAuthentication;

/**
 * The class to construct and execute a web service request at the server. Besides the common
 * attributes/values an authentication object has be specified if the request requires a
 * authentication. If the authentication isn't valid/reusable a login will be triggered to
 * specify the user credentials.
 */
public class ServerRequest {

    private String name;
    private String command;
    private UserAuthentication authentication;
    private Application application;

    // shared reader for parsing the server responses
    private static final SAXReader SAX_READER = createReader();

    /**
     * Builds the single reader shared by every instance. It turns off external entity and external
     * DTD loading where the parser supports these features, and the resolver answers every entity
     * lookup with empty input either way.
     */
    private static SAXReader createReader() {
        SAXReader reader = new SAXReader();
        try {
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (SAXException e) {
            // the entity resolver below covers parsers without these features
        }
        reader.setEntityResolver(new EntityResolver() {
            public InputSource resolveEntity(String publicId, String systemId) {
                return new InputSource(new StringReader(""));
            }
        });
        return reader;
    }

    // dedicated part of the web service request
    private static final String WEB_SERVICE = "webservices/index.php";
    
    // client read timeout in milliseconds
    private int readTimeout;
    /**
     * Ten seconds, used as both the connect timeout and the socket timeout unless setReadTimeout
     * changes it.
     */
    private static final int DEFAULT_READ_TIMEOUT = 10000;
    
    /**
     * Value in milliseconds. It is copied into the client settings on each call to request(), so
     * it affects only later calls.
     */
    public void setReadTimeout(int readTimeout) {
    	this.readTimeout = readTimeout;
    }

    // root element name of an error response
    private static final String ERROR_TAG = "Error";

    // type of additional files supported
    public static class SentFile {
        private File     file;
        private String   mimeType;

        public SentFile(File file, String mimeType) {
            this.file = file;
            this.mimeType = mimeType;
        }

        public File getFile() {
            return file;
        }

        public String getMimeType() {
            return mimeType;
        }
    }

    /**
     * Optional attachments; null means the request carries none.
     */
    private SentFile[] files;

    // encoding for authentication parameters of the request
    private static final Base64 ENCODER = new Base64();

    /**
     * Authentication and files start as null, so the request is unauthenticated and has no
     * attachments until the setters are used.
     */
    public ServerRequest(String name, String command, Application application) {
        this.name = name;
        this.command = command;
        this.application = application;
        this.readTimeout = DEFAULT_READ_TIMEOUT;
    }

    public Element request(RequestParameter... requestParameters) throws Exception {
        MultipartEntity entity = new MultipartEntity();
        entity.addPart("method", new StringBody(command));
 
        for (RequestParameter requestParameter : requestParameters) {
            entity.addPart(requestParameter.getName(), new StringBody(requestParameter.getValue()));
        }

        // Invalid credentials get one authenticate() attempt, which may ask the user to log in. If
        // they are still invalid, the call fails before any network work starts.
        if (authentication != null) {
            if (!authentication.isValid())
                authentication.authenticate();
            
            if (!authentication.isValid())
                throw new MissingAuthenticationException("Not authenticated");

            // Each credential is Base64 of its UTF-8 bytes, trimmed of surrounding whitespace; for
            // example "abc" is sent as "YWJj".
            String encodedUsername = encode(authentication.getUsername()).trim();
            String encodedPassword = encode(authentication.getPassword()).trim();
            
            entity.addPart("username", new StringBody(encodedUsername));
            entity.addPart("password", new StringBody(encodedPassword));
        }
        String serverURL = application.getServer().getURL();
        if (!serverURL.endsWith("/")) {
            serverURL += "/";
        }
        serverURL += WEB_SERVICE;

        // A new client is made for every call and shut down in the finally block, so no
        // connections carry over between requests.
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), readTimeout);
        HttpConnectionParams.setSoTimeout(httpClient.getParams(), readTimeout);
        try {
            URL url = new URL(serverURL);

            // Only the path goes into the HttpPost; host, port and scheme reach the client through
            // targetHost.
            String path = url.getPath();
            if (path.isEmpty()) {
                path = "/";
            }
            // - at this point the query string is sent as part of the POST body instead of the GET URL querystring
            HttpPost httpPost = new HttpPost(path);
            httpPost.setEntity(entity);
            // Parts are still added after setEntity, which works because the same entity object is
            // written out at execute. Part names combine the current millisecond time and the
            // index; with t = 1000 they are "file_1000_0", "file_1000_1", and so on.
            if (files != null) {
                long t = System.currentTimeMillis();
                for (int i = 0; i < files.length; i++) {
                    SentFile sentFile = files[i];
                    entity.addPart("file_" + t + "_" + i, new FileBody(sentFile.getFile(), sentFile.getMimeType()));
                }
            }
            // The server URL's port, or -1 to let the client pick the default port for the scheme.
            HttpHost targetHost = new HttpHost(url.getHost(), url.getPort(), url.getProtocol());

            // proxy support
            ManagerUserPreferences userPreferences = PIPTManager.getInstance().getUserPreferences();
            // A missing or empty "Proxy" preference means a direct connection. The proxy host is
            // built without a scheme.
            String proxyURLString = userPreferences.get("Proxy");
            URL proxyURL = proxyURLString != null && !proxyURLString.isEmpty() ? new URL(proxyURLString) : null;
            HttpHost proxy = proxyURL != null ? new HttpHost(proxyURL.getHost(), proxyURL.getPort()) : null;
            if (proxy != null) {
                // check if proxy uses username + password
                String useAuthenticationString = userPreferences.get("ProxyAuthentication");
                // Parsed with Boolean.parseBoolean, so any value other than "true", ignoring case,
                // means no proxy credentials.
                boolean useAuthentication = useAuthenticationString != null && !useAuthenticationString.isEmpty() ? Boolean.parseBoolean(useAuthenticationString) : false;
                if (useAuthentication) {
                    // Same validate, authenticate and recheck sequence as for the user
                    // credentials. The credentials are scoped to the proxy's host and port only.
                    ProxyAuthentication proxyAuthentication = ProxyAuthentication.getInstance();
                    if (!proxyAuthentication.isValid())
                        proxyAuthentication.authenticate();
                    if (!proxyAuthentication.isValid())
                        throw new MissingAuthenticationException("Proxy authentication failed");

                    String username = proxyAuthentication.getUsername();
                    String password = new String(proxyAuthentication.getPassword());

                    httpClient.getCredentialsProvider().setCredentials(
                            new AuthScope(proxyURL.getHost(), proxyURL.getPort()),
                            new UsernamePasswordCredentials(username, password));
                }
                // The proxy becomes the default route for every request made by this client.
                httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
            }
            HttpResponse response = httpClient.execute(targetHost, httpPost);

            StatusLine status = response.getStatusLine();
            // Any status other than 200, including other 2xx codes, is thrown as a plain Exception
            // carrying the reason phrase.
            if (status.getStatusCode() != HttpStatus.SC_OK) {
                throw new Exception(status.getReasonPhrase());
            } else {
                // The stream is closed after parsing whether parsing succeeds or throws.
                InputStream inputStream = response.getEntity().getContent();
                try {
                    return parseResponse(inputStream);
                } finally {
                    inputStream.close();
                }
            }
        } catch (Exception e){
            // Every failure is printed to standard error and then rethrown unchanged to the
            // caller.
            System.err.println(e.getMessage());
            throw e;
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
    }

    public void setAuthentication(UserAuthentication authentication) {
        this.authentication = authentication;
    }

    public void setFiles(SentFile[] files) {
        this.files = files;
    }

    /**
     * In debug mode the response is wrapped in a LoggingInputStream writing to System.err. An
     * "Error" root is turned into a ServerRequestException built from that element; any other root
     * is returned.
     */
    private Element parseResponse(InputStream response) throws ServerRequestException, DocumentException {
        InputStream parsedStream = response;
        if (DebugMode.isDebugMode()) {
            System.err.println("Server response for request:");
            parsedStream = new LoggingInputStream(response, System.err);
        }
        Document document = SAX_READER.read(parsedStream);
        Element root = document.getRootElement();
        if (root.getName().equals(ERROR_TAG)) {
            throw new ServerRequestException(root);
        }
        return root;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns null for null input, otherwise the Base64 text of the UTF-8 bytes.
     */
    public static String encode(String text) throws UnsupportedEncodingException {
        return text != null ? new String(ENCODER.encode(text.getBytes("UTF-8"))) : null;
    }

    /**
     * Same as the String version, for passwords held as char arrays.
     */
    public static String encode(char[] text) throws UnsupportedEncodingException {
        return text != null ? new String(ENCODER.encode(new String(text).getBytes("UTF-8"))) : null;
    }
}
