package za.ac.jaldelio.datamodel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * Creates the thumbnails of attachments (such as finding charts and scientific justifications). A thumbnail is the
 * image scaled to fit into the thumbnail size, keeping its aspect ratio, centred on a white background.
 */
public class ThumbnailCreator {

    private static final Dimension THUMBNAIL_SIZE = new Dimension(100, 100);

    /**
     * Returns the size of the thumbnails.
     *
     * @return the thumbnail size
     */
    public static Dimension getThumbnailSize() {
        return new Dimension(THUMBNAIL_SIZE);
    }

    /**
     * Creates the thumbnail of an image.
     *
     * @param image the image
     * @return the thumbnail
     */
    public static BufferedImage createThumbnail(Image image) {
        // make sure the image is loaded, so that its size is known
        image = new ImageIcon(image).getImage();
        int width = image.getWidth(null);
        int height = image.getHeight(null);
        BufferedImage thumbnail = createPlaceholder(THUMBNAIL_SIZE);
        if (width <= 0 || height <= 0) {
            return thumbnail;
        }
        double scale = Math.min(THUMBNAIL_SIZE.getWidth() / width, THUMBNAIL_SIZE.getHeight() / height);
        int scaledWidth = Math.max(1, (int) Math.round(scale * width));
        int scaledHeight = Math.max(1, (int) Math.round(scale * height));
        Graphics2D g = thumbnail.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, (THUMBNAIL_SIZE.width - scaledWidth) / 2, (THUMBNAIL_SIZE.height - scaledHeight) / 2,
                scaledWidth, scaledHeight, null);
        g.dispose();
        return thumbnail;
    }

    /**
     * Creates a blank (white) image of the given size, to be used where there is no thumbnail.
     *
     * @param size the size
     * @return the image
     */
    public static BufferedImage createPlaceholder(Dimension size) {
        BufferedImage image = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, size.width, size.height);
        g.dispose();
        return image;
    }
}
