/*
 * Creates proposal elements and works out which element types are really created when the Phase 2
 * detail settings hide some tree levels. newElement builds an element of the requested type. When
 * both telescope and payload configs are hidden, it builds a telescope config and, optionally, an
 * instrument inside it. deepestCreatedTypes follows the hidden levels downward until it reaches
 * one that is shown, or the detector types.
 */
package za.ac.jaldelio.pipt.manager.tree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import za.ac.jaldelio.datamodel.Detectors;
import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.DetailInformation;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.Pointing;
import za.ac.jaldelio.proposal.datamodel.xml.Pool;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.SubBlock;
import za.ac.jaldelio.proposal.datamodel.xml.SubSubBlock;
import za.ac.jaldelio.proposal.datamodel.xml.TelescopeConfig;

/*
 * Allows us to create empty elements.  Used instead of XmlElement.newInstance() when details are set to false
 *
 */
public class ElementFactory {

    /*
     * Creates an element. The otherTypes parameter gives the other type of element expected to be under
     * the newly created element.
     */
    public static <T extends XmlElement> T newElement(Class<T> t, IProposal proposal, Class... otherTypes) {
        XmlElement e;
        // Only a Proposal supplies detail information. For any other IProposal, or null, details
        // stay null and the telescope config special case is skipped.
        DetailInformation details = proposal instanceof Proposal ? ((Proposal)proposal).getDetail(true).getRequestedElements(true) : null;
        
        if (t.equals(TelescopeConfig.class) && details != null && !details.isShowTelescopeConfig() && !details.isShowPayloadConfig()) {
            e = XmlElement.newInstance(TelescopeConfig.class);
            // Relies on a new TelescopeConfig already holding a payload config; get(0) throws if
            // its list is empty.
            PayloadConfig payloadConfig = ((TelescopeConfig)e).getPayloadConfig().get(0);
            
            // We then add an instrument to this payload config
            if (otherTypes.length > 0 && XmlElement.class.isAssignableFrom(otherTypes[0])) {
                // Only the first extra type is used, and only if it is an XmlElement subclass. For
                // example, passing an instrument class yields a telescope config whose first
                // payload config holds one new instrument of that class.
                payloadConfig.instruments().add(XmlElement.newInstance(otherTypes[0]));
            }
        } else if (t.equals(Block.class)) {
            e = XmlElement.newInstance(Block.class);
        } else if (t.equals(Pool.class)) {
            e = XmlElement.newInstance(Pool.class);
        } else {
            e = XmlElement.newInstance(t);
        }
        
        // The cast holds because every branch creates an instance of t, or of TelescopeConfig only
        // when t is TelescopeConfig.
        return (T)e;
    }

    /*
     * When details are set to false in Phase2, we create deeper nodes than the one selected.
     * The deepest possible one is returned.
     */
    @SuppressWarnings("unchecked")
    public static List<Class<? extends XmlElement>> deepestCreatedTypes(XmlElement element, Class<? extends XmlElement> clazz) {
        // Detail settings exist only on a Proposal, so elements of other proposal kinds fall
        // through to the plain result.
        Proposal proposal = element.proposal() instanceof Proposal ? (Proposal)element.proposal() : null;
        
        if (proposal != null) {
            DetailInformation details = proposal.getDetail(true).getRequestedElements(true);
            // Each hidden level recurses to the next level down. For example, with sub-blocks and
            // sub-sub-blocks both hidden, SubBlock becomes SubSubBlock, then Pointing. Pointing
            // has no check of its own, so the result is [Pointing].
            if (clazz.equals(SubBlock.class) && !details.isShowSubBlock()) {
                return deepestCreatedTypes(element, SubSubBlock.class);
            } else if (clazz.equals(SubSubBlock.class) && !details.isShowSubSubBlock()) {
                return deepestCreatedTypes(element, Pointing.class);
            } else if (clazz.equals(Observation.class) && !details.isShowObservation()) {
                // Observation continues through TelescopeConfig and PayloadConfig when those
                // levels are also hidden.
                return deepestCreatedTypes(element, TelescopeConfig.class);
            } else if (clazz.equals(TelescopeConfig.class) && !details.isShowTelescopeConfig()) {
                return deepestCreatedTypes(element, PayloadConfig.class);
            } else if (clazz.equals(PayloadConfig.class) && !details.isShowPayloadConfig()) {
                // With payload configs hidden, the detector types for the element's phase,
                // covering both setup kinds, take the place of a single class.
                return Detectors.detectorTypes(element.getProposalPhase(), Detectors.DetectorSetupType.BOTH);
            }
            
            @SuppressWarnings("rawtypes")
            List<Class<? extends XmlElement>> l = new ArrayList<>();
            // A shown level returns just the requested class, wrapped so callers cannot alter the
            // list.
            l.add(clazz);
            return Collections.unmodifiableList(l);
        } else {
            @SuppressWarnings("rawtypes")
            List<Class<? extends XmlElement>> l = new ArrayList<>();
            // Without detail information nothing is hidden, so the requested class itself is
            // returned.
            l.add(clazz);
            return Collections.unmodifiableList(l);
        }
    }

}
