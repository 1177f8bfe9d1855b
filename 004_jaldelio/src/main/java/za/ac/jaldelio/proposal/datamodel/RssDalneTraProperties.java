package za.ac.jaldelio.proposal.datamodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import za.ac.jaldelio.proposal.datamodel.xml.RssDalneTra;

/**
 * Barcode lookups for predefined RSS slit masks. The category tests match exact barcodes against
 * the lists below, so one barcode can fall in more than one category: "P000000S00" is both a
 * slot-mode and a technical mask.
 */
public class RssDalneTraProperties
{
    private static String P000000N00 = "P000000N00";

    // Longslits
    private static final List<String> LONGSLITS
            = Arrays.asList(new String[]{"PL0060N001","PL0100N002","PL0125N001","PL0150N001","PL0200N001","PL0300N001","PL0400N001"});

    // Polarimetric Longslits
    private static final List<String> POLARIMETRIC_LONGSLITS
            = Arrays.asList(new String[]{"PL0060P001","PL0125P001","PL0150P001","PL0300P001","PL0400P001"});

    // Frame-Transfer Masks (FTLS)
    public static final List<String> FRAME_TRANSFER_MASKS
            = Arrays.asList(new String[]{"PL0150F001"});

    // Slot Mode Masks (SLOT)
    public static final List<String> SLOT_MODE_MASKS
            = Arrays.asList(new String[]{"PL0150S002","P000000S00"});

    // Technical Masks (TEC)
    private static final List<String> TECHNICAL_MASKS
            = Arrays.asList(new String[]{"P000000F00","P000000G05","P000000M01",
                    "P000000N00","P000000N01","P000000N02","P000000N03",
                    "P000000N04","P000000N05","P000000N06","P000000N07","P000000N08",
                    "P000000N99",
                    "P000000P00","P000000P01","P000000P02","P000000P03",
                    "P000000P04","P000000P05","P000000P06","P000000P07",
                    "P000000P08","P000000P09",
                    "P000000S00",
                    "P000060N01","P002071N01"});

    // Dalnetra Integral Field Units (SMI)
    private static final List<String> SLIT_MASK_IFUS
            = Arrays.asList(new String[]{"PF0200N001"});


    /**
     * Extract the slit width from a slit mask barcode.
     *
     * @param barcode the slit mask barcode
     * @return The slit width derived from the barcode, or null if the barcode is null.
     */
    public static Double slitWidthFromBarcode(String barcode)
    {
        if(barcode==null)
            return null;
        // These barcodes carry no usable width in characters 2-5, so they are listed explicitly.
        // Without this, "P000000N02" would parse as 0.0 and "PF0200N001" as 2.0 instead of 1.0.
        // Other barcodes give hundredths there, e.g. "PL0150N001" -> "0150" -> 1.5. A barcode
        // shorter than six characters, or with non-digits there, throws rather than returning
        // null.
        switch (barcode) // Decode predefined mask information
        {
            case "P000000N02":
                return  0.333333;
            case "P000000P08":
                return 1.5;
            case "P000000P09":
                return 1.5;
            case "PF0200N001": // Integral Field Unit
                return 1.0;
        }
        // *** Normal Slitmasks:
        // slit width from barcode encoding
        return Double.parseDouble(barcode.substring(2, 6)) / 100.;
    }


    /**
     * The SMI test runs first, so a mask with both an SMI and a predefined mask reports 1.0. A
     * null mask, or one with neither, gives null.
     */
    public static Double slitWidthFromMask(RssDalneTra dalneTra)
    {
        // SMI masks have a fixed width
        if(dalneTra!=null  && dalneTra.getSMI()!=null)
            return 1.0;
        else if(dalneTra!=null && dalneTra.getPredefinedMask() != null)
            return RssDalneTraProperties.slitWidthFromBarcode(
                    dalneTra.getPredefinedMask().getBarcode());
        return null;
    }

    /**
     * There is no SMI branch here, so a mask with only an SMI gives null.
     */
    public static Double slitHeightFromMask(RssDalneTra dalneTra)
    {
        if(dalneTra!=null && dalneTra.getPredefinedMask() != null)
            return RssDalneTraProperties.slitHeightFromBarcode(
                    dalneTra.getPredefinedMask().getBarcode());
        return null;
    }

    /**
     * Extract the slit height from a slit mask barcode.
     *
     * @param barcode the slit mask barcode
     * @return The slit height derived from the barcode, or null if the barcode is null.
     */
    public static Double slitHeightFromBarcode(String barcode)
    {
        if(barcode==null)
            return null;
        // Character 6 selects the height, so any other barcode needs at least seven characters.
        // Any 'P' there gives 4.0, including technical masks "P000000P00" to "P000000P09". E.g.
        // "PL0060P001" -> 4.0 and "PL0060N001" -> 8.0.
        if( barcode.equals("P000000N02"))
            return 10.0;
        // Polarimetric masks have a 4" slit, all others 8"
        boolean polarimetric = barcode.charAt(6) == 'P';
        return polarimetric ? 4.0 : 8.0;
    }

    //
    // convenience methods to pick easily from predefined lists:
    //

    /**
     * List the longslits
     * @return an unmodifiable list of longslit barcodes
     */
    public static List<String> availableLongslits()
    {
        // The wrapper stops callers from replacing entries through the returned list. The backing
        // Arrays.asList lists are already fixed in size.
        return Collections.unmodifiableList(LONGSLITS);
    }

    /**
     * List polarimetric longslits
     * @return an unmodifiable list of polarimetric longslit barcodes
     */
    public static List<String> availablePolarimetricLongslits()
    {
        return Collections.unmodifiableList(POLARIMETRIC_LONGSLITS);
    }

    public static List<String> availableFrameTransferMasks()
    {
        return Collections.unmodifiableList(FRAME_TRANSFER_MASKS);
    }

    public static List<String> availableSlotModeMasks()
    {
        return Collections.unmodifiableList(SLOT_MODE_MASKS);
    }

    public static List<String> availableTechnicalMasks()
    {
        return Collections.unmodifiableList(TECHNICAL_MASKS);
    }

    public static List<String> availableSMIs()
    {
        return Collections.unmodifiableList(SLIT_MASK_IFUS);
    }


    //
    // tests for mask categories
    //

    public static boolean isLongslit(String barcode)
    {
        // A null barcode gives false rather than throwing. The same holds for the tests below.
        return  barcode!=null && LONGSLITS.contains(barcode);
    }
    public static boolean isPolarimetric(String barcode)
    {
        return  barcode!=null && POLARIMETRIC_LONGSLITS.contains(barcode);
    }
    /**
     * No barcode counts as imaging. This always returns false.
     */
    public static boolean isImaging(String barcode)
    {
        return  false;
    }
    public static boolean isFrameTransferMask(String barcode)
    {
        return  barcode!=null && FRAME_TRANSFER_MASKS.contains(barcode);
    }
    public static boolean isSlotModeMask(String barcode)
    {
        return  barcode!=null && SLOT_MODE_MASKS.contains(barcode);
    }
    public static boolean isTechnical(String barcode)
    {
        return  barcode!=null && TECHNICAL_MASKS.contains(barcode);
    }
    public static boolean isSMI(String barcode)
    {
        return  barcode!=null && SLIT_MASK_IFUS.contains(barcode);
    }
}
