/*
 * Wraps the funding-source string of its superclass with two setters that both go through
 * assignValue. assignValue is handed the name of _setSourceOfFunding, the method that finally
 * stores the value through the superclass setter.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb.ExternalFundingAux;

/**
* 
                    The external funding reference if applicable
                     
*/
@XmlType(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name="ExternalFundingImpl")
public class ExternalFundingImpl
    extends ExternalFundingAux
{

    @Override
    public String getSourceOfFunding() {
        return super.getSourceOfFunding();
    }

    @Override
    public void setSourceOfFunding(String value)
        throws IllegalArgumentException
    {
        assignValue("_setSourceOfFunding", String.class, this.getSourceOfFunding(), value, true);
    }

    public void setSourceOfFundingNoValidation(String value) {
        // This follows the same path as setSourceOfFunding, except that the last assignValue
        // argument is false instead of true.
        assignValue("_setSourceOfFunding", String.class, this.getSourceOfFunding(), value, false);
    }

    public void _setSourceOfFunding(String value) {
        super.setSourceOfFunding(value);
    }

}
