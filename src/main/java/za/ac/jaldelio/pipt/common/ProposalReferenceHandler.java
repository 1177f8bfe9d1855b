package za.ac.jaldelio.pipt.common;

import javax.xml.bind.JAXBElement;

import za.ac.jaldelio.datamodel.CalibrationSetup;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.ReferenceHandler;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Block;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Pointing;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.SubBlock;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.SubSubBlock;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.TelescopeConfig;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Partner;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;

/**
 * Adds a new element to the proposal, if there is no element referencing the same
 * object yet.
 * <p/>
 * Elements that can be added using this class:
 * <li>{@link Investigator}</li>
 * <li>{@link Partner}</li>
 * <li>{@link Target}</li>
 * <li>{@link Block}</li>
 * <li>{@link SubBlock}</li>
 * <li>{@link SubSubBlock}</li>
 * <li>{@link Pointing}</li>
 * <li>{@link Observation}</li>
 * <li>{@link Acquisition}</li>
 * <li>{@link TelescopeConfig}</li>
 * <li>{@link PayloadConfig}</li>
 * <li>{@link za.ac.jaldelio.datamodel.Instrument}s</li>
 * <li>{@link CalibrationSetup}s</li>
 */
public class ProposalReferenceHandler extends ReferenceHandler {

    /**
     * The owner of the referenceables. Proposal lists are only changed when the owner is a
     * Proposal.
     */
    private XmlElement element;

    /**
     * Creates a new reference handler using the specified XML element as parent
     * of the referenceable elements controlled by this ref handler.
     *
     * @param element the owner of the element controlled by this reference handler.
     */
    public ProposalReferenceHandler(XmlElement element) {
        this.element = element;
    }

    /**
     * If element is a proposal, the parent of the element is the appropriate container element,
     * e.g. the instruments container when parent is an instrument.
     *
     * @param referenceable
     */
    @Override
    protected void onAddingReferenceable(XmlElement referenceable) {
        // For owners other than a Proposal, adding a referenceable changes nothing here.
        if (element instanceof Proposal) {
            addToProposal(referenceable);
        }
    }

    /**
     * If element is a proposal, the parent of the element is the appropriate container element,
     * e.g. the instruments container when parent is an instrument.
     *
     * @param referenceable
     */
    @Override
    protected void onRemovingReferenceable(XmlElement referenceable) {
        if (element instanceof Proposal) {
            removeFromProposal(referenceable);
        }
    }

    /**
     * Adds the specified referenceable to the proposal.
     *
     * @param referenceable
     * @throws IllegalArgumentException
     */
    public void addToProposal(XmlElement referenceable) {

        // A non-Proposal owner returns silently rather than throwing, so the callbacks above can
        // call this without checking first.
        if (!(element instanceof Proposal)) {
            return;
        }

        Object object;

        Proposal proposal = (Proposal) element;
        XmlElementList list;

        if (referenceable instanceof Investigator) {
            list = proposal.getInvestigators(true).getInvestigator();
        } else if (referenceable instanceof Partner) {
            list = proposal.getPartners(true).getPartner();
        } else if (referenceable instanceof Target) {
            list = proposal.getTargets(true).getTarget();
        } else if (referenceable instanceof Block) {
            list = proposal.getBlocks(true).getBlock();
        } else if (referenceable instanceof SubBlock) {
            list = proposal.getSubBlocks(true).getSubBlock();
        } else if (referenceable instanceof SubSubBlock) {
            list = proposal.getSubSubBlocks(true).getSubSubBlock();
        } else if (referenceable instanceof Pointing) {
            list = proposal.getPointings(true).getPointing();
        } else if (referenceable instanceof Observation) {
            list = proposal.getObservations(true).getObservation();
        } else if (referenceable instanceof Acquisition) {
            list = proposal.getAcquisitions(true).getAcquisition();
        } else if (referenceable instanceof TelescopeConfig) {
            list = proposal.getTelescopeConfigurations(true).getTelescopeConfig();
        } else if (referenceable instanceof PayloadConfig) {
            list = proposal.getPayloadConfigurations(true).getPayloadConfig();
        } else if ((referenceable instanceof Instrument)
                || (referenceable instanceof CalibrationSetup)) {

            // Instruments and calibration setups share one untyped list whose entries may be
            // wrapped in JAXBElement. A plain contains() would miss wrapped entries, so each entry
            // is unwrapped before comparing.
            XmlElementList<Object> instruments = proposal.getInstrumentConfigurations(true).getAny();

            // check if such an instrument or special has been added already
            boolean exists = false;
            for (Object instrument : instruments) {

                // unwrap the instrument if it is wrapped in a JAXB element
                if (instrument instanceof JAXBElement) {
                    object = ((JAXBElement) instrument).getValue();
                } else {
                    object = instrument;
                }

                // Compared with equals on the unwrapped value. The loop keeps going after a match,
                // but only the flag is used.
                if (object.equals(referenceable)) {
                    exists = true;
                }
            }

            // if it doesn't exist yet, add it
            if (!exists) {
                // The referenceable is stored unwrapped.
                instruments.add(referenceable);
            }
            // Returns early because the shared instrument list is already handled. The generic
            // duplicate check below must not run with list unset.
            return;

        } else {
            // Types without a container list are rejected, so nothing is added silently to the
            // wrong place.
            throw new IllegalArgumentException(
                    "Unsupported type: " + referenceable.getClass().getSimpleName());
        }

        // Adding the same referenceable twice leaves one entry.
        if (!list.contains(referenceable)) {
            list.add(referenceable);
        }
    }

