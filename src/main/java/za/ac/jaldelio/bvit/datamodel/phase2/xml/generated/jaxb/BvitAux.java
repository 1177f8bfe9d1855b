package za.ac.jaldelio.bvit.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.bvit.datamodel.phase2.xml.IrisSize;
import za.ac.jaldelio.bvit.datamodel.phase2.xml.generated.BvitMode;
import za.ac.jaldelio.bvit.datamodel.phase2.xml.generated.NeutralDensityFilter;
import za.ac.jaldelio.bvit.datamodel.shared.xml.generated.BvitFilter;
import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.shared.datamodel.xml.Dithering;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

/**
 * &lt;p&gt;Java class for the BvitAux complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4}Phase2XmlElement"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4}Name"/&gt;
 *         &lt;element ref="{http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4}Mode"/&gt;
 *         &lt;element ref="{http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4}Filter"/&gt;
 *         &lt;element ref="{http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4}NeutralDensityFilter"/&gt;
 *         &lt;element ref="{http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4}IrisSize"/&gt;
 *         &lt;element ref="{http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4}ShutterOpenTime"/&gt;
 *         &lt;element ref="{http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4}ComparisonStarVMag"/&gt;
 *         &lt;element ref="{http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4}Dithering"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}ID" /&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4",
         name = "BvitAux",
         propOrder = {"name", "mode", "filter", "neutralDensityFilter", "irisSize", "shutterOpenTime",
                      "comparisonStarVMag", "dithering"})
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", name = "BvitAux")
public class BvitAux extends Phase2XmlElement {

    // Fields are bound directly (FIELD access), so unmarshalling fills them without calling the
    // setters. The order of elements in the XML follows propOrder, not the order of declaration
    // here. A field renamed without updating propOrder makes JAXB reject the class.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", name = "Name")
    protected String name;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", name = "Mode")
    protected BvitMode mode;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", name = "Filter")
    protected BvitFilter filter;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", name = "NeutralDensityFilter")
    protected NeutralDensityFilter neutralDensityFilter;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", name = "IrisSize")
    protected IrisSize irisSize;
    // Typed as the shared ExposureTime class, although the XML element is named ShutterOpenTime.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", name = "ShutterOpenTime")
    protected ExposureTime shutterOpenTime;
    // Boxed Double, so a missing ComparisonStarVMag element stays null rather than reading as 0.0.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", name = "ComparisonStarVMag")
    protected Double comparisonStarVMag;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", name = "Dithering")
    protected Dithering dithering;
    // Written as an attribute, so it is not part of propOrder. The schema types it as xs:ID, which
    // means its value must be a valid XML name and unique within the whole document.
    @XmlAttribute(name = "id")
    protected String id;

    /**
     * Gets the value of the name property.
     *
     * @return possible object is {@link String }
     */
    public String getName() {
        // Null until set or unmarshalled. The same holds for every property of this class.
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is {@link String }
     */
    public void setName(String value) {
        // Setters store the value as given, with no validation. Schema constraints are only met if
        // callers respect them.
        this.name = value;
    }

    /**
     * Gets the value of the mode property.
     *
     * @return possible object is {@link BvitMode }
     */
    public BvitMode getMode() {
        return mode;
    }

    /**
     * Sets the value of the mode property.
     *
     * @param value allowed object is {@link BvitMode }
     */
    public void setMode(BvitMode value) {
        this.mode = value;
    }

    /**
     * Gets the value of the filter property.
     *
     * @return possible object is {@link BvitFilter }
     */
    public BvitFilter getFilter() {
        return filter;
    }

    /**
     * Sets the value of the filter property.
     *
     * @param value allowed object is {@link BvitFilter }
     */
    public void setFilter(BvitFilter value) {
        this.filter = value;
    }

    /**
     * Gets the value of the neutralDensityFilter property.
     *
     * @return possible object is {@link NeutralDensityFilter }
     */
    public NeutralDensityFilter getNeutralDensityFilter() {
        return neutralDensityFilter;
    }

    /**
     * Sets the value of the neutralDensityFilter property.
     *
     * @param value allowed object is {@link NeutralDensityFilter }
     */
    public void setNeutralDensityFilter(NeutralDensityFilter value) {
        this.neutralDensityFilter = value;
    }

    /**
     * Gets the value of the irisSize property.
     *
     * @return possible object is {@link IrisSize }
     */
    public IrisSize getIrisSize() {
        return irisSize;
    }

    /**
     * Sets the value of the irisSize property.
     *
     * @param value allowed object is {@link IrisSize }
     */
    public void setIrisSize(IrisSize value) {
        this.irisSize = value;
    }

    /**
     * Gets the value of the shutterOpenTime property.
     *
     * @return possible object is {@link ExposureTime }
     */
    public ExposureTime getShutterOpenTime() {
        return shutterOpenTime;
    }

    /**
     * Sets the value of the shutterOpenTime property.
     *
     * @param value allowed object is {@link ExposureTime }
     */
    public void setShutterOpenTime(ExposureTime value) {
        this.shutterOpenTime = value;
    }

    /**
     * Gets the value of the comparisonStarVMag property.
     *
     * @return possible object is {@link Double }
     */
    public Double getComparisonStarVMag() {
        return comparisonStarVMag;
    }

    /**
     * Sets the value of the comparisonStarVMag property.
     *
     * @param value allowed object is {@link Double }
     */
    public void setComparisonStarVMag(Double value) {
        this.comparisonStarVMag = value;
    }

    /**
     * Gets the value of the dithering property.
     *
     * @return possible object is {@link Dithering }
     */
    public Dithering getDithering() {
        return dithering;
    }

    /**
     * Sets the value of the dithering property.
     *
     * @param value allowed object is {@link Dithering }
     */
    public void setDithering(Dithering value) {
        this.dithering = value;
    }

    /**
     * Gets the value of the id property.
     *
     * @return possible object is {@link String }
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value allowed object is {@link String }
     */
    public void setId(String value) {
        this.id = value;
    }

}
