package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.NirDitherStep;

/**
 * <p>Java class for NirDitherPatternAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NirDitherPatternAux", propOrder = {
        "nirDitherStep"
})
@XmlRootElement(namespace = "", name = "NirDitherPatternAux")
public class NirDitherPatternAux extends XmlElement {

    // There is no setter. Callers change the steps only through the list returned by
    // getNirDitherStep.
    @javax.xml.bind.annotation.XmlElement(name = "NirDitherStep")
    protected List<NirDitherStep> nirDitherStep;

    /**
     * Gets the value of the nirDitherStep property.
     * <p/>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * This is why there is not a <CODE>set</CODE> method for the nirDitherStep property.
     * <p/>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNirDitherStep().add(newItem);
     * </pre>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link NirDitherStep }
     */
    public List<NirDitherStep> getNirDitherStep() {
        // The list is created on first access, so the getter never returns null, while an
        // untouched pattern keeps the field null. The name passed, "NirDitherStep", matches the
        // field's element name; change both together.
        if (nirDitherStep == null) {
            nirDitherStep = new XmlElementList<NirDitherStep>(this, "NirDitherStep");
        }
        return this.nirDitherStep;
    }

}
