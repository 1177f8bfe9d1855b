/*
 * Narrows the etalon pattern's wavelength list to XmlElementList of RssEtalonWavelength and marks
 * the getter with a minOccurs constraint of 1.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.RssEtalonWavelength;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.RssEtalonPatternAux;

@SuppressWarnings("unchecked")
@XmlType(name = "RssEtalonPatternImpl", namespace = "")
public class RssEtalonPatternImpl extends RssEtalonPatternAux {

    @Override
    @Constraints({@Constraint(name = "minOccurs", value = "1")})
    public XmlElementList<RssEtalonWavelength> getWavelength() {
        // An unchecked generic cast, allowed by the class-level SuppressWarnings; the element type
        // is not checked when the cast runs.
        return (XmlElementList<RssEtalonWavelength>) super.getWavelength();
    }
}
