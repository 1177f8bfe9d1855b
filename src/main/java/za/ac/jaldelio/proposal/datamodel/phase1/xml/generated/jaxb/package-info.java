/**
 * Binds this package's JAXB classes to one XML namespace, and qualifies their local child elements
 * too.
 */
@XmlSchema(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", elementFormDefault = XmlNsForm.QUALIFIED)
package za.ac.jaldelio.proposal.datamodel.phase1.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
