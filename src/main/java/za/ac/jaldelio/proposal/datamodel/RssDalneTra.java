package za.ac.jaldelio.proposal.datamodel;

import za.ac.jaldelio.proposal.datamodel.xml.RssPredefinedMask;

/**
 * An RSS slit mask selection.
 */
public interface RssDalneTra {

    RssPredefinedMask getPredefinedMask();
}
