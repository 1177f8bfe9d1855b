package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * XmlElement for the RSS imaging mode
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "P1RssImagingAux")
@XmlRootElement(namespace = "", name = "P1RssImagingAux")
public class P1RssImagingAux extends XmlElement {
}
