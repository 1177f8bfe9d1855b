/*
 * Wraps the JAXB-bound investigator element, which also implements Referenceable, holding name,
 * id, surname, email, phone, a partner reference and an institute. Scalar properties follow the
 * same pattern: superclass getter, two setters that delegate to assignValue with a true or false
 * flag, and a raw _set method that calls the superclass. The partner and institute properties add
 * a getter taking ensureExistence. That getter lazily creates the child element through
 * XmlElement.newInstance and stores it through the flag-true setter before returning it.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Institute;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb.InvestigatorAux;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * The type implements Referenceable, and getId/setId below supply the id property for that role.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared", name   = "InvestigatorImpl")
public class InvestigatorImpl extends InvestigatorAux
		implements Referenceable {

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

	public String getId() {
		return super.getId();
	}

	public void setId(String value) throws IllegalArgumentException {
		assignValue("_setId", String.class, getId(),
				value, true);
	}

	public void setIdNoValidation(String value) {
		assignValue("_setId", String.class, getId(),
				value, false);
	}

	public void _setId(String value) {
		super.setId(value);
	}

	public ElementReference getPartner() {
		return super.getPartner();
	}

	/**
	 * This getter is synchronized on the investigator instance, and it shares that lock with
	 * getInstitute(boolean). Two threads calling it at once therefore cannot both see null and
	 * each create a separate partner reference. The plain setters are not synchronized, so they do
	 * not take part in this exclusion.
	 */
	public synchronized ElementReference getPartner(boolean ensureExistence) {
		if (ensureExistence && (getPartner() == null)) {
			// The new reference is stored through setPartner, the setter passing true to
			// assignValue, rather than through the raw _setPartner.
			setPartner(XmlElement.newInstance(ElementReference.class));
		}
		
		// The value is re-read from the superclass instead of returning the new instance, so the
		// result is whatever setPartner actually left in place. With ensureExistence false, this
		// can return null.
		return getPartner();
	}
	
	public void setPartner(ElementReference value) throws IllegalArgumentException {
		assignValue("_setPartner", ElementReference.class, getPartner(),
				value, true);
	}

	public void setPartnerNoValidation(ElementReference value) {
		assignValue("_setPartner", ElementReference.class, getPartner(),
				value, false);
	}

	public void _setPartner(ElementReference value) {
		super.setPartner(value);
	}

	public String getSurname() {
		return super.getSurname();
	}

	public void setSurname(String value) throws IllegalArgumentException {
		assignValue("_setSurname", String.class, getSurname(),
				value, true);
	}

	public void setSurnameNoValidation(String value) {
		assignValue("_setSurname", String.class, getSurname(),
				value, false);
	}

	public void _setSurname(String value) {
		super.setSurname(value);
	}

	public String getEmail() {
		return super.getEmail();
	}

	public void setEmail(String value) throws IllegalArgumentException {
		assignValue("_setEmail", String.class, getEmail(),
				value, true);
	}

	public void setEmailNoValidation(String value) {
		assignValue("_setEmail", String.class, getEmail(),
				value, false);
	}

	public void _setEmail(String value) {
		super.setEmail(value);
	}

	/**
	 * Phone is tagged minOccurs 0. It is the only property of this class marked optional.
	 */
	@Constraints(value = { @Constraint(name = "minOccurs", value = "0") })
	public String getPhone() {
		return super.getPhone();
	}

	public void setPhone(String value) throws IllegalArgumentException {
		assignValue("_setPhone", String.class, getPhone(),
				value, true);
	}

	public void setPhoneNoValidation(String value) {
		assignValue("_setPhone", String.class, getPhone(),
				value, false);
	}

	public void _setPhone(String value) {
		super.setPhone(value);
	}

	public Institute getInstitute() {
		return super.getInstitute();
	}

	/**
	 * Same lazy-creation pattern as getPartner(boolean): under the instance lock, a missing
	 * institute is created via XmlElement.newInstance(Institute.class) and stored with
	 * setInstitute. It is then read back through getInstitute().
	 */
	public synchronized Institute getInstitute(boolean ensureExistence) {
		if (ensureExistence && (getInstitute() == null)) {
			setInstitute(XmlElement.newInstance(Institute.class));
		}
		
		return getInstitute();
	}
	
	public void setInstitute(Institute value) throws IllegalArgumentException {
		assignValue("_setInstitute", Institute.class, getInstitute(),
				value, true);
	}

	public void setInstituteNoValidation(Institute value) {
		assignValue("_setInstitute", Institute.class, getInstitute(),
				value, false);
	}

	public void _setInstitute(Institute value) {
		super.setInstitute(value);
	}

}
