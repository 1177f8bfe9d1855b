/*
 * Wraps the JAXB-bound target-of-opportunity type the same way as the proposal wrapper: an
 * Instruments child with a get-or-create getter, a reason String, validating and unvalidated
 * setters that route through assignValue, and underscore setters that alone reach the superclass.
 */
package za.ac.jaldelio.proposal.datamodel.phase1.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.phase1.xml.TargetOfOpportunity;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.generated.jaxb.TargetOfOpportunityAux;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", name = "TargetOfOpportunityImpl")
/**
  * Setters hand the value to assignValue, which (with or without validation) calls the setter method
  * whose name is prepended by an underscore, e.g. setReason leads to _setReason being called by reflection.
  */
  
public class TargetOfOpportunityImpl extends TargetOfOpportunityAux {

    @Override
    public TargetOfOpportunity.Instruments getInstruments(){
        return super.getInstruments();
    }

    /**
     * With true and no Instruments stored, creates one through XmlElement.newInstance and stores
     * it through the validating setInstruments before reading it back.
     */
    public TargetOfOpportunity.Instruments getInstruments(boolean ensureExistence){
        if(ensureExistence && getInstruments() == null)
        {
            setInstruments(za.ac.jaldelio.datamodel.XmlElement.<TargetOfOpportunity.Instruments>newInstance(TargetOfOpportunity.Instruments.class));
        }
        return getInstruments();
    }

    @Override
    public void setInstruments(TargetOfOpportunity.Instruments _val) throws IllegalArgumentException{
        assignValue( "_setInstruments", TargetOfOpportunity.Instruments.class, getInstruments(), _val, true );
    }

    public void setInstrumentsNoValidation(TargetOfOpportunity.Instruments _val){
        assignValue( "_setInstruments", TargetOfOpportunity.Instruments.class, getInstruments(), _val, false );
    }

    public void _setInstruments(TargetOfOpportunity.Instruments _val){
        super.setInstruments(_val);
    }

    @Override
    public String getReason(){
        return super.getReason();
    }

    @Override
    public void setReason(java.lang.String _val) throws IllegalArgumentException{
        // getReason() supplies the old value; the literal "_setReason" must match the underscore
        // method below.
        assignValue( "_setReason", java.lang.String.class, getReason(), _val, true );
    }

    public void setReasonNoValidation(java.lang.String _val){
        assignValue( "_setReason", java.lang.String.class, getReason(), _val, false );
    }

    public void _setReason(java.lang.String _val){
        super.setReason(_val);
    }

    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", name = "FakeType-15")
    public static class InstrumentsImpl extends InstrumentsAux {

        /**
         * maxOccurs unbounded with no minOccurs; instrument entries are plain Strings, edited on
         * the returned list since no setter is declared here.
         */
        @Override
        @za.ac.jaldelio.datamodel.Constraints(@za.ac.jaldelio.datamodel.Constraint(name="maxOccurs", value="unbounded"))
        public za.ac.jaldelio.datamodel.XmlElementList<String> getInstrument(){
            return (za.ac.jaldelio.datamodel.XmlElementList<String>)super.getInstrument();
        }

    }
}
