/*
 * Binds an observing block to the Phase 2 schema type BlockImpl. Getters return the inherited
 * BlockAux values. Each setter hands the work to assignValue, naming a matching public _set method
 * that writes the inherited field directly, and passes true from setX and false from
 * setXNoValidation. Optional child elements also get a getX(boolean) that creates and stores an
 * empty instance on request. Three nested classes apply the same pattern to the wait,
 * lunar-distance and lunar-phase elements, each a value paired with a unit string the schema
 * fixes.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Block;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.SeeingConstraint;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb.BlockAux;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Ranking;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Transparency;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * The namespace and type name here decide how the class maps to XML. Implementing Referenceable
 * ties the class to the getId and _setId pair below, which are its reference contract.
 */
@XmlType(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="BlockImpl")
public class BlockImpl extends BlockAux implements Referenceable {

	/**
	 * Returns whatever BlockAux holds, unchanged; no copy or default is applied at this level.
	 */
	@Override
	public String getName() {
		return super.getName();
	}

	/**
	 * Validating setter. It passes assignValue the raw setter's name as a string, the property
	 * type, the current value and the new value, with true as the last argument. The compiler does
	 * not check the string, so renaming _setName means editing the string in both setters.
	 */
	@Override
	public void setName(String value) throws IllegalArgumentException {
		assignValue("_setName", String.class, getName(), value, true);
	}

	/**
	 * Makes the same call as setName except that it passes false. Unlike setName, it does not
	 * declare IllegalArgumentException.
	 */
	public void setNameNoValidation(String value) {
		assignValue("_setName", String.class, getName(), value, false);
	}

	/**
	 * Writes the inherited field directly without going through assignValue. It is the method the
	 * setters name in their string, so calling it from elsewhere skips assignValue entirely.
	 */
	public void _setName(String name) {
		super.setName(name);
	}

	@Override
	public Integer getPriority() {
		return super.getPriority();
	}

	@Override
	public void setPriority(Integer value) throws IllegalArgumentException {
		assignValue("_setPriority", Integer.class, getPriority(), value, true);
	}

	public void setPriorityNoValidation(Integer value) {
		assignValue("_setPriority", Integer.class, getPriority(), value, false);
	}

	public void _setPriority(Integer priority) {
		super.setPriority(priority);
	}

	@Override
	public String getId() {
		return super.getId();
	}

	/**
	 * Follows the same assignValue pattern as setName; the identifier is the value Referenceable
	 * exposes.
	 */
	@Override
	public void setId(String value) throws IllegalArgumentException {
		assignValue("_setId", String.class, getId(), value, true);
	}

	public void setIdNoValidation(String value) {
		assignValue("_setId", String.class, getId(), value, false);
	}

	@Override
	public void _setId(String id) {
		super.setId(id);
	}

	@Override
	public String getBlockCode() {
		return super.getBlockCode();
	}

	@Override
	public void setBlockCode(String value) throws IllegalArgumentException {
		assignValue("_setBlockCode", String.class, getBlockCode(), value, true);
	}

	public void setBlockCodeNoValidation(String value) {
		assignValue("_setBlockCode", String.class, getBlockCode(), value, false);
	}

	public void _setBlockCode(String blockCode) {
		super.setBlockCode(blockCode);
	}

	/**
	 * The annotation declares the sub-block list unbounded. The raw cast narrows the inherited
	 * return type to XmlElementList of ElementReference and throws ClassCastException at this call
	 * if the inherited list is some other class.
	 */
	@Override
	@Constraints({@Constraint(name = "maxOccurs", value = "unbounded")})
	public XmlElementList<ElementReference> getSubBlock() {
		return (XmlElementList) super.getSubBlock();
	}

	/**
	 * minOccurs 0 marks comments as optional, so callers should expect null here.
	 */
	@Override
	@Constraints({@Constraint(name = "minOccurs", value = "0")})
	public String getComments() {
		return super.getComments();
	}

