/**
 * Qualifies the local elements of every class in this package with the shared 1.2 namespace.
 */
@XmlSchema(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2", elementFormDefault = XmlNsForm.QUALIFIED)
package za.ac.jaldelio.shared.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
