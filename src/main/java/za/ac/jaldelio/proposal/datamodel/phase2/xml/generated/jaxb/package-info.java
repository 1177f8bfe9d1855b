/**
 * Puts the JAXB-mapped elements of this package in the Phase 2 proposal namespace and always
 * qualifies them with it.
 */
@XmlSchema(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", elementFormDefault = XmlNsForm.QUALIFIED)
package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
