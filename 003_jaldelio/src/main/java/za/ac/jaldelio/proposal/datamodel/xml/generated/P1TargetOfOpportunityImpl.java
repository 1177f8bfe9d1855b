/*
 * Wraps a generated JAXB base class for a target-of-opportunity element and adds value assignment
 * and parent links on top of the superclass storage. Each property has a plain getter, a setter
 * that passes true to assignValue, a NoValidation setter that passes false, and an underscore
 * setter whose name is handed to assignValue as a string. The underscore setter stores the value
 * in the superclass and then links an XmlElement value back to this object as its parent. The
 * instruments child can be created on demand, and the nested class exposes the instrument names as
 * an XmlElementList.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.P1TargetOfOpportunity;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.P1TargetOfOpportunityAux;

@XmlType(namespace="", name="P1TargetOfOpportunityImpl")
public class P1TargetOfOpportunityImpl extends P1TargetOfOpportunityAux {

/********************************************************************************
*
* Get the value of property  instruments.
*/

    public P1TargetOfOpportunity.Instruments getInstruments() {
       return super.getInstruments();
    }
/********************************************************************************
*
* Get the value of property  instruments. If ensureExistence is true, an empty instance
* is created if it doesn't yet exist.
*/

    public synchronized P1TargetOfOpportunity.Instruments getInstruments(boolean ensureExistence) {
       // The null check and the creation both run under this object's lock, so two threads calling
       // this with true on the same object do not each build an instance. The new empty element
       // goes straight to _setInstruments, so it gets this object as its parent without passing
       // through assignValue. With false the current value is returned as is, which may be null.
       if (ensureExistence && getInstruments() == null) {
          _setInstruments((za.ac.jaldelio.proposal.datamodel.xml.P1TargetOfOpportunity.Instruments) XmlElement.newInstance(P1TargetOfOpportunity.Instruments.class));
       }
       return getInstruments();
    }
/********************************************************************************
*
* Set the value of property  instruments.
*/
    public void setInstruments(P1TargetOfOpportunity.Instruments instruments) throws IllegalArgumentException {
       // The compiler does not check the string "_setInstruments" against the method declared
       // below, so renaming either one means updating the other by hand.
       assignValue("_setInstruments", P1TargetOfOpportunity.Instruments.class, getInstruments(), instruments, true);
    }


    public void setInstrumentsNoValidation(P1TargetOfOpportunity.Instruments instruments) {
       // Differs from setInstruments only in the last argument to assignValue, false instead of
       // true.
       assignValue("_setInstruments", P1TargetOfOpportunity.Instruments.class, getInstruments(), instruments, false);
    }


    public void _setInstruments(P1TargetOfOpportunity.Instruments instruments) {
       super.setInstruments(instruments);
       // A null argument fails this instanceof test, so clearing the property stores null and sets
       // no parent.
       if (instruments instanceof XmlElement) {
           ((XmlElement)instruments)._setParent(this);
       }
    }

/********************************************************************************
*
* Get the value of property  reason.
*/

    public String getReason() {
       return super.getReason();
    }
/********************************************************************************
*
* Set the value of property  reason.
*/
    public void setReason(String reason) throws IllegalArgumentException {
       assignValue("_setReason", String.class, getReason(), reason, true);
    }


    public void setReasonNoValidation(String reason) {
       assignValue("_setReason", String.class, getReason(), reason, false);
    }


    public void _setReason(String reason) {
       super.setReason(reason);
       // String is a final class that is not an XmlElement, so this test is never true and no
       // parent is set; the cast to Object is what lets the instanceof compile.
       if ((Object)reason instanceof XmlElement) {
           ((XmlElement)(Object)reason)._setParent(this);
       }
    }

/**
 * Nested element type for the instrument list; only the getter is overridden, narrowing the
 * superclass list to an XmlElementList of String.
 */
@XmlType(namespace="", name="FakeType-66")
public static class InstrumentsImpl extends InstrumentsAux  {

/********************************************************************************
*
* Get the value of property  instrument.
*/
    @Constraints({
       // The unbounded maxOccurs constraint is attached to the getter as metadata and allows any
       // number of instrument entries.
       @Constraint(name="maxOccurs", value="unbounded")
    })
    public XmlElementList<String> getInstrument() {
       return (XmlElementList<String>) super.getInstrument();
    }

}
}
