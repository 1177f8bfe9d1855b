/**
 * Qualifies every local element of this package with the Shared namespace.
 */
@XmlSchema(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Shared/1.11", elementFormDefault = XmlNsForm.QUALIFIED)
package za.ac.jaldelio.rss.datamodel.shared.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
