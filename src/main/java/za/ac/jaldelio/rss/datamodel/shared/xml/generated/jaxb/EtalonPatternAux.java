/*
 * Provides the JAXB binding for an etalon pattern. Because access is by field, Wavelength elements
 * of the Shared namespace are read into and written from the wavelength field directly, while code
 * reaches them through getWavelength.
 */
package za.ac.jaldelio.rss.datamodel.shared.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.rss.datamodel.shared.xml.EtalonWavelength;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EtalonPatternAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Shared/1.11", propOrder = {
    "wavelength"
})
@XmlRootElement(name = "EtalonPatternAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Shared/1.11")
public class EtalonPatternAux extends Phase2XmlElement {

    @XmlElement(name = "Wavelength", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Shared/1.11")
    protected List<EtalonWavelength> wavelength;

    // Creates the list on first use, so this getter never returns null. The list is built with
    // this element as owner and the element name "Wavelength".
    public List<EtalonWavelength> getWavelength() {
        if (wavelength == null) {
            wavelength = new XmlElementList<EtalonWavelength>(this, "Wavelength");
        }
        return this.wavelength;
    }

}
