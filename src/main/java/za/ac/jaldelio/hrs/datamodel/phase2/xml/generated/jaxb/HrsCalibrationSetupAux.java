/*
 * JAXB mapping of an HrsCalibrationSetupAux element holding a list of Hrs element references, one
 * HrsCalibration and an id attribute. JAXB fills the fields directly. The Hrs list has no setter
 * and is changed through the list that getHrs returns.
 */
package za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.HrsCalibration;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "HrsCalibrationSetupAux",
    namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1",
    propOrder = { "hrs", "hrsCalibration" })
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "HrsCalibrationSetupAux")
public class HrsCalibrationSetupAux extends Phase2XmlElement {

    // Each ElementReference becomes one repeated Hrs element, in list order.
    @XmlElement(name = "Hrs", namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1")
    protected List<ElementReference> hrs;
    @XmlElement(name = "HrsCalibration", namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1")
    protected HrsCalibration hrsCalibration;
    @XmlAttribute(name = "id")
    protected String id;

    // Creates the list on the first call, tied to this object and the name "Hrs", then returns
    // that same instance. The result is therefore never null, and changes to it change this
    // object.
    public List<ElementReference> getHrs() {
        if (hrs == null) {
            hrs = new XmlElementList<ElementReference>(this, "Hrs");
        }
        return this.hrs;
    }

    public HrsCalibration getHrsCalibration() {
        return hrsCalibration;
    }

    public void setHrsCalibration(HrsCalibration value) {
        this.hrsCalibration = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

}
