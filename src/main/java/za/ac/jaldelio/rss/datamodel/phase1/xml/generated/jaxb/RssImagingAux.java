/*
 * Binds an empty RssImagingAux XML type and root element in the RSS Phase 1 namespace to a class
 * that declares no fields of its own.
 */
package za.ac.jaldelio.rss.datamodel.phase1.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase1XmlElement;

/**
 * With no fields and no propOrder, this class adds no child elements itself.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssImagingAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11")
@XmlRootElement(name = "RssImagingAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11")
public class RssImagingAux
    extends Phase1XmlElement
{


}
