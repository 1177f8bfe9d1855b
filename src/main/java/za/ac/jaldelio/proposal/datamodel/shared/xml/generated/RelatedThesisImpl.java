/*
 * Extends the JAXB-bound RelatedThesisAux for a thesis linked to the proposal. Reads come straight
 * from the superclass, and writes go through assignValue with true from the plain setter and false
 * from the NoValidation variant. Each call names the underscore method that alone calls the
 * superclass setter. The student is an ElementReference that can be created on demand. The degree
 * type, completion year and optional importance text are plain values.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb.RelatedThesisAux;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "RelatedThesisImpl")
public class RelatedThesisImpl extends RelatedThesisAux {

    @Override
    public ElementReference getStudent() {
        return super.getStudent();
    }

    /**
     * True on an empty thesis creates a new ElementReference through setStudent. An existing
     * reference is left alone and returned.
     */
    public ElementReference getStudent(boolean ensureExistence) {
        if (ensureExistence && getStudent() == null) {
            setStudent(XmlElement.newInstance(ElementReference.class));
        }
        return getStudent();
    }

    @Override
    public void setStudent(ElementReference value)
            throws IllegalArgumentException {
        assignValue("_setStudent", ElementReference.class, getStudent(), value, true);
    }

    public void setStudentNoValidation(ElementReference value) {
        assignValue("_setStudent", ElementReference.class, getStudent(), value, false);
    }

    public void _setStudent(ElementReference value) {
        super.setStudent(value);
    }

    @Override
    public TypeOfDegree getTypeOfDegree() {
        return super.getTypeOfDegree();
    }

    @Override
    public void setTypeOfDegree(TypeOfDegree value)
            throws IllegalArgumentException {
        assignValue("_setTypeOfDegree", TypeOfDegree.class, getTypeOfDegree(), value, true);
    }

    public void setTypeOfDegreeNoValidation(TypeOfDegree value) {
        assignValue("_setTypeOfDegree", TypeOfDegree.class, getTypeOfDegree(), value, false);
    }

    public void _setTypeOfDegree(TypeOfDegree value) {
        super.setTypeOfDegree(value);
    }

    /**
     * The year is a boxed Long, so an unset year comes back as null, not 0.
     */
    @Override
    public Long getYearOfCompletion() {
        return super.getYearOfCompletion();
    }

    @Override
    public void setYearOfCompletion(Long value)
            throws IllegalArgumentException {
        // The current year is read before the call and passed alongside the new one.
        assignValue("_setYearOfCompletion", Long.class, getYearOfCompletion(), value, true);
    }

    public void setYearOfCompletionNoValidation(Long value) {
        assignValue("_setYearOfCompletion", Long.class, getYearOfCompletion(), value, false);
    }

    public void _setYearOfCompletion(Long value) {
        super.setYearOfCompletion(value);
    }

    /**
     * minOccurs 0 makes the importance text optional, so null is a valid result.
     */
    @Override
    @Constraints({@Constraint(name = "minOccurs", value = "0")})
    public String getImportanceForThesis() {
        return super.getImportanceForThesis();
    }

    @Override
    public void setImportanceForThesis(String value)
            throws IllegalArgumentException {
        assignValue("_setImportanceForThesis", String.class, getImportanceForThesis(), value, true);
    }

    public void setImportanceForThesisNoValidation(String value) {
        assignValue("_setImportanceForThesis", String.class, getImportanceForThesis(), value, false);
    }

    public void _setImportanceForThesis(String value) {
        super.setImportanceForThesis(value);
    }
}
