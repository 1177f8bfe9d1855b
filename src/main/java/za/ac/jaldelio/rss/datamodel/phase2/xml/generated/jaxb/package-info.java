/**
 * Puts every JAXB class in this package into the Phase2 namespace and namespace-qualifies their
 * local elements.
 */
@XmlSchema(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", elementFormDefault = XmlNsForm.QUALIFIED)
package za.ac.jaldelio.rss.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
