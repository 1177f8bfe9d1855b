package za.ac.jaldelio.pipt.manager.gui;

/**
 * Help link explaining the number of cycles of an instrument setup.
 */
public class CyclesHelpLinkLabel extends HelpLinkLabel {

    public CyclesHelpLinkLabel() {
        super("The number of cycles is the number of times the whole exposure sequence of this "
                + "instrument setup is repeated. The total exposure time is the exposure time of one "
                + "cycle multiplied by the number of cycles.", TextType.PLAIN);
    }
}
