/*
 * JAXB mapping for an HrsProcedureAux root element in the HRS Phase2 namespace; it declares no
 * fields, elements or attributes of its own, only type and root element names.
 */
package za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HrsProcedureAux", namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1")
@XmlRootElement(name = "HrsProcedureAux", namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1")
public class HrsProcedureAux extends Phase2XmlElement {
}
