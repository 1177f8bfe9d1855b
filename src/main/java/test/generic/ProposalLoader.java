package test.generic;

import java.io.InputStream;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal;

/**
 * Loads the proposals that the tests read from the class path.
 */
public class ProposalLoader {

    /**
     * Unmarshals the phase 2 proposal XML in the given stream, converting it to the most recent schema first.
     *
     * @param in the proposal XML
     * @return the proposal
     */
    public static XmlElement loadProposal(InputStream in) {
        return XmlElement.unmarshal(in, true, 2, Proposal.class);
    }
}
