package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

/**
 * Unlike BlockAux, this type has no id attribute and no lists. propOrder fixes the write order of
 * all six elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BlockObservationAux", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", propOrder = {
    "blockCode",
    "priority",
    "moon",
    "totalTime",
    "overheadTime",
    "poolCode"
})
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "BlockObservationAux")
public class BlockObservationAux extends Phase2XmlElement {

    @XmlElement(name = "BlockCode", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected String blockCode;
    // Integer, so null means Priority was absent. Unboxing it throws NullPointerException.
    @XmlElement(name = "Priority", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected Integer priority;
    @XmlElement(name = "Moon", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected Moon moon;
    // TotalTime and OverheadTime share the ExposureTime type and are told apart only by element
    // name. Swapping their annotations would swap the values in the XML without any error.
    @XmlElement(name = "TotalTime", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected ExposureTime totalTime;
    @XmlElement(name = "OverheadTime", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected ExposureTime overheadTime;
    // Written last because of propOrder. Null when PoolCode is absent.
    @XmlElement(name = "PoolCode", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected String poolCode;

    /**
     * Gets the value of the blockCode property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getBlockCode() {
        return blockCode;
    }

    /**
     * Sets the value of the blockCode property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setBlockCode(String value) {
        this.blockCode = value;
    }

    /**
     * Gets the value of the priority property.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getPriority() {
        return priority;
    }

    /**
     * Sets the value of the priority property.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setPriority(Integer value) {
        this.priority = value;
    }

    /**
     * Gets the value of the moon property.
     *
     * @return possible object is {@link Moon }
     *
     */
    public Moon getMoon() {
        return moon;
    }

    /**
     * Sets the value of the moon property.
     *
     * @param value allowed object is {@link Moon }
     *
     */
    public void setMoon(Moon value) {
        this.moon = value;
    }

    /**
     * Gets the value of the totalTime property.
     *
     * @return possible object is {@link ExposureTime }
     *
     */
    public ExposureTime getTotalTime() {
        return totalTime;
    }

    /**
     * Sets the value of the totalTime property.
     *
     * @param value allowed object is {@link ExposureTime }
     *
     */
    public void setTotalTime(ExposureTime value) {
        this.totalTime = value;
    }

    /**
     * Gets the value of the overheadTime property.
     *
     * @return possible object is {@link ExposureTime }
     *
     */
    public ExposureTime getOverheadTime() {
        return overheadTime;
    }

    /**
     * Sets the value of the overheadTime property.
     *
     * @param value allowed object is {@link ExposureTime }
     *
     */
    public void setOverheadTime(ExposureTime value) {
        this.overheadTime = value;
    }

    /**
     * Gets the value of the poolCode property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getPoolCode() {
        return poolCode;
    }

    /**
     * Sets the value of the poolCode property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setPoolCode(String value) {
        this.poolCode = value;
    }

}
