package za.ac.jaldelio.datamodel;

/**
 * Base class for the elements of the phase 2 data model.
 */
public abstract class Phase2XmlElement extends XmlElement {

    @Override
    public int getProposalPhase() {
        return 2;
    }
}
