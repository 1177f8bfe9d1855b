/*
 * A JAXB-mapped holder for a Salticam detector setup. It covers the detector mode, pre-binning,
 * exposure type, gain, readout speed, iteration count and a list of readout windows. Binding goes
 * through the fields, not the accessors, and the windows live in a list that is created the first
 * time it is asked for. The nested WindowAux, HeightAux and WidthAux classes carry a window's
 * centre coordinates and its size as value-and-units pairs.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Declination;
import za.ac.jaldelio.proposal.datamodel.xml.RightAscension;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamDetector;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamDetMode;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamExposureType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamGain;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamReadoutSpeed;

/**
 * Field access makes JAXB read and write the protected fields directly, so the getters and setters
 * take no part in binding. propOrder fixes the order of child elements on output, so a new mapped
 * field must also be listed there or JAXB rejects the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SalticamDetectorAux", propOrder = {
    "detMode",
    "preBinRows",
    "preBinCols",
    "exposureType",
    "gain",
    "readoutSpeed",
    "iterations",
    "window"
})
@XmlRootElement(name = "SalticamDetectorAux", namespace = "")
public class SalticamDetectorAux extends XmlElement {

    // Enum fields tagged with schema type string are written as their enum's XML value text; the
    // same applies to ExposureType, Gain and ReadoutSpeed.
    @javax.xml.bind.annotation.XmlElement(name = "DetMode")
    @XmlSchemaType(name = "string")
    protected SalticamDetMode detMode;
    // A boxed Long is used so a missing element leaves null rather than zero; PreBinCols and
    // Iterations behave the same way.
    @javax.xml.bind.annotation.XmlElement(name = "PreBinRows")
    protected Long preBinRows;
    @javax.xml.bind.annotation.XmlElement(name = "PreBinCols")
    protected Long preBinCols;
    @javax.xml.bind.annotation.XmlElement(name = "ExposureType")
    @XmlSchemaType(name = "string")
    protected SalticamExposureType exposureType;
    @javax.xml.bind.annotation.XmlElement(name = "Gain")
    @XmlSchemaType(name = "string")
    protected SalticamGain gain;
    @javax.xml.bind.annotation.XmlElement(name = "ReadoutSpeed")
    @XmlSchemaType(name = "string")
    protected SalticamReadoutSpeed readoutSpeed;
    // The schema type is unsignedInt, whose range of 0 to 4294967295 overflows int, so Long is
    // needed to hold every legal value.
    @javax.xml.bind.annotation.XmlElement(name = "Iterations")
    @XmlSchemaType(name = "unsignedInt")
    protected Long iterations;
    // Entries are SalticamDetector.Window objects, not the nested WindowAux type declared below.
    @javax.xml.bind.annotation.XmlElement(name = "Window")
    protected List<SalticamDetector.Window> window;

    public SalticamDetMode getDetMode() {
        return detMode;
    }

    public void setDetMode(SalticamDetMode value) {
        this.detMode = value;
    }

    public Long getPreBinRows() {
        return preBinRows;
    }

    public void setPreBinRows(Long value) {
        this.preBinRows = value;
    }

    public Long getPreBinCols() {
        return preBinCols;
    }

    public void setPreBinCols(Long value) {
        this.preBinCols = value;
    }

    public SalticamExposureType getExposureType() {
        return exposureType;
    }

    public void setExposureType(SalticamExposureType value) {
        this.exposureType = value;
    }

    public SalticamGain getGain() {
        return gain;
    }

    public void setGain(SalticamGain value) {
        this.gain = value;
    }

    public SalticamReadoutSpeed getReadoutSpeed() {
        return readoutSpeed;
    }

    public void setReadoutSpeed(SalticamReadoutSpeed value) {
        this.readoutSpeed = value;
    }

    public Long getIterations() {
        return iterations;
    }

    public void setIterations(Long value) {
        this.iterations = value;
    }

    // There is no setter, so callers add or remove windows through the list this returns. Once the
    // lazy creation below has run, it never returns null.
    public List<SalticamDetector.Window> getWindow() {
        if (window == null) {
            // Runs when no Window elements were unmarshalled or when nothing has been added yet.
            // The new list is given this element and the element name "Window".
            window = new XmlElementList<SalticamDetector.Window>(this, "Window");
        }
        return this.window;
    }


    // An empty propOrder leaves the four children without a fixed sequence, unlike the outer
    // class, which orders all eight of its elements.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-29", propOrder = {

    })
    public static class WindowAux extends XmlElement {

        // CentreRA and CentreDec place the window's centre. Width and Height use the
        // SalticamDetector.Window size types rather than the WidthAux and HeightAux classes nested
        // here.
        @javax.xml.bind.annotation.XmlElement(name = "CentreRA")
        protected RightAscension centreRA;
        @javax.xml.bind.annotation.XmlElement(name = "CentreDec")
        protected Declination centreDec;
        @javax.xml.bind.annotation.XmlElement(name = "Width")
        protected SalticamDetector.Window.Width width;
        @javax.xml.bind.annotation.XmlElement(name = "Height")
        protected SalticamDetector.Window.Height height;

        public RightAscension getCentreRA() {
            return centreRA;
        }

        public void setCentreRA(RightAscension value) {
            this.centreRA = value;
        }

        public Declination getCentreDec() {
            return centreDec;
        }

        public void setCentreDec(Declination value) {
            this.centreDec = value;
        }

        public SalticamDetector.Window.Width getWidth() {
            return width;
        }

        public void setWidth(SalticamDetector.Window.Width value) {
            this.width = value;
        }

        public SalticamDetector.Window.Height getHeight() {
            return height;
        }

        public void setHeight(SalticamDetector.Window.Height value) {
            this.height = value;
        }


        // Value and Units are written in that order. Value is a boxed Long, so it stays null when
        // absent, and Units is stored as free text without any check against allowed names.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "FakeType-30", propOrder = {
            "value",
            "units"
        })
        public static class HeightAux extends XmlElement {

            @javax.xml.bind.annotation.XmlElement(name = "Value")
            protected Long value;
            @javax.xml.bind.annotation.XmlElement(name = "Units")
            protected String units;

            public Long getValue() {
                return value;
            }

            public void setValue(Long value) {
                this.value = value;
            }

            public String getUnits() {
                return units;
            }

            public void setUnits(String value) {
                this.units = value;
            }
        }


        // This has the same shape as HeightAux but its own schema type name. Each class is bound
        // on its own, so changing one leaves the other untouched.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "FakeType-31", propOrder = {
            "value",
            "units"
        })
        public static class WidthAux extends XmlElement {

            @javax.xml.bind.annotation.XmlElement(name = "Value")
            protected Long value;
            @javax.xml.bind.annotation.XmlElement(name = "Units")
            protected String units;

            public Long getValue() {
                return value;
            }

            public void setValue(Long value) {
                this.value = value;
            }

            public String getUnits() {
                return units;
            }

            public void setUnits(String value) {
                this.units = value;
            }
        }
    }

}
