package za.ac.jaldelio.proposal.datamodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import za.ac.jaldelio.proposal.datamodel.xml.RssDalneTra;

/**
 * RSS slit mask properties.
 *
 */
public class RssDalneTraProperties {

    private static String P000000N00 = "P000000N00";

    /**
     * Lists consulted by the is* checks below. A bar code can be in more than one list: P000000S00
     * is both a slot mode mask and a technical mask.
     */
    private static final List<String> LONGSLITS = Arrays.asList(
            "PL0060N001",
            "PL0100N002",
            "PL0125N001",
            "PL0150N001",
            "PL0200N001",
            "PL0300N001",
            "PL0400N001");

    private static final List<String> POLARIMETRIC_LONGSLITS = Arrays.asList(
            "PL0060P001",
            "PL0100P001",
            "PL0125P001",
            "PL0150P001",
            "PL0200P001",
            "PL0300P001",
            "PL0400P001");

    public static final List<String> FRAME_TRANSFER_MASKS = Arrays.asList(
            "PL0150F001"
    );

    public static final List<String> SLOT_MODE_MASKS = Arrays.asList(
            "PL0150S002",
            "P000000S00"
    );

    private static final List<String> TECHNICAL_MASKS = Arrays.asList(
            "P000000F00",
            "P000000G05",
            "P000000M01",
            "P000000N00",
            "P000000N01",
            "P000000N02",
            "P000000N03",
            "P000000N04",
            "P000000N05",
            "P000000N06",
            "P000000N07",
            "P000000N08",
            "P000000N99",
            "P000000P00",
            "P000000P01",
            "P000000P02",
            "P000000P03",
            "P000000P04",
            "P000000P05",
            "P000000P06",
            "P000000P07",
            "P000000P08",
            "P000000P09",
            "P000000S00",
            "P000060N01",
            "P002071N01");

    /**
     * Only these two bar codes are accepted by smiSingleFiberArea, and both get a fixed 1.0 arcsec
     * width in slitWidthFromBarcode.
     */
    private static final List<String> SLIT_MASK_IFUS = Arrays.asList(
            "PF0200N001",
            "PF0300N001");

    /**
     * Get the slit width (in arcsec) from the given bar code.  For long slits, the width is encoded in
     * the bar code.
     *
     * @param barcode the bar code to get the slit width from
     * @return the slit width (in arcsec), or null if the bar code is null
     */
    public static Double slitWidthFromBarcode(String barcode) {
        // The special cases must come before the default parse, which would give wrong widths for
        // them. For example, PF0200N001 would read as 2.00 and P000000N02 as 0.00.
        return barcode == null ? null : switch (barcode) {
            case "PF0200N001", "PF0300N001" -> 1.0;
            case "P000000P08", "P000000P09" -> 1.5;
            case "P000000N02" -> 0.333333;
            // Technical masks such as P000000N01 come out as 0.0. A bar code shorter than six
            // characters, or with non-digits in positions 2 to 5, throws instead of returning
            // null.
            default -> // slit width given in first 4 digits of bar code (e.g., PL0200N001 --> width = 2.00)
                    Double.parseDouble(barcode.substring(2, 6))/100.0;
        };
    }

    /**
     * Get the slit width (in arcsec) from the given mask.  For long slits, the width is encoded in
     * the bar code.
     *
     * @param dalneTra the slit mask to get the width from
     * @return the slit width (in arcsec) of the predefined mask, or null if there is none
     */
    public static Double slitWidthFromMask(RssDalneTra dalneTra) {
        // Returns null for a null mask or a mask without a predefined mask. A predefined mask
        // whose bar code is null also gives null.
        return dalneTra == null ? null : dalneTra.getPredefinedMask() != null
                   ? slitWidthFromBarcode(dalneTra.getPredefinedMask().getBarcode())
                   : null;
    }

    /**
     * Get the slit height (in arcsec) from the given mask.
     *
     * @param dalneTra the slit mask to get the height from
     * @return the slit height (in arcsec) of the predefined mask, or null if there is none
     */
    public static Double slitHeightFromMask(RssDalneTra dalneTra) {
        // Same null rules as slitWidthFromMask.
        return (dalneTra != null && dalneTra.getPredefinedMask() != null)
                   ? slitHeightFromBarcode(dalneTra.getPredefinedMask().getBarcode())
                   : null;
    }

    /**
     * Get the slit height (in arcsec) from the given bar code.
     * "P000000N02" has a height of 10"; polarimetric masks have 4", all others 8".
     *
     * @param barcode the bar code to get the height from
     * @return the slit height (in arcsec) for the given barcode, null if barcode is null
     */
    public static Double slitHeightFromBarcode(String barcode) {
        if (barcode == null) {
            return null;
        } else if (barcode.equals("P000000N02")) {
            return 10.0;
        }

        // Position 6 is the character after the four width digits, e.g. 'P' in PL0060P001. The
        // technical P000000P0x masks have '0' there, so they get 8". Bar codes shorter than seven
        // characters throw.
        final boolean polarimetric = barcode.charAt(6) == 'P';

        return polarimetric ? 4.0 : 8.0;
    }

