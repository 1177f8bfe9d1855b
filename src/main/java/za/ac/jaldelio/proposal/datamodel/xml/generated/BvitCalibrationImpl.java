/*
 * Adds nothing to BvitCalibrationAux; it only binds that class under the XML type name
 * BvitCalibrationImpl.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.BvitCalibrationAux;

@XmlType(name = "BvitCalibrationImpl", namespace = "")
public class BvitCalibrationImpl extends BvitCalibrationAux {

}
