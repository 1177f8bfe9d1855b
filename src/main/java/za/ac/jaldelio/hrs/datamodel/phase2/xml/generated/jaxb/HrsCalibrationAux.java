/*
 * JAXB mapping of an HrsCalibrationAux element that has no child elements, only an optional id
 * attribute held in a field that JAXB sets directly.
 */
package za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HrsCalibrationAux", namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1")
@XmlRootElement(name = "HrsCalibrationAux", namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1")
public class HrsCalibrationAux extends Phase2XmlElement {

    /**
     * Stays null when the attribute is absent; the setter stores any value without checking it.
     */
    @XmlAttribute(name = "id")
    protected String id;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

}