    /**
     * Return the area of a single fiber in the barcoded SMI.  If the RssDalneTra, its SMI or the SMI's barcode is
     * null, null will be returned.  An unknown barcode causes an IllegalArgumentException.
     * @param dalneTra the slit mask containing the SMI
     * @return the area of each SMI fiber, in square arcsec
     */
    public static Double smiSingleFiberArea(RssDalneTra dalneTra) {
        // Any missing link in the mask, SMI, bar code chain gives null. Only a bar code that is
        // present but unlisted throws.
        if (dalneTra == null || dalneTra.getSMI() == null || dalneTra.getSMI().getBarcode() == null) {
            return null;
        }

        String barcode = dalneTra.getSMI().getBarcode();

        // The two supported bar codes are exactly the entries of SLIT_MASK_IFUS.
        if (Objects.equals(barcode, "PF0200N001")) {
            return 0.61;
        } else if (Objects.equals(barcode, "PF0300N001")) {
            return 1.39;
        }

        throw new IllegalArgumentException("Unsupported barcode: " + barcode);
    }

    /**
     * Obtain the list of available long slits.
     *
     * @return the list of available long slits
     */
    public static List<String> availableLongslits() {
        // Read-only view, so callers cannot change through this method the list that isLongslit
        // consults.
        return Collections.unmodifiableList(LONGSLITS);
    }

    /**
     * Obtain the list of available polarimetric long slits.
     *
     * @return the list of available polarimetric long slits
     */
    public static List<String> availablePolarimetricLongslits() {
        return Collections.unmodifiableList(POLARIMETRIC_LONGSLITS);
    }

    /**
     * Obtain the list of available frame transfer masks.  Note there is only a single mask in the list.
     *
     * @return the list of available frame transfer masks
     */
    public static List<String> availableFrameTransferMasks() {
        return Collections.unmodifiableList(FRAME_TRANSFER_MASKS);
    }

    /**
     * Obtain the list of available slot mode masks.
     *
     * @return the list of available slot mode masks
     */
    public static List<String> availableSlotModeMasks() {
        return Collections.unmodifiableList(SLOT_MODE_MASKS);
    }

    /**
     * Obtain the list of available technical masks.
     *
     * @return the list of available technical masks
     */
    public static List<String> availableTechnicalMasks() { return Collections.unmodifiableList(TECHNICAL_MASKS); }


    /**
     * Obtain the list of available slit mask integral field units.
     *
     * @return the list of available SMIs.
     */
    public static List<String> availableSMIs() { return Collections.unmodifiableList(SLIT_MASK_IFUS); }

    /**
     * Check if the given bar code is a (non-polarimetric) long slit mask.
     *
     * @param barcode the bar code to check
     * @return true if the bar code is a long slit, false otherwise
     */
    public static boolean isLongslit(String barcode) {
        return (barcode != null) && LONGSLITS.contains(barcode);
    }

    /**
     * Check if the given bar code is a polarimetric long slit mask.
     *
     * @param barcode the bar code to check
     * @return true if the bar code is a polarimetric long slit, false otherwise
     */
    public static boolean isPolarimetric(String barcode) { return (barcode != null) && POLARIMETRIC_LONGSLITS.contains(barcode); }

    /**
     * Check if the bar code is used for imaging. Always false.
     */
    public static boolean isImaging(String barcode) {
        return false;
    }

    /**
     * Check if the given bar code is a frame transfer mask.
     *
     * @param barcode the bar code to check
     * @return true if the bar code is a frame transfer mask, false otherwise
     */
    public static boolean isFrameTransferMask(String barcode) {
        return (barcode != null) && FRAME_TRANSFER_MASKS.contains(barcode);
    }

    /**
     * Check if the given bar code is a slot mode mask.
     *
     * @param barcode the bar code to check
     * @return true if the bar code is a slot mode mask, false otherwise
     */
    public static boolean isSlotModeMask(String barcode) {
        return (barcode != null) && SLOT_MODE_MASKS.contains(barcode);
    }

    /**
     * Check if the given bar code is a technical mask.
     *
     * @param barcode the bar code to check
     * @return true if the bar code is a technical mask, false otherwise
     */
    public static boolean isTechnical(String barcode) { return barcode != null && TECHNICAL_MASKS.contains(barcode); }

    /**
     * Check if the given bar code is a slit mask integral field unit mask.
     *
     * @param barcode the bar code to check
     * @return true if the bar code is a SMI mask, false otherwise
     */
    public static boolean isSMI(String barcode) { return barcode != null && SLIT_MASK_IFUS.contains(barcode); }

}
