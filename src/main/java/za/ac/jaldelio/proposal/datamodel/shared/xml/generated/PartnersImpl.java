/*
 * Exposes the partner list inherited from PartnersAux as an XmlElementList of Partner, with an
 * annotation allowing any number of entries.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Partner;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb.PartnersAux;

/**
 * <p>
 * Partners class implementation.
 * </p>
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "PartnersImpl")
public class PartnersImpl extends PartnersAux {

    @Override
    @Constraints({ @Constraint(name = "maxOccurs", value = "unbounded") })
    public XmlElementList<Partner> getPartner() {
        // The cast requires the inherited list to be an XmlElementList; any other List type makes
        // this getter throw ClassCastException.
        return (XmlElementList<Partner>) super.getPartner();
    }

}
