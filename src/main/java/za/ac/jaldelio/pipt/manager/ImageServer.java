/*
 * Lists the image surveys that finding charts can be drawn from. Each survey carries a server
 * string and a display name, which are identical in every constant here. fromName maps a display
 * name back to its constant, and imageServers returns the constants in declaration order.
 */
package za.ac.jaldelio.pipt.manager;

public enum ImageServer {
    POSS2_UKSTU_RED("POSS2/UKSTU Red", "POSS2/UKSTU Red"),
    POSS2_UKSTU_BLUE("POSS2/UKSTU Blue", "POSS2/UKSTU Blue"),
    POSS2_UKSTU_IR("POSS2/UKSTU IR", "POSS2/UKSTU IR"),
    POSS1_RED("POSS1 Red", "POSS1 Red"),
    POSS1_BLUE("POSS1 Blue", "POSS1 Blue"),
    MASS_J("2MASS-J", "2MASS-J"),
    MASS_H("2MASS-H", "2MASS-H"),
    MASS_K("2MASS-K", "2MASS-K");

    private String server;
    private String name;


    ImageServer(String server, String name) {
        this.server = server;
        this.name = name;
    }

    /**
     * Returns a fresh array on each call, so callers can change it without affecting other
     * callers.
     */
    public static ImageServer[] imageServers() {
        return new ImageServer[]{POSS2_UKSTU_RED, POSS2_UKSTU_BLUE, POSS2_UKSTU_IR, POSS1_RED, POSS1_BLUE, MASS_J, MASS_H, MASS_K};
    }

    /**
     * Matches on the display name, not the constant's name. fromName("2MASS-J") returns MASS_J,
     * but fromName("MASS_J") throws IllegalArgumentException.
     */
    public static ImageServer fromName(String name) throws IllegalArgumentException{
        for(ImageServer imageServer: ImageServer.values()) {
            if (imageServer.getName().equals(name)) {
                return imageServer;
            }
        }

        throw new IllegalArgumentException("Unknown image server: " + name);
    }

    public String getServer() {
        return server;
    }

    public String getName() {
        return name;
    }
}
