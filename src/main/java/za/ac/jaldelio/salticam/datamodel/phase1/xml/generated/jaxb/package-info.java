/**
 * Gives this package's JAXB classes the Salticam Phase 1 namespace by default and
 * namespace-qualifies their local XML elements.
 */
@XmlSchema(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase1/1.3", elementFormDefault = XmlNsForm.QUALIFIED)
package za.ac.jaldelio.salticam.datamodel.phase1.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
