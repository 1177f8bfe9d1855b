/**
 * QUALIFIED puts local elements in this namespace as well as the top-level ones. Unqualified child
 * elements in a document would not bind.
 */
@XmlSchema(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", elementFormDefault = XmlNsForm.QUALIFIED)
package za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
