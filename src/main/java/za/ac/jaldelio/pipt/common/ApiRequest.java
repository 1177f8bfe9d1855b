/*
 * Sends HTTP requests and returns the response body as a string, optionally adding a bearer token
 * from the shared ApiAuthentication instance. Each call builds its own client over the given
 * connection manager and closes it afterwards; the default manager is a new single-connection
 * BasicHttpClientConnectionManager. A status of 400 or above becomes an IOException whose message
 * is the response body. The private helpers build a client from the user's proxy preferences and
 * add proxy credentials when proxy authentication is enabled.
 */
package za.ac.jaldelio.pipt.common;

import java.io.IOException;
import java.util.Optional;

import org.apache.hc.client5.http.auth.AuthScope;
import org.apache.hc.client5.http.auth.CredentialsProvider;
import org.apache.hc.client5.http.classic.methods.HttpUriRequest;
import org.apache.hc.client5.http.impl.auth.CredentialsProviderBuilder;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.HttpClientBuilder;
import org.apache.hc.client5.http.impl.classic.HttpClients;
import org.apache.hc.client5.http.impl.io.BasicHttpClientConnectionManager;
import org.apache.hc.client5.http.io.HttpClientConnectionManager;
import org.apache.hc.core5.http.HttpEntity;
import org.apache.hc.core5.http.HttpHost;
import org.apache.hc.core5.http.io.entity.EntityUtils;

import za.ac.jaldelio.pipt.manager.ApiAuthentication;
import za.ac.jaldelio.pipt.manager.ManagerUserPreferences;
import za.ac.jaldelio.pipt.manager.ProxyAuthentication;

public class ApiRequest
{
    public static String make_request(final HttpUriRequest request, boolean useAuthentication) throws Exception
    {
        // Each call of this form gets a new connection manager, so no connections are reused
        // between requests.
        return make_request(request, useAuthentication, new BasicHttpClientConnectionManager());
    }

    public static String make_request(
            final HttpUriRequest request,
            boolean useAuthentication,
            HttpClientConnectionManager authConnectionManager) throws Exception
    {
        // The header must be added before execution; a failed authentication throws before any
        // client is built.
        if (useAuthentication) {
            useAuthentication(request);
        }
        // The connection manager is not marked shared, so closing the client also shuts it down,
        // and a manager passed in serves only this one request.
        try (final CloseableHttpClient httpClient = HttpClients.custom()
                .setConnectionManager(authConnectionManager)
                .build()) {
            // The whole entity is read into a string before the status is checked, so an error
            // body becomes the exception message; execute with a handler releases the response
            // afterwards.
            return httpClient.execute(request, response -> {
                final HttpEntity entity = response.getEntity();
                final String result = EntityUtils.toString(entity);
                if (response.getCode() >= 400) {
                    throw new IOException(result);
                }
                return result;
            });
        }

    }

    /**
     * If the token is not valid, authenticate is tried once; if it is still not valid afterwards,
     * MissingAuthenticationException is thrown.
     */
    public static void useAuthentication(final HttpUriRequest request) throws MissingAuthenticationException
    {
        ApiAuthentication apiAuthentication = ApiAuthentication.getInstance();
        if (!apiAuthentication.isValid()) {
            apiAuthentication.authenticate();
        }
        if (!apiAuthentication.isValid()) {
            throw new MissingAuthenticationException("Not authenticated");
        }
        // addHeader appends, so calling this twice on the same request leaves two Authorization
        // headers.
        request.addHeader("Authorization", "Bearer " + apiAuthentication.getToken());
    }

    private static CloseableHttpClient client() throws Exception {
        final ManagerUserPreferences userPreferences = ManagerUserPreferences.getInstance();
        Optional<HttpHost> host = userPreferences.proxy();
        boolean useAuthentication = userPreferences.isUsingProxyAuth();

        HttpClientBuilder httpClientBuilder = HttpClients.custom();

        // Without a configured proxy, the proxy-authentication preference is ignored and a plain
        // client is built.
        if (host.isPresent()) {
            httpClientBuilder.setProxy(host.get());

            if (useAuthentication) {
                useProxyAuth(host.get(), httpClientBuilder);
            }
        }

        return httpClientBuilder.build();
    }

    private static void useProxyAuth(final HttpHost proxyHost, final HttpClientBuilder httpClientBuilder)
            throws MissingAuthenticationException {
        ProxyCredentials proxyCredentials = proxyCredentials();

        // The credentials are scoped to the proxy host, so they are offered only to that proxy.
        final CredentialsProvider credentialsProvider =
                CredentialsProviderBuilder.create()
                        .add(new AuthScope(proxyHost), proxyCredentials.username, proxyCredentials.password)
                        .build();
        httpClientBuilder.setDefaultCredentialsProvider(credentialsProvider);
    }

    /**
     * Same check, authenticate, check again pattern as useAuthentication, using the proxy login
     * instead of the API token.
     */
    private static ProxyCredentials proxyCredentials() throws MissingAuthenticationException {
        ProxyAuthentication proxyAuthentication = ProxyAuthentication.getInstance();
        if (!proxyAuthentication.isValid()) {
            proxyAuthentication.authenticate();
        }
        if (!proxyAuthentication.isValid()) {
            throw new MissingAuthenticationException("Proxy authentication failed");
        }
        String proxyUsername = proxyAuthentication.getUsername();
        char[] proxyPassword = proxyAuthentication.getPassword();

        return new ProxyCredentials(proxyUsername, proxyPassword);
    }

    /**
     * Holds the username and password pair; it stores the password array reference it is given.
     */
    private static class ProxyCredentials {
        public String username;
        public char[] password;

        public ProxyCredentials(String username, char[] password) {
            this.username = username;
            this.password = password;
        }
    }
}
