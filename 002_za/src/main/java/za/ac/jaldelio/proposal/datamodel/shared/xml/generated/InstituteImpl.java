/*
 * Wraps the JAXB-bound institute element and exposes its name and department through the
 * superclass getters. Each property has paired setters that route every change to assignValue with
 * a flag of true or false, naming a raw _set method. Those raw methods are the only code here that
 * calls the superclass setters.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb.InstituteAux;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared", name   = "InstituteImpl")
public class InstituteImpl extends InstituteAux {

	public String getName() {
		return super.getName();
	}

	public void setName(String value) throws IllegalArgumentException {
		assignValue("_setName", String.class, getName(),
				value, true);
	}

	public void setNameNoValidation(String value) {
		assignValue("_setName", String.class, getName(),
				value, false);
	}

	public void _setName(String value) {
		super.setName(value);
	}

	/**
	 * Department carries minOccurs 0, marking it as optional. Name, the other property, has no
	 * such constraint.
	 */
	@Constraints(value = { @Constraint(name = "minOccurs", value = "0") })
	public String getDepartment() {
		return super.getDepartment();
	}

	public void setDepartment(String value) throws IllegalArgumentException {
		assignValue("_setDepartment", String.class, getDepartment(),
				value, true);
	}

	public void setDepartmentNoValidation(String value) {
		assignValue("_setDepartment", String.class, getDepartment(),
				value, false);
	}

	public void _setDepartment(String value) {
		super.setDepartment(value);
	}

}
