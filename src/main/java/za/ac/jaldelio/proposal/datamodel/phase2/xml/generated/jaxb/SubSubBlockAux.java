/*
 * Binds a sub-sub-block as a JAXB element with a name, an iteration count and a list of pointing
 * references, plus an id XML attribute. JAXB accesses the fields directly. The pointing list is
 * created on the first getter call, so it is never returned as null, and callers change it in
 * place.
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
@XmlType(name="SubSubBlockAux", namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", propOrder={"name", "iterations", "pointing"})
@XmlRootElement(name="SubSubBlockAux", namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
public class SubSubBlockAux extends Phase2XmlElement  {
    @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="Name")
    protected String name;
    // Boxed Long, so an absent Iterations element leaves null. Callers must handle null before
    // doing arithmetic with the count.
    @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="Iterations")
    protected Long iterations;
    // Holds ElementReference entries for Pointing children, not the pointing objects themselves.
    @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="Pointing")
    protected List<ElementReference> pointing;
    // Bound as the id attribute, so it sits outside the element sequence given in propOrder.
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

    public List<ElementReference> getPointing() {
        // Built on first access with this owner and the element name Pointing, so callers always
        // receive a list.
        if (pointing == null) {
            pointing = new XmlElementList<ElementReference>(this, "Pointing");
        }
        return pointing;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }
}
