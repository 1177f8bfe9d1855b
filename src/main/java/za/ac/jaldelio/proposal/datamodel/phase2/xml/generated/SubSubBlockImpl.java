package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb.SubSubBlockAux;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * Same shape as SubBlockImpl, one level down: iterations, name, id and a list of pointing
 * references.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "SubSubBlockImpl")
public class SubSubBlockImpl extends SubSubBlockAux implements Referenceable {

    /**
     * The declared default is 1; null is possible because Long is boxed, and this getter adds no
     * fallback.
     */
    @Constraints(value = {@Constraint(name = "default", value = "1")})
    @Override
    public Long getIterations() {
        return super.getIterations();
    }

    @Override
    public void setIterations(Long value) throws IllegalArgumentException {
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
     * The old Id is captured first; the string must keep matching the overriding _setId.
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
     * This override ties the name _setId to the supertype as well as to the assignValue strings.
     */
    @Override
    public void _setId(String value) {
        super.setId(value);
    }

    /**
     * Pointings are held as references with no upper bound; the XmlElementList cast assumes that
     * is the runtime list type.
     */
    @Constraints(value = {@Constraint(name = "maxOccurs", value = "unbounded")})
    @Override
    public XmlElementList<ElementReference> getPointing() {
        return (XmlElementList) super.getPointing();
    }

}
