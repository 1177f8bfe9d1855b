/**
 * Binds every JAXB class in this package to one XML namespace, with qualified local elements.
 */
@XmlSchema(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase1/1.0", elementFormDefault = XmlNsForm.QUALIFIED)
package za.ac.jaldelio.bvit.datamodel.phase1.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
