/**
 * Local elements of this package's classes default to this namespace and must be
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", elementFormDefault = XmlNsForm.QUALIFIED)
package za.ac.jaldelio.rss.datamodel.phase1.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
