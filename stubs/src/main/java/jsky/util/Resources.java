// Stand-in for JSky's jsky.util.Resources (JSky is not served by a registry): finds the resources
// of the slit-mask tool. A name such as "text/specconfigs.xml" is looked up from the root of the
// class path.
package jsky.util;

import java.io.InputStream;

public class Resources {
	public static InputStream getResourceAsStream(String name) {
		return Resources.class.getResourceAsStream("/" + name);
	}
}
