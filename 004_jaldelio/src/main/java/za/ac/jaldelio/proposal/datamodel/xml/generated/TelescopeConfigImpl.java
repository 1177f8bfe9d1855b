/*
 * Binds the telescope configuration element and its two nested child types for JAXB, layering one
 * access pattern over the superclasses. Each getter returns the superclass value unchanged. Each
 * public setter hands assignValue the name of its underscore setter, the type, and the current and
 * new values, plus a flag that is true for the plain setter and false for the NoValidation form.
 * The underscore setter stores through the superclass, then makes this object the parent of any
 * value that is itself an XmlElement. The getX(boolean) overloads create missing children on
 * demand.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Coordinates;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.TelescopeConfig;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.TelescopeConfigAux;

@XmlType(namespace = "", name = "TelescopeConfigImpl")
public class TelescopeConfigImpl
		extends TelescopeConfigAux {
	@Override
	public String getName() {
		return super.getName();
	}

	@Override
	public void setName(String v) throws IllegalArgumentException {
		// The string matches the _setName method name below, and the current name is passed
		// alongside the new one; setNameNoValidation differs only in passing false.
		assignValue("_setName", String.class, getName(), v, true);
	}

	public void setNameNoValidation(String v) {
		assignValue("_setName", String.class, getName(), v, false);
	}

	public void _setName(String v) {
		super.setName(v);
		// String is final and can never be an XmlElement, so the cast to Object only lets this
		// shared template compile; for a name the branch is never taken.
		if ((Object) v instanceof XmlElement)
			((XmlElement) (Object) v)._setParent(this);
	}

	@Constraints({
			@Constraint(name = "minOccurs", value = "0")
	})
	@Override
	public TelescopeConfig.OnSkyPositionAngle getOnSkyPositionAngle() {
		return super.getOnSkyPositionAngle();
	}

	/**
	 * With create true and no angle stored, a fresh instance from XmlElement.newInstance goes
	 * straight to _setOnSkyPositionAngle, past assignValue, and is parented to this configuration;
	 * with create false this is a plain read. The check and the store run under this object's
	 * lock, so two concurrent create calls on one instance don't both build a child.
	 */
	public synchronized TelescopeConfig.OnSkyPositionAngle getOnSkyPositionAngle(boolean create) {
		if (create && getOnSkyPositionAngle() == null)
			_setOnSkyPositionAngle(XmlElement.newInstance(TelescopeConfig.OnSkyPositionAngle.class));
		return getOnSkyPositionAngle();
	}

	@Override
	public void setOnSkyPositionAngle(TelescopeConfig.OnSkyPositionAngle v) throws IllegalArgumentException {
		assignValue("_setOnSkyPositionAngle", TelescopeConfig.OnSkyPositionAngle.class, getOnSkyPositionAngle(), v, true);
	}

	public void setOnSkyPositionAngleNoValidation(TelescopeConfig.OnSkyPositionAngle v) {
		assignValue("_setOnSkyPositionAngle", TelescopeConfig.OnSkyPositionAngle.class, getOnSkyPositionAngle(), v, false);
	}

	public void _setOnSkyPositionAngle(TelescopeConfig.OnSkyPositionAngle v) {
		super.setOnSkyPositionAngle(v);
		// A null value never passes instanceof, so clearing the angle skips the parent link.
		if (v instanceof XmlElement)
			((XmlElement) v)._setParent(this);
	}

	@Constraints({
			@Constraint(name = "minOccurs", value = "0")
	})
	@Override
	public TelescopeConfig.GuideStar getGuideStar() {
		return super.getGuideStar();
	}

	public synchronized TelescopeConfig.GuideStar getGuideStar(boolean create) {
		if (create && getGuideStar() == null)
			_setGuideStar(XmlElement.newInstance(TelescopeConfig.GuideStar.class));
		return getGuideStar();
	}

	@Override
	public void setGuideStar(TelescopeConfig.GuideStar v) throws IllegalArgumentException {
		assignValue("_setGuideStar", TelescopeConfig.GuideStar.class, getGuideStar(), v, true);
	}

	public void setGuideStarNoValidation(TelescopeConfig.GuideStar v) {
		assignValue("_setGuideStar", TelescopeConfig.GuideStar.class, getGuideStar(), v, false);
	}

	public void _setGuideStar(TelescopeConfig.GuideStar v) {
		super.setGuideStar(v);
		if (v instanceof XmlElement)
			((XmlElement) v)._setParent(this);
	}

	/**
	 * No setter exists for the payload list; the getter casts the superclass's list to
	 * XmlElementList, the type callers edit.
	 */
	@Constraints({
			@Constraint(name = "maxOccurs", value = "unbounded")
	})
	@Override
	public XmlElementList<PayloadConfig> getPayloadConfig() {
		return (XmlElementList<PayloadConfig>) super.getPayloadConfig();
	}

	/**
	 * The default of 1 is recorded as a constraint only; this getter substitutes nothing and
	 * returns what the superclass holds.
	 */
	@Constraints({
			@Constraint(name = "default", value = "1")
	})
	@Override
	public Long getIterations() {
		return super.getIterations();
	}

	@Override
	public void setIterations(Long v) throws IllegalArgumentException {
		assignValue("_setIterations", Long.class, getIterations(), v, true);
	}

	public void setIterationsNoValidation(Long v) {
		assignValue("_setIterations", Long.class, getIterations(), v, false);
	}

	public void _setIterations(Long v) {
		super.setIterations(v);
		if ((Object) v instanceof XmlElement)
			((XmlElement) (Object) v)._setParent(this);
	}

	/**
	 * The nested angle type follows the outer pattern, with this nested object, not the
	 * configuration, as parent of any XmlElement value it stores.
	 */
	@XmlType(namespace = "", name = "FakeType-115")
	public static class OnSkyPositionAngleImpl extends OnSkyPositionAngleAux {
		@Override
		public Double getValue() {
			return super.getValue();
		}

		@Override
		public void setValue(Double v) throws IllegalArgumentException {
			assignValue("_setValue", Double.class, getValue(), v, true);
		}

		public void setValueNoValidation(Double v) {
			assignValue("_setValue", Double.class, getValue(), v, false);
		}

		public void _setValue(Double v) {
			super.setValue(v);
			if ((Object) v instanceof XmlElement)
				((XmlElement) (Object) v)._setParent(this);
		}

		/**
		 * The units may be omitted and the schema fixes them at degrees, yet the getter returns
		 * the stored string as is without filling in that value.
		 */
		@Constraints({
				@Constraint(name = "minOccurs", value = "0"),
				@Constraint(name = "fixed", value = "degrees")
		})
		@Override
		public String getUnits() {
			return super.getUnits();
		}

		@Override
		public void setUnits(String v) throws IllegalArgumentException {
			assignValue("_setUnits", String.class, getUnits(), v, true);
		}

		public void setUnitsNoValidation(String v) {
			assignValue("_setUnits", String.class, getUnits(), v, false);
		}

		public void _setUnits(String v) {
			super.setUnits(v);
			if ((Object) v instanceof XmlElement)
				((XmlElement) (Object) v)._setParent(this);
		}

		@Constraints({
				@Constraint(name = "minOccurs", value = "0")
		})
		@Override
		public Boolean isFixed() {
			return super.isFixed();
		}

		@Override
		public void setFixed(Boolean v) throws IllegalArgumentException {
			assignValue("_setFixed", Boolean.class, isFixed(), v, true);
		}

		public void setFixedNoValidation(Boolean v) {
			assignValue("_setFixed", Boolean.class, isFixed(), v, false);
		}

		public void _setFixed(Boolean v) {
			super.setFixed(v);
			if ((Object) v instanceof XmlElement)
				((XmlElement) (Object) v)._setParent(this);
		}

		@Override
		public String getUseParallacticAngle() {
			return super.getUseParallacticAngle();
		}

		@Override
		public void setUseParallacticAngle(String v) throws IllegalArgumentException {
			assignValue("_setUseParallacticAngle", String.class, getUseParallacticAngle(), v, true);
		}

		public void setUseParallacticAngleNoValidation(String v) {
			assignValue("_setUseParallacticAngle", String.class, getUseParallacticAngle(), v, false);
		}

		public void _setUseParallacticAngle(String v) {
			super.setUseParallacticAngle(v);
			if ((Object) v instanceof XmlElement)
				((XmlElement) (Object) v)._setParent(this);
		}
	}

	/**
	 * The guide-star type creates a missing Coordinates child through getCoordinates(true) just as
	 * the outer class creates its children, while the magnitude is a plain Double set through
	 * assignValue.
	 */
	@XmlType(namespace = "", name = "FakeType-116")
	public static class GuideStarImpl extends GuideStarAux {
		@Override
		public Coordinates getCoordinates() {
			return super.getCoordinates();
		}

		public synchronized Coordinates getCoordinates(boolean create) {
			if (create && getCoordinates() == null)
				_setCoordinates(XmlElement.newInstance(Coordinates.class));
			return getCoordinates();
		}

		@Override
		public void setCoordinates(Coordinates v) throws IllegalArgumentException {
			assignValue("_setCoordinates", Coordinates.class, getCoordinates(), v, true);
		}

		public void setCoordinatesNoValidation(Coordinates v) {
			assignValue("_setCoordinates", Coordinates.class, getCoordinates(), v, false);
		}

		public void _setCoordinates(Coordinates v) {
			super.setCoordinates(v);
			if (v instanceof XmlElement)
				((XmlElement) v)._setParent(this);
		}

		@Override
		public Double getMagnitude() {
			return super.getMagnitude();
		}

		@Override
		public void setMagnitude(Double v) throws IllegalArgumentException {
			assignValue("_setMagnitude", Double.class, getMagnitude(), v, true);
		}

		public void setMagnitudeNoValidation(Double v) {
			assignValue("_setMagnitude", Double.class, getMagnitude(), v, false);
		}

		public void _setMagnitude(Double v) {
			super.setMagnitude(v);
			if ((Object) v instanceof XmlElement)
				((XmlElement) (Object) v)._setParent(this);
		}
	}
}
