/*
 * Binds the RSS imaging element to the JAXB type P1RssImagingImpl, adding nothing to
 * P1RssImagingAux.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.P1RssImagingAux;

@XmlType(namespace = "", name = "P1RssImagingImpl")
public class P1RssImagingImpl
    extends P1RssImagingAux
{


}
