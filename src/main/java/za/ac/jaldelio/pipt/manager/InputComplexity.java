package za.ac.jaldelio.pipt.manager;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.DetailInformation;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.Pointing;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.SubBlock;
import za.ac.jaldelio.proposal.datamodel.xml.SubSubBlock;
import za.ac.jaldelio.proposal.datamodel.xml.TelescopeConfig;

/**
 * The input complexity of a proposal, i.e. which of the optional levels (sub-block, sub-sub-block,
 * observation, telescope configuration, payload configuration) the user has chosen to see. The
 * choice is stored in the requested elements of the proposal's detail information (phase 2 only);
 * in other phases nothing is ignored.
 */
public class InputComplexity {

    private final IProposal proposal;

    private InputComplexity(IProposal proposal) {
        this.proposal = proposal;
    }

    public static InputComplexity getInstance(IProposal proposal) {
        return new InputComplexity(proposal);
    }

    /**
     * @param type an element type
     * @return whether elements of this type are hidden from the user
     */
    public boolean isIgnored(Class<?> type) {
        if (!(proposal instanceof Proposal)) {
            return false;
        }
        DetailInformation details = ((Proposal) proposal).getDetail(true).getRequestedElements(true);
        if (type.equals(SubBlock.class)) {
            return Boolean.FALSE.equals(details.isShowSubBlock());
        } else if (type.equals(SubSubBlock.class)) {
            return Boolean.FALSE.equals(details.isShowSubSubBlock());
        } else if (type.equals(Observation.class)) {
            return Boolean.FALSE.equals(details.isShowObservation());
        } else if (type.equals(TelescopeConfig.class)) {
            return Boolean.FALSE.equals(details.isShowTelescopeConfig());
        } else if (type.equals(PayloadConfig.class)) {
            return Boolean.FALSE.equals(details.isShowPayloadConfig());
        }
        return false;
    }

    /**
     * Returns the type under which the user sees the given element: its own type, or, if that type is
     * ignored, the type of the closest shown level above it (for example the pointing for an ignored
     * observation, or the block for an ignored sub-block).
     *
     * @param element the element
     * @return the type the user sees for the element
     */
    public static Class<? extends XmlElement> getEquivalentType(XmlElement element) {
        InputComplexity ic = getInstance(element.proposal());
        Class<? extends XmlElement> type = element.getClass();
        if (type.equals(PayloadConfig.class) && ic.isIgnored(PayloadConfig.class)) {
            type = TelescopeConfig.class;
        }
        if (type.equals(TelescopeConfig.class) && ic.isIgnored(TelescopeConfig.class)) {
            type = Observation.class;
        }
        if (type.equals(Observation.class) && ic.isIgnored(Observation.class)) {
            type = Pointing.class;
        }
        if (type.equals(SubSubBlock.class) && ic.isIgnored(SubSubBlock.class)) {
            type = SubBlock.class;
        }
        if (type.equals(SubBlock.class) && ic.isIgnored(SubBlock.class)) {
            type = Block.class;
        }
        return type;
    }
}
