/*
 * Maps the unnamespaced BlockCode XML element onto a JAXB-bound subclass of the generated
 * BlockCodeImpl.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.BlockCodeImpl;

@XmlType(namespace = "", name = "BlockCode")
@XmlRootElement(namespace = "", name = "BlockCode")
public class BlockCode extends BlockCodeImpl {

    /**
     * JAXB needs this no-argument constructor, which runs the inherited init().
     */
    public BlockCode() {
        init();
    }

    /**
     * Empty override of the superclass hook, so this class adds no setup of its own.
     */
    @Override
    protected void customInit() {
    }
}
