package za.ac.jaldelio.pipt.common.contact;

/**
 * An interface for classes that can resolve email addresses to contact details.
 *
 */
public interface EmailResolver {

	/**
	 * Lookup failures surface as exceptions, which callers must handle.
	 */
	ContactDetails resolveEmail(String email, String dummy) throws Exception;

	default ContactDetails resolveEmail(String email) throws Exception {
		return resolveEmail(email, null);
	}
}
