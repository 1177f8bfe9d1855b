/*
 * Draws tool bar icons at run time instead of loading image files: a 24-pixel-high outlined box
 * with its label centred in small bold text.
 */
package dalnetra.menu;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Tool bar icons of the slit mask tool: a short label in a box.
 */
public class Icons {
    public static Icon icon(String label) {
        Font font = new Font(Font.SANS_SERIF, Font.BOLD, 10);
        // A 1x1 scratch image supplies font metrics before the real width is known.
        BufferedImage measure = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        FontMetrics metrics = measure.getGraphics().getFontMetrics(font);
        // The label gets 3 pixels of margin on each side, but the box is never narrower than 24; a
        // label 40 pixels wide gives a 46-pixel box.
        int width = Math.max(24, metrics.stringWidth(label) + 6);
        BufferedImage image = new BufferedImage(width, 24, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.darkGray);
        g.drawRect(0, 0, width - 1, 23);
        g.setFont(font);
        g.drawString(label, (width - metrics.stringWidth(label)) / 2, 12 + metrics.getAscent() / 2 - 1);
        g.dispose();
        return new ImageIcon(image);
    }
}
