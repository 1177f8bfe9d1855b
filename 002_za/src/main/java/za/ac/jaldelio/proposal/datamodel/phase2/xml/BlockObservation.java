/*
 * Exposes the generated block-observation accessors as the JAXB root element and type named
 * BlockObservation in the Phase 2 namespace. The constructor runs init(), and unlike
 * CalibrationBlock's, this customInit hook adds nothing.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.BlockObservationImpl;

/**
 * Wrapper for the generated BlockObservationImpl class.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.1",
        name = "BlockObservation")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.1",
        name = "BlockObservation")
public class BlockObservation extends BlockObservationImpl {

    public BlockObservation() {
        init();
    }

    @Override
    protected void customInit() {}

}
