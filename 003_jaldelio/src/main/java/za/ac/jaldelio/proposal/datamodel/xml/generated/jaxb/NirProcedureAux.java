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
 * <p>Java class for NirProcedureAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NirProcedureAux", propOrder = {
        "procedureType",
        "nirDitherPattern"
})
@XmlRootElement(namespace = "", name = "NirProcedureAux")
public class NirProcedureAux extends XmlElement {

    // ProcedureType is an enum written as its string value. propOrder writes it before
    // NirDitherPattern, and null leaves it out.
    @javax.xml.bind.annotation.XmlElement(name = "ProcedureType")
    @XmlSchemaType(name = "string")
    protected NirProcedureType procedureType;
    @javax.xml.bind.annotation.XmlElement(name = "NirDitherPattern")
    protected NirDitherPattern nirDitherPattern;

    /**
     * Gets the value of the procedureType property.
     *
     * @return possible object is
     *         {@link NirProcedureType }
     */
    public NirProcedureType getProcedureType() {
        return procedureType;
    }

    /**
     * Sets the value of the procedureType property.
     *
     * @param value allowed object is
     *              {@link NirProcedureType }
     */
    public void setProcedureType(NirProcedureType value) {
        // Null clears the procedure type. No check here ties the type to whether a dither pattern
        // is set.
        this.procedureType = value;
    }

    /**
     * Gets the value of the nirDitherPattern property.
     *
     * @return possible object is
     *         {@link NirDitherPattern }
     */
    public NirDitherPattern getNirDitherPattern() {
        return nirDitherPattern;
    }

    /**
     * Sets the value of the nirDitherPattern property.
     *
     * @param value allowed object is
     *              {@link NirDitherPattern }
     */
    public void setNirDitherPattern(NirDitherPattern value) {
        // Stores the pattern reference without copying it. Null removes the NirDitherPattern
        // element.
        this.nirDitherPattern = value;
    }

}
