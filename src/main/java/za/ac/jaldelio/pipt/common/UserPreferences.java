package za.ac.jaldelio.pipt.common;

import java.util.prefs.Preferences;

/**
 * User preferences of an application, stored in the user's preferences tree under the package of a given
 * class. A preference that has not been stored has its default value.
 */
public abstract class UserPreferences {

    private final Preferences preferences;

    protected UserPreferences(Class<?> c) {
        preferences = Preferences.userNodeForPackage(c);
    }

    /** Returns the value of the given preference, or its default value if it has not been set. */
    public String get(String key) {
        return preferences.get(key, getDefault(key));
    }

    /** Stores the value of the given preference; a null value removes it. */
    public void put(String key, String value) {
        if (value == null) {
            preferences.remove(key);
        } else {
            preferences.put(key, value);
        }
    }

    /** Returns the default value of the given preference, or null if there is none. */
    public abstract String getDefault(String key);
}
