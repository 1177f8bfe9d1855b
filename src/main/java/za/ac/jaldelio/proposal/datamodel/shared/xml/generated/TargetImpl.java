/*
 * Extends the JAXB-bound TargetAux for an observation target and marks it Referenceable. Reads
 * delegate to the superclass, and writes go through assignValue with true from the plain setters
 * and false from the NoValidation variants. Each write names the underscore method that alone
 * stores into the superclass. The coordinates, coordinates table, magnitude range and optional
 * periodic ephemeris can be created on demand. The finding charts are exposed as an
 * XmlElementList.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.shared.xml.FindingChart;
import za.ac.jaldelio.proposal.datamodel.shared.xml.MagnitudeRange;
import za.ac.jaldelio.proposal.datamodel.shared.xml.PeriodicTargetEphemeris;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb.TargetAux;
import za.ac.jaldelio.shared.datamodel.xml.Coordinates;
import za.ac.jaldelio.shared.datamodel.xml.CoordinatesTable;
import za.ac.jaldelio.shared.datamodel.xml.generated.TargetType;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "TargetImpl")
public class TargetImpl extends TargetAux
        implements Referenceable {

    @Override
    public String getName() {
        return super.getName();
    }

    @Override
    public void setName(String value)
            throws IllegalArgumentException {
        assignValue("_setName", String.class, getName(), value, true);
    }

    public void setNameNoValidation(String value) {
        assignValue("_setName", String.class, getName(), value, false);
    }

    public void _setName(String value) {
        super.setName(value);
    }

    @Override
    public String getId() {
        return super.getId();
    }

    @Override
    public void setId(String value)
            throws IllegalArgumentException {
        // The id is read before the call and passed as the current value, as for every other
        // property.
        assignValue("_setId", String.class, getId(), value, true);
    }

    public void setIdNoValidation(String value) {
        assignValue("_setId", String.class, getId(), value, false);
    }

    /**
     * Unlike the other underscore methods, this one overrides a supertype declaration, so its name
     * and signature must stay as they are.
     */
    @Override
    public void _setId(String value) {
        super.setId(value);
    }

    @Override
    public TargetType getTargetType() {
        return super.getTargetType();
    }

    @Override
    public void setTargetType(TargetType value)
            throws IllegalArgumentException {
        assignValue("_setTargetType", TargetType.class, getTargetType(), value, true);
    }

    public void setTargetTypeNoValidation(TargetType value) {
        assignValue("_setTargetType", TargetType.class, getTargetType(), value, false);
    }

    public void _setTargetType(TargetType value) {
        super.setTargetType(value);
    }

    @Override
    public Coordinates getCoordinates() {
        return super.getCoordinates();
    }

    /**
     * With true, a target with no coordinates gets a new Coordinates from XmlElement.newInstance,
     * assigned through setCoordinates. Any existing coordinates are returned untouched.
     */
    public Coordinates getCoordinates(boolean ensureExistence) {
        if (ensureExistence && getCoordinates() == null) {
            setCoordinates(XmlElement.newInstance(Coordinates.class));
        }
        return getCoordinates();
    }

    @Override
    public void setCoordinates(Coordinates value)
            throws IllegalArgumentException {
        assignValue("_setCoordinates", Coordinates.class, getCoordinates(), value, true);
    }

    public void setCoordinatesNoValidation(Coordinates value) {
        assignValue("_setCoordinates", Coordinates.class, getCoordinates(), value, false);
    }

    public void _setCoordinates(Coordinates value) {
        super.setCoordinates(value);
    }

    @Override
    public CoordinatesTable getCoordinatesTable() {
        return super.getCoordinatesTable();
    }

    /**
     * Works like getCoordinates(boolean), but on the coordinates table. Each ensureExistence
     * getter checks only its own field.
     */
    public CoordinatesTable getCoordinatesTable(boolean ensureExistence) {
        if (ensureExistence && getCoordinatesTable() == null) {
            setCoordinatesTable(XmlElement.newInstance(CoordinatesTable.class));
        }
        return getCoordinatesTable();
    }

    @Override
    public void setCoordinatesTable(CoordinatesTable value)
            throws IllegalArgumentException {
        assignValue("_setCoordinatesTable", CoordinatesTable.class, getCoordinatesTable(), value, true);
    }

    public void setCoordinatesTableNoValidation(CoordinatesTable value) {
        assignValue("_setCoordinatesTable", CoordinatesTable.class, getCoordinatesTable(), value, false);
    }

    public void _setCoordinatesTable(CoordinatesTable value) {
        super.setCoordinatesTable(value);
    }

    @Override
    public MagnitudeRange getMagnitudeRange() {
        return super.getMagnitudeRange();
    }

    public MagnitudeRange getMagnitudeRange(boolean ensureExistence) {
        if (ensureExistence && getMagnitudeRange() == null) {
            setMagnitudeRange(XmlElement.newInstance(MagnitudeRange.class));
        }
        return getMagnitudeRange();
    }

    @Override
    public void setMagnitudeRange(MagnitudeRange value)
            throws IllegalArgumentException {
        assignValue("_setMagnitudeRange", MagnitudeRange.class, getMagnitudeRange(), value, true);
    }

    public void setMagnitudeRangeNoValidation(MagnitudeRange value) {
        assignValue("_setMagnitudeRange", MagnitudeRange.class, getMagnitudeRange(), value, false);
    }

    public void _setMagnitudeRange(MagnitudeRange value) {
        super.setMagnitudeRange(value);
    }

    /**
     * minOccurs 0: only some targets carry an ephemeris, so null is normal here.
     */
    @Override
    @Constraints({@Constraint(name = "minOccurs", value = "0")})
    public PeriodicTargetEphemeris getPeriodicTargetEphemeris() {
        return super.getPeriodicTargetEphemeris();
    }

    /**
     * Calling this with true on a target that needs no ephemeris adds an empty one that stays
     * attached.
     */
    public PeriodicTargetEphemeris getPeriodicTargetEphemeris(boolean ensureExistence) {
        if (ensureExistence && getPeriodicTargetEphemeris() == null) {
            setPeriodicTargetEphemeris(XmlElement.newInstance(PeriodicTargetEphemeris.class));
        }
        return getPeriodicTargetEphemeris();
    }

    @Override
    public void setPeriodicTargetEphemeris(PeriodicTargetEphemeris value)
            throws IllegalArgumentException {
        assignValue("_setPeriodicTargetEphemeris", PeriodicTargetEphemeris.class, getPeriodicTargetEphemeris(), value, true);
    }

    public void setPeriodicTargetEphemerisNoValidation(PeriodicTargetEphemeris value) {
        assignValue("_setPeriodicTargetEphemeris", PeriodicTargetEphemeris.class, getPeriodicTargetEphemeris(), value, false);
    }

    public void _setPeriodicTargetEphemeris(PeriodicTargetEphemeris value) {
        super.setPeriodicTargetEphemeris(value);
    }

    /**
     * maxOccurs unbounded with minOccurs 0 allows zero or more finding charts in one list.
     */
    @Override
    @Constraints({@Constraint(name = "maxOccurs", value = "unbounded"), @Constraint(name = "minOccurs", value = "0")})
    public XmlElementList<FindingChart> getFindingChart() {
        // The list from the superclass is cast to the raw XmlElementList type. This requires it to
        // be an XmlElementList instance at runtime, or a ClassCastException results, and element
        // types are not checked by the cast.
        return ((XmlElementList) super.getFindingChart());
    }

    /**
     * Boolean is boxed, so an unset flag is null rather than false.
     */
    @Override
    public Boolean isMandatory() {
        return super.isMandatory();
    }

    @Override
    public void setMandatory(Boolean value)
            throws IllegalArgumentException {
        // The current flag comes from isMandatory, because the property uses the is-prefix getter
        // instead of getMandatory.
        assignValue("_setMandatory", Boolean.class, isMandatory(), value, true);
    }

    public void setMandatoryNoValidation(Boolean value) {
        assignValue("_setMandatory", Boolean.class, isMandatory(), value, false);
    }

    public void _setMandatory(Boolean value) {
        super.setMandatory(value);
    }
}
