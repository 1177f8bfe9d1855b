/*
 * Binds the generated block observation element to its Phase 2 XML type and root name. The
 * constructor runs init, and customInit leaves every field as it is.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.BlockObservationImpl;

@XmlType(name = "BlockObservation", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
@XmlRootElement(name = "BlockObservation", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
public class BlockObservation extends BlockObservationImpl {
    public BlockObservation() {
	init();
    }

    @Override
    protected void customInit() {
    }
}
