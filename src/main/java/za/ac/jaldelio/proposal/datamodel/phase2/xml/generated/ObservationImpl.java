/*
 * Extends the JAXB-bound observation type so that each property write goes through assignValue.
 * Each public setter passes the name of its matching _set method, the value type, the current
 * value and the new value, plus a trailing flag: true from setX and false from setXNoValidation.
 * The _set method then hands the value to the inherited setter. List getters are narrowed to
 * XmlElementList and annotated with occurrence limits. The getX(boolean) overloads create a
 * missing child with XmlElement.newInstance before returning it, and the nested
 * TimeRestrictionImpl repeats the setter pattern for its start and end times.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PhaseConstraint;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PipelineConfig;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb.ObservationAux;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * Implementation that adds constraints to the generated observation type.
 * See also: {@link PayloadConfigImpl}, {@link Phase1InfoImpl}
 */
@XmlType(name = "ObservationImpl", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
public class ObservationImpl extends ObservationAux implements Referenceable {

    /**
     * Declares the phase-constraint list optional and unbounded: it may hold zero entries and has
     * no upper count. The override exists to carry these annotations; the value itself still comes
     * from the superclass.
     */
    @Override
    @Constraints({
            @Constraint(name = "maxOccurs", value = "unbounded"),
            @Constraint(name = "minOccurs", value = "0")
    })
    public XmlElementList<PhaseConstraint> getPhaseConstraint() {
        // The raw cast compiles unchecked and throws ClassCastException if the inherited list is
        // not an XmlElementList. It makes no copy, so callers get whatever object the superclass
        // returns.
        return (XmlElementList) super.getPhaseConstraint();
    }
    @Override
    @Constraints({@Constraint(name = "maxOccurs", value = "unbounded"),
                  @Constraint(name = "minOccurs", value = "0")})
    public XmlElementList<Observation.TimeRestriction> getTimeRestriction() {
        return (XmlElementList) super.getTimeRestriction();
    }

    /**
     * The XmlType name must stay distinct from the other types in this namespace, because JAXB
     * rejects two classes mapped to the same type name.
     */
    @XmlType(name = "FakeType-46", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    public static class TimeRestrictionImpl extends ObservationAux.TimeRestrictionAux {

        @Override
        public XMLGregorianCalendar getTimeStart() {
            return super.getTimeStart();
        }

        @Override
        public void setTimeStart(XMLGregorianCalendar timeStart) throws IllegalArgumentException {
            // The current value is read before the call and passed alongside the new one. The
            // string must keep matching the _setTimeStart method below, and the class must match
            // its parameter type.
            assignValue("_setTimeStart", XMLGregorianCalendar.class, getTimeStart(), timeStart, true);
        }

        public void setTimeStartNoValidation(XMLGregorianCalendar timeStart){
            assignValue("_setTimeStart", XMLGregorianCalendar.class, getTimeStart(), timeStart, false);
        }

        /**
         * The super qualifier matters here: setTimeStart is overridden in this class, so an
         * unqualified call would go back through assignValue.
         */
        public void _setTimeStart(XMLGregorianCalendar timeStart) {
            super.setTimeStart(timeStart);
        }

        @Override
        public XMLGregorianCalendar getTimeEnd() {
            return super.getTimeEnd();
        }

        @Override
        public void setTimeEnd(XMLGregorianCalendar timeEnd) throws IllegalArgumentException {
            assignValue("_setTimeEnd", XMLGregorianCalendar.class, getTimeEnd(), timeEnd, true);
        }

        public void setTimeEndNoValidation(XMLGregorianCalendar timeEnd){
            assignValue("_setTimeEnd", XMLGregorianCalendar.class, getTimeEnd(), timeEnd, false);
        }

        public void _setTimeEnd(XMLGregorianCalendar timeEnd) {
            super.setTimeEnd(timeEnd);
        }

    }

    @Override
    public PipelineConfig getPipelineConfig() {
        return super.getPipelineConfig();
    }

    /**
     * With ensureExistence true and nothing stored, a new PipelineConfig from
     * XmlElement.newInstance is stored through the validating setter; with false this behaves as
     * the plain getter. Example: two calls with true on an empty observation create one instance,
     * because the second call finds it non-null.
     */
    public PipelineConfig getPipelineConfig(boolean ensureExistence) {
        if (ensureExistence && getPipelineConfig() == null) {
            setPipelineConfig(XmlElement.newInstance(PipelineConfig.class));
        }
        // Reads back through the getter instead of returning the new instance, so the caller sees
        // what the setter actually stored.
        return getPipelineConfig();
    }

    @Override
    public void setPipelineConfig(PipelineConfig pipelineConfig) throws IllegalArgumentException {
        assignValue("_setPipelineConfig", PipelineConfig.class, getPipelineConfig(), pipelineConfig, true);
    }

    public void setPipelineConfigNoValidation(PipelineConfig pipelineConfig){
        assignValue("_setPipelineConfig", PipelineConfig.class, getPipelineConfig
                (), pipelineConfig, false);
    }

    /**
     * Both public pipeline setters name this method in their assignValue call; it passes the value
     * unchanged to the inherited setter.
     */
    public void _setPipelineConfig(PipelineConfig pipelineConfig) {
        super.setPipelineConfig(pipelineConfig);
    }

    @Override
    public String getName() {
        return super.getName();
    }

    @Override
    public void setName(String name) throws IllegalArgumentException {
        assignValue("_setName", String.class, getName(), name, true);
    }

    public void setNameNoValidation(String name){
        assignValue("_setName", String.class, getName(), name, false);
    }

    public void _setName(String name) {
        super.setName(name);
    }

    @Override
    public String getId() {
        return super.getId();
    }

    @Override
    public void setId(String id) throws IllegalArgumentException {
        assignValue("_setId", String.class, getId(), id, true);
    }

    public void setIdNoValidation(String id){
        assignValue("_setId", String.class, getId(), id, false);
    }

    @Override
    public void _setId(String id) {
        super.setId(id);
    }

    @Override
    public ElementReference getAcquisition() {
        return super.getAcquisition();
    }

    /**
     * Works the same way as getPipelineConfig(boolean): a new ElementReference is stored only when
     * ensureExistence is true and no acquisition is present.
     */
    public ElementReference getAcquisition(boolean ensureExistence) {
        if (ensureExistence && getAcquisition() == null) {
            setAcquisition(XmlElement.newInstance(ElementReference.class));
        }
        return getAcquisition();
    }

    @Override
    public void setAcquisition(ElementReference elementReference) throws IllegalArgumentException {
        assignValue("_setAcquisition", ElementReference.class, getAcquisition(), elementReference, true);
    }

    public void setAcquisitionNoValidation(ElementReference elementReference){
        assignValue("_setAcquisition", ElementReference.class, getAcquisition(), elementReference, false);
    }

    public void _setAcquisition(ElementReference elementReference) {
        super.setAcquisition(elementReference);
    }

    @Override
    @Constraints({@Constraint(name = "maxOccurs", value = "unbounded"),
            @Constraint(name = "minOccurs", value = "0")})
    public XmlElementList<ElementReference> getTelescopeConfig() {
        // This cast carries the same ClassCastException precondition as getPhaseConstraint.
        return (XmlElementList) super.getTelescopeConfig();
    }
}
