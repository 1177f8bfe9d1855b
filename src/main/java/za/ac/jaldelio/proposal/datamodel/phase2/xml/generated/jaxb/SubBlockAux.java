/*
 * Binds a sub-block as a JAXB element holding a name, an iteration count and a list of references
 * to sub-sub-blocks, with an id carried as an XML attribute. JAXB reads and writes the fields
 * directly. The reference list is built lazily by its getter, so callers always receive a list
 * they can add to.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="SubBlockAux", namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", propOrder={"name", "iterations", "subSubBlock"})
@XmlRootElement(name="SubBlockAux", namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
public class SubBlockAux extends Phase2XmlElement  {
    @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="Name")
    protected String name;
    // Boxed Long, so a missing Iterations element stays null rather than 0. No lower bound is
    // enforced here.
    @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="Iterations")
    protected Long iterations;
    // Stores ElementReference entries rather than sub-sub-block objects themselves. The field is
    // null until the getter or JAXB fills it.
    @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="SubSubBlock")
    protected List<ElementReference> subSubBlock;
    // Written as the element's id attribute rather than a child, which is why it does not appear
    // in propOrder.
    @XmlAttribute(name="id")
    protected String id;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public Long getIterations() {
        return iterations;
    }

    public void setIterations(Long value) {
        iterations = value;
    }

    public List<ElementReference> getSubSubBlock() {
        // Lazy creation keeps the getter from ever returning null. The list receives this owner
        // and the element name SubSubBlock.
        if (subSubBlock == null) {
            subSubBlock = new XmlElementList<ElementReference>(this, "SubSubBlock");
        }
        return subSubBlock;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }
}
