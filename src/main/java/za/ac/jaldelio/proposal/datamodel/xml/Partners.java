package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.PartnerName;
import za.ac.jaldelio.proposal.datamodel.xml.generated.PartnersImpl;

@XmlType(namespace = "", name = "Partners")
@XmlRootElement(namespace = "", name="Partners")
public class Partners
    extends PartnersImpl {
    public Partners() {
        init();
    }

    protected void customInit() {
   }

    /**
     * Returns whether any time is requested from the partner with the given name
     *
     * @param name the {@link PartnerName}
     * @return true if any time distribution of the partner is greater than 0
     */
    public boolean isTimeRequestedFrom(PartnerName name) {
        for (Partner p : this.getPartner()) {
            if (name.equals(p.getName())) {
                for (Partner.TimeDistribution timeDistribution : p.getTimeDistribution()) {
                    if (timeDistribution.getValue() != null && timeDistribution.getValue() > 0) {
                        return true;
                    }
                }
            }
        }
        return false;
   }
}
