package za.ac.jaldelio.pipt.common;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class consists of all the data for one server.
 */
public class Server implements Comparable<Server> {

	/** Pattern for parsing the serialized server data. */
	private static final Pattern SERVER_DATA_PATTERN =
		Pattern.compile("\\s*\"(.+)\"\\s+(\\S+)\\s+(synchronous|asynchronous)(?:\\s+(debug)\\s*)?");

	/** The name of the server meant to be readable for the user. */
	private String name;

	/** The base URL of the server. */
	private String url;

	/** Tells if the server is synchronous or asynchronous. */
	private boolean synchronous;

	/** Tells if this is a special debugging server */
	private boolean forDebugging;

	public Server(String name, String url, boolean synchronous, boolean forDebugging) {
		// Only the constructor rejects a null name or URL. The setters store whatever they are
		// given.
		if ((name == null) || (url == null)) {
			throw new NullPointerException();
		}
		this.name = name;
		this.url = url;
		this.synchronous = synchronous;
		this.forDebugging = forDebugging;
	}

	/** Returns the server name meant to be readable for the user. */
	public String getName() {
		return this.name;
	}

	/** Sets the server name meant to be readable for the user. */
	public void setName(String name) {
		this.name = name;
	}

	/** Returns the base URL of the server without a trailing slash. */
	public String getURL() {
		// Only one trailing slash is removed, e.g. "a//" gives "a/".
		return this.url.endsWith("/") ? this.url.substring(0, this.url.length() - 1) : this.url;
	}

	/** Sets the base URL of the server. */
	public void setURL(String url) {
		this.url = url;
	}

	/** Returns if this server is synchronous. */
	public boolean isSynchronous() {
		return this.synchronous;
	}

	/** Sets if this server is synchronous. */
	public void setSynchronous(boolean synchronous) {
		this.synchronous = synchronous;
	}

	/** Returns if this server is meant for debugging. */
	public boolean isForDebugging() {
		return this.forDebugging;
	}

	/** Sets if this server is meant for debugging. */
	public void setForDebugging(boolean forDebugging) {
		this.forDebugging = forDebugging;
	}

	/** Converts the server data to a string. */
	public String serialize() {
		// The output matches SERVER_DATA_PATTERN, so unserialize can read it back. The URL must
		// contain no whitespace, because the pattern reads it as a single \S+ token.
		return "\"" + name + "\" " + url + " " + (synchronous ? "synchronous" : "asynchronous") + (forDebugging ? " debug" : "");
	}

	/** Converts serialized server data into an object of this class. */
	public static Server unserialize(String data) throws IllegalArgumentException {
		// Null input gives null rather than an exception.
		if (data == null) {
			return null;
		} else {
			Matcher matcher = SERVER_DATA_PATTERN.matcher(data);
			if (matcher.matches()) {
				String name = matcher.group(1);
				String url = matcher.group(2);
				// The pattern lets group 3 be only "synchronous" or "asynchronous".
				boolean synchronous = matcher.group(3).equals("synchronous");
				// Group 4 is null unless the optional trailing "debug" word is present.
				boolean forDebugging = matcher.group(4) != null;
				return new Server(name, url, synchronous, forDebugging);
			} else {
				throw new IllegalArgumentException("Wrong server data format: " + data);
			}
		}
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		if (!(o instanceof Server)) {
			return false;
		}
		if (this.name == null || this.url == null) {
			return false;
		}
		Server oServer = (Server)o;
		return this.name.equals(oServer.name)
			&& this.url.equals(oServer.url)
			&& this.synchronous == oServer.synchronous
			&& this.forDebugging == oServer.forDebugging;
	}

	@Override
	public int hashCode() {
		int nameHashCode = (this.name != null) ? this.name.hashCode() : 0;
		int urlHashCode = (this.url != null) ? this.url.hashCode() : 0;
		int synchronousHashCode = this.synchronous ? 21 : 22;
		int forDebuggingHashCode = this.forDebugging ? 42 : 43;
		// The hash uses the same four fields that equals compares, so equal servers hash alike.
		return nameHashCode - urlHashCode + synchronousHashCode - forDebuggingHashCode;
	}

	@Override
	public String toString() {
		return name + " (" + (synchronous ? "synchronous" : "asynchronous") + ")" + (forDebugging ? " [debug]" : "");
	}

	@Override
	public int compareTo(Server server) {
		// The order follows toString: name, then mode, then the debug tag. The URL plays no part,
		// so servers that differ only in URL compare as 0.
		return this.toString().compareTo(server.toString());
	}

}
