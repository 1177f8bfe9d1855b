package za.ac.jaldelio.pipt.utilities.library;

/**
 * Access details of the database that proposals are mapped into.
 */
public interface DatabaseConfiguration {
	String getHost();

	String getUsername();

	String getPassword();

	int getPort();

	String getDatabase();
}
