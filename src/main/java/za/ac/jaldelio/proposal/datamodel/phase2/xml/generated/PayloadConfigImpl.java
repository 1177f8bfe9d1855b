/*
 * Gives the payload configuration's properties the same write path as the observation type. Each
 * public setter hands its _set method name, value type, current value and new value to assignValue
 * with a trailing true, and the NoValidation variant passes false. The _set method forwards to the
 * inherited setter. Getters return the inherited values, some annotated with schema defaults or
 * occurrence limits, and the instrument list is narrowed to XmlElementList.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb.PayloadConfigAux;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * Implementation that adds constraints to the generated payload configuration type.
 * See also: {@link Phase1InfoImpl}, {@link ObservationImpl}
 */
@XmlType(name = "PayloadConfigImpl", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
public class PayloadConfigImpl extends PayloadConfigAux implements Referenceable {

    @Override
    public String getName() {
        return super.getName();
    }

    @Override
    public void setName(String name) throws IllegalArgumentException {
        // The string "_setName" and String.class must stay in step with the _setName method below;
        // the current name is read first so that assignValue receives both old and new values.
        assignValue("_setName", String.class, getName(), name, true);
    }

    public void setNameNoValidation(String name){
        assignValue("_setName", String.class, getName(), name, false);
    }

    /**
     * Calls super.setName rather than setName, because the unqualified call would reach the
     * override above and run assignValue again.
     */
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
    public PayloadConfigType getType() {
        return super.getType();
    }

    @Override
    public void setType(PayloadConfigType payloadConfigType) throws IllegalArgumentException {
        // Stores one of the PayloadConfigType constants; the enum's fromValue throws
        // IllegalArgumentException for any text other than its five listed values.
        assignValue("_setType", PayloadConfigType.class, getType(), payloadConfigType, true);
    }

    public void setTypeNoValidation(PayloadConfigType payloadConfigType){
        assignValue("_setType", PayloadConfigType.class, getType(), payloadConfigType, false);
    }

    public void _setType(PayloadConfigType payloadConfigType) {
        super.setType(payloadConfigType);
    }

    @Override
    public GuideMethod getGuideMethod() {
        return super.getGuideMethod();
    }

    @Override
    public void setGuideMethod(GuideMethod guideMethod) throws IllegalArgumentException {
        assignValue("_setGuideMethod", GuideMethod.class, getGuideMethod(), guideMethod, true);
    }

    public void setGuideMethodNoValidation(GuideMethod guideMethod){
        assignValue("_setGuideMethod", GuideMethod.class, getGuideMethod(), guideMethod, false);
    }

    public void _setGuideMethod(GuideMethod guideMethod) {
        super.setGuideMethod(guideMethod);
    }

    @Override
    @Constraints({@Constraint(name = "default", value = "false")})
    public Boolean isPellicleConfig() {
        return super.isPellicleConfig();
    }

    @Override
    public void setPellicleConfig(Boolean pellicleConfig) throws IllegalArgumentException {
        assignValue("_setPellicleConfig", Boolean.class, isPellicleConfig(), pellicleConfig, true);
    }

    public void setPellicleConfigNoValidation(Boolean pellicleConfig){
        assignValue("_setPellicleConfig", Boolean.class, isPellicleConfig(), pellicleConfig, false);
    }

    public void _setPellicleConfig(Boolean pellicleConfig) {
        super.setPellicleConfig(pellicleConfig);
    }

    @Override
    @Constraints({@Constraint(name = "default", value = "true")})
    public Boolean isWaitOnOtherInstrument() {
        return super.isWaitOnOtherInstrument();
    }

    @Override
    public void setWaitOnOtherInstrument(Boolean waitOnOtherInstrument) throws IllegalArgumentException {
        assignValue("_setWaitOnOtherInstrument", Boolean.class, isWaitOnOtherInstrument(), waitOnOtherInstrument, true);
    }

    public void setWaitOnOtherInstrumentNoValidation(Boolean waitOnOtherInstrument){
        assignValue("_setWaitOnOtherInstrument", Boolean.class, isWaitOnOtherInstrument(), waitOnOtherInstrument, false);
    }

    public void _setWaitOnOtherInstrument(Boolean waitOnOtherInstrument) {
        super.setWaitOnOtherInstrument(waitOnOtherInstrument);
    }

    @Override
    @Constraints({@Constraint(name = "maxOccurs", value = "unbounded")})
    public XmlElementList<ElementReference> getInstrument() {
        // An unchecked raw cast: it throws ClassCastException if the inherited list is not an
        // XmlElementList.
        return (XmlElementList) super.getInstrument();
    }
}
