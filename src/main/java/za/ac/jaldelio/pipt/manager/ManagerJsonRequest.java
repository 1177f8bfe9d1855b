package za.ac.jaldelio.pipt.manager;

import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import za.ac.jaldelio.pipt.common.MissingAuthenticationException;
import za.ac.jaldelio.pipt.common.RequestParameter;
import za.ac.jaldelio.pipt.common.ServerRequest;
import za.ac.jaldelio.pipt.common.UserAuthentication;

/**
 * A request to one of the JSON endpoints of the manager's server. Like the XML web service requests,
 * the command is sent as the "method" part of a multipart POST, followed by the request parameters
 * and, if required, the encoded credentials. The JSON reply is mapped onto the given type.
 *
 * @param <T> the type of the reply
 */
public class ManagerJsonRequest<T> {

    private final String name;

    private final String command;

    private final String path;

    private final Class<T> responseType;

    private UserAuthentication authentication;

    /**
     * @param name the name of the request
     * @param command the command sent as the "method" parameter
     * @param path the path of the endpoint, relative to the server URL
     * @param responseType the type onto which the JSON reply is mapped
     */
    public ManagerJsonRequest(String name, String command, String path, Class<T> responseType) {
        this.name = name;
        this.command = command;
        this.path = path;
        this.responseType = responseType;
    }

    public void setAuthentication(UserAuthentication authentication) {
        this.authentication = authentication;
    }

    public String getName() {
        return name;
    }

    /**
     * Sends the request and returns the reply.
     *
     * @param requestParameters the parameters of the request
     * @return the reply
     * @throws Exception the request failed
     */
    public T request(RequestParameter... requestParameters) throws Exception {
        MultipartEntity entity = new MultipartEntity();
        entity.addPart("method", new StringBody(command));
        for (RequestParameter requestParameter : requestParameters) {
            entity.addPart(requestParameter.getName(), new StringBody(requestParameter.getValue()));
        }
        if (authentication != null) {
            if (!authentication.isValid()) {
                authentication.authenticate();
            }
            if (!authentication.isValid()) {
                throw new MissingAuthenticationException("Not authenticated");
            }
            entity.addPart("username", new StringBody(ServerRequest.encode(authentication.getUsername()).trim()));
            entity.addPart("password", new StringBody(ServerRequest.encode(authentication.getPassword()).trim()));
        }

        String serverURL = PIPTManager.getInstance().getServer().getURL();
        if (!serverURL.endsWith("/")) {
            serverURL += "/";
        }
        HttpPost httpPost = new HttpPost(serverURL + path);
        httpPost.setEntity(entity);
        DefaultHttpClient httpClient = new DefaultHttpClient();
        try {
            HttpResponse response = httpClient.execute(httpPost);
            if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                throw new Exception(name + " failed: " + response.getStatusLine().getReasonPhrase());
            }
            try (InputStream in = response.getEntity().getContent()) {
                ObjectMapper mapper = new ObjectMapper();
                mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                return mapper.readValue(in, responseType);
            }
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
    }
}
