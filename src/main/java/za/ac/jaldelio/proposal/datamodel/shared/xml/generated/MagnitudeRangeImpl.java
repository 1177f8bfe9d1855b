package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb.MagnitudeRangeAux;

/**
* 
                The range of magnitudes used by the scheduler to calculate SPT exposure times 
            
*/
@XmlType(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name="MagnitudeRangeImpl")
public class MagnitudeRangeImpl
    extends MagnitudeRangeAux
{


    /**
    * 
                The minimum value of the magnitude range
            
    */
    @Override
    public Double getMinimum() {
        return super.getMinimum();
    }

    /**
    * 
                The minimum value of the magnitude range
            
    */
    @Override
    public void setMinimum(Double value)
        throws IllegalArgumentException
    {
        // The minimum is a boxed Double, so null can be passed. Each bound is set on its own, and
        // nothing in this class compares the minimum with the maximum.
        assignValue("_setMinimum", Double.class, this.getMinimum(), value, true);
    }

    public void setMinimumNoValidation(Double value) {
        assignValue("_setMinimum", Double.class, this.getMinimum(), value, false);
    }

    /**
     * This calls super so the overriding setMinimum is not re-entered.
     */
    public void _setMinimum(Double value) {
        super.setMinimum(value);
    }


    /**
    * 
                The maximum value of the magnitude range
            
    */
    @Override
    public Double getMaximum() {
        return super.getMaximum();
    }

    /**
    * 
                The maximum value of the magnitude range
            
    */
    @Override
    public void setMaximum(Double value)
        throws IllegalArgumentException
    {
        // "_setMaximum" must match the method below. true is what separates this from
        // setMaximumNoValidation.
        assignValue("_setMaximum", Double.class, this.getMaximum(), value, true);
    }

    public void setMaximumNoValidation(Double value) {
        assignValue("_setMaximum", Double.class, this.getMaximum(), value, false);
    }

    public void _setMaximum(Double value) {
        super.setMaximum(value);
    }


    /**
    * 
                        The bandpass for the range of magnitudes
                        
    */
    @Override
    public Bandpass getBandpass() {
        return super.getBandpass();
    }

    /**
    * 
                        The bandpass for the range of magnitudes
                        
    */
    @Override
    public void setBandpass(Bandpass value)
        throws IllegalArgumentException
    {
        assignValue("_setBandpass", Bandpass.class, this.getBandpass(), value, true);
    }

    public void setBandpassNoValidation(Bandpass value) {
        assignValue("_setBandpass", Bandpass.class, this.getBandpass(), value, false);
    }

    public void _setBandpass(Bandpass value) {
        super.setBandpass(value);
    }

}
