package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.RssEtalonWavelength;

/**
 * <p>Java-Klasse für RssEtalonPatternAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssEtalonPatternAux", propOrder = {
    "wavelength"
})
@XmlRootElement(namespace="", name="RssEtalonPatternAux")
public class RssEtalonPatternAux
    extends XmlElement
{

    // Wavelength repeats: each list entry becomes one Wavelength element, in list order. There is
    // no setter. The field stays null until getWavelength is first called or unmarshalling fills
    // it.
    @javax.xml.bind.annotation.XmlElement(name = "Wavelength")
    protected List<RssEtalonWavelength> wavelength;

    /**
     * Gets the value of the wavelength property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the wavelength property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getWavelength().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RssEtalonWavelength }
     * 
     * 
     */
    public List<RssEtalonWavelength> getWavelength() {
        // Lazy creation means getWavelength never returns null, and an absent element shows up as
        // an empty list. The list is built with this object and the name "Wavelength", matching
        // the annotation above.
        if (wavelength == null) {
             wavelength = new XmlElementList<RssEtalonWavelength>(this, "Wavelength");
        }
        return this.wavelength;
    }

}
