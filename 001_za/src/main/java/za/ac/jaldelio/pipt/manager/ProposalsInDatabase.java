/*
 * Asks the server for the proposals stored in the database for one phase and turns the XML reply
 * into a map from proposal code to ProposalInfo. Each child of the reply's root element describes
 * one proposal. Its Code, Title, PI, Semester, Editable and Url children are matched by tag name,
 * and any other tags are ignored. A missing authentication returns null silently; any other
 * exception is shown to the user and also gives null.
 */
package za.ac.jaldelio.pipt.manager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.dom4j.Element;

import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.pipt.common.MissingAuthenticationException;
import za.ac.jaldelio.pipt.common.RequestParameter;
import za.ac.jaldelio.pipt.common.ServerRequest;
import za.ac.jaldelio.pipt.common.UserAuthentication;

public class ProposalsInDatabase {

    /**
     * Convenience overload that sends the request with the DefaultAuthentication instance.
     */
    public static Map<String, ProposalInfo> proposalsInDatabase(int phase) {
        return proposalsInDatabase(phase, DefaultAuthentication.getInstance());
    }

    public static Map<String, ProposalInfo> proposalsInDatabase(int phase, UserAuthentication authentication) {
        try {
            ServerRequest request = new ManagerServerRequest("Get the list of proposals in the database",
                    "getProposals");
            request.setAuthentication(authentication);
            Element result;
            try {
                // The phase travels as decimal text, so phase 2 is sent as "2".
                result = request.request(new RequestParameter("phase", String.valueOf(phase)));
            } catch (MissingAuthenticationException mae) {
                // Missing authentication: silently return null
                return null;
            }
            Map<String, ProposalInfo> proposalMap = new HashMap<String, ProposalInfo>();
            for (Iterator i = result.elements().iterator(); i.hasNext(); ) {
                Element proposal = (Element) i.next();
                // Each field stays null if its tag is absent. If a tag occurs twice, the last
                // value wins.
                String code = null;
                String title = null;
                String principalInvestigator = null;
                String url = null;
                String editable = null;
                String semester = null;
                for (Iterator ii = proposal.elements().iterator(); ii.hasNext(); ) {
                    Element proposalChild = (Element) ii.next();
                    String tagName = proposalChild.getName();
                    if (tagName.equals("Code")) {
                        code = proposalChild.getTextTrim();
                    } else if (tagName.equals("Title")) {
                        title = proposalChild.getTextTrim();
                    } else if (tagName.equals("PI")) {
                        principalInvestigator = proposalChild.getTextTrim();
                    } else if (tagName.equals("Semester")) {
                        semester = proposalChild.getTextTrim();
                    } else if (tagName.equals("Editable")) {
                        editable = proposalChild.getTextTrim();
                    } else if (tagName.equals("Url")) {
                        url = proposalChild.getTextTrim().replaceAll("\\s+", "");
                    }
                }
                // HashMap accepts a null key, so a proposal without a Code is stored under null. A
                // repeated code replaces the earlier entry.
                proposalMap.put(code, new ProposalInfo(title, principalInvestigator, semester, editable, url));
            }
            return proposalMap;
        } catch (Exception exception) {
            ThrowableHandler.display(exception);
            return null;
        }
    }

    /**
     * The proposal code is not stored here, because it is the key of the map that holds this
     * object.
     */
    public static class ProposalInfo {
        private String title;
        private String principalInvestigator;
        private String semester;
        private String editable;
        private String url;

        public ProposalInfo(String title, String principalInvestigator, String semester, String editable, String url) {
            this.title = title;
            this.principalInvestigator = principalInvestigator;
            this.semester = semester;
            this.editable = editable;
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public String getPrincipalInvestigator() {
            return principalInvestigator;
        }

        public String getSemester() {
            return semester;
        }

        /**
         * The raw trimmed text is returned; it is not parsed into a boolean.
         */
        public String getEditable() {
            return editable;
        }

        public String getUrl() {
            return url;
        }
    }
}
