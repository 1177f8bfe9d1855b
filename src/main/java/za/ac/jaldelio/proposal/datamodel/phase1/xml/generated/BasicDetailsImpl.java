/*
 * Holds a set of basic details (total requested time, abstract, title, investigators and partners)
 * as properties layered over the generated base class. Each public setter calls assignValue with
 * the name of its underscore counterpart, the property type, the current value and the new value.
 * The last flag is true for the checked setter and false for the NoValidation variant. The
 * underscore methods are the only ones here that write straight to the superclass. Getters taking
 * ensureExistence create an empty child element on first access, so callers can fill it in place.
 */
package za.ac.jaldelio.proposal.datamodel.phase1.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.generated.jaxb.BasicDetailsAux;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Investigators;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Partners;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

@XmlType(
    name = "BasicDetailsImpl",
    namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/3.2")
public class BasicDetailsImpl
    extends BasicDetailsAux {



	@Override
	public ExposureTime getTotalRequestedTime() {
		return super.getTotalRequestedTime();
	}

	/**
	 * When ensureExistence is true and nothing is set, a new ExposureTime from
	 * XmlElement.newInstance is stored through the checked setter and then read back. The method
	 * is synchronized so two callers of it cannot both see null and each store a separate
	 * instance. With false it acts like the plain getter and may return null.
	 */
	public synchronized ExposureTime getTotalRequestedTime(boolean ensureExistence) {
        if(ensureExistence && (getTotalRequestedTime()==null)) {
            this.setTotalRequestedTime(XmlElement.newInstance(ExposureTime.class));
        }
		return getTotalRequestedTime();
	}


	@Override
	public void setTotalRequestedTime(ExposureTime value) throws IllegalArgumentException {
		// The current value is read first and passed alongside the new one, and true selects the
		// validating path.
		this.assignValue("_setTotalRequestedTime",ExposureTime.class,this.getTotalRequestedTime(),value,true);
	}

	public void setTotalRequestedTimeNoValidation(ExposureTime value) {
		this.assignValue("_setTotalRequestedTime",ExposureTime.class,this.getTotalRequestedTime(),value,false);
	}

	/**
	 * Its name is the string both setters above pass to assignValue, so the two must stay in step
	 * if either is renamed.
	 */
	public void _setTotalRequestedTime(ExposureTime value) {
		super.setTotalRequestedTime(value);
	}


	@Override
	public String getAbstract() {
		return super.getAbstract();
	}


	@Override
	public void setAbstract(String value) throws IllegalArgumentException {
		this.assignValue("_setAbstract",String.class,this.getAbstract(),value,true);
	}

	/**
	 * Same call as setAbstract, but the false flag turns validation off.
	 */
	public void setAbstractNoValidation(String value) {
		this.assignValue("_setAbstract",String.class,this.getAbstract(),value,false);
	}

	public void _setAbstract(String value) {
		super.setAbstract(value);
	}


	@Override
	public String getTitle() {
		return super.getTitle();
	}


	@Override
	public void setTitle(String value) throws IllegalArgumentException {
		this.assignValue("_setTitle",String.class,this.getTitle(),value,true);
	}

	public void setTitleNoValidation(String value) {
		this.assignValue("_setTitle",String.class,this.getTitle(),value,false);
	}

	public void _setTitle(String value) {
		super.setTitle(value);
	}


	@Override
	public Investigators getInvestigators() {
		return super.getInvestigators();
	}

	/**
	 * Same lazy creation as for total requested time, here with an empty Investigators element.
	 */
	public synchronized Investigators getInvestigators(boolean ensureExistence) {
        if(ensureExistence && (getInvestigators()==null)) {
            this.setInvestigators(XmlElement.newInstance(Investigators.class));
        }
		return getInvestigators();
	}


	@Override
	public void setInvestigators(Investigators value) throws IllegalArgumentException {
		this.assignValue("_setInvestigators",Investigators.class,this.getInvestigators(),value,true);
	}

	public void setInvestigatorsNoValidation(Investigators value) {
		this.assignValue("_setInvestigators",Investigators.class,this.getInvestigators(),value,false);
	}

	public void _setInvestigators(Investigators value) {
		super.setInvestigators(value);
	}


	@Override
	public Partners getPartners() {
		return super.getPartners();
	}

	/**
	 * Same lazy creation again, producing an empty Partners element when none is present.
	 */
	public synchronized Partners getPartners(boolean ensureExistence) {
        if(ensureExistence && (getPartners()==null)) {
            this.setPartners(XmlElement.newInstance(Partners.class));
        }
		return getPartners();
	}


	@Override
	public void setPartners(Partners value) throws IllegalArgumentException {
		this.assignValue("_setPartners",Partners.class,this.getPartners(),value,true);
	}

	public void setPartnersNoValidation(Partners value) {
		this.assignValue("_setPartners",Partners.class,this.getPartners(),value,false);
	}

	public void _setPartners(Partners value) {
		super.setPartners(value);
	}

}
