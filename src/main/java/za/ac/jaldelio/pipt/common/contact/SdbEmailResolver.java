/*
 * Looks up an investigator by email through a manager server request and turns the first match
 * into contact details. resolveEmail sends the request with the default authentication and hands
 * the first Investigator element to parse. parse reads the element's child texts into a
 * DefaultContactDetailsImpl.
 */
package za.ac.jaldelio.pipt.common.contact;

import org.dom4j.Element;

import za.ac.jaldelio.pipt.common.RequestParameter;
import za.ac.jaldelio.pipt.common.ServerRequest;
import za.ac.jaldelio.pipt.manager.DefaultAuthentication;
import za.ac.jaldelio.pipt.manager.ManagerServerRequest;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Partner;

/*
 * Resolves an email address to the contact details of the investigator with that address,
 * as returned by a server request.
 */
public class SdbEmailResolver implements EmailResolver {

    private static SdbEmailResolver emailResolver;

    /**
     * Creates the single instance lazily on the first call. The constructor is private, so this is
     * the only way to obtain one.
     */
    public static SdbEmailResolver getInstance() {
        if (emailResolver == null) {
            emailResolver = new SdbEmailResolver();
        }
        return emailResolver;
    }

    private SdbEmailResolver() {
    }

    @Override
    public ContactDetails resolveEmail(String email, String dummy) throws Exception {
        ServerRequest request = new ManagerServerRequest("FindInvestigator", "getInvestigatorsWithEmail");
        request.setAuthentication(DefaultAuthentication.getInstance());

        RequestParameter emailParameter = new RequestParameter("email", email);
        // The root of the reply holds zero or more Investigator children.
        Element investigators = request.request(emailParameter);

        // Only the first Investigator is used when several share the same email.
        Element investigator = investigators.element("Investigator");

        // When no investigator matches, the method returns null rather than throwing an exception.
        if (investigator == null) return null;

        return parse(investigator);
    }

    /**
     * A missing child element gives a null field, because elementTextTrim returns null when the
     * child is absent.
     */
    private static ContactDetails parse(Element investigator) {
        String email = investigator.elementTextTrim("Email");
        String firstName = investigator.elementTextTrim("FirstName");
        String surname = investigator.elementTextTrim("Surname");
        // Only the partner is converted to a typed value; its text must be one
        // Partner.fromValue accepts.
        Partner partner = Partner.fromValue(investigator.elementTextTrim("Partner"));
        String institute = investigator.elementTextTrim("InstituteName");
        String department = investigator.elementTextTrim("Department");
        String phone = investigator.elementTextTrim("Phone");

        return new DefaultContactDetailsImpl(email, firstName, surname, partner, institute, department, phone);

    }
}
