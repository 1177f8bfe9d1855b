/*
 * Holds a list of partner entries. It narrows the superclass's list getter to an XmlElementList of
 * Partner and tags it as optional and unbounded. No setter is declared, so entries change only
 * through the returned list.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Partner;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.PartnersAux;

@XmlType(name = "PartnersImpl", namespace = "")
public class PartnersImpl extends PartnersAux {

    @Override
    @Constraints({@Constraint(name = "minOccurs", value = "0"), @Constraint(name = "maxOccurs", value = "unbounded")})
    public XmlElementList<za.ac.jaldelio.proposal.datamodel.xml.Partner> getPartner() {
        return (XmlElementList<za.ac.jaldelio.proposal.datamodel.xml.Partner>)super.getPartner();
    }

}
