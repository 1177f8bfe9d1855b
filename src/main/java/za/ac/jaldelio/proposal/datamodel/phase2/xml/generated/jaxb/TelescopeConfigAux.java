/*
 * Binds a telescope configuration as a JAXB element. Its children are a name, an iteration count,
 * an on-sky position angle, a guide star and a list of payload configuration references, and an id
 * is carried as an attribute. JAXB fills and reads the fields directly. The payload list is
 * created lazily by its getter, and the other accessors are plain get/set pairs. The outer fields
 * for the position angle and guide star are typed with TelescopeConfig's nested classes. The two
 * nested classes here each define their own field sets and XML type names for those children.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.TelescopeConfig;
import za.ac.jaldelio.shared.datamodel.xml.Coordinates;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * Field access means JAXB bypasses the accessors. The propOrder gives the output order, with the
 * id attribute outside that sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="TelescopeConfigAux", namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", propOrder={"name", "iterations", "onSkyPositionAngle", "guideStar", "payloadConfig"})
@XmlRootElement(name="TelescopeConfigAux", namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
public class TelescopeConfigAux extends Phase2XmlElement  {
    @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="Name")
    protected String name;
    // Boxed Long, so a missing Iterations element stays null rather than becoming 0.
    @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="Iterations")
    protected Long iterations;
    // Typed as TelescopeConfig.OnSkyPositionAngle, so JAXB builds that class, not
    // OnSkyPositionAngleAux, when it reads this child.
    @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="OnSkyPositionAngle")
    protected TelescopeConfig.OnSkyPositionAngle onSkyPositionAngle;
    // Typed as TelescopeConfig.GuideStar, so unmarshalling creates that class for the GuideStar
    // child. A null value is omitted on output.
    @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="GuideStar")
    protected TelescopeConfig.GuideStar guideStar;
    // Holds references to payload configurations rather than nested payload objects. It is null
    // until the getter or JAXB fills it.
    @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="PayloadConfig")
    protected List<ElementReference> payloadConfig;
    // Written as an attribute of the element, which is why it has no entry in propOrder.
    @XmlAttribute(name="id")
    protected String id;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public Long getIterations() {
        return iterations;
    }

    public void setIterations(Long value) {
        iterations = value;
    }

    public TelescopeConfig.OnSkyPositionAngle getOnSkyPositionAngle() {
        return onSkyPositionAngle;
    }

    public void setOnSkyPositionAngle(TelescopeConfig.OnSkyPositionAngle value) {
        onSkyPositionAngle = value;
    }

    public TelescopeConfig.GuideStar getGuideStar() {
        return guideStar;
    }

    public void setGuideStar(TelescopeConfig.GuideStar value) {
        guideStar = value;
    }

    public List<ElementReference> getPayloadConfig() {
        // Lazy creation means callers never see null and can add references straight to the
        // returned list. The list is given this owner and the element name PayloadConfig.
        if (payloadConfig == null) {
            payloadConfig = new XmlElementList<ElementReference>(this, "PayloadConfig");
        }
        return payloadConfig;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }

    // Has no root element annotation, so it is bound only inside an enclosing element, with
    // coordinates written before magnitude.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name="FakeType-30", namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", propOrder={"coordinates", "magnitude"})
    public static class GuideStarAux extends Phase2XmlElement  {
        @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="Coordinates")
        protected Coordinates coordinates;
        // Boxed Double, so an absent Magnitude stays null instead of 0.0. Callers must check for
        // null before using it as a number.
        @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="Magnitude")
        protected Double magnitude;

        public Coordinates getCoordinates() {
            return coordinates;
        }

        public void setCoordinates(Coordinates value) {
            coordinates = value;
        }

        public Double getMagnitude() {
            return magnitude;
        }

        public void setMagnitude(Double value) {
            magnitude = value;
        }
    }


    // Bound only as nested content, with value, units and the parallactic-angle flag written in
    // that order.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name="FakeType-31", namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", propOrder={"value", "units", "useParallacticAngle"})
    public static class OnSkyPositionAngleAux extends Phase2XmlElement  {
        @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="Value")
        protected Double value;
        // Units are free text, and nothing here converts value according to them or checks that
        // they match.
        @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="Units")
        protected String units;
        // Stored as a String rather than a boolean, so the XML text is kept as given and callers
        // must interpret it.
        @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="UseParallacticAngle")
        protected String useParallacticAngle;

        public Double getValue() {
            return value;
        }

        public void setValue(Double value) {
            // The this qualifier is required because the parameter shadows the field. Without it,
            // the assignment would only reassign the parameter and the field would stay unchanged.
            this.value = value;
        }

        public String getUnits() {
            return units;
        }

        public void setUnits(String value) {
            units = value;
        }

        public String getUseParallacticAngle() {
            return useParallacticAngle;
        }

        public void setUseParallacticAngle(String value) {
            useParallacticAngle = value;
        }
    }


}
