package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb.SubBlockAux;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * A sub-block implements Referenceable and holds its sub-sub-blocks only as references.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "SubBlockImpl")
public class SubBlockImpl extends SubBlockAux implements Referenceable {

    /**
     * The declared default is 1 iteration. The value is a boxed Long, and the getter does not
     * apply the default itself.
     */
    @Constraints(value = {@Constraint(name = "default", value = "1")})
    @Override
    public Long getIterations() {
        return super.getIterations();
    }

    @Override
    public void setIterations(Long value) throws IllegalArgumentException {
        // The string must match _setIterations below; the old count is read before the change.
        assignValue("_setIterations", Long.class, getIterations(), value, true);
    }

    /**
     * Same as setter Iterations() but without any validation. This method can be used to avoid validation in places
     * where setter validation is not allowed (for example when coded inside another setter method or when coded inside
     * a method that am overwrite a constraint.)
     * <p>
     * This method should only be used if you are sure what you are doing!!!
     *
     * @param value New value to set
     */
    public void setIterationsNoValidation(Long value) {
        assignValue("_setIterations", Long.class, getIterations(), value, false);
    }

    public void _setIterations(Long value) {
        super.setIterations(value);
    }

    @Override
    public String getName() {
        return super.getName();
    }

    @Override
    public void setName(String value) throws IllegalArgumentException {
        assignValue("_setName", String.class, getName(), value, true);
    }

    /**
     * Same as setter Name() but without any validation. This method can be used to avoid validation in places
     * where setter validation is not allowed (for example when coded inside another setter method or when coded inside
     * a method that am overwrite a constraint.)
     * <p>
     * This method should only be used if you are sure what you are doing!!!
     *
     * @param value New value to set
     */
    public void setNameNoValidation(String value) {
        assignValue("_setName", String.class, getName(), value, false);
    }

    public void _setName(String value) {
        super.setName(value);
    }

    @Override
    public String getId() {
        return super.getId();
    }

    /**
     * The old Id is read before the write; the string must match the overriding _setId below.
     */
    @Override
    public void setId(String value) throws IllegalArgumentException {
        assignValue("_setId", String.class, getId(), value, true);
    }

    /**
     * Same as setter Id() but without any validation. This method can be used to avoid validation in places
     * where setter validation is not allowed (for example when coded inside another setter method or when coded inside
     * a method that am overwrite a constraint.)
     * <p>
     * This method should only be used if you are sure what you are doing!!!
     *
     * @param value New value to set
     */
    public void setIdNoValidation(String value) {
        assignValue("_setId", String.class, getId(), value, false);
    }

    /**
     * _setId overrides an inherited method, so renaming it means changing the supertype and the
     * strings above together.
     */
    @Override
    public void _setId(String value) {
        super.setId(value);
    }

    /**
     * Sub-sub-blocks are ElementReference entries with no upper bound; the cast assumes the
     * superclass list is an XmlElementList.
     */
    @Constraints(value = {@Constraint(name = "maxOccurs", value = "unbounded")})
    @Override
    public XmlElementList<ElementReference> getSubSubBlock() {
        return (XmlElementList) super.getSubSubBlock();
    }

}
