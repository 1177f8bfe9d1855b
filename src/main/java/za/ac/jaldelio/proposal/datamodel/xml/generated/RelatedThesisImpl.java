/*
 * Stores a related thesis's degree type, year of completion and optional importance text. Each
 * property is read from the superclass and set through assignValue, which gets the name of its
 * underscore setter, the current and new value, and a final flag that is true for the plain setter
 * and false for the NoValidation one. The underscore setter then stores the value and links it to
 * this object as parent if it is an XmlElement.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.RelatedThesisAux;

@XmlType(namespace = "", name = ("RelatedThesisImpl"))
public class RelatedThesisImpl
    extends RelatedThesisAux
{


    public TypeOfDegree getTypeOfDegree() {
        return super.getTypeOfDegree();
    }

    public void setTypeOfDegree(TypeOfDegree value)
        throws IllegalArgumentException
    {
        (this).<TypeOfDegree> assignValue("_setTypeOfDegree", TypeOfDegree.class, (this.getTypeOfDegree()), value, true);
    }

    public void setTypeOfDegreeNoValidation(TypeOfDegree value) {
        (this).<TypeOfDegree> assignValue("_setTypeOfDegree", TypeOfDegree.class, (this.getTypeOfDegree()), value, false);
    }

    public void _setTypeOfDegree(TypeOfDegree value) {
        super.setTypeOfDegree(value);
        // The (Object) cast keeps the instanceof test compiling whatever TypeOfDegree is; the
        // parent link is made only if the value really is an XmlElement.
        if ((Object) value instanceof za.ac.jaldelio.datamodel.XmlElement) {
            ((za.ac.jaldelio.datamodel.XmlElement) (Object) value)._setParent(this);
        }
    }

    public Long getYearOfCompletion() {
        return super.getYearOfCompletion();
    }

    public void setYearOfCompletion(Long value)
        throws IllegalArgumentException
    {
        (this).<Long> assignValue("_setYearOfCompletion", Long.class, (this.getYearOfCompletion()), value, true);
    }

    public void setYearOfCompletionNoValidation(Long value) {
        (this).<Long> assignValue("_setYearOfCompletion", Long.class, (this.getYearOfCompletion()), value, false);
    }

    public void _setYearOfCompletion(Long value) {
        super.setYearOfCompletion(value);
        if ((Object) value instanceof za.ac.jaldelio.datamodel.XmlElement) {
            ((za.ac.jaldelio.datamodel.XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * minOccurs 0 makes the importance text optional, unlike the other two properties, which carry
     * no constraint here.
     */
    @Constraints(value = {
        @Constraint(name = ("minOccurs"), value = ("0"))
    })
    public String getImportanceForThesis() {
        return super.getImportanceForThesis();
    }

    public void setImportanceForThesis(String value)
        throws IllegalArgumentException
    {
        (this).<String> assignValue("_setImportanceForThesis", String.class, (this.getImportanceForThesis()), value, true);
    }

    public void setImportanceForThesisNoValidation(String value) {
        (this).<String> assignValue("_setImportanceForThesis", String.class, (this.getImportanceForThesis()), value, false);
    }

    public void _setImportanceForThesis(String value) {
        super.setImportanceForThesis(value);
        if ((Object) value instanceof za.ac.jaldelio.datamodel.XmlElement) {
            ((za.ac.jaldelio.datamodel.XmlElement) (Object) value)._setParent(this);
        }
    }

}
