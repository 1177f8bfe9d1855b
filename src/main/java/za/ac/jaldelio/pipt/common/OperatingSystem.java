package za.ac.jaldelio.pipt.common;

/**
 * Tells which operating system the application runs on.
 */
public class OperatingSystem {

    public static boolean isMacOS() {
        return OSDependentCode.getUsedOperatingSystem() == OSDependentCode.OS.MAC;
    }
}
