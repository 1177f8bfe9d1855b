/*
 * Gives JAXB a registry for the shared-namespace types. Each no-argument create method returns a
 * new instance of one bound class, taken from XmlElement.newInstance rather than a constructor.
 * Each one-argument overload wraps a given value in a JAXBElement under a fixed element name. Each
 * @XmlElementDecl annotation repeats the namespace and local name held by its QName constant, so
 * renaming an element means changing both. Dithering.Offset gets only a no-argument creator and no
 * element wrapper.
 */
package za.ac.jaldelio.shared.datamodel.xml.generated;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.shared.datamodel.xml.AngularSpeed;
import za.ac.jaldelio.shared.datamodel.xml.Coordinates;
import za.ac.jaldelio.shared.datamodel.xml.CoordinatesTable;
import za.ac.jaldelio.shared.datamodel.xml.Declination;
import za.ac.jaldelio.shared.datamodel.xml.Dithering;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;
import za.ac.jaldelio.shared.datamodel.xml.ProperMotionAndEpoch;
import za.ac.jaldelio.shared.datamodel.xml.RightAscension;

@XmlRegistry
public class ObjectFactory
{

    private final static QName _AngularSpeed_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Shared/1.2", "AngularSpeed");

    private final static QName _ElementReference_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Shared/1.2", "ElementReference");

    private final static QName _ExposureTime_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Shared/1.2", "ExposureTime");

    private final static QName _Declination_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Shared/1.2", "Declination");

    private final static QName _RightAscension_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Shared/1.2", "RightAscension");

    private final static QName _Coordinates_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Shared/1.2", "Coordinates");

    private final static QName _Dithering_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Shared/1.2", "Dithering");

    private final static QName _ProperMotionAndEpoch_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Shared/1.2", "ProperMotionAndEpoch");

    private final static QName _CoordinatesTable_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Shared/1.2", "CoordinatesTable");

    public Dithering createDithering()
    {
        // The class token is passed to XmlElement.newInstance, so any setup that method performs
        // also applies to objects created here. Every no-argument creator below works the same
        // way.
        return XmlElement.newInstance(Dithering.class);
    }

    public ElementReference createElementReference()
    {
        return XmlElement.newInstance(ElementReference.class);
    }

    public AngularSpeed createAngularSpeed()
    {
        return XmlElement.newInstance(AngularSpeed.class);
    }

    public ExposureTime createExposureTime()
    {
        return XmlElement.newInstance(ExposureTime.class);
    }

    public RightAscension createRightAscension()
    {
        return XmlElement.newInstance(RightAscension.class);
    }

    public Declination createDeclination()
    {
        return XmlElement.newInstance(Declination.class);
    }

    public CoordinatesTable createCoordinatesTable()
    {
        return XmlElement.newInstance(CoordinatesTable.class);
    }

    public ProperMotionAndEpoch createProperMotionAndEpoch()
    {
        return XmlElement.newInstance(ProperMotionAndEpoch.class);
    }

    public Coordinates createCoordinates()
    {
        return XmlElement.newInstance(Coordinates.class);
    }

    public Dithering.Offset createDitheringOffset()
    {
        return XmlElement.newInstance(Dithering.Offset.class);
    }

    /**
     * JAXB pairs this overload with its declaration through the annotation plus the single
     * argument of the value type. It wraps an existing AngularSpeed as the AngularSpeed element.
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2", name = "AngularSpeed")
    public JAXBElement<AngularSpeed> createAngularSpeed(AngularSpeed value)
    {
        // The arguments are the element name, the declared type used when marshalling, a null
        // scope that marks the element as global rather than local to one class, and the value,
        // which is stored as given.
        return new JAXBElement<AngularSpeed>(_AngularSpeed_QNAME, AngularSpeed.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2", name = "ElementReference")
    public JAXBElement<ElementReference> createElementReference(ElementReference value)
    {
        return new JAXBElement<ElementReference>(_ElementReference_QNAME, ElementReference.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2", name = "ExposureTime")
    public JAXBElement<ExposureTime> createExposureTime(ExposureTime value)
    {
        return new JAXBElement<ExposureTime>(_ExposureTime_QNAME, ExposureTime.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2", name = "Declination")
    public JAXBElement<Declination> createDeclination(Declination value)
    {
        return new JAXBElement<Declination>(_Declination_QNAME, Declination.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2", name = "RightAscension")
    public JAXBElement<RightAscension> createRightAscension(RightAscension value)
    {
        return new JAXBElement<RightAscension>(_RightAscension_QNAME, RightAscension.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2", name = "Coordinates")
    public JAXBElement<Coordinates> createCoordinates(Coordinates value)
    {
        return new JAXBElement<Coordinates>(_Coordinates_QNAME, Coordinates.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2", name = "Dithering")
    public JAXBElement<Dithering> createDithering(Dithering value)
    {
        return new JAXBElement<Dithering>(_Dithering_QNAME, Dithering.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2", name = "ProperMotionAndEpoch")
    public JAXBElement<ProperMotionAndEpoch> createProperMotionAndEpoch(ProperMotionAndEpoch value)
    {
        return new JAXBElement<ProperMotionAndEpoch>(_ProperMotionAndEpoch_QNAME, ProperMotionAndEpoch.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2", name = "CoordinatesTable")
    public JAXBElement<CoordinatesTable> createCoordinatesTable(CoordinatesTable value)
    {
        // The last wrapper follows the same pattern. A new element needs its own QName constant,
        // the annotation, and a typed JAXBElement built from both.
        return new JAXBElement<CoordinatesTable>(_CoordinatesTable_QNAME, CoordinatesTable.class, null, value);
    }

}
