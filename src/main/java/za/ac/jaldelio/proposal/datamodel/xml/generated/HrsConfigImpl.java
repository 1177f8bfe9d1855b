/*
 * A JAXB-mapped HRS configuration with seven properties, each given the shared trio of setters.
 * The validating and NoValidation setters hand the raw setter's name, the type, the old value and
 * the new value to assignValue, and only the underscore setters store into the superclass. Two of
 * the properties, nod-and-shuffle and fibre separation, are element types with a synchronized
 * getter that creates the element when asked. The nod-and-shuffle getter carries a minOccurs 0
 * constraint, in line with its value being optional.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.HrsFibreSeparation;
import za.ac.jaldelio.proposal.datamodel.xml.HrsNodAndShuffle;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.HrsConfigAux;

@XmlType(namespace = "", name ="HrsConfigImpl")
public class HrsConfigImpl extends HrsConfigAux {

    @Override
    public HrsExposureType getExposureType() {
        return super.getExposureType();
    }

    @Override
    public void setExposureType(HrsExposureType value) throws IllegalArgumentException {
        // The exposure type is one of the HrsExposureType constants or null; the constant itself
        // is passed along, not its XML text.
        this.assignValue("_setExposureType", HrsExposureType.class, this.getExposureType(), value, true);
    }

    public void setExposureTypeNoValidation(HrsExposureType value) {
        this.assignValue("_setExposureType", HrsExposureType.class, this.getExposureType(), value, false);
    }

    public void _setExposureType(HrsExposureType value) {
        super.setExposureType(value);
        // The cast through Object is needed for the instanceof test to compile against an enum
        // type such as HrsExposureType.
        if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
    }

    @Override
     @Constraints(
        @Constraint(name = "minOccurs", value = "0")
)
    public HrsNodAndShuffle getNodAndShuffle() {
        return super.getNodAndShuffle();
    }

    /**
     * For example, the first call with true on a fresh configuration creates a nod-and-shuffle
     * element, stores it and returns it; later calls with true or false return that same object.
     * Calling with false first just returns null.
     */
    public synchronized HrsNodAndShuffle getNodAndShuffle(boolean ensureExistence) {
        if (ensureExistence && (this.getNodAndShuffle() == null)) _setNodAndShuffle(XmlElement.newInstance(HrsNodAndShuffle.class));
        return this.getNodAndShuffle();
    }

    @Override
    public void setNodAndShuffle(HrsNodAndShuffle value) throws IllegalArgumentException {
        // Passing null here is allowed by the signature and goes to assignValue like any other
        // value; the minOccurs 0 metadata is the only hint in this class about whether that is
        // acceptable.
        this.assignValue("_setNodAndShuffle", HrsNodAndShuffle.class, this.getNodAndShuffle(), value, true);
    }

    public void setNodAndShuffleNoValidation(HrsNodAndShuffle value) {
        this.assignValue("_setNodAndShuffle", HrsNodAndShuffle.class, this.getNodAndShuffle(), value, false);
    }

    public void _setNodAndShuffle(HrsNodAndShuffle value) {
        super.setNodAndShuffle(value);
        // Because the parent is set after super.setNodAndShuffle, the element created by
        // getNodAndShuffle(true) is linked before that getter returns it.
        if (value instanceof XmlElement) ((XmlElement)value)._setParent(this);
    }

    @Override
    public HrsIodineCellPosition getIodineCellPosition() {
        return super.getIodineCellPosition();
    }

    @Override
    public void setIodineCellPosition(HrsIodineCellPosition value) throws IllegalArgumentException {
        this.assignValue("_setIodineCellPosition", HrsIodineCellPosition.class, this.getIodineCellPosition(), value, true);
    }

    public void setIodineCellPositionNoValidation(HrsIodineCellPosition value) {
        this.assignValue("_setIodineCellPosition", HrsIodineCellPosition.class, this.getIodineCellPosition(), value, false);
    }

    public void _setIodineCellPosition(HrsIodineCellPosition value) {
        super.setIodineCellPosition(value);
        if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
    }

    @Override
    public HrsTargetLocation getTargetLocation() {
        return super.getTargetLocation();
    }

    @Override
    public void setTargetLocation(HrsTargetLocation value) throws IllegalArgumentException {
        this.assignValue("_setTargetLocation", HrsTargetLocation.class, this.getTargetLocation(), value, true);
    }

    public void setTargetLocationNoValidation(HrsTargetLocation value) {
        this.assignValue("_setTargetLocation", HrsTargetLocation.class, this.getTargetLocation(), value, false);
    }

    public void _setTargetLocation(HrsTargetLocation value) {
        super.setTargetLocation(value);
        if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
    }

    @Override
    public HrsFibreSeparation getFibreSeparation() {
        return super.getFibreSeparation();
    }

    public synchronized HrsFibreSeparation getFibreSeparation(boolean ensureExistence) {
        // The element created here is a bare instance from XmlElement.newInstance, so its value
        // and units stay as that factory leaves them until set.
        if (ensureExistence && (this.getFibreSeparation() == null)) _setFibreSeparation(XmlElement.newInstance(HrsFibreSeparation.class));
        return this.getFibreSeparation();
    }

    @Override
    public void setFibreSeparation(HrsFibreSeparation value) throws IllegalArgumentException {
        this.assignValue("_setFibreSeparation", HrsFibreSeparation.class, this.getFibreSeparation(), value, true);
    }

    public void setFibreSeparationNoValidation(HrsFibreSeparation value) {
        this.assignValue("_setFibreSeparation", HrsFibreSeparation.class, this.getFibreSeparation(), value, false);
    }

    public void _setFibreSeparation(HrsFibreSeparation value) {
        super.setFibreSeparation(value);
        // The instanceof test compiles without a cast to Object, since HrsFibreSeparation is a
        // type an XmlElement can be.
        if (value instanceof XmlElement) ((XmlElement)value)._setParent(this);
    }

    /**
     * The boxed Boolean getter uses the "is" prefix, and the setters read the old value through
     * it.
     */
    @Override
    public Boolean isUseThArWithIodineCell() {
        return super.isUseThArWithIodineCell();
    }

    @Override
    public void setUseThArWithIodineCell(Boolean value) throws IllegalArgumentException {
        // Boolean.class, not boolean.class, matches the boxed property type handed to assignValue.
        this.assignValue("_setUseThArWithIodineCell", Boolean.class, this.isUseThArWithIodineCell(), value, true);
    }

    public void setUseThArWithIodineCellNoValidation(Boolean value) {
        this.assignValue("_setUseThArWithIodineCell", Boolean.class, this.isUseThArWithIodineCell(), value, false);
    }

    public void _setUseThArWithIodineCell(Boolean value) {
        super.setUseThArWithIodineCell(value);
        if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
    }

    @Override
    public HrsMode getMode() {
        return super.getMode();
    }

    @Override
    public void setMode(HrsMode value) throws IllegalArgumentException {
        // The mode is set independently of the exposure type and iodine settings; nothing in this
        // class checks one against another.
        this.assignValue("_setMode", HrsMode.class, this.getMode(), value, true);
    }

    public void setModeNoValidation(HrsMode value) {
        this.assignValue("_setMode", HrsMode.class, this.getMode(), value, false);
    }

    public void _setMode(HrsMode value) {
        super.setMode(value);
        if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
    }
}
