/*
 * Exposes the investigator list of the shared proposal XML, narrowing the superclass's list to
 * XmlElementList<Investigator>.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb.InvestigatorsAux;

/**
* 
        An Investigator list in the OCS model
    
*/
@XmlType(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name="InvestigatorsImpl")
public class InvestigatorsImpl
    extends InvestigatorsAux
{


    /**
     * 
                    An Investigator
                 
     */
    @Override
    @Constraints({
        @Constraint(name = "maxOccurs", value = "unbounded")
    })
    public XmlElementList<Investigator> getInvestigator() {
        // The cast adds no check on the element type at runtime. It throws ClassCastException only
        // if the superclass returns a list object that is not an XmlElementList.
        return((XmlElementList<Investigator> ) super.getInvestigator());
    }

}
