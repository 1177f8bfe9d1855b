/*
 * Holds the NIR setup as JAXB field-bound data of a Phase2XmlElement: a name, a cycle count,
 * nested procedure and configuration beans, a list of calibrations, a calibration flag and an id
 * attribute. propOrder fixes the order in which the elements are written. All accessors are bare
 * reads and assignments except the calibration getter, which builds its list lazily; NirImpl
 * overrides these accessors and relies on that lazy list being an XmlElementList.
 */
package za.ac.jaldelio.nir.datamodel.phase2.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.nir.datamodel.phase2.xml.NirCalibration;
import za.ac.jaldelio.nir.datamodel.phase2.xml.NirConfig;
import za.ac.jaldelio.nir.datamodel.phase2.xml.NirProcedure;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NirAux", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2", propOrder = {
    "name",
    "cycles",
    "nirProcedure",
    "nirConfig",
    "nirCalibration",
    "inCalibration"
})
@XmlRootElement(name = "NirAux", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2")
public class NirAux
    extends Phase2XmlElement
{

    @XmlElement(name = "Name", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2")
    protected String name;
    // Schema unsignedInt can exceed int, so the value is a Long.
    @XmlElement(name = "Cycles", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2")
    @XmlSchemaType(name = "unsignedInt")
    protected Long cycles;
    @XmlElement(name = "NirProcedure", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2")
    protected NirProcedure nirProcedure;
    @XmlElement(name = "NirConfig", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2")
    protected NirConfig nirConfig;
    @XmlElement(name = "NirCalibration", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2")
    protected List<NirCalibration> nirCalibration;
    @XmlElement(name = "InCalibration", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2")
    protected Boolean inCalibration;
    // Maps id to an XML attribute, which is why it is absent from propOrder, which lists only
    // elements.
    @XmlAttribute(name = "id")
    protected String id;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public Long getCycles() {
        return cycles;
    }

    public void setCycles(Long value) {
        this.cycles = value;
    }

    public NirProcedure getNirProcedure() {
        return nirProcedure;
    }

    public void setNirProcedure(NirProcedure value) {
        this.nirProcedure = value;
    }

    public NirConfig getNirConfig() {
        return nirConfig;
    }

    public void setNirConfig(NirConfig value) {
        this.nirConfig = value;
    }

    // On first call creates an XmlElementList owned by this object and labelled with the element
    // name, so the getter never returns null; with no setter, the returned list is the one to
    // change.
    public List<NirCalibration> getNirCalibration() {
        if (nirCalibration == null) {
            nirCalibration = new XmlElementList<NirCalibration>(this, "NirCalibration");
        }
        return nirCalibration;
    }

    public Boolean isInCalibration() {
        return inCalibration;
    }

    public void setInCalibration(Boolean value) {
        this.inCalibration = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

}
