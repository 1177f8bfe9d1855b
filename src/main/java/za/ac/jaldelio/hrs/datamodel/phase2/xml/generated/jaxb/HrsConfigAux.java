/*
 * JAXB mapping of an HrsConfigAux element with an iodine cell position and two on/off flags,
 * filled and read through its fields; the accessors pass values through unchanged.
 */
package za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.IodineCellPosition;

/**
 * The propOrder sets the output order of the three child elements, and because access is by field,
 * JAXB does not bind the is-style getters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "HrsConfigAux",
    namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1",
    propOrder = { "iodineCellPosition", "iodineCellHeaterOn", "thArLampOn" })
@XmlRootElement(name = "HrsConfigAux", namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1")
public class HrsConfigAux extends Phase2XmlElement {

    @XmlElement(name = "IodineCellPosition", namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1")
    protected IodineCellPosition iodineCellPosition;
    // Boxed Boolean has three states: true, false, or null when the element is absent. Callers
    // that unbox the result of isIodineCellHeaterOn must check for null first, or they get a
    // NullPointerException.
    @XmlElement(name = "IodineCellHeaterOn", namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1")
    protected Boolean iodineCellHeaterOn;
    // Follows the same three-state rule as the heater flag.
    @XmlElement(name = "ThArLampOn", namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1")
    protected Boolean thArLampOn;

    public IodineCellPosition getIodineCellPosition() {
        return iodineCellPosition;
    }

    public void setIodineCellPosition(IodineCellPosition value) {
        this.iodineCellPosition = value;
    }

    public Boolean isIodineCellHeaterOn() {
        return iodineCellHeaterOn;
    }

    public void setIodineCellHeaterOn(Boolean value) {
        this.iodineCellHeaterOn = value;
    }

    public Boolean isThArLampOn() {
        return thArLampOn;
    }

    public void setThArLampOn(Boolean value) {
        this.thArLampOn = value;
    }

}
