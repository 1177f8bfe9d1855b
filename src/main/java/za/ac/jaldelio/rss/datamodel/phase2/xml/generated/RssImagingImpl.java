/*
 * Adds nothing to RssImagingAux; it only gives imaging its own XML type name in this namespace.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.jaxb.RssImagingAux;

@XmlType(name = "RssImagingImpl", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
public class RssImagingImpl
  extends RssImagingAux
{


}
