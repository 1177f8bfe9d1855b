package za.ac.jaldelio.pipt.manager.gui;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;

import za.ac.jaldelio.pipt.common.gui.LinkLabel;

/**
 * A link which shows a help text when clicked.
 */
public class HelpLinkLabel extends LinkLabel {

    /**
     * The kinds of help text.
     */
    public enum TextType {
        /** Plain text. */
        PLAIN,
        /** HTML. */
        HTML
    }

    public HelpLinkLabel(String helpText, TextType textType) {
        this(helpText, textType, null);
    }

    /**
     * @param helpText the help text
     * @param textType the kind of help text
     * @param icon the icon shown with the help text (may be null)
     */
    public HelpLinkLabel(final String helpText, final TextType textType, final Icon icon) {
        super("Help", Color.BLUE, new AbstractAction("Help") {
            @Override
            public void actionPerformed(ActionEvent event) {
                Object message;
                if (textType == TextType.HTML) {
                    message = new JLabel(helpText);
                } else {
                    JTextArea textArea = new JTextArea(helpText, 0, 50);
                    textArea.setLineWrap(true);
                    textArea.setWrapStyleWord(true);
                    textArea.setEditable(false);
                    textArea.setOpaque(false);
                    message = textArea;
                }
                ManagerOptionPane.showMessageDialog(message, "Help", icon != null ? JOptionPane.PLAIN_MESSAGE : JOptionPane.INFORMATION_MESSAGE, icon);
            }
        });
    }
}