	@Override
	public void setComments(String value) throws IllegalArgumentException {
		assignValue("_setComments", String.class, getComments(), value, true);
	}

	public void setCommentsNoValidation(String value) {
		assignValue("_setComments", String.class, getComments(), value, false);
	}

	public void _setComments(String comments) {
		super.setComments(comments);
	}

	@Override
	public Ranking getRanking() {
		return super.getRanking();
	}

	@Override
	public void setRanking(Ranking value) throws IllegalArgumentException {
		assignValue("_setRanking", Ranking.class, getRanking(), value, true);
	}

	public void setRankingNoValidation(Ranking value) {
		assignValue("_setRanking", Ranking.class, getRanking(), value, false);
	}

	public void _setRanking(Ranking ranking) {
		super.setRanking(ranking);
	}

	@Override
	public Transparency getTransparency() {
		return super.getTransparency();
	}

	@Override
	public void setTransparency(Transparency value) throws IllegalArgumentException {
		assignValue("_setTransparency", Transparency.class, getTransparency(), value, true);
	}

	public void setTransparencyNoValidation(Transparency value) {
		assignValue("_setTransparency", Transparency.class, getTransparency(), value, false);
	}

	public void _setTransparency(Transparency transparency) {
		super.setTransparency(transparency);
	}

	@Override
	public Moon getMoon() {
		return super.getMoon();
	}

	@Override
	public void setMoon(Moon value) throws IllegalArgumentException {
		assignValue("_setMoon", Moon.class, getMoon(), value, true);
	}

	public void setMoonNoValidation(Moon value) {
		assignValue("_setMoon", Moon.class, getMoon(), value, false);
	}

	public void _setMoon(Moon moon) {
		super.setMoon(moon);
	}

	@Override
	@Constraints({@Constraint(name = "minOccurs", value = "0")})
	public Block.MaximumLunarPhase getMaximumLunarPhase() {
		return super.getMaximumLunarPhase();
	}

	/**
	 * When ensureExistence is true and no phase is set, creates a blank instance with
	 * XmlElement.newInstance and stores it through the validating setter, so an
	 * IllegalArgumentException from that path reaches the caller. It then reads the field again
	 * rather than returning the new object. For example, a first call with true creates and stores
	 * the object, and a second call finds it non-null and returns that same stored object. With
	 * false the method behaves like the plain getter and may return null.
	 */
	public Block.MaximumLunarPhase getMaximumLunarPhase(boolean ensureExistence) {
		if (ensureExistence && getMaximumLunarPhase() == null) {
			setMaximumLunarPhase(XmlElement.newInstance(Block.MaximumLunarPhase.class));
		}
		return getMaximumLunarPhase();
	}

	@Override
	public void setMaximumLunarPhase(Block.MaximumLunarPhase value) throws IllegalArgumentException {
		assignValue("_setMaximumLunarPhase", Block.MaximumLunarPhase.class, getMaximumLunarPhase(), value, true);
	}

	public void setMaximumLunarPhaseNoValidation(Block.MaximumLunarPhase value) {
		assignValue("_setMaximumLunarPhase", Block.MaximumLunarPhase.class, getMaximumLunarPhase(), value, false);
	}

	public void _setMaximumLunarPhase(Block.MaximumLunarPhase maximumLunarPhase) {
		super.setMaximumLunarPhase(maximumLunarPhase);
	}

	@Override
	@Constraints({@Constraint(name = "minOccurs", value = "0")})
	public Block.MinimumLunarAngularDistance getMinimumLunarAngularDistance() {
		return super.getMinimumLunarAngularDistance();
	}

	/**
	 * Creates the distance element on request, with the same create, store and re-read order as
	 * getMaximumLunarPhase(boolean).
	 */
	public Block.MinimumLunarAngularDistance getMinimumLunarAngularDistance(boolean ensureExistence) {
		if (ensureExistence && getMinimumLunarAngularDistance() == null) {
			setMinimumLunarAngularDistance(XmlElement.newInstance(Block.MinimumLunarAngularDistance.class));
		}
		return getMinimumLunarAngularDistance();
	}

