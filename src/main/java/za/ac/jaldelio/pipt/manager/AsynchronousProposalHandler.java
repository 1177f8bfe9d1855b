package za.ac.jaldelio.pipt.manager;

import org.dom4j.Element;

import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.pipt.common.MissingAuthenticationException;
import za.ac.jaldelio.pipt.common.RequestParameter;
import za.ac.jaldelio.pipt.common.ServerRequest;
import za.ac.jaldelio.pipt.common.UserAuthentication;

/**Methods handling requests for asynchronous proposals.
 *
 */
public class AsynchronousProposalHandler {

    /**Prefix for asynchronous proposal codes*/
    public static final String ASYNC = "ASYNC_";

    /**@return Returns the original proposal code of an asynchronous proposal, or
     * null if it couldn't be obtained.
     * @param asyncProposalCode The asynchronous proposal code. It is resolved at
     * the server.
     */
    public static String realProposalCode(String asyncProposalCode) {
        // Resolves the code at the server. Returns null without any message when no authentication
        // is available; any other failure is shown to the user and also gives null.
        ServerRequest request = new ServerRequest("Get code for async code", "resolveAsyncProposalCode", PIPTManager.getInstance());
        UserAuthentication authentication = DefaultAuthentication.getInstance();
        try {
            request.setAuthentication(authentication);
            Element response = request.request(new RequestParameter("asyncCode", asyncProposalCode));
            // The server's reply text is trimmed and used as the proposal code.
            return response.getTextTrim();
        } catch (MissingAuthenticationException mae) {
            // no authentication available
            return null;
        } catch (Exception re) {
            ThrowableHandler.display(re);
            return null;
        }
    }
}
