/*
 * A concrete JAXB-mapped type that adds nothing to HrsCalibrationAux except its own XmlType name.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.HrsCalibrationAux;

@XmlType(namespace = "", name ="HrsCalibrationImpl")
public class HrsCalibrationImpl extends HrsCalibrationAux {
}
