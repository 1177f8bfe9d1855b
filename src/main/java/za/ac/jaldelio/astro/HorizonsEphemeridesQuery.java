/*
 * Fetches ephemerides for a named body over a time interval by posting a form to an HTTP service
 * and parsing its JSON reply. ephemerides sends the identifier, the start and end as Unix seconds,
 * and the output interval, optionally through the proxy from the user preferences with proxy
 * authentication. A non-200 reply becomes an exception that carries the parameters and the
 * response body. Each JSON entry is read into a RawEphemeris and converted to an Ephemeris. The
 * HTTP client is created per call and shut down in a finally block, so calls share no connection
 * state.
 */
package za.ac.jaldelio.astro;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;

import za.ac.jaldelio.datamodel.Ephemeris;
import za.ac.jaldelio.pipt.common.AstronomicalData;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.common.MissingAuthenticationException;
import za.ac.jaldelio.pipt.manager.ManagerUserPreferences;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.ProxyAuthentication;

/**
 * Sends a query for ephemerides for a given solar system body or a comet in a given interval to a REST service that computes the ephemeris.
 */
public class HorizonsEphemeridesQuery implements EphemeridesQuery {
    /**
     * Public constant; the query itself uses the URL given to the constructor.
     */
    public static final String EPHEMERIS_SERVICE_URL = "https://ephemeris-service.example/ephemerides";
    private String ephemerisServiceUrl;

    /**
     * Reset to empty at the start of each query and returned by unparsedServerReply.
     */
    private String unparsedServerReply = "";

    public HorizonsEphemeridesQuery(String ephemerisServiceUrl) {
        this.ephemerisServiceUrl = ephemerisServiceUrl;
    }

    @Override
    public List<Ephemeris> ephemerides(Interval<Date> interval, String identifier, long outputInterval) throws Exception {
        unparsedServerReply = "";

        String error = null; //Is not used as of yet.

        // Only the identifier is checked here; the interval and its dates are dereferenced below
        // without a check.
        if (identifier == null) {
            throw new Exception("No identifier has been specified");
        }

        List<NameValuePair> parameters = new ArrayList<>();

        parameters.add(new BasicNameValuePair("identifier", identifier));
        // Milliseconds are divided by 1000 with integer division, so sub-second parts are dropped:
        // 1,500 ms becomes 1.
        parameters.add(new BasicNameValuePair("start", String.valueOf(interval.getFrom().getTime() / 1000l)));
        parameters.add(new BasicNameValuePair("end", String.valueOf(interval.getTo().getTime() /1000l)));
        parameters.add(new BasicNameValuePair("output_interval", String.valueOf(outputInterval)));

        // This local URL shadows the String field of the same name; the field is still used in the
        // messages below.
        URL ephemerisServiceUrl = new URL(this.ephemerisServiceUrl);

        String path = ephemerisServiceUrl.getPath();
        // HttpPost gets only the path because the host, port and scheme go separately to execute
        // as the target host. An empty path becomes "/".
        if (path.isEmpty()) {
            path = "/";
        }

        HttpPost httpPost = new HttpPost(path);
        httpPost.setEntity(new UrlEncodedFormEntity(parameters));

        System.err.println("Requesting ephemerides from " + this.ephemerisServiceUrl);

        // Used for both the connection timeout and the socket timeout, in milliseconds: 3,000,000
        // ms is 50 minutes.
        int readTimeout = 3000000;
        DefaultHttpClient httpClient = new DefaultHttpClient();
        try {
        HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), readTimeout);
        HttpConnectionParams.setSoTimeout(httpClient.getParams(), readTimeout);

        // URL.getPort() returns -1 when the URL gives no port, and HttpHost treats -1 as the
        // scheme's default port.
        HttpHost targetHost = new HttpHost(ephemerisServiceUrl.getHost(), ephemerisServiceUrl.getPort(), ephemerisServiceUrl.getProtocol());

        ManagerUserPreferences userPreferences = PIPTManager.getUserPreferencesValues();

        String proxyURLString = userPreferences.get("Proxy");
        // An absent or empty Proxy preference means a direct connection.
        URL proxyURL = proxyURLString != null && !proxyURLString.isEmpty() ? new URL(proxyURLString) : null;

        HttpHost proxy = proxyURL != null ? new HttpHost(proxyURL.getHost(), proxyURL.getPort()) : null;

