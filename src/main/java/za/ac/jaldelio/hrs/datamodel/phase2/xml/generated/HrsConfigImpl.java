package za.ac.jaldelio.hrs.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.jaxb.HrsConfigAux;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "HrsConfigImpl")
public class HrsConfigImpl
    extends HrsConfigAux
{


    /**
     * The iodine cell may be positioned out of the optical train (OUT); the iodine cell may be<br> positioned in the optical train and its heater on (IN); the calibration
     *               unit<br> may place the ThAr lamp in the optical train (ThAr); the iodine cell<br> may be replaced with an iodine cell-sized, super-stable polished<br> glass plate for calibration purposes (CALIBRATION).;
     *         
     * 
     */
    @Override
    public IodineCellPosition getIodineCellPosition() {
        return super.getIodineCellPosition();
    }

    @Override
    public void setIodineCellPosition(IodineCellPosition value)
        throws java.lang.IllegalArgumentException
    {
        // Position, heater and lamp are set by separate calls. The documented pairing spans all
        // three: heater only with IN, lamp only with ThAr. A change of position may therefore
        // leave a flag the documentation no longer allows.
        assignValue("_setIodineCellPosition", IodineCellPosition.class, getIodineCellPosition(), value, true);
    }

    public void setIodineCellPositionNoValidation(IodineCellPosition value) {
        // Same call as the validating setter, but with the final flag false.
        assignValue("_setIodineCellPosition", IodineCellPosition.class, getIodineCellPosition(), value, false);
    }

    /**
     * Direct write to the superclass field. The "_setIodineCellPosition" string above must keep
     * matching this name.
     */
    public void _setIodineCellPosition(IodineCellPosition value) {
        super.setIodineCellPosition(value);
    }

    /**
     * The setting for the iodine cell heater. The setting may only be set to TRUE if the iodine<br> cell position is IN. If the iodine cell position is OUT, ThAr, or CALIBRATION, the
     *               setting must be FALSE.;
     *         
     * 
     */
    @Override
    public Boolean isIodineCellHeaterOn() {
        return super.isIodineCellHeaterOn();
    }

    @Override
    public void setIodineCellHeaterOn(Boolean value)
        throws java.lang.IllegalArgumentException
    {
        // Boolean rather than boolean, so null is passed through as a value. Callers unboxing
        // isIodineCellHeaterOn or isThArLampOn must allow for null.
        assignValue("_setIodineCellHeaterOn", Boolean.class, isIodineCellHeaterOn(), value, true);
    }

    public void setIodineCellHeaterOnNoValidation(Boolean value) {
        assignValue("_setIodineCellHeaterOn", Boolean.class, isIodineCellHeaterOn(), value, false);
    }

    public void _setIodineCellHeaterOn(Boolean value) {
        super.setIodineCellHeaterOn(value);
    }

    /**
     * The setting for the ThAr lamp. The setting may only be set to TRUE if the iodine cell<br> position is ThAr. If the iodine cell position is OUT, IN, or CALIBRATION, the
     *               setting must be FALSE.;
     *         
     * 
     */
    @Override
    public Boolean isThArLampOn() {
        return super.isThArLampOn();
    }

    @Override
    public void setThArLampOn(Boolean value)
        throws java.lang.IllegalArgumentException
    {
        assignValue("_setThArLampOn", Boolean.class, isThArLampOn(), value, true);
    }

    public void setThArLampOnNoValidation(Boolean value) {
        assignValue("_setThArLampOn", Boolean.class, isThArLampOn(), value, false);
    }

    public void _setThArLampOn(Boolean value) {
        super.setThArLampOn(value);
    }

}
