/*
 * Narrows the inherited wavelength list to the XmlElementList type that EtalonPatternAux creates
 * lazily, and marks the list with a minOccurs constraint of 1.
 */
package za.ac.jaldelio.rss.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.rss.datamodel.shared.xml.EtalonWavelength;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.jaxb.EtalonPatternAux;

@XmlType(name = "EtalonPatternImpl", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Shared/1.11")
public class EtalonPatternImpl extends EtalonPatternAux {

    @Override
    @Constraints({@Constraint(name = "minOccurs", value = "1")})
    public XmlElementList<EtalonWavelength> getWavelength() {
        // This is an unchecked cast. It relies on the field holding the XmlElementList that the
        // inherited getter creates when the field is null.
        return (XmlElementList<EtalonWavelength>) super.getWavelength();
    }

}
