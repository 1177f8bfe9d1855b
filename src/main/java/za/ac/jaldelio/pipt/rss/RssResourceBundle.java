package za.ac.jaldelio.pipt.rss;

import java.util.ResourceBundle;

/**
 * Access to the RSS simulator's resource bundle za/ac/jaldelio/pipt/rss/rss.
 */
public class RssResourceBundle {

    private static final ResourceBundle bundle = ResourceBundle.getBundle("za/ac/jaldelio/pipt/rss/rss");

    /**
     * @param key the key
     * @return the string the bundle holds for the key
     */
    public static String get(String key) {
        return bundle.getString(key);
    }
}
