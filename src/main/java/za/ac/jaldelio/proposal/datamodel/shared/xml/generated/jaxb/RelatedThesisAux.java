package za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.TypeOfDegree;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * propOrder fixes the marshalled order as Student, TypeOfDegree, YearOfCompletion,
 * ImportanceForThesis. Any added element field must appear in this list too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RelatedThesisAux", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", propOrder = {
    "student",
    "typeOfDegree",
    "yearOfCompletion",
    "importanceForThesis"
})
@XmlRootElement(name = "RelatedThesisAux", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
public class RelatedThesisAux
    extends Phase2XmlElement
{

    // Stored as given. This class does not resolve the reference or check what it points to.
    @XmlElement(name = "Student", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
    protected ElementReference student;
    @XmlElement(name = "TypeOfDegree", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
    protected TypeOfDegree typeOfDegree;
    // A boxed Long, so an absent year is null. No range check applies to the year.
    @XmlElement(name = "YearOfCompletion", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
    protected Long yearOfCompletion;
    // A free-text string, kept as given. It is null when the element is missing.
    @XmlElement(name = "ImportanceForThesis", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
    protected String importanceForThesis;

    /**
     * Gets the value of the student property.
     * 
     * @return
     *     possible object is
     *     {@link ElementReference }
     *     
     */
    public ElementReference getStudent() {
        return student;
    }

    /**
     * Sets the value of the student property.
     * 
     * @param value
     *     allowed object is
     *     {@link ElementReference }
     *     
     */
    public void setStudent(ElementReference value) {
        this.student = value;
    }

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
