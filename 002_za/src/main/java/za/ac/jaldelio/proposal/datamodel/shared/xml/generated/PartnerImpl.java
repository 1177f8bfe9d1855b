/*
 * Wraps the JAXB-bound partner element, which implements Referenceable, holding a partner name, an
 * id and a list of time distributions. Name and id use the usual pattern: superclass getter, two
 * setters sending the raw setter's name, the type, the old and new values and a true or false flag
 * to assignValue, and a raw _set method that calls the superclass. The time distributions have
 * only a getter, which returns the superclass list typed as an XmlElementList. The nested
 * TimeDistributionImpl applies the same setter pattern to each list entry's value, year, units and
 * semester.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Partner;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb.PartnerAux;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared", name   = "PartnerImpl")
public class PartnerImpl extends PartnerAux
		implements Referenceable {

	/**
	 * The annotation records "South Africa" as the default for name. The getter itself returns
	 * whatever the superclass holds.
	 */
	@Constraints(value = { @Constraint(name = "default", value = "South Africa") })
	public PartnerName getName() {
		return super.getName();
	}

	public void setName(PartnerName value) throws IllegalArgumentException {
		assignValue("_setName", PartnerName.class, getName(),
				value, true);
	}

	public void setNameNoValidation(PartnerName value) {
		assignValue("_setName", PartnerName.class, getName(),
				value, false);
	}

	public void _setName(PartnerName value) {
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

	/**
	 * Time distribution may occur zero or more times (minOccurs 0, maxOccurs unbounded). Entries
	 * are therefore managed through the returned list rather than a setter.
	 */
	@Constraints(value = { @Constraint(name = "minOccurs", value = "0") , 
			@Constraint(name = "maxOccurs", value = "unbounded") })
	public XmlElementList<Partner.TimeDistribution> getTimeDistribution() {
		// The superclass result is cast to the raw XmlElementList type, and the method's declared
		// return gives it the Partner.TimeDistribution element type.
		return (XmlElementList) super.getTimeDistribution();
	}

	/**
	 * TimeDistributionImpl is registered under its own XML type name, FakeType-10, in the shared
	 * namespace. It extends TimeDistributionAux, which is reached without an import.
	 */
	@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared", name   = "FakeType-10")
	public static class TimeDistributionImpl extends TimeDistributionAux {

		public Long getValue() {
			return super.getValue();
		}


		/**
		 * Value, year and semester are boxed Long, so each can be absent. Their setters pass
		 * Long.class to assignValue as the property type.
		 */
		public void setValue(Long value) throws IllegalArgumentException {
			assignValue("_setValue", Long.class, getValue(),
					value, true);
		}

		public void setValueNoValidation(Long value) {
			assignValue("_setValue", Long.class, getValue(),
					value, false);
		}

		public void _setValue(Long value) {
			super.setValue(value);
		}

		public Long getYear() {
			return super.getYear();
		}


		public void setYear(Long value) throws IllegalArgumentException {
			assignValue("_setYear", Long.class, getYear(),
					value, true);
		}

		public void setYearNoValidation(Long value) {
			assignValue("_setYear", Long.class, getYear(),
					value, false);
		}

		public void _setYear(Long value) {
			super.setYear(value);
		}

		/**
		 * Units is fixed to "%" by the annotation, matching the percentage units used elsewhere in
		 * these elements.
		 */
		@Constraints(value = { @Constraint(name = "fixed", value = "%") })
		public String getUnits() {
			return super.getUnits();
		}


		public void setUnits(String value) throws IllegalArgumentException {
			assignValue("_setUnits", String.class, getUnits(),
					value, true);
		}

		public void setUnitsNoValidation(String value) {
			assignValue("_setUnits", String.class, getUnits(),
					value, false);
		}

		public void _setUnits(String value) {
			super.setUnits(value);
		}

		public Long getSemester() {
			return super.getSemester();
		}


		public void setSemester(Long value) throws IllegalArgumentException {
			assignValue("_setSemester", Long.class, getSemester(),
					value, true);
		}

		public void setSemesterNoValidation(Long value) {
			assignValue("_setSemester", Long.class, getSemester(),
					value, false);
		}

		public void _setSemester(Long value) {
			super.setSemester(value);
		}

	}

}