    /**
     * Removes the specified referenceable from the proposal.
     *
     * @param referenceable
     * @throws IllegalArgumentException
     */
    public void removeFromProposal(XmlElement referenceable) {

        // As in addToProposal, a non-Proposal owner makes this a no-op.
        if (!(element instanceof Proposal)) {
            return;
        }

        Proposal proposal = (Proposal) element;
        XmlElementList list;

        if (referenceable instanceof Investigator) {
            list = proposal.getInvestigators(true).getInvestigator();
        } else if (referenceable instanceof Partner) {
            list = proposal.getPartners(true).getPartner();
        } else if (referenceable instanceof Target) {
            list = proposal.getTargets(true).getTarget();
        } else if (referenceable instanceof Block) {
            list = proposal.getBlocks(true).getBlock();
        } else if (referenceable instanceof SubBlock) {
            list = proposal.getSubBlocks(true).getSubBlock();
        } else if (referenceable instanceof SubSubBlock) {
            list = proposal.getSubSubBlocks(true).getSubSubBlock();
        } else if (referenceable instanceof Pointing) {
            list = proposal.getPointings(true).getPointing();
        } else if (referenceable instanceof Observation) {
            list = proposal.getObservations(true).getObservation();
        } else if (referenceable instanceof Acquisition) {
            list = proposal.getAcquisitions(true).getAcquisition();
        } else if (referenceable instanceof TelescopeConfig) {
            list = proposal.getTelescopeConfigurations(true).getTelescopeConfig();
        } else if (referenceable instanceof PayloadConfig) {
            list = proposal.getPayloadConfigurations(true).getPayloadConfig();
        } else if ((referenceable instanceof Instrument)
                || (referenceable instanceof CalibrationSetup)) {

            list = proposal.getInstrumentConfigurations(true).getAny();
            // Entries may be wrapped in JAXBElement, so each is unwrapped before comparing.
            Object match = null;
            for (Object instrument : list) {
                Object value = (instrument instanceof JAXBElement)
                        ? ((JAXBElement) instrument).getValue() : instrument;
                if (value.equals(referenceable)) {
                    match = instrument;
                }
            }
            // Removing an absent referenceable leaves the list unchanged.
            if (match != null) {
                list.remove(match);
            }
            return;

        } else {
            // Types without a container list are rejected rather than ignored.
            throw new IllegalArgumentException(
                    "Unsupported type: " + referenceable.getClass().getSimpleName());
        }

        if (list.contains(referenceable)) {
            list.remove(referenceable);
        }
    }
}
