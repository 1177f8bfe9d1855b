/*
 * Declares what a proposal model offers the rest of the data model: its code, year, semester and
 * phase, investigators and partners, scientific content, a parent element, change tracking,
 * validation and observing time. The only behaviour given here is the default method
 * requestingTimeFrom. It is built solely on getPartners and checks whether a partner name appears
 * among the proposal's partners, so any implementation gets it without extra code.
 */
package za.ac.jaldelio.datamodel;

import java.io.File;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import za.ac.jaldelio.proposal.datamodel.shared.xml.ExternalFunding;
import za.ac.jaldelio.proposal.datamodel.shared.xml.FindingChart;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Investigators;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Partner;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Partners;
import za.ac.jaldelio.proposal.datamodel.shared.xml.RelatedThesis;
import za.ac.jaldelio.proposal.datamodel.shared.xml.ScientificJustification;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.PartnerName;

public interface Proposal {



    void setParent(XmlElement xmlElement);

    public int getProposalPhase();
    public void updateYearAndSemester();
    public void setCode(String code);

    public String getTitle();

    public String getAbstract();
    
	public ScientificJustification getScientificJustification();
	
	public ScientificJustification getScientificJustification(boolean create);

	public Investigators getInvestigators();

	public Investigators getInvestigators(boolean create);

	public List<Target> targetList();
	public Set<FindingChart> findingChartList();

    public Long getYear();
    
    public Long _getYear();

	public Long getSemester();
	
	public Long _getSemester();

    public Date getSemesterStart();

    public Date getSemesterEnd();

	public String getPrincipalContact();

	public void setPrincipalContact(String pc);

	public String getPrincipalInvestigator();

	public void setPrincipalInvestigator(String pi);

	public Partners getPartners();

	public Partners getPartners(boolean create);

	public String getCode();

	public Long getPhase();
	
	public boolean isTargetOfOpportunity();

	public Boolean isFinal();
	
	public List<RelatedThesis> getRelatedThesis();
	
	public ExternalFunding getExternalFunding(boolean newIfMissing);

	public ExternalFunding getExternalFunding();

	public void setExternalFunding(ExternalFunding externalFunding);

	public String getSchemaVersion();

	public File proposalDirectory();

	public Iterator<XmlElement> descendants(boolean b);

	public ReferenceHandler referenceHandler();

	public boolean hasChanged();

	public void markAsChanged();

	public void markAsUnchanged();

	XmlElement getParent();
	
	public void validate(SchemaType schemaType);

	public void setFinal(Boolean isFinal);

	ObservingTime getObsTime();

	/**
	 * Indicates whether time is requested from a partner, i.e. whether the partner is one of the proposal's partners.
	 */
	default boolean requestingTimeFrom(PartnerName partnerName) {
		// A proposal without a Partners element requests time from no partner, so this falls
		// through to false without iterating.
		if (getPartners() != null) {
			for (Partner partner : getPartners().getPartner()) {
				// Names are compared with ==, so a match needs the very same PartnerName instance
				// the partner holds. A null argument matches a partner whose name is null.
				if (partner.getName() == partnerName) {
					return true;
				}
			}
		}
		// Reached when there are no partners, the partner list is empty, or no partner name
		// matches.
		return false;
	}

}
