/*
 * Exposes the investigators of the JAXB base class as an XmlElementList, with constraints allowing
 * any number of entries.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.InvestigatorsAux;

@XmlType(namespace = "", name = "InvestigatorsImpl")
public class InvestigatorsImpl extends InvestigatorsAux {
	@Override
	@za.ac.jaldelio.datamodel.Constraints({
			@za.ac.jaldelio.datamodel.Constraint(name = "minOccurs", value = "0"),
			@za.ac.jaldelio.datamodel.Constraint(name = "maxOccurs", value = "unbounded") })
	public XmlElementList<Investigator> getInvestigator() {
		// Only the XmlElementList class is checked at run time, not the element type; a list of
		// another class from super would throw ClassCastException.
		return (XmlElementList<Investigator>) super.getInvestigator();
	}

}
