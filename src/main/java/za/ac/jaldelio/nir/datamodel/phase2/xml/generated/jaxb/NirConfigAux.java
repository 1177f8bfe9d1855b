/*
 * Holds the NIR instrument configuration as JAXB field-bound data of a Phase2XmlElement: filter,
 * camera filter wheel, grating, grating angle, art station and bundle separation. propOrder fixes
 * the order the elements are written in, and field access means JAXB reads and writes the fields
 * directly. Each accessor is a bare read or assignment with no checks, and null leaves the element
 * out.
 */
package za.ac.jaldelio.nir.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.nir.datamodel.phase2.xml.GratingAngle;
import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.ArtStation;
import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.CameraFilterWheel;
import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.NirFilterId;
import za.ac.jaldelio.nir.datamodel.shared.xml.generated.Grating;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NirConfigAux", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2", propOrder = {
        "filterId",
        "cameraFilterWheel",
        "grating",
        "gratingAngle",
        "artStation",
        "bundleSeparation"
})
@XmlRootElement(name = "NirConfigAux", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2")
public class NirConfigAux
        extends Phase2XmlElement {

    // The string schema type makes JAXB write each enum field such as this one as its XML text
    // value.
    @XmlElement(name = "FilterId", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2")
    @XmlSchemaType(name = "string")
    protected NirFilterId filterId;
    @XmlElement(name = "CameraFilterWheel", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2")
    @XmlSchemaType(name = "string")
    protected CameraFilterWheel cameraFilterWheel;
    @XmlElement(name = "Grating", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2")
    @XmlSchemaType(name = "string")
    protected Grating grating;
    // GratingAngle has no schema type annotation, so it is marshalled as a nested element of its
    // own class.
    @XmlElement(name = "GratingAngle", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2")
    protected GratingAngle gratingAngle;
    @XmlElement(name = "ArtStation", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2")
    @XmlSchemaType(name = "string")
    protected ArtStation artStation;
    // Double rather than double, so null stands for an omitted BundleSeparation element.
    @XmlElement(name = "BundleSeparation", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2")
    protected Double bundleSeparation;

    // Nothing in these accessors checks that filter, wheel, grating and angle values fit together;
    // each is stored as given.
    public NirFilterId getFilterId() {
        return filterId;
    }

    public void setFilterId(NirFilterId value) {
        this.filterId = value;
    }

    public CameraFilterWheel getCameraFilterWheel() {
        return cameraFilterWheel;
    }

    public void setCameraFilterWheel(CameraFilterWheel value) {
        this.cameraFilterWheel = value;
    }

    public Grating getGrating() {
        return grating;
    }

    public void setGrating(Grating value) {
        this.grating = value;
    }

    public GratingAngle getGratingAngle() {
        return gratingAngle;
    }

    public void setGratingAngle(GratingAngle value) {
        this.gratingAngle = value;
    }

    public ArtStation getArtStation() {
        return artStation;
    }

    public void setArtStation(ArtStation value) {
        this.artStation = value;
    }

    public Double getBundleSeparation() {
        return bundleSeparation;
    }

    public void setBundleSeparation(Double value) {
        this.bundleSeparation = value;
    }

}
