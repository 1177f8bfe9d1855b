/*
 * Wraps the investigator record of the JAXB base class: name, surname, email, optional phone,
 * partner, institute and optional related thesis. Public setters and their NoValidation twins send
 * four things to assignValue: the underscore setter's name, the type, the old value and the new
 * value, with flag true and false respectively. Underscore setters store through super and link
 * XmlElement values back to this object with _setParent. Institute and RelatedThesis can also be
 * created on demand through getters that take ensureExistence.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.Institute;
import za.ac.jaldelio.proposal.datamodel.xml.RelatedThesis;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.InvestigatorAux;

@XmlType(namespace = "", name = "InvestigatorImpl")
public class InvestigatorImpl extends InvestigatorAux {
	@Override
	public String getName() {
		return super.getName();
	}

	@Override
	public void setName(String value) throws IllegalArgumentException {
		// The string "_setName" names the underscore setter below; setNameNoValidation passes the
		// same string with false instead of true.
		assignValue("_setName", String.class, getName(), value, true);
	}

	public void setNameNoValidation(String value) {
		assignValue("_setName", String.class, getName(), value, false);
	}

	public void _setName(String value) {
		super.setName(value);
		// String is final and not an XmlElement, so after the Object cast this test is always
		// false and nothing gets a parent.
		if ((Object) value instanceof XmlElement) {
			((XmlElement) (Object) value)._setParent(this);
		}
	}

	@Override
	public Institute getInstitute() {
		return super.getInstitute();
	}

	/**
	 * Returns the stored Institute. When ensureExistence is true and none is stored, it first
	 * creates one with XmlElement.newInstance and stores it through _setInstitute, which bypasses
	 * assignValue yet sets the parent. With false, a null result stays possible.
	 */
	public synchronized Institute getInstitute(boolean ensureExistence) {
		if (ensureExistence && (getInstitute() == null)) {
			_setInstitute(XmlElement.newInstance(Institute.class));
		}
		return getInstitute();
	}

	@Override
	public void setInstitute(Institute value) throws IllegalArgumentException {
		assignValue("_setInstitute", Institute.class, getInstitute(), value, true);
	}

	public void setInstituteNoValidation(Institute value) {
		assignValue("_setInstitute", Institute.class, getInstitute(), value, false);
	}

	public void _setInstitute(Institute value) {
		super.setInstitute(value);
		// Institute is tested without the Object cast; a null institute is stored and skips
		// _setParent.
		if (value instanceof XmlElement) {
			((XmlElement) value)._setParent(this);
		}
	}

	@Override
	@za.ac.jaldelio.datamodel.Constraints({
			@za.ac.jaldelio.datamodel.Constraint(name = "minOccurs", value = "0") })
	public RelatedThesis getRelatedThesis() {
		return super.getRelatedThesis();
	}

	/**
	 * Same lazy creation as getInstitute(boolean): called twice with true on an empty field, the
	 * first call creates the RelatedThesis and the second returns that instance.
	 */
	public synchronized RelatedThesis getRelatedThesis(boolean ensureExistence) {
		if (ensureExistence && (getRelatedThesis() == null)) {
			_setRelatedThesis(XmlElement.newInstance(RelatedThesis.class));
		}
		return getRelatedThesis();
	}

	@Override
	public void setRelatedThesis(RelatedThesis value)
			throws IllegalArgumentException {
		assignValue("_setRelatedThesis", RelatedThesis.class, getRelatedThesis(), value, true);
	}

	public void setRelatedThesisNoValidation(RelatedThesis value) {
		assignValue("_setRelatedThesis", RelatedThesis.class, getRelatedThesis(), value, false);
	}

	public void _setRelatedThesis(RelatedThesis value) {
		super.setRelatedThesis(value);
		if (value instanceof XmlElement) {
			((XmlElement) value)._setParent(this);
		}
	}

	@Override
	public String getSurname() {
		return super.getSurname();
	}

	@Override
	public void setSurname(String value) throws IllegalArgumentException {
		assignValue("_setSurname", String.class, getSurname(), value, true);
	}

	public void setSurnameNoValidation(String value) {
		assignValue("_setSurname", String.class, getSurname(), value, false);
	}

	public void _setSurname(String value) {
		super.setSurname(value);
		if ((Object) value instanceof XmlElement) {
			((XmlElement) (Object) value)._setParent(this);
		}
	}

	@Override
	public Partner getPartner() {
		return super.getPartner();
	}

	@Override
	public void setPartner(Partner value) throws IllegalArgumentException {
		// Partner is passed as its own class token; whether _setParent is reached depends on the
		// Partner value being an XmlElement at run time.
		assignValue("_setPartner", Partner.class, getPartner(), value, true);
	}

	public void setPartnerNoValidation(Partner value) {
		assignValue("_setPartner", Partner.class, getPartner(), value, false);
	}

	public void _setPartner(Partner value) {
		super.setPartner(value);
		if ((Object) value instanceof XmlElement) {
			((XmlElement) (Object) value)._setParent(this);
		}
	}

	@Override
	public String getEmail() {
		return super.getEmail();
	}

	@Override
	public void setEmail(String value) throws IllegalArgumentException {
		assignValue("_setEmail", String.class, getEmail(), value, true);
	}

	public void setEmailNoValidation(String value) {
		assignValue("_setEmail", String.class, getEmail(), value, false);
	}

	public void _setEmail(String value) {
		super.setEmail(value);
		if ((Object) value instanceof XmlElement) {
			((XmlElement) (Object) value)._setParent(this);
		}
	}

	@Override
	@za.ac.jaldelio.datamodel.Constraints({
			@za.ac.jaldelio.datamodel.Constraint(name = "minOccurs", value = "0") })
	public String getPhone() {
		return super.getPhone();
	}

	@Override
	public void setPhone(String value) throws IllegalArgumentException {
		assignValue("_setPhone", String.class, getPhone(), value, true);
	}

	public void setPhoneNoValidation(String value) {
		assignValue("_setPhone", String.class, getPhone(), value, false);
	}

	public void _setPhone(String value) {
		super.setPhone(value);
		if ((Object) value instanceof XmlElement) {
			((XmlElement) (Object) value)._setParent(this);
		}
	}
}
