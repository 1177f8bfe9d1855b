/*
 * JAXB mapping of an HrsAux XML element's child elements and id attribute, read and written
 * directly through its fields. The getters and setters only read or replace those fields and do no
 * checking, so any of them may be null. A null field means its element or attribute was absent,
 * and it is left out when writing.
 */
package za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.HrsConfig;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.HrsDetector;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.HrsProcedure;

/**
 * Field access makes JAXB bypass the accessors, and propOrder fixes the order of the child
 * elements in the output, from Name first to Cycles last.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "HrsAux",
    namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1",
    propOrder = { "name", "hrsConfig", "hrsProcedure", "hrsBlueDetector", "hrsRedDetector", "cycles" })
@XmlRootElement(name = "HrsAux", namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1")
public class HrsAux extends Phase2XmlElement {

    @XmlElement(name = "Name", namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1")
    protected String name;
    @XmlElement(name = "HrsConfig", namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1")
    protected HrsConfig hrsConfig;
    @XmlElement(name = "HrsProcedure", namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1")
    protected HrsProcedure hrsProcedure;
    // The blue and red detectors share the HrsDetector type and are told apart only by their
    // element names.
    @XmlElement(name = "HrsBlueDetector", namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1")
    protected HrsDetector hrsBlueDetector;
    @XmlElement(name = "HrsRedDetector", namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1")
    protected HrsDetector hrsRedDetector;
    // Boxed Long, so an absent Cycles element stays null instead of reading as zero.
    @XmlElement(name = "Cycles", namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1")
    protected Long cycles;
    // Written as an attribute of the element rather than as a child, so it is not listed in
    // propOrder, which orders elements only.
    @XmlAttribute(name = "id")
    protected String id;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public HrsConfig getHrsConfig() {
        return hrsConfig;
    }

    public void setHrsConfig(HrsConfig value) {
        this.hrsConfig = value;
    }

    public HrsProcedure getHrsProcedure() {
        return hrsProcedure;
    }

    public void setHrsProcedure(HrsProcedure value) {
        this.hrsProcedure = value;
    }

    public HrsDetector getHrsBlueDetector() {
        return hrsBlueDetector;
    }

    public void setHrsBlueDetector(HrsDetector value) {
        this.hrsBlueDetector = value;
    }

    public HrsDetector getHrsRedDetector() {
        return hrsRedDetector;
    }

    public void setHrsRedDetector(HrsDetector value) {
        this.hrsRedDetector = value;
    }

    public Long getCycles() {
        return cycles;
    }

    public void setCycles(Long value) {
        this.cycles = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

}
