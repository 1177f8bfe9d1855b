package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * <p>Java class for HrsCalibrationAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HrsCalibrationAux")
@XmlRootElement(namespace = "", name = "HrsCalibrationAux")
public class HrsCalibrationAux
    extends XmlElement
{


}
