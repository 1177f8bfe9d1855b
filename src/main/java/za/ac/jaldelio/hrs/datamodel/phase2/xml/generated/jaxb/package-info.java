/**
 * Puts this package's JAXB types in one schema namespace and namespace-qualifies their child
 * elements.
 */
@XmlSchema(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.7", elementFormDefault = XmlNsForm.QUALIFIED)
package za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
