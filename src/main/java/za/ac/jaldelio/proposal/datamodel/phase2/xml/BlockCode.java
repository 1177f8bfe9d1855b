/*
 * Binds the generated block code element to its Phase 2 XML type and root name. The constructor
 * runs init, and customInit adds no defaults.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.BlockCodeImpl;

@XmlType(name = "BlockCode", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
@XmlRootElement(name = "BlockCode", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
public class BlockCode extends BlockCodeImpl {
    public BlockCode() {
	init();
    }

    @Override
    protected void customInit() {
    }
}
