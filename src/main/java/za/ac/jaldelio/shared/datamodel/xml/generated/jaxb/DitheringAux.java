/*
 * Binds a dithering pattern of horizontal and vertical tile counts, a step count and an offset to
 * XML with JAXB field access. The offset field uses the Dithering.Offset type rather than the
 * nested OffsetAux class. Reading and writing an offset therefore goes through that type's
 * mapping. OffsetAux is a separate value-and-units mapping declared inside this class, without a
 * root element of its own.
 */
package za.ac.jaldelio.shared.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.shared.datamodel.xml.Dithering;

/**
 * propOrder writes HorizontalTileCount, VerticalTileCount, StepCount and Offset in that order, and
 * every bound field must appear in this list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="DitheringAux", namespace="http://www.jaldelio.ac.za/PIPT/Shared/1.2", propOrder={
    "horizontalTileCount",
    "verticalTileCount",
    "stepCount",
    "offset"
})@XmlRootElement(name = "DitheringAux", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
public class DitheringAux extends Phase2XmlElement {
    // The counts are Long wrappers, so an absent element reads as null rather than zero, and
    // callers must check before unboxing.
    @XmlElement(name = "HorizontalTileCount", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
    protected Long horizontalTileCount;
    @XmlElement(name = "VerticalTileCount", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
    protected Long verticalTileCount;
    @XmlElement(name = "StepCount", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
    protected Long stepCount;
    @XmlElement(name = "Offset", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
    protected Dithering.Offset offset;

    public DitheringAux() {
        super();
    }
    public Long getHorizontalTileCount() {
        return horizontalTileCount;
    }

    public void setHorizontalTileCount(Long value) {
        this.horizontalTileCount = value;
    }
    public Long getVerticalTileCount() {
        return verticalTileCount;
    }

    public void setVerticalTileCount(Long value) {
        this.verticalTileCount = value;
    }
    public Long getStepCount() {
        return stepCount;
    }

    public void setStepCount(Long value) {
        this.stepCount = value;
    }
    public Dithering.Offset getOffset() {
        return offset;
    }

    public void setOffset(Dithering.Offset value) {
        this.offset = value;
    }

    // Without @XmlRootElement, this class can be bound only as the content of an enclosing
    // element, never as a document root. Its Value and Units children are written in the listed
    // order under the type name given here.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-1", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2", propOrder={
            "value","units"
    })
    public static class OffsetAux extends Phase2XmlElement {
        @XmlElement(name = "Value", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
        protected Double value;
        @XmlElement(name = "Units", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
        protected String units;

        public OffsetAux() {
            super();
        }
        public Double getValue() {
            return value;
        }

        public void setValue(Double value) {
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
