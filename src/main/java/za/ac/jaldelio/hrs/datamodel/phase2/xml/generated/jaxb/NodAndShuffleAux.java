/*
 * JAXB mapping of a NodAndShuffleAux element holding pre- and post-shuffle counts, a nod interval,
 * a nod count and a target location, read and written through the fields. The nested
 * NodIntervalAux pairs a numeric value with a units string in the same field-bound way. Accessors
 * only store and return references, so any field may be null. Nothing here checks ranges or
 * consistency between values.
 */
package za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.NodAndShuffle;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.TargetLocation;

/**
 * Elements are written in propOrder order, so reordering this list changes the XML output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "NodAndShuffleAux",
    namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1",
    propOrder = { "preShuffle", "postShuffle", "nodInterval", "nodCount", "targetLocation" })
@XmlRootElement(name = "NodAndShuffleAux", namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1")
public class NodAndShuffleAux extends Phase2XmlElement {

    // Pre- and post-shuffle are boxed Longs, so null means the element is absent, which is
    // distinct from zero.
    @XmlElement(name = "PreShuffle", namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1")
    protected Long preShuffle;
    @XmlElement(name = "PostShuffle", namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1")
    protected Long postShuffle;
    // Typed as the nested class of NodAndShuffle rather than as NodIntervalAux below, so that
    // type's mapping governs the NodInterval element.
    @XmlElement(name = "NodInterval", namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1")
    protected NodAndShuffle.NodInterval nodInterval;
    @XmlElement(name = "NodCount", namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1")
    protected Long nodCount;
    @XmlElement(name = "TargetLocation", namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1")
    protected TargetLocation targetLocation;

    public Long getPreShuffle() {
        return preShuffle;
    }

    public void setPreShuffle(Long value) {
        this.preShuffle = value;
    }

    public Long getPostShuffle() {
        return postShuffle;
    }

    public void setPostShuffle(Long value) {
        this.postShuffle = value;
    }

    public NodAndShuffle.NodInterval getNodInterval() {
        return nodInterval;
    }

    public void setNodInterval(NodAndShuffle.NodInterval value) {
        this.nodInterval = value;
    }

    public Long getNodCount() {
        return nodCount;
    }

    public void setNodCount(Long value) {
        this.nodCount = value;
    }

    public TargetLocation getTargetLocation() {
        return targetLocation;
    }

    public void setTargetLocation(TargetLocation value) {
        this.targetLocation = value;
    }


    // Static nested, so it needs no enclosing instance. Its schema type name FakeType-1 is used as
    // it stands, and with no root element annotation it cannot be a document root on its own.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(
        name = "FakeType-1",
        namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1",
        propOrder = { "value", "units" })
    public static class NodIntervalAux
        extends Phase2XmlElement
    {

        // Value and Units are written in that order. The value is null when absent, and the units
        // are kept as free text with no check against the number.
        @XmlElement(name = "Value", namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1")
        protected Long value;
        @XmlElement(name = "Units", namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1")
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
