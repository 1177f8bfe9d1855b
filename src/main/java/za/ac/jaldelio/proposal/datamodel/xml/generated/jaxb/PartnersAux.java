package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Partner;

/**
 * Wraps a sequence of Partner elements. Fields are bound directly, and the root element is in no
 * namespace.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PartnersAux", propOrder = {
    "partner"
})
@XmlRootElement(namespace = "", name = "PartnersAux")
public class PartnersAux
    extends XmlElement
{

    @javax.xml.bind.annotation.XmlElement(name = "Partner")
    protected List<Partner> partner;

    /**
     * Gets the value of the partner property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the partner property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPartner().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Partner }
     * 
     * 
     */
    public List<Partner> getPartner() {
        // Created lazily and reused, so the returned list is never null. Entries are written as
        // Partner elements in list order.
        if (partner == null) {
            partner = new XmlElementList<Partner>(this, "Partner");
        }
        return this.partner;
    }

}