        if (proxy != null) {

            String useAuthenticationString = userPreferences.get("ProxyAuthentication");
            // Only a non-empty value that parses as true enables authentication; any other value,
            // such as "yes", counts as false.
            boolean useAuthentication = useAuthenticationString != null && !useAuthenticationString.isEmpty() &&
                    Boolean.parseBoolean(useAuthenticationString);

            if (useAuthentication) {
                ProxyAuthentication proxyAuthentication = ProxyAuthentication.getInstance();
                // Authenticates once if there are no valid credentials, then checks again and
                // throws if they are still invalid, so the request is never sent with invalid
                // proxy credentials.
                if (!proxyAuthentication.isValid())
                    proxyAuthentication.authenticate();

                if (!proxyAuthentication.isValid())
                    throw new MissingAuthenticationException("Proxy authentication failed");

                String username = proxyAuthentication.getUsername();
                String password = new String(proxyAuthentication.getPassword());

                // Credentials are scoped to the proxy's host and port.
                httpClient.getCredentialsProvider().setCredentials(
                        new AuthScope(proxyURL.getHost(), proxyURL.getPort()),
                        new UsernamePasswordCredentials(username, password));
            }

            httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);

        }

        HttpResponse response = httpClient.execute(targetHost, httpPost);
        StatusLine status = response.getStatusLine();
        if (status.getStatusCode() != HttpStatus.SC_OK) {
            // Renders each parameter as name=value for the error message, for example
            // output_interval=60.
            List<String> p = parameters.stream().map(parameter -> parameter.getName() + '=' + parameter.getValue()).collect(Collectors.toList());
            InputStream errorStream = response.getEntity().getContent();

            BufferedReader r = new BufferedReader(new InputStreamReader(errorStream));

            StringBuilder errorMessage = new StringBuilder();
            String line;
            // Body lines are joined with single spaces and trimmed so the server's message fits on
            // one line inside the exception text.
            while ((line = r.readLine()) != null) {
                errorMessage.append(line).append(" ");
            }

            throw new Exception("Horizons ephemerides query to " + this.ephemerisServiceUrl + " failed for parameters " + String.join(", ", p) + ": [" + errorMessage.toString().trim() + "]");
        }

        List<Ephemeris> ephemerides = new ArrayList<>();

        SimpleDateFormat dateFormat = new SimpleDateFormat("y-M-d H:m");
        dateFormat.setTimeZone(AstronomicalData.UT);

        ObjectMapper mapper = new ObjectMapper();

        InputStream inputStream = response.getEntity().getContent();

        BufferedReader r = new BufferedReader(new InputStreamReader(inputStream));

        TypeReference<List<RawEphemeris>> typeReference = new TypeReference<List<RawEphemeris>>() {};
        // Jackson maps the JSON array to a list of RawEphemeris by field name.
        List<RawEphemeris> rawEphemerides = mapper.readValue(r, typeReference);

        for (RawEphemeris rawEphemeris : rawEphemerides) {
            // Epoch is in seconds; multiplying by 1000 gives the milliseconds that Date expects,
            // so an epoch of 1 becomes 1000 ms.
            Date datetime = new Date(1000l * rawEphemeris.epoch);
            RightAscension ra = new RightAscension(rawEphemeris.ra);
            Declination dec = new Declination(rawEphemeris.dec);
            // These fields are unboxed into double, so an entry without ra_rate or dec_rate throws
            // NullPointerException; magnitude stays a Double and may be null.
            double ra_rate = rawEphemeris.ra_rate;
            double dec_rate = rawEphemeris.dec_rate;
            Double mag = rawEphemeris.magnitude;
            ephemerides.add(new Ephemeris(datetime, ra, dec, ra_rate, dec_rate, mag));
        }

        return ephemerides;
        } finally {
            // Runs on success and on every exception, releasing the client's connections.
            httpClient.getConnectionManager().shutdown();
        }
    }

    public String unparsedServerReply() {
        return unparsedServerReply;
    }

    /**
     * Holds one JSON entry. The public boxed fields let Jackson fill it and read as null when a
     * value is missing, but the getters unbox and throw if their field is null.
     */
    private static class RawEphemeris {
        public Long epoch;
        public Double ra;
        public Double dec;
        public Double ra_rate;
        public Double dec_rate;
        public Double magnitude;

        public RawEphemeris() {}

        public long getEpoch() {
            return epoch;
        }

        public void setEpoch(long epoch) {
            this.epoch = epoch;
        }

        public double getRa() {
            return ra;
        }

        public void setRa(double ra) {
            this.ra = ra;
        }

        public double getDec() {
            return dec;
        }

        public void setDec(double dec) {
            this.dec = dec;
        }

        public double getMagnitude() {
            return magnitude;
        }

        public void setMagnitude(double magnitude) {
            this.magnitude = magnitude;
        }
    }
}
