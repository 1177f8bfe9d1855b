package dalnetra.menu;

/**
 * Whether the image shown by a slit mask tool window is a FITS image and whether it has world
 * coordinates.
 */
public class ImageStatus {
    private final boolean wcs;
    private final boolean fitsImage;

    public ImageStatus(boolean isWCS, boolean isFitsImage) {
        this.wcs = isWCS;
        this.fitsImage = isFitsImage;
    }

    public boolean isWCS() {
        return wcs;
    }

    public boolean isFitsImage() {
        return fitsImage;
    }

    @Override
    public boolean equals(Object object) {
        return (object instanceof ImageStatus) && ((ImageStatus) object).wcs == wcs && ((ImageStatus) object).fitsImage == fitsImage;
    }

    @Override
    public int hashCode() {
        return (wcs ? 2 : 0) + (fitsImage ? 1 : 0);
    }
}
