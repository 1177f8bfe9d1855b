package za.ac.jaldelio.proposal;

import java.io.IOException;
import java.io.InputStream;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;

/**
 * Finds out the phase of a proposal from its XML, and the class for proposals of a phase.
 */
public class ProposalPhase {

    /**
     * The phase of the proposal whose XML is read from the stream. The stream is read completely.
     */
    public static int proposalPhase(InputStream xml) throws IOException {
        try {
            return proposalPhase(new SAXReader().read(xml).getRootElement());
        } catch (DocumentException e) {
            throw new IOException("The proposal XML cannot be read.", e);
        }
    }

    /**
     * The phase of the proposal with the given root element: a namespace of an older version tells
     * the phase, otherwise the Phase element does. A proposal without phase is taken to be a phase
     * 2 proposal.
     */
    public static int proposalPhase(Element proposal) {
        if (proposal.getNamespaceURI().contains("Phase1")) {
            return 1;
        }
        if (proposal.getNamespaceURI().contains("Phase2")) {
            return 2;
        }
        return "1".equals(proposal.elementTextTrim("Phase")) ? 1 : 2;
    }

    /**
     * The class of the proposals of the given phase.
     */
    public static Class<? extends XmlElement> proposalClass(int phase) {
        return phase == 1 ? P1Proposal.class : Proposal.class;
    }
}
