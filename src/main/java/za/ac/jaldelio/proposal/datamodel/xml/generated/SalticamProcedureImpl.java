/*
 * Narrows the inherited filter-array getter of SalticamProcedureAux to a typed XmlElementList and
 * tags it with an occurrence constraint; it adds no setters.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamFilterArray;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.SalticamProcedureAux;

@XmlType(namespace = "", name = "SalticamProcedureImpl" )
public class SalticamProcedureImpl extends SalticamProcedureAux {
	/**
	 * maxOccurs is unbounded and there is no minOccurs entry; the unchecked cast throws
	 * ClassCastException if the inherited list is not an XmlElementList.
	 */
	@Override
	@Constraints( @Constraint( name = "maxOccurs", value= "unbounded" ) )
	public XmlElementList<SalticamFilterArray> getSalticamFilterArray() {
		return (XmlElementList<SalticamFilterArray>)super.getSalticamFilterArray();
	}

}
