/*
 * Holds the arc calibration settings as plain fields of a Phase2XmlElement, each mapped to a
 * Phase2-namespace element. Field access means JAXB reads and writes the fields directly rather
 * than through the accessors, and propOrder fixes the element order on marshalling, so a new
 * mapped field must also be added there or JAXB rejects the class. Every accessor is a bare read
 * or assignment with no checks, and null means the element is absent.
 */
package za.ac.jaldelio.nir.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.ArcRequirement;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NirArcAux", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2", propOrder = {
    "useDefaultArcLamp",
    "arcLamp",
    "arcExposureTime",
    "iterations",
    "arcRequirement",
    "arcCycleInterval",
    "doneBetweenDitheringSteps"
})
@XmlRootElement(name = "NirArcAux", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2")
public class NirArcAux
    extends Phase2XmlElement
{

    // UseDefaultArcLamp is held as free text, not a Boolean, so any string is stored and written
    // as given.
    @XmlElement(name = "UseDefaultArcLamp", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2")
    protected String useDefaultArcLamp;
    @XmlElement(name = "ArcLamp", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2")
    protected String arcLamp;
    @XmlElement(name = "ArcExposureTime", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2")
    protected ExposureTime arcExposureTime;
    // Schema unsignedInt spans 0 to 4294967295, which exceeds int, hence a Long; the setter does
    // not check that range.
    @XmlElement(name = "Iterations", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2")
    @XmlSchemaType(name = "unsignedInt")
    protected Long iterations;
    // The string schema type makes JAXB write the enum as its XML text value.
    @XmlElement(name = "ArcRequirement", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2")
    @XmlSchemaType(name = "string")
    protected ArcRequirement arcRequirement;
    // Has no schema type annotation, so JAXB uses its default mapping for Long.
    @XmlElement(name = "ArcCycleInterval", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2")
    protected Long arcCycleInterval;
    @XmlElement(name = "DoneBetweenDitheringSteps", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2")
    protected Boolean doneBetweenDitheringSteps;

    public String getUseDefaultArcLamp() {
        return useDefaultArcLamp;
    }

    public void setUseDefaultArcLamp(String value) {
        this.useDefaultArcLamp = value;
    }

    public String getArcLamp() {
        return arcLamp;
    }

    public void setArcLamp(String value) {
        this.arcLamp = value;
    }

    public ExposureTime getArcExposureTime() {
        return arcExposureTime;
    }

    public void setArcExposureTime(ExposureTime value) {
        this.arcExposureTime = value;
    }

    public Long getIterations() {
        return iterations;
    }

    public void setIterations(Long value) {
        this.iterations = value;
    }

    public ArcRequirement getArcRequirement() {
        return arcRequirement;
    }

    public void setArcRequirement(ArcRequirement value) {
        this.arcRequirement = value;
    }

    public Long getArcCycleInterval() {
        return arcCycleInterval;
    }

    public void setArcCycleInterval(Long value) {
        this.arcCycleInterval = value;
    }

    // Boolean getter with the is prefix; it may return null, which throws NullPointerException if
    // unboxed.
    public Boolean isDoneBetweenDitheringSteps() {
        return doneBetweenDitheringSteps;
    }

    public void setDoneBetweenDitheringSteps(Boolean value) {
        this.doneBetweenDitheringSteps = value;
    }

}
