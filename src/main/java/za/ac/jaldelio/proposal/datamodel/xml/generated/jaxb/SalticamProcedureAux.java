package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamFilterArray;

/**
 * Fields are bound directly, so JAXB reads and writes salticamFilterArray without calling the
 * getter. The annotation is written out in full because the simple name XmlElement already refers
 * to the superclass.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SalticamProcedureAux", propOrder = {
        "salticamFilterArray"
})
@XmlRootElement(namespace = "", name = "SalticamProcedureAux")
public class SalticamProcedureAux
        extends XmlElement
{

    @javax.xml.bind.annotation.XmlElement(name = "SalticamFilterArray")
    protected List<SalticamFilterArray> salticamFilterArray;

    /**
     * Gets the value of the salticamFilterArray property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the salticamFilterArray property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSalticamFilterArray().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link za.ac.jaldelio.proposal.datamodel.xml.SalticamFilterArray }
     *
     */
    public List<SalticamFilterArray> getSalticamFilterArray() {
        if (salticamFilterArray == null) {
            // Created on first access, so the getter never returns null. The list gets this object
            // as owner and the same element name as the field annotation.
            salticamFilterArray = new XmlElementList<SalticamFilterArray>(this, "SalticamFilterArray");
        }
        return this.salticamFilterArray;
    }

}
