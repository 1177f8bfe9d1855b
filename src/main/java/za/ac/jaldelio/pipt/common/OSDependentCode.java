/*
 * Detects the host operating system from the os.name system property. Only when that name contains
 * "mac" does it hook the application's About, Preferences and Quit actions into the native
 * application menu. The instance method and the static method both end in the same routine, and on
 * every other OS initialization does nothing.
 */
package za.ac.jaldelio.pipt.common;

import com.apple.eawt.ApplicationAdapter;
import com.apple.eawt.ApplicationEvent;

public class OSDependentCode {
    private final Application application;

    public OSDependentCode(Application application) {
        this.application = application;
    }

    public void initializeApplication() {
        initializeApplication(application);
    }

    public static void initializeApplication(Application application) {
        OS usedOS = getUsedOperatingSystem();
        // No default branch, so LINUX, UNIX, WINDOWS and OTHER fall through with no setup.
        switch (usedOS) {
            case MAC:
                macInitialization(application);
                break;
        }
    }

    private static void macInitialization(Application application) {
        // Set before the native menu items are registered, so Swing menu bars appear in the screen
        // menu bar.
        System.setProperty("apple.laf.useScreenMenuBar", "true");
        com.apple.eawt.Application macApplication = new com.apple.eawt.Application();
        macApplication.addAboutMenuItem();
        macApplication.setEnabledAboutMenu(true);
        macApplication.addPreferencesMenuItem();
        macApplication.setEnabledPreferencesMenu(true);
        macApplication.addApplicationListener(new MacApplicationMenuListener(application));
    }

    /**
     * Lower-cases the name and tests substrings in a fixed order, returning the first hit. For
     * example, "Mac OS X" becomes "mac os x" and reaches MAC, while a name matching none of the
     * four gives OTHER.
     */
    public static OS getUsedOperatingSystem() {
        String osName = System.getProperty("os.name").toLowerCase();
        if (osName.indexOf("linux") != -1) {
            return OS.LINUX;
        }
        if (osName.indexOf("unix") != -1) {
            return OS.UNIX;
        }
        if (osName.indexOf("windows") != -1) {
            return OS.WINDOWS;
        }
        if (osName.indexOf("mac") != -1) {
            return OS.MAC;
        }
        return OS.OTHER;
    }

    public enum OS {
        MAC, WINDOWS, LINUX, UNIX, OTHER;
    }

    public static class MacApplicationMenuListener extends ApplicationAdapter {
        private Application application;

        public MacApplicationMenuListener(Application application) {
            this.application = application;
        }

        @Override
        public void handleAbout(ApplicationEvent event) {
            // Marking the event handled keeps the platform's default About box from appearing as
            // well as the application's own.
            event.setHandled(true);
            application.about();
        }

        @Override
        public void handlePreferences(ApplicationEvent event) {
            application.showPreferences();
        }

        @Override
        public void handleQuit(ApplicationEvent event) {
            application.quit();
        }
    }

}
