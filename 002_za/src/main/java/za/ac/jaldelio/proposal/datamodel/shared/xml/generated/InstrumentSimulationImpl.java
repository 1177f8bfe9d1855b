/*
 * Wraps the JAXB-bound instrument-simulation element with three string properties: name, path and
 * comments. Reads go straight to the superclass. Each write goes through assignValue, which
 * receives the raw setter's name, String.class, the old value, the new value and a flag. That flag
 * is true in the plain setter and false in the NoValidation variant, and the raw setter alone
 * calls the superclass.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb.InstrumentSimulationAux;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared", name   = "InstrumentSimulationImpl")
public class InstrumentSimulationImpl extends InstrumentSimulationAux {

	public String getName() {
		return super.getName();
	}

	/**
	 * The old value is fetched through getName() at call time, so it reflects whatever the
	 * superclass currently holds.
	 */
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

	public String getPath() {
		return super.getPath();
	}

	public void setPath(String value) throws IllegalArgumentException {
		assignValue("_setPath", String.class, getPath(),
				value, true);
	}

	public void setPathNoValidation(String value) {
		assignValue("_setPath", String.class, getPath(),
				value, false);
	}

	public void _setPath(String value) {
		super.setPath(value);
	}

	/**
	 * Comments is tagged minOccurs 0. It is the only optional property of the three.
	 */
	@Constraints(value = { @Constraint(name = "minOccurs", value = "0") })
	public String getComments() {
		return super.getComments();
	}

	public void setComments(String value) throws IllegalArgumentException {
		assignValue("_setComments", String.class, getComments(),
				value, true);
	}

	public void setCommentsNoValidation(String value) {
		assignValue("_setComments", String.class, getComments(),
				value, false);
	}

	public void _setComments(String value) {
		super.setComments(value);
	}

}
