package za.ac.jaldelio.proposal.datamodel;

/**
 * A predefined (longslit) RSS slit mask selection.
 */
public interface RssPredefinedMask {

    String getBarcode();
}
