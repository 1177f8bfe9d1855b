package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.NirDitherPattern;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirProcedureType;

/**
 * Fields are bound directly, so unmarshalling fills them without calling the setters. propOrder
 * fixes ProcedureType before DitherPattern on output, and each entry must match a field name
 * exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NirProcedureAux", propOrder = {
    "procedureType",
    "ditherPattern"
})
@XmlRootElement(namespace = "", name = "NirProcedureAux")
public class NirProcedureAux
    extends XmlElement
{

    // The annotation is fully qualified because the superclass XmlElement has the same simple
    // name. The enum value is written as a plain xs:string.
    @javax.xml.bind.annotation.XmlElement(name = "ProcedureType")
    @XmlSchemaType(name = "string")
    protected NirProcedureType procedureType;
    // Null when the element is absent, and then left out on output.
    @javax.xml.bind.annotation.XmlElement(name = "DitherPattern")
    protected NirDitherPattern ditherPattern;

    /**
     * Gets the value of the procedureType property.
     * 
     * @return
     *     possible object is
     *     {@link NirProcedureType }
     *     
     */
    public NirProcedureType getProcedureType() {
        return procedureType;
    }

    /**
     * Sets the value of the procedureType property.
     * 
     * @param value
     *     allowed object is
     *     {@link NirProcedureType }
     *     
     */
    public void setProcedureType(NirProcedureType value) {
        this.procedureType = value;
    }

    /**
     * Gets the value of the ditherPattern property.
     * 
     * @return
     *     possible object is
     *     {@link NirDitherPattern }
     *     
     */
    public NirDitherPattern getDitherPattern() {
        return ditherPattern;
    }

    /**
     * Sets the value of the ditherPattern property.
     * 
     * @param value
     *     allowed object is
     *     {@link NirDitherPattern }
     *     
     */
    public void setDitherPattern(NirDitherPattern value) {
        this.ditherPattern = value;
    }

}
