/**
 * Puts every JAXB type and element in this package in the BVIT Phase2 namespace, with local
 * elements namespace-qualified.
 */
@XmlSchema(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", elementFormDefault = XmlNsForm.QUALIFIED)
package za.ac.jaldelio.bvit.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
