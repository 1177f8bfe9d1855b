package za.ac.jaldelio.proposal.datamodel;

/**
 * An object with a barcode.
 */
public interface Barcoded {

    /**
     * Provides the barcode.
     *
     * @return The barcode.
     */
    String getBarcode();

    /**
     * Sets the barcode.
     *
     * @param barcode The barcode.
     */
    void setBarcode(String barcode);
}
