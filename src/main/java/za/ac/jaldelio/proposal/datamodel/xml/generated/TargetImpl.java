/*
 * Binds a target element for JAXB and exposes it through Referenceable. Plain values such as
 * strings, a type and a Boolean, as well as child elements, all take one path: the public setter
 * hands assignValue the underscore-setter name, the old and new values, and a validation flag
 * (true for the plain form, false for NoValidation). The underscore setter stores through the
 * superclass and parents any XmlElement value to this target. Single child elements also have a
 * getX(boolean) overload that creates a missing child under this object's lock, and the finding
 * charts form a list with no setter.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Coordinates;
import za.ac.jaldelio.proposal.datamodel.xml.CoordinatesTable;
import za.ac.jaldelio.proposal.datamodel.xml.FindingChart;
import za.ac.jaldelio.proposal.datamodel.xml.HorizonsEphemerides;
import za.ac.jaldelio.proposal.datamodel.xml.MagnitudeRange;
import za.ac.jaldelio.proposal.datamodel.xml.PeriodicTargetEphemeris;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.TargetAux;

@XmlType(namespace = "", name = "TargetImpl")
public class TargetImpl extends TargetAux implements Referenceable {
	@Override
	public String getName() {
		return super.getName();
	}

	@Override
	public void setName(String v) throws IllegalArgumentException {
		// The first argument matches _setName below; passing the current name gives assignValue
		// both the old and the new value.
		assignValue("_setName", String.class, getName(), v, true);
	}

	public void setNameNoValidation(String v) {
		assignValue("_setName", String.class, getName(), v, false);
	}

	public void _setName(String v) {
		super.setName(v);
		if ((Object) v instanceof XmlElement)
			((XmlElement) (Object) v)._setParent(this);
	}

	@Override
	public String getId() {
		return super.getId();
	}

	@Override
	public void setId(String v) throws IllegalArgumentException {
		assignValue("_setId", String.class, getId(), v, true);
	}

	public void setIdNoValidation(String v) {
		assignValue("_setId", String.class, getId(), v, false);
	}

	@Override
	public void _setId(String v) {
		super.setId(v);
		if ((Object) v instanceof XmlElement)
			((XmlElement) (Object) v)._setParent(this);
	}

	/**
	 * Charts may be absent or repeated without limit; the getter casts the superclass's list to
	 * XmlElementList, the type callers edit.
	 */
	@Constraints({
			@Constraint(name = "minOccurs", value = "0"),
			@Constraint(name = "maxOccurs", value = "unbounded")
	})
	@Override
	public XmlElementList<FindingChart> getFindingChart() {
		return (XmlElementList<FindingChart>) super.getFindingChart();
	}

	@Override
	public String getTargetCode() {
		return super.getTargetCode();
	}

	@Override
	public void setTargetCode(String v) throws IllegalArgumentException {
		assignValue("_setTargetCode", String.class, getTargetCode(), v, true);
	}

	public void setTargetCodeNoValidation(String v) {
		assignValue("_setTargetCode", String.class, getTargetCode(), v, false);
	}

	public void _setTargetCode(String v) {
		super.setTargetCode(v);
		if ((Object) v instanceof XmlElement)
			((XmlElement) (Object) v)._setParent(this);
	}

	@Override
	public TargetType getTargetType() {
		return super.getTargetType();
	}

	@Override
	public void setTargetType(TargetType v) throws IllegalArgumentException {
		assignValue("_setTargetType", TargetType.class, getTargetType(), v, true);
	}

	public void setTargetTypeNoValidation(TargetType v) {
		assignValue("_setTargetType", TargetType.class, getTargetType(), v, false);
	}

	public void _setTargetType(TargetType v) {
		super.setTargetType(v);
		if ((Object) v instanceof XmlElement)
			((XmlElement) (Object) v)._setParent(this);
	}

	@Override
	public CoordinatesTable getCoordinatesTable() {
		return super.getCoordinatesTable();
	}

	/**
	 * If create is true and no table is stored, a new CoordinatesTable from XmlElement.newInstance
	 * is stored via _setCoordinatesTable, past assignValue, and gets this target as parent. The
	 * lock on this object keeps two concurrent create calls from each making a table.
	 */
	public synchronized CoordinatesTable getCoordinatesTable(boolean create) {
		if (create && getCoordinatesTable() == null)
			_setCoordinatesTable(XmlElement.newInstance(CoordinatesTable.class));
		return getCoordinatesTable();
	}

	@Override
	public void setCoordinatesTable(CoordinatesTable v) throws IllegalArgumentException {
		assignValue("_setCoordinatesTable", CoordinatesTable.class, getCoordinatesTable(), v, true);
	}

	public void setCoordinatesTableNoValidation(CoordinatesTable v) {
		assignValue("_setCoordinatesTable", CoordinatesTable.class, getCoordinatesTable(), v, false);
	}

	public void _setCoordinatesTable(CoordinatesTable v) {
		super.setCoordinatesTable(v);
		if (v instanceof XmlElement)
			((XmlElement) v)._setParent(this);
	}

	@Override
	public HorizonsEphemerides getHorizonsEphemerides() {
		return super.getHorizonsEphemerides();
	}

	public synchronized HorizonsEphemerides getHorizonsEphemerides(boolean create) {
		if (create && getHorizonsEphemerides() == null)
			_setHorizonsEphemerides(XmlElement.newInstance(HorizonsEphemerides.class));
		return getHorizonsEphemerides();
	}

	@Override
	public void setHorizonsEphemerides(HorizonsEphemerides v) throws IllegalArgumentException {
		assignValue("_setHorizonsEphemerides", HorizonsEphemerides.class, getHorizonsEphemerides(), v, true);
	}

	public void setHorizonsEphemeridesNoValidation(HorizonsEphemerides v) {
		assignValue("_setHorizonsEphemerides", HorizonsEphemerides.class, getHorizonsEphemerides(), v, false);
	}

	public void _setHorizonsEphemerides(HorizonsEphemerides v) {
		super.setHorizonsEphemerides(v);
		// A null value reaches the superclass as is and skips the parent link, since null is never
		// an instance of anything.
		if (v instanceof XmlElement)
			((XmlElement) v)._setParent(this);
	}

	@Override
	public String getDummyTarget() {
		return super.getDummyTarget();
	}

	@Override
	public void setDummyTarget(String v) throws IllegalArgumentException {
		assignValue("_setDummyTarget", String.class, getDummyTarget(), v, true);
	}

	public void setDummyTargetNoValidation(String v) {
		assignValue("_setDummyTarget", String.class, getDummyTarget(), v, false);
	}

	public void _setDummyTarget(String v) {
		super.setDummyTarget(v);
		if ((Object) v instanceof XmlElement)
			((XmlElement) (Object) v)._setParent(this);
	}

	@Override
	public MagnitudeRange getMagnitudeRange() {
		return super.getMagnitudeRange();
	}

	public synchronized MagnitudeRange getMagnitudeRange(boolean create) {
		if (create && getMagnitudeRange() == null)
			_setMagnitudeRange(XmlElement.newInstance(MagnitudeRange.class));
		return getMagnitudeRange();
	}

	@Override
	public void setMagnitudeRange(MagnitudeRange v) throws IllegalArgumentException {
		assignValue("_setMagnitudeRange", MagnitudeRange.class, getMagnitudeRange(), v, true);
	}

	public void setMagnitudeRangeNoValidation(MagnitudeRange v) {
		assignValue("_setMagnitudeRange", MagnitudeRange.class, getMagnitudeRange(), v, false);
	}

	public void _setMagnitudeRange(MagnitudeRange v) {
		super.setMagnitudeRange(v);
		if (v instanceof XmlElement)
			((XmlElement) v)._setParent(this);
	}

	/**
	 * Of the single child elements in this class, only this one carries a minOccurs 0 constraint.
	 */
	@Constraints({
			@Constraint(name = "minOccurs", value = "0")
	})
	@Override
	public PeriodicTargetEphemeris getPeriodicTargetEphemeris() {
		return super.getPeriodicTargetEphemeris();
	}

	public synchronized PeriodicTargetEphemeris getPeriodicTargetEphemeris(boolean create) {
		if (create && getPeriodicTargetEphemeris() == null)
			_setPeriodicTargetEphemeris(XmlElement.newInstance(PeriodicTargetEphemeris.class));
		return getPeriodicTargetEphemeris();
	}

	@Override
	public void setPeriodicTargetEphemeris(PeriodicTargetEphemeris v) throws IllegalArgumentException {
		assignValue("_setPeriodicTargetEphemeris", PeriodicTargetEphemeris.class, getPeriodicTargetEphemeris(), v, true);
	}

	public void setPeriodicTargetEphemerisNoValidation(PeriodicTargetEphemeris v) {
		assignValue("_setPeriodicTargetEphemeris", PeriodicTargetEphemeris.class, getPeriodicTargetEphemeris(), v, false);
	}

	public void _setPeriodicTargetEphemeris(PeriodicTargetEphemeris v) {
		super.setPeriodicTargetEphemeris(v);
		if (v instanceof XmlElement)
			((XmlElement) v)._setParent(this);
	}

	@Override
	public Coordinates getCoordinates() {
		return super.getCoordinates();
	}

	/**
	 * Creation here is independent of the table and ephemeris getters above: create true fills
	 * only this field, even if one of those is already set.
	 */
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
	public Boolean isMandatory() {
		return super.isMandatory();
	}

	@Override
	public void setMandatory(Boolean v) throws IllegalArgumentException {
		assignValue("_setMandatory", Boolean.class, isMandatory(), v, true);
	}

	public void setMandatoryNoValidation(Boolean v) {
		assignValue("_setMandatory", Boolean.class, isMandatory(), v, false);
	}

	public void _setMandatory(Boolean v) {
		super.setMandatory(v);
		// Boolean is final, so this branch never runs; the Object cast is what lets the shared
		// template compile.
		if ((Object) v instanceof XmlElement)
			((XmlElement) (Object) v)._setParent(this);
	}
}
