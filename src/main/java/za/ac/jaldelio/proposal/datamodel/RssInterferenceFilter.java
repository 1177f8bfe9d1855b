package za.ac.jaldelio.proposal.datamodel;

import za.ac.jaldelio.proposal.datamodel.xml.generated.RssFilterId;

/**
 * Properties of the RSS interference filters, whose barcodes ("pi" followed by the central
 * wavelength in Angstrom, such as "pi06530") encode their central wavelength.
 */
public class RssInterferenceFilter {

    /**
     * The central wavelength encoded in an interference filter barcode. The "pi" prefix may be in
     * upper or lower case.
     */
    public static double centralWavelength(String barcode) {
        if (barcode == null || !barcode.toLowerCase().startsWith("pi")) {
            throw new IllegalArgumentException("Not an interference filter barcode: " + barcode);
        }
        return Double.parseDouble(barcode.substring(2));
    }

    /**
     * A human-readable representation of a filter, giving its barcode and, for an interference
     * filter, its central wavelength.
     */
    public static String filterRepresentation(RssFilterId filter) {
        String barcode = filter.value();
        if (barcode.toLowerCase().startsWith("pi")) {
            return barcode + " (" + Math.round(centralWavelength(barcode)) + " \u00c5)";
        }
        return barcode;
    }
}
