/*
 * Binds a time transfer as a JAXB element with From and To endpoints followed by an Amount
 * exposure time. The endpoint fields are typed with TimeTransfer's nested classes, and JAXB fills
 * them directly. FromAux and ToAux here each declare the same priority and moon pair under their
 * own XML type names. Every accessor only stores or returns a value. No method compares the two
 * endpoints or checks the amount.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.TimeTransfer;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

/**
 * Field access plus this propOrder means JAXB writes From, To and Amount in that order regardless
 * of the accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="TimeTransferAux", namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", propOrder={"from", "to", "amount"})
@XmlRootElement(name="TimeTransferAux", namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
public class TimeTransferAux extends Phase2XmlElement  {
    // Typed as TimeTransfer.From, so unmarshalling builds that class for the From child. A null
    // value is left out on output.
    @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="From")
    protected TimeTransfer.From from;
    @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="To")
    protected TimeTransfer.To to;
    // Carries the transferred time as an ExposureTime and is stored exactly as given.
    @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="Amount")
    protected ExposureTime amount;

    public TimeTransfer.From getFrom() {
        return from;
    }

    public void setFrom(TimeTransfer.From value) {
        from = value;
    }

    public TimeTransfer.To getTo() {
        return to;
    }

    public void setTo(TimeTransfer.To value) {
        to = value;
    }

    public ExposureTime getAmount() {
        return amount;
    }

    public void setAmount(ExposureTime value) {
        amount = value;
    }


    // Has no root element, so it is bound only inside an enclosing element, with priority written
    // before moon.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name="FakeType-32", namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", propOrder={"priority", "moon"})
    public static class FromAux extends Phase2XmlElement  {
        // Boxed Integer, so an absent Priority leaves null rather than 0.
        @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="Priority")
        protected Integer priority;
        @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="Moon")
        protected Moon moon;

        public Integer getPriority() {
            return priority;
        }

        public void setPriority(Integer value) {
            priority = value;
        }

        public Moon getMoon() {
            return moon;
        }

        public void setMoon(Moon value) {
            moon = value;
        }
    }


    // Same shape as FromAux, but it is a separate class with its own XML type name, so JAXB treats
    // the two as distinct types.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name="FakeType-33", namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", propOrder={"priority", "moon"})
    public static class ToAux extends Phase2XmlElement  {
        // Boxed Integer, so null means the Priority element was absent rather than zero.
        @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="Priority")
        protected Integer priority;
        @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="Moon")
        protected Moon moon;

        public Integer getPriority() {
            return priority;
        }

        public void setPriority(Integer value) {
            priority = value;
        }

        public Moon getMoon() {
            return moon;
        }

        public void setMoon(Moon value) {
            moon = value;
        }
    }
}
