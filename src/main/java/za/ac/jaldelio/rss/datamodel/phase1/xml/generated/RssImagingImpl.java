package za.ac.jaldelio.rss.datamodel.phase1.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.rss.datamodel.phase1.xml.generated.jaxb.RssImagingAux;

/**
 * Implementation of a JAXB object for Rss Imaging, in the Phase 1 xml datamodel.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", name = "RssImagingImpl")
public class RssImagingImpl extends RssImagingAux {
    
}
