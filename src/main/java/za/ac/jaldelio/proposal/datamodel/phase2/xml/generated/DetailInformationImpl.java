/*
 * Wraps five Boolean display flags of DetailInformationAux (observation, telescope config, payload
 * config, sub-block and sub-sub-block) with the same four-method pattern for each flag. Each
 * getter passes straight through to the superclass and carries a Constraint named default with
 * value false. Both public setters route through the inherited assignValue. They give it the
 * underscore setter's name, Boolean.class, the current value from the getter, the new value and a
 * validation flag. The underscore setter is the method that writes through to the superclass
 * setter.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb.DetailInformationAux;

@XmlType(name = "DetailInformationImpl", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
public class DetailInformationImpl extends DetailInformationAux {

	@Override
	@Constraints(@Constraint(name = "default", value = "false"))
	public Boolean isShowObservation() {
		return super.isShowObservation();
	}
	
	@Override
	public void setShowObservation(Boolean value) throws IllegalArgumentException {
		// The getter is read before assignValue runs, so it supplies the old value. True selects
		// the validating path, which matches the declared IllegalArgumentException.
		assignValue("_setShowObservation", Boolean.class, isShowObservation(), value, true);
	}

	/**
	 * Makes the same call as setShowObservation but passes false, for callers that must set the
	 * flag without validation.
	 */
	public void setShowObservationNoValidation(Boolean value) {
		assignValue("_setShowObservation", Boolean.class, isShowObservation(), value, false);
	}


	
	/**
	 * Writes straight to the superclass, and its name must match the string handed to assignValue
	 * above.
	 */
	public void _setShowObservation(Boolean value) {
		super.setShowObservation(value);
	}


	@Override
	@Constraints(@Constraint(name = "default", value = "false"))
	public Boolean isShowTelescopeConfig() {
		return super.isShowTelescopeConfig();
	}
	
	@Override
	public void setShowTelescopeConfig(Boolean value) throws IllegalArgumentException {
		assignValue("_setShowTelescopeConfig", Boolean.class, isShowTelescopeConfig(), value, true);
	}

	public void setShowTelescopeConfigNoValidation(Boolean value) {
		assignValue("_setShowTelescopeConfig", Boolean.class, isShowTelescopeConfig(), value, false);
	}


	
	public void _setShowTelescopeConfig(Boolean value) {
		super.setShowTelescopeConfig(value);
	}


	/**
	 * Follows the same pattern as the observation flag, as do the payload, sub-block and
	 * sub-sub-block flags below, each with its own underscore-setter string.
	 */
	@Override
	@Constraints(@Constraint(name = "default", value = "false"))
	public Boolean isShowPayloadConfig() {
		return super.isShowPayloadConfig();
	}
	
	@Override
	public void setShowPayloadConfig(Boolean value) throws IllegalArgumentException {
		assignValue("_setShowPayloadConfig", Boolean.class, isShowPayloadConfig(), value, true);
	}

	public void setShowPayloadConfigNoValidation(Boolean value) {
		assignValue("_setShowPayloadConfig", Boolean.class, isShowPayloadConfig(), value, false);
	}

	public void _setShowPayloadConfig(Boolean value) {
		super.setShowPayloadConfig(value);
	}


	@Override
	@Constraints(@Constraint(name = "default", value = "false"))
	public Boolean isShowSubBlock() {
		return super.isShowSubBlock();
	}
	
	@Override
	public void setShowSubBlock(Boolean value) throws IllegalArgumentException {
		assignValue("_setShowSubBlock", Boolean.class, isShowSubBlock(), value, true);
	}

	public void setShowSubBlockNoValidation(Boolean value) {
		assignValue("_setShowSubBlock", Boolean.class, isShowSubBlock(), value, false);
	}

	
	public void _setShowSubBlock(Boolean value) {
		super.setShowSubBlock(value);
	}

	
	@Override
	@Constraints(@Constraint(name = "default", value = "false"))
	public Boolean isShowSubSubBlock() {
		return super.isShowSubSubBlock();
	}
	
	@Override
	public void setShowSubSubBlock(Boolean value) throws IllegalArgumentException {
		assignValue("_setShowSubSubBlock", Boolean.class, isShowSubSubBlock(), value, true);
	}

	public void setShowSubSubBlockNoValidation(Boolean value) {
		assignValue("_setShowSubSubBlock", Boolean.class, isShowSubSubBlock(), value, false);
	}

	
	public void _setShowSubSubBlock(Boolean value) {
		super.setShowSubSubBlock(value);
	}

	
}
