package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.NirDitherStep;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NirDitherPatternAux", propOrder = {
    "ditherStep"
})
@XmlRootElement(namespace = "", name = "NirDitherPatternAux")
public class NirDitherPatternAux
        extends XmlElement
{

    // Each NirDitherStep becomes its own DitherStep element, and list order is document order. The
    // field is null until filled.
    @javax.xml.bind.annotation.XmlElement(name = "DitherStep")
    protected List<NirDitherStep> ditherStep;

    /**
     * Gets the value of the ditherStep property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the Jakarta XML Binding object.
     * This is why there is not a {@code set} method for the ditherStep property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDitherStep().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NirDitherStep }
     * 
     * 
     * @return
     *     The value of the ditherStep property.
     */
    public List<NirDitherStep> getDitherStep() {
        // Created on first access so the getter never returns null. An empty list writes no
        // DitherStep elements.
        if (ditherStep == null) {
            // The list receives this object and the name "DitherStep", which must match the
            // field's annotation.
            ditherStep = new XmlElementList<NirDitherStep>(this, "DitherStep");
        }
        return this.ditherStep;
    }

}
