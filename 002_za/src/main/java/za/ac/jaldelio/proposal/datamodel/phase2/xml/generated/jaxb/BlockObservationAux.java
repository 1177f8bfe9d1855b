/*
 * JAXB-mapped holder for one block observation record in the Phase 2 4.1 namespace, where the
 * marshaller reads and writes the protected fields directly and the accessors only pass references
 * in and out. Elements are written in propOrder sequence, and every field is a reference type, so
 * an unset value stays null instead of defaulting to zero or false.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

/**
 * Field access binds the annotated fields rather than the getters, and each propOrder entry must
 * match a field name exactly or building the JAXB context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BlockObservationAux", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.1", propOrder = {
    "blockCode",
    "priority",
    "moon",
    "totalTime",
    "overheadTime",
    "poolCode",
    "year",
    "semester"
})
@XmlRootElement(name = "BlockObservationAux", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.1")
public class BlockObservationAux
    extends Phase2XmlElement
{

    @XmlElement(name = "BlockCode", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.1")
    protected String blockCode;
    // Being boxed, priority can come back null when the element is absent, so callers must check
    // before unboxing.
    @XmlElement(name = "Priority", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.1")
    protected Integer priority;
    @XmlElement(name = "Moon", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.1")
    protected Moon moon;
    // The setters for both times store the given ExposureTime reference as is, so later changes to
    // that object show up here.
    @XmlElement(name = "TotalTime", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.1")
    protected ExposureTime totalTime;
    @XmlElement(name = "OverheadTime", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.1")
    protected ExposureTime overheadTime;
    @XmlElement(name = "PoolCode", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.1")
    protected String poolCode;
    // The schema's unsignedInt runs up to 4294967295, beyond the int range, which is why the year
    // is held in a Long.
    @XmlElement(name = "Year", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.1")
    @XmlSchemaType(name = "unsignedInt")
    protected Long year;
    // Without a schema type annotation, semester maps to the default type for Long.
    @XmlElement(name = "Semester", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.1")
    protected Long semester;

    public String getBlockCode() {
        return blockCode;
    }

    public void setBlockCode(String value) {
        this.blockCode = value;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer value) {
        this.priority = value;
    }

    public Moon getMoon() {
        return moon;
    }

    public void setMoon(Moon value) {
        this.moon = value;
    }

    public ExposureTime getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(ExposureTime value) {
        this.totalTime = value;
    }

    public ExposureTime getOverheadTime() {
        return overheadTime;
    }

    public void setOverheadTime(ExposureTime value) {
        this.overheadTime = value;
    }

    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String value) {
        this.poolCode = value;
    }

    public Long getYear() {
        return year;
    }

    public void setYear(Long value) {
        this.year = value;
    }

    public Long getSemester() {
        return semester;
    }

    public void setSemester(Long value) {
        this.semester = value;
    }

}
