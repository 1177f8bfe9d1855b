/*
 * Binds the RSS imaging element type, adding no members to those inherited from RssImagingAux.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.RssImagingAux;

@XmlType(name = "RssImagingImpl", namespace = "")
public class RssImagingImpl extends RssImagingAux {

}
