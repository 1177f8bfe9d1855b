/**
 * Sets the package-wide default namespace for JAXB, which writes local elements with
 * namespace-qualified names.
 */
@XmlSchema(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", elementFormDefault = XmlNsForm.QUALIFIED)
package za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
