package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.TypeOfDegree;

/**
 * Auxiliary XML element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RelatedThesisAux", propOrder = {
    "typeOfDegree",
    "yearOfCompletion",
    "importanceForThesis"
})
@XmlRootElement(namespace = "", name = "RelatedThesisAux")
public class RelatedThesisAux
    extends XmlElement
{

    // The degree enum is mapped to xs:string. YearOfCompletion, unlike the year fields in
    // ProposalAux, has no unsignedInt schema type, so it maps to xs:long, and neither the schema
    // type nor the setter excludes negative values.
    @javax.xml.bind.annotation.XmlElement(name = "TypeOfDegree")
    @XmlSchemaType(name = "string")
    protected TypeOfDegree typeOfDegree;
    @javax.xml.bind.annotation.XmlElement(name = "YearOfCompletion")
    protected Long yearOfCompletion;
    @javax.xml.bind.annotation.XmlElement(name = "ImportanceForThesis")
    protected String importanceForThesis;

    /**
     * Gets the value of the typeOfDegree property.
     *
     * @return
     *     possible object is
     *     {@link TypeOfDegree }
     *
     */
    public TypeOfDegree getTypeOfDegree() {
        return typeOfDegree;
    }

    /**
     * Sets the value of the typeOfDegree property.
     *
     * @param value
     *     allowed object is
     *     {@link TypeOfDegree }
     *
     */
    public void setTypeOfDegree(TypeOfDegree value) {
        this.typeOfDegree = value;
    }

    /**
     * Gets the value of the yearOfCompletion property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getYearOfCompletion() {
        return yearOfCompletion;
    }

    /**
     * Sets the value of the yearOfCompletion property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setYearOfCompletion(Long value) {
        this.yearOfCompletion = value;
    }

    /**
     * Gets the value of the importanceForThesis property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getImportanceForThesis() {
        return importanceForThesis;
    }

    /**
     * Sets the value of the importanceForThesis property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setImportanceForThesis(String value) {
        this.importanceForThesis = value;
    }

}
