package za.ac.jaldelio.pipt.datamodel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import com.itextpdf.text.pdf.PdfReader;

/**
 * Creates images standing for the pages of a PDF file (for example for thumbnails). No PDF renderer is available, so
 * each page is shown as a white page of the page's aspect ratio with its page number and the given caption.
 */
public class PDFHandler {

    /**
     * Returns one image for each page of a PDF file.
     *
     * @param pdf the PDF file
     * @param size the size into which the images must fit
     * @param caption the text to show on each image
     * @return the images
     * @throws IOException if the file is no readable PDF file
     */
    public static Image[] convert(File pdf, Dimension size, String caption) throws IOException {
        PdfReader reader = new PdfReader(pdf.getAbsolutePath());
        try {
            Image[] images = new Image[reader.getNumberOfPages()];
            for (int page = 1; page <= images.length; page++) {
                com.itextpdf.text.Rectangle pageSize = reader.getPageSizeWithRotation(page);
                double scale = Math.min(size.getWidth() / pageSize.getWidth(), size.getHeight() / pageSize.getHeight());
                int width = Math.max(1, (int) Math.round(scale * pageSize.getWidth()));
                int height = Math.max(1, (int) Math.round(scale * pageSize.getHeight()));
                images[page - 1] = page(width, height, "Page " + page, caption);
            }
            return images;
        } finally {
            reader.close();
        }
    }

    private static BufferedImage page(int width, int height, String title, String caption) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.setColor(Color.GRAY);
        g.drawRect(0, 0, width - 1, height - 1);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, Math.max(6, height / 10)));
        FontMetrics metrics = g.getFontMetrics();
        g.drawString(title, (width - metrics.stringWidth(title)) / 2, height / 2 - metrics.getHeight() / 2);
        if (caption != null) {
            g.drawString(caption, (width - metrics.stringWidth(caption)) / 2, height / 2 + metrics.getHeight());
        }
        g.dispose();
        return image;
    }
}
