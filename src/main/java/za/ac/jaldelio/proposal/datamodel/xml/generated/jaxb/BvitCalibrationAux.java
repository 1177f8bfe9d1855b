/*
 * Declares a JAXB type bound to a root element in no namespace that adds no fields to its
 * XmlElement base.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access and no declared fields, this class maps nothing beyond what its base class
 * maps.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BvitCalibrationAux")
@XmlRootElement(namespace="", name = "BvitCalibrationAux")
public class BvitCalibrationAux extends za.ac.jaldelio.datamodel.XmlElement {

}
