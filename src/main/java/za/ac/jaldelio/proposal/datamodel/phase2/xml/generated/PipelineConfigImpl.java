package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb.PipelineConfigAux;

/**
 * JAXB type for the pipeline settings. Each setter passes true to assignValue and its NoValidation
 * twin passes false; that flag is the only difference between the two.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PipelineConfigImpl")
public class PipelineConfigImpl extends PipelineConfigAux {

    /**
     * The declared default is Normal, but this getter adds no fallback to it and returns whatever
     * the superclass holds.
     */
    @Constraints(value = {@Constraint(name = "default", value = "Normal")})
    @Override
    public Notification getNotification() {
        return super.getNotification();
    }

    @Override
    public void setNotification(Notification value) throws IllegalArgumentException {
        // The current value is read before the change and passed along with the new one. The
        // string must spell _setNotification exactly, so renaming either side breaks the link.
        assignValue("_setNotification", Notification.class, getNotification(), value, true);
    }

    /**
     * Same as setter Notification() but without any validation. This method can be used to avoid validation in places
     * where setter validation is not allowed (for example when coded inside another setter method or when coded inside
     * a method that am overwrite a constraint.)
     * <p>
     * This method should only be used if you are sure what you are doing!!!
     *
     * @param value New value to set
     */
    public void setNotificationNoValidation(Notification value) {
        assignValue("_setNotification", Notification.class, getNotification(), value, false);
    }

    /**
     * Raw write target named by both setters above; calling it directly bypasses assignValue.
     */
    public void _setNotification(Notification value) {
        super.setNotification(value);
    }

    /**
     * The declared default is HTML; as with Notification, the getter does not apply it itself.
     */
    @Constraints(value = {@Constraint(name = "default", value = "HTML")})
    @Override
    public ReductionDocumentationFormat getReductionDocumentationFormat() {
        return super.getReductionDocumentationFormat();
    }

    @Override
    public void setReductionDocumentationFormat(ReductionDocumentationFormat value) throws IllegalArgumentException {
        // The string must match _setReductionDocumentationFormat below; the old value is captured
        // before the write.
        assignValue("_setReductionDocumentationFormat", ReductionDocumentationFormat.class, getReductionDocumentationFormat(), value, true);
    }

    /**
     * Same as setter ReductionDocumentationFormat() but without any validation. This method can be used to avoid validation in places
     * where setter validation is not allowed (for example when coded inside another setter method or when coded inside
     * a method that am overwrite a constraint.)
     * <p>
     * This method should only be used if you are sure what you are doing!!!
     *
     * @param value New value to set
     */
    public void setReductionDocumentationFormatNoValidation(ReductionDocumentationFormat value) {
        assignValue("_setReductionDocumentationFormat", ReductionDocumentationFormat.class, getReductionDocumentationFormat(), value, false);
    }

    public void _setReductionDocumentationFormat(ReductionDocumentationFormat value) {
        super.setReductionDocumentationFormat(value);
    }

}
