/*
 * Binds the shared Institute element and gives it a display string that combines name and
 * department.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.InstituteImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "Institute")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "Institute")
public class Institute extends InstituteImpl {

	public Institute() {
		super();
		init();
	}

	@Override
	protected void customInit() {
	}
	
	@Override
	public String toString() {
		
		String nameAndDepartment = (getName()!= null ? getName() : "");
		// The space is added only when both parts exist. For example, name "U" and department
		// "Astro" give "U (Astro)", a department alone gives "(Astro)", and neither gives "".
		if (!nameAndDepartment.equals("") && (getDepartment() != null))
			nameAndDepartment += " ";
		
		nameAndDepartment += (getDepartment() != null ? "(" + getDepartment() + ")" : "");
		
		return nameAndDepartment;
	}
}
