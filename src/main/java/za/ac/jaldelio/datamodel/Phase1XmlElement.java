package za.ac.jaldelio.datamodel;

/**
 * Base class for the elements of the phase 1 data model.
 */
public abstract class Phase1XmlElement extends XmlElement {

    @Override
    public int getProposalPhase() {
        return 1;
    }
}
