/*
 * Sorts RSS slit-mask barcodes into fixed lists (longslit, polarimetric longslit, frame transfer,
 * slot mode, technical) and reads slit width and height from a barcode's characters. The
 * mask-based methods take the predefined mask out of a DalneTra and pass its barcode to the
 * barcode-based methods. One barcode can sit in more than one list: P000000S00 is both a slot mode
 * mask and a technical mask, so the is* checks are not exclusive.
 */
package za.ac.jaldelio.rss.datamodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import za.ac.jaldelio.rss.datamodel.phase2.xml.DalneTra;

/**
 * Class for static dalnetra properties.
 */
public class RssDalneTraProperties {

    private static String P000000N00 = "P000000N00";

    // Restricted list in terms of what is available in model
    private static final List<String> LONGSLITS = Arrays.asList(
            "PL0060N001", // 0.6 arcsec wide
            "PL0100N002", // 1.0 arcsec wide
            "PL0125N001", // 1.25 arcsec wide
            "PL0150N001", // 1.5 arcsec wide
            "PL0200N001", // 2 arcsec wide
            "PL0300N001", // 3 arcsec wide
            "PL0400N001" // 4 arcsec wide
    );

    /**
     * These barcodes carry 'P' at index 6, which slitHeightFromBarcode reads as polarimetric,
     * giving a 4.0 height.
     */
    private static final List<String> POLARIMETRIC_LONGSLITS = Arrays.asList(
            "PL0060P001", // 0.6 arcsec wide,
            "PL0125P001", // 1.25 arcsec wide,
            "PL0150P001", // 1.5 arcsec wide
            "PL0300P001", // 3 arcsec wide
            "PL0400P001" // 4 arcsec wide 
    );

    public static final List<String> FRAME_TRANSFER_MASKS = Arrays.asList(
            "PL0150F001"
    );

    public static final List<String> SLOT_MODE_MASKS = Arrays.asList(
            "PL0150S002", // slot mode mask, 1.5 arcsec wide
            "P000000S00"  // stop for Slot Mode 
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

            "P000000S00", // stop for Slot Mode
            "P000060N01",
            "P002071N01"
    );

    /**
     * Returns null for a null barcode; three barcodes are special-cased before parsing. Otherwise
     * characters 2 to 5 are parsed, e.g. "PL0150N001" gives "0150", 150 / 100.0 = 1.5. A barcode
     * shorter than six characters throws StringIndexOutOfBoundsException, and non-digits there
     * throw NumberFormatException.
     */
    public static Double slitWidthFromBarcode(String barcode) {
        if (barcode == null) {
            return null;
        } else if (barcode.equals("P000000N02")) {
            return 0.333333;
        } else if (barcode.equals("P000000P08") || barcode.equals("P000000P09")) {
            return 1.5;
        }
        // the width is encoded in the barcode, in hundredths
        return Double.parseDouble(barcode.substring(2, 6)) / 100.0;
    }

    /**
     * Returns null when the mask is null or has no predefined mask; only predefined masks carry a
     * barcode here.
     */
    public static Double slitWidthFromMask(DalneTra mask) {
        if ((mask != null) && (mask.getPredefinedMask() != null)) {
            return slitWidthFromBarcode(mask.getPredefinedMask().getBarcode());
        } else {
            return null;
        }
    }

    /**
     * Uses the same null rule as slitWidthFromMask and delegates to slitHeightFromBarcode.
     */
    public static Double slitHeightFromMask(DalneTra mask) {
        if ((mask != null) && (mask.getPredefinedMask() != null)) {
            return slitHeightFromBarcode(mask.getPredefinedMask().getBarcode());
        } else {
            return null;
        }
    }

    public static Double slitHeightFromBarcode(String barcode) {
        if (barcode == null) {
            return null;
        } else if (barcode.equals("P000000N02")) {
            return 10.0; // approx
        }
        // Only the character at index 6 decides the height, e.g. "PL0125P001" gives 4.0 and
        // "PL0125N001" gives 8.0. Barcodes shorter than seven characters throw
        // StringIndexOutOfBoundsException.
        boolean isPolarimetric = barcode.charAt(6) == 'P';
        return isPolarimetric ? 4.0 : 8.0;
    }


    /**
     * Returns a read-only view over the fixed list, so callers cannot add or remove entries.
     */
    public static List<String> availableLongslits() {
        return Collections.unmodifiableList(LONGSLITS);
    }

    public static List<String> availablePolarimetricLongslits() {
        return Collections.unmodifiableList(POLARIMETRIC_LONGSLITS);
    }

    public static List<String> availableFrameTransferMasks() {
        return Collections.unmodifiableList(FRAME_TRANSFER_MASKS);
    }

    public static List<String> availableSlotModeMasks() {
        return Collections.unmodifiableList(SLOT_MODE_MASKS);
    }

    public static List<String> availableTechnicalMasks() {
        return Collections.unmodifiableList(TECHNICAL_MASKS);
    }

    /**
     * Matching is by exact, case-sensitive string equality, and null always gives false, as in the
     * other is* checks.
     */
    public static boolean isLongslit(String barcode) {
        return (barcode != null) && LONGSLITS.contains(barcode);
    }

    public static boolean isPolarimetric(String barcode) {
        return (barcode != null) && POLARIMETRIC_LONGSLITS.contains(barcode);
    }

    // TODO: determine actual imaging dalnetra barcode
    public static boolean isImaging(String barcode) {
        return false;
    }

    public static boolean isFrameTransferMask(String barcode) {
        return (barcode != null) && FRAME_TRANSFER_MASKS.contains(barcode);
    }

    public static boolean isSlotModeMask(String barcode) {
        return (barcode != null) && SLOT_MODE_MASKS.contains(barcode);
    }

    public static boolean isTechnical(String barcode) {
        return (barcode != null) && TECHNICAL_MASKS.contains(barcode);
    }

}
