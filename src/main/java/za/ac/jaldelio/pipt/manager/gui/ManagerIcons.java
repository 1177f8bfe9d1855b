package za.ac.jaldelio.pipt.manager.gui;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.XmlElement;

/**
 * The icons of the manager. They are loaded from the class path (folder /icons) and cached.
 */
public class ManagerIcons {

    private static final String ICON_DIR = "/icons/manager/";

    private static final String ELEMENT_ICON_DIR = "/icons/elements/";

    private static final Map<String, ImageIcon> icons = new HashMap<String, ImageIcon>();

    /**
     * @param path the class path resource of the icon
     * @return the icon, or null if there is no such resource
     */
    public static ImageIcon getIcon(String path) {
        if (!icons.containsKey(path)) {
            URL url = ManagerIcons.class.getResource(path);
            icons.put(path, url != null ? new ImageIcon(url) : null);
        }
        return icons.get(path);
    }

    public static ImageIcon getNewProposalIcon() {
        return getIcon(ICON_DIR + "NewProposal.png");
    }

    public static ImageIcon getImportZipIcon() {
        return getIcon(ICON_DIR + "ImportZip.png");
    }

    public static ImageIcon getExportZipIcon() {
        return getIcon(ICON_DIR + "ExportZip.png");
    }

    public static ImageIcon getSubmitIcon() {
        return getIcon(ICON_DIR + "Submit.png");
    }

    public static ImageIcon getQuitIcon() {
        return getIcon(ICON_DIR + "Quit.png");
    }

    public static ImageIcon getLoginIcon() {
        return getIcon(ICON_DIR + "Login.png");
    }

    public static ImageIcon getLogoutIcon() {
        return getIcon(ICON_DIR + "Logout.png");
    }

    public static ImageIcon getPhase1ToPhase2ConversionLargeIcon() {
        return getIcon(ICON_DIR + "Phase1ToPhase2ConversionLarge.png");
    }

    public static ImageIcon getShowTimelineIcon() {
        return getIcon(ICON_DIR + "ShowTimeline.png");
    }

    public static ImageIcon getDirectoryIcon() {
        return getIcon(ICON_DIR + "Directory.png");
    }

    public static ImageIcon getDustbinIcon() {
        return getIcon(ICON_DIR + "Dustbin.png");
    }

    public static ImageIcon getPartnerIcon() {
        return getIcon(ICON_DIR + "Partner.png");
    }

    /**
     * @param element an element
     * @return the icon for the element's type
     */
    public static ImageIcon getElementIcon(XmlElement element) {
        return getElementIcon(element.getClass(), element.proposal());
    }

    /**
     * The icon of an element type is /icons/elements/&lt;simple class name&gt;.png; types without an
     * icon of their own get the general element icon.
     *
     * @param elementType an element type
     * @param proposal the proposal for which the element is shown
     * @return the icon for the type
     */
    public static ImageIcon getElementIcon(Class<?> elementType, IProposal proposal) {
        ImageIcon icon = getIcon(ELEMENT_ICON_DIR + elementType.getSimpleName() + ".png");
        return icon != null ? icon : getIcon(ELEMENT_ICON_DIR + "Element.png");
    }
}
