/*
 * Declares a JAXB type in the RSS Phase 2 namespace that adds no elements of its own and inherits
 * everything from Phase2XmlElement.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;

/**
 * No propOrder is given because this class declares no fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssImagingAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
@XmlRootElement(name = "RssImagingAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
public class RssImagingAux
        extends Phase2XmlElement{}