	@Override
	public void setMinimumLunarAngularDistance(Block.MinimumLunarAngularDistance value) throws IllegalArgumentException {
		assignValue("_setMinimumLunarAngularDistance", Block.MinimumLunarAngularDistance.class, getMinimumLunarAngularDistance(), value, true);
	}

	public void setMinimumLunarAngularDistanceNoValidation(Block.MinimumLunarAngularDistance value) {
		assignValue("_setMinimumLunarAngularDistance", Block.MinimumLunarAngularDistance.class, getMinimumLunarAngularDistance(), value, false);
	}

	public void _setMinimumLunarAngularDistance(Block.MinimumLunarAngularDistance minimumLunarAngularDistance) {
		super.setMinimumLunarAngularDistance(minimumLunarAngularDistance);
	}

	@Override
	public SeeingConstraint getSeeingConstraint() {
		return super.getSeeingConstraint();
	}

	/**
	 * Carries no minOccurs annotation, yet it still offers create-on-demand. A null result is
	 * therefore possible only with ensureExistence false.
	 */
	public SeeingConstraint getSeeingConstraint(boolean ensureExistence) {
		if (ensureExistence && getSeeingConstraint() == null) {
			setSeeingConstraint(XmlElement.newInstance(SeeingConstraint.class));
		}
		return getSeeingConstraint();
	}

	@Override
	public void setSeeingConstraint(SeeingConstraint value) throws IllegalArgumentException {
		assignValue("_setSeeingConstraint", SeeingConstraint.class, getSeeingConstraint(), value, true);
	}

	public void setSeeingConstraintNoValidation(SeeingConstraint value) {
		assignValue("_setSeeingConstraint", SeeingConstraint.class, getSeeingConstraint(), value, false);
	}

	public void _setSeeingConstraint(SeeingConstraint seeingConstraint) {
		super.setSeeingConstraint(seeingConstraint);
	}

	/**
	 * The default of 1 is recorded only as a constraint. This getter returns whatever BlockAux
	 * holds, null included, and never substitutes 1.
	 */
	@Override
	@Constraints({@Constraint(name = "default", value = "1")})
	public Long getVisits() {
		return super.getVisits();
	}

	@Override
	public void setVisits(Long value) throws IllegalArgumentException {
		// The property is a Long, so assignValue receives Long.class and a boxed value; passing
		// null is allowed by the signature.
		assignValue("_setVisits", Long.class, getVisits(), value, true);
	}

	public void setVisitsNoValidation(Long value) {
		assignValue("_setVisits", Long.class, getVisits(), value, false);
	}

	public void _setVisits(Long visits) {
		super.setVisits(visits);
	}

	@Override
	@Constraints({@Constraint(name = "minOccurs", value = "0")})
	public Block.Wait getWait() {
		return super.getWait();
	}

	/**
	 * Creates and stores an empty Wait when asked, then returns the stored field; its unit and
	 * value start as newInstance leaves them.
	 */
	public Block.Wait getWait(boolean ensureExistence) {
		if (ensureExistence && getWait() == null) {
			setWait(XmlElement.newInstance(Block.Wait.class));
		}
		return getWait();
	}

	@Override
	public void setWait(Block.Wait value) throws IllegalArgumentException {
		assignValue("_setWait", Block.Wait.class, getWait(), value, true);
	}

	public void setWaitNoValidation(Block.Wait value) {
		assignValue("_setWait", Block.Wait.class, getWait(), value, false);
	}

	public void _setWait(Block.Wait wait) {
		super.setWait(wait);
	}

	/**
	 * Carries both minOccurs 0 and maxOccurs unbounded, so an empty list is valid here, unlike the
	 * sub-block list, which has no minOccurs 0. It uses the same raw cast as getSubBlock.
	 */
	@Override
	@Constraints({@Constraint(name = "maxOccurs", value = "unbounded"), @Constraint(name = "minOccurs", value = "0")})
	public XmlElementList<ElementReference> getLinkedTo() {
		return (XmlElementList) super.getLinkedTo();
	}

