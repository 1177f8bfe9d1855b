/*
 * Adds a zero test to a NIR dither offset.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.NirDitherOffsetImpl;

/**
 * Custom methods for <code>NirDitherOffset</code>.
 */
@XmlType(namespace = "", name = "NirDitherOffset")
@XmlRootElement(namespace = "", name = "DitherOffset")
public class NirDitherOffset extends NirDitherOffsetImpl {

    /**
     * Create a <code>NirDitherOffset</code>.
     */
    public NirDitherOffset() {
        super();
        init();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void customInit() {

    }

    public boolean isNonZero() {
        // Since && binds tighter than ||, this is true if either coordinate is present and exceeds
        // 0.00001 in magnitude. A null coordinate counts as zero, so x = 0.000001 with y null
        // gives false.
        return
            getX() != null &&
                Math.abs(getX()) > 0.00001 ||
            getY() != null &&
                Math.abs(getY()) > 0.00001;
    }

}
