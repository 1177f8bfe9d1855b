package za.ac.jaldelio.pipt.common;

/**
 * Whether the application runs in debug mode.
 */
public class DebugMode {

    private static boolean debugMode = false;

    public static void setDebugMode(boolean debugMode) {
        DebugMode.debugMode = debugMode;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }
}