	/**
	 * The wait element is a Double value with a unit string. The unit is fixed to days only
	 * through the annotation on getUnits, while setUnits and setUnitsNoValidation accept any
	 * String at compile time.
	 */
	@XmlType(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="FakeType-42")
	public static class WaitImpl extends WaitAux {

		@Override
		@Constraints({@Constraint(name = "fixed", value = "days")})
		public String getUnits() {
			return super.getUnits();
		}

		@Override
		public void setUnits(String value) throws IllegalArgumentException {
			assignValue("_setUnits", String.class, getUnits(), value, true);
		}

		public void setUnitsNoValidation(String value) {
			assignValue("_setUnits", String.class, getUnits(), value, false);
		}

		public void _setUnits(String units) {
			super.setUnits(units);
		}

		/**
		 * The Double wrapper means an unset value comes back as null rather than 0.
		 */
		@Override
		public Double getValue() {
			return super.getValue();
		}

		@Override
		public void setValue(Double value) throws IllegalArgumentException {
			assignValue("_setValue", Double.class, getValue(), value, true);
		}

		public void setValueNoValidation(Double value) {
			assignValue("_setValue", Double.class, getValue(), value, false);
		}

		public void _setValue(Double value) {
			super.setValue(value);
		}
	}

	/**
	 * Angular-distance element, laid out the same way as WaitImpl, with its unit declared fixed to
	 * degrees.
	 */
	@XmlType(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="FakeType-43")
	public static class MinimumLunarAngularDistanceImpl extends MinimumLunarAngularDistanceAux {

		@Override
		@Constraints({@Constraint(name = "fixed", value = "degrees")})
		public String getUnits() {
			return super.getUnits();
		}

		@Override
		public void setUnits(String value) throws IllegalArgumentException {
			assignValue("_setUnits", String.class, getUnits(), value, true);
		}

		public void setUnitsNoValidation(String value) {
			assignValue("_setUnits", String.class, getUnits(), value, false);
		}

		public void _setUnits(String units) {
			super.setUnits(units);
		}

		@Override
		public Double getValue() {
			return super.getValue();
		}

		@Override
		public void setValue(Double value) throws IllegalArgumentException {
			assignValue("_setValue", Double.class, getValue(), value, true);
		}

		public void setValueNoValidation(Double value) {
			assignValue("_setValue", Double.class, getValue(), value, false);
		}

		public void _setValue(Double value) {
			super.setValue(value);
		}
	}

	/**
	 * Lunar-phase element whose unit annotation fixes the percent sign as the only unit.
	 */
	@XmlType(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="FakeType-44")
	public static class MaximumLunarPhaseImpl extends MaximumLunarPhaseAux {

		@Override
		@Constraints({@Constraint(name = "fixed", value = "%")})
		public String getUnits() {
			return super.getUnits();
		}

		@Override
		public void setUnits(String value) throws IllegalArgumentException {
			assignValue("_setUnits", String.class, getUnits(), value, true);
		}

		public void setUnitsNoValidation(String value) {
			assignValue("_setUnits", String.class, getUnits(), value, false);
		}

		public void _setUnits(String units) {
			super.setUnits(units);
		}

		@Override
		public Double getValue() {
			return super.getValue();
		}

		@Override
		public void setValue(Double value) throws IllegalArgumentException {
			// Routes the new Double through assignValue like the outer setters. Nothing in this
			// class bounds it, so a value such as 150.0 with units % is not rejected here.
			assignValue("_setValue", Double.class, getValue(), value, true);
		}

		public void setValueNoValidation(Double value) {
			assignValue("_setValue", Double.class, getValue(), value, false);
		}

		/**
		 * Writes the inherited field directly; it is the method named in the _setValue string
		 * above.
		 */
		public void _setValue(Double value) {
			super.setValue(value);
		}
	}
}
