package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;

/**
 * There is no id attribute and no list here. propOrder writes ServerBlockCode, PiptBlockCode and
 * Locked in that order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BlockCodeAux", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", propOrder = {
    "serverBlockCode",
    "piptBlockCode",
    "locked"
})
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "BlockCodeAux")
public class BlockCodeAux extends Phase2XmlElement {

    @XmlElement(name = "ServerBlockCode", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected String serverBlockCode;
    @XmlElement(name = "PiptBlockCode", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected String piptBlockCode;
    @XmlElement(name = "Locked", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected Boolean locked;

    /**
     * Gets the value of the serverBlockCode property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getServerBlockCode() {
        return serverBlockCode;
    }

    /**
     * Sets the value of the serverBlockCode property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setServerBlockCode(String value) {
        this.serverBlockCode = value;
    }

    /**
     * Gets the value of the piptBlockCode property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getPiptBlockCode() {
        return piptBlockCode;
    }

    /**
     * Sets the value of the piptBlockCode property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setPiptBlockCode(String value) {
        this.piptBlockCode = value;
    }

    /**
     * Gets the value of the locked property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isLocked() {
        // Returns Boolean, not boolean, so it is null when Locked is absent. Using the result
        // directly as a condition then throws NullPointerException, while
        // Boolean.TRUE.equals(isLocked()) treats null as false.
        return locked;
    }

    /**
     * Sets the value of the locked property.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setLocked(Boolean value) {
        this.locked = value;
    }

}
