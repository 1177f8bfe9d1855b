package za.ac.jaldelio.pipt.manager.gui;

/**
 * Help link explaining the choice of the RSS filter for spectroscopy.
 */
public class RssFilterHelpLabel extends HelpLinkLabel {

    public RssFilterHelpLabel() {
        super("For spectroscopy the filter is used as an order-blocking filter. Choose a filter which "
                + "blocks the light of the second order for the chosen grating and grating angle.",
                TextType.PLAIN);
    }
}
