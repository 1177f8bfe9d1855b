/*
 * Builds the help labels for the position angle and parallactic angle inputs as HelpLinkLabel
 * instances. One is plain text with an illustrative image, the other HTML with no image. Each call
 * returns a new label, so callers can place the results in separate containers.
 */
package za.ac.jaldelio.pipt.manager.gui;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class PositionAngleHelpLabels {
	public static JLabel positionAngleHelpLabel() {
        String positionAngleHelp =
        	"The position angle is the orientation of the detector " +
	        "on the sky, measured from North to East. The RSS " +
	        "longslit is vertical on the detector. The slot in slot mode " +
	        "observations  is horizontal on the detector. The diagram below illustrates the " +
	        "detector orientation for a position angle (PA) of 0\u00ba and 45\u00ba." +
	        "\n\n" +
	        "Note that the position angle is always defined as the angle of " +
	        "a longslit rather than slot, even if you carry out a slot mode observation." +
	        "\n\n" +
	        "If any position angle is fine for your observation," +
	        " choose the value 0 or don't specify a value at all." +
	        "\n\n";

        // The image is looked up on the classpath. If it is missing, getResource returns null and
        // building the ImageIcon fails.
        Icon positionAngleHelpIcon = new ImageIcon(PositionAngleHelpLabels.class.getResource("/images/PositionAngle.png"));
        JLabel positionAngleHelpLabel = new HelpLinkLabel(
                positionAngleHelp,
                HelpLinkLabel.TextType.PLAIN,
                positionAngleHelpIcon
        );

        // With the text centred horizontally and placed at the top, the text sits above the
        // diagram.
        positionAngleHelpLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        positionAngleHelpLabel.setVerticalTextPosition(SwingConstants.TOP);
        return positionAngleHelpLabel;

	}
	
	public static JLabel parallacticAngleHelpLabel() {
		// Help for use Parallactic Angle
        String useParallacticAngleHelp =
            "Tick this checkbox if you require a parallactic angle for your " +
            "observation. In this case you don't have to (and cannot) define a " +
            "position angle, as " +
            "the parallactic angles changes with time." +
            "<br><br>" +
            "Note that the telescope is designed to work with an atmospheric " +
            "diffraction corrector (ADC), so this option is provided only as a " +
            "backup, in case the ADC is unexpectedly unavailable.";
        // This label uses the HTML type because its text breaks lines with br tags, whereas the
        // position angle text breaks lines with newline characters under PLAIN. Passing null gives
        // a label with no icon.
        return new HelpLinkLabel(
                useParallacticAngleHelp,
                HelpLinkLabel.TextType.HTML,
                null
        );
	}

}
