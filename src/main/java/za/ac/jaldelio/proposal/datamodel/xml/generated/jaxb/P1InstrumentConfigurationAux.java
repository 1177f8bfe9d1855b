package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.InstrumentSimulation;
import za.ac.jaldelio.proposal.datamodel.xml.P1Bvit;
import za.ac.jaldelio.proposal.datamodel.xml.P1Hrs;
import za.ac.jaldelio.proposal.datamodel.xml.P1Nir;
import za.ac.jaldelio.proposal.datamodel.xml.P1Rss;
import za.ac.jaldelio.proposal.datamodel.xml.P1Salticam;

/**
 * <p>Java class for P1InstrumentConfigurationAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "P1InstrumentConfigurationAux", propOrder = {
        "salticam",
        "rss",
        "hrs",
        "nir",
        "bvit",
        "instrumentSimulation"
})
@XmlRootElement(namespace = "", name = "P1InstrumentConfigurationAux")
public class P1InstrumentConfigurationAux extends XmlElement {

    // The five instrument fields are independent nullable references, and this class does not
    // limit how many are set. propOrder writes them as Salticam, Rss, Hrs, Nir, Bvit, followed by
    // any simulations.
    @javax.xml.bind.annotation.XmlElement(name = "Salticam")
    protected P1Salticam salticam;
    @javax.xml.bind.annotation.XmlElement(name = "Rss")
    protected P1Rss rss;
    @javax.xml.bind.annotation.XmlElement(name = "Hrs")
    protected P1Hrs hrs;
    @javax.xml.bind.annotation.XmlElement(name = "Nir")
    protected P1Nir nir;
    @javax.xml.bind.annotation.XmlElement(name = "Bvit")
    protected P1Bvit bvit;
    // InstrumentSimulation is the only repeated element here and, like the other lists, has no
    // setter.
    @javax.xml.bind.annotation.XmlElement(name = "InstrumentSimulation")
    protected List<InstrumentSimulation> instrumentSimulation;

    /**
     * Gets the value of the salticam property.
     *
     * @return possible object is
     *         {@link P1Salticam }
     */
    public P1Salticam getSalticam() {
        // Returns null when no Salticam configuration is present. Check each instrument for null
        // before use.
        return salticam;
    }

    /**
     * Sets the value of the salticam property.
     *
     * @param value allowed object is
     *              {@link P1Salticam }
     */
    public void setSalticam(P1Salticam value) {
        this.salticam = value;
    }

    /**
     * Gets the value of the rss property.
     *
     * @return possible object is
     *         {@link P1Rss }
     */
    public P1Rss getRss() {
        return rss;
    }

    /**
     * Sets the value of the rss property.
     *
     * @param value allowed object is
     *              {@link P1Rss }
     */
    public void setRss(P1Rss value) {
        // Stores the reference without copying it. Null removes the Rss element.
        this.rss = value;
    }

    /**
     * Gets the value of the hrs property.
     *
     * @return possible object is
     *         {@link P1Hrs }
     */
    public P1Hrs getHrs() {
        return hrs;
    }

    /**
     * Sets the value of the hrs property.
     *
     * @param value allowed object is
     *              {@link P1Hrs }
     */
    public void setHrs(P1Hrs value) {
        this.hrs = value;
    }

    /**
     * Gets the value of the nir property.
     *
     * @return possible object is
     *         {@link P1Nir }
     */
    public P1Nir getNir() {
        return nir;
    }

    /**
     * Sets the value of the nir property.
     *
     * @param value allowed object is
     *              {@link P1Nir }
     */
    public void setNir(P1Nir value) {
        this.nir = value;
    }

    /**
     * Gets the value of the bvit property.
     *
     * @return possible object is
     *         {@link P1Bvit }
     */
    public P1Bvit getBvit() {
        return bvit;
    }

    /**
     * Sets the value of the bvit property.
     *
     * @param value allowed object is
     *              {@link P1Bvit }
     */
    public void setBvit(P1Bvit value) {
        this.bvit = value;
    }

    /**
     * Gets the value of the instrumentSimulation property.
     * <p/>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * This is why there is not a <CODE>set</CODE> method for the instrumentSimulation property.
     * <p/>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInstrumentSimulation().add(newItem);
     * </pre>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link InstrumentSimulation }
     */
    public List<InstrumentSimulation> getInstrumentSimulation() {
        // The list is created on first call, so the getter never returns null, but even a
        // read-only call installs an empty list. An empty list writes no InstrumentSimulation
        // elements. The name passed matches the field's element name.
        if (instrumentSimulation == null) {
            instrumentSimulation = new XmlElementList<InstrumentSimulation>(this, "InstrumentSimulation");
        }
        return this.instrumentSimulation;
    }

}
