package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.ExternalFunding;
import za.ac.jaldelio.proposal.datamodel.xml.Investigators;
import za.ac.jaldelio.proposal.datamodel.xml.Outreach;
import za.ac.jaldelio.proposal.datamodel.xml.P1InstrumentConfiguration;
import za.ac.jaldelio.proposal.datamodel.xml.P1Observation;
import za.ac.jaldelio.proposal.datamodel.xml.P1ObservingConditions;
import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.P1TargetOfOpportunity;
import za.ac.jaldelio.proposal.datamodel.xml.P1TimeRequest;
import za.ac.jaldelio.proposal.datamodel.xml.Partners;
import za.ac.jaldelio.proposal.datamodel.xml.PreviousProposal;
import za.ac.jaldelio.proposal.datamodel.xml.ScientificJustification;
import za.ac.jaldelio.proposal.datamodel.xml.Targets;
import za.ac.jaldelio.proposal.datamodel.xml.generated.HasAfricanPI;
import za.ac.jaldelio.proposal.datamodel.xml.generated.ProposalType;

/**
 * Fields are bound directly, so unmarshalling bypasses the setters. propOrder lists the 21 child
 * elements in output order by field name, including "_abstract". The attributes SchemaVersion,
 * code, final, PrincipalInvestigator and PrincipalContact are not listed, because propOrder covers
 * elements only. With namespace "" the root element is in no namespace.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "P1ProposalAux", propOrder = {
    "proposalType",
    "title",
    "_abstract",
    "year",
    "semester",
    "phase",
    "partners",
    "investigators",
    "southAfricanRole",
    "hasAfricanPI",
    "timeRequest",
    "scientificJustification",
    "targetOfOpportunity",
    "timeCritical",
    "priority4Proposal",
    "targets",
    "observations",
    "instrumentConfigurations",
    "externalFunding",
    "previousProposal",
    "outreach"
})
@XmlRootElement(namespace = "", name = "P1ProposalAux")
public class P1ProposalAux
    extends XmlElement
{

    // The enum is written as xs:string. Null when ProposalType is absent, and then not written.
    @javax.xml.bind.annotation.XmlElement(name = "ProposalType")
    @XmlSchemaType(name = "string")
    protected ProposalType proposalType;
    @javax.xml.bind.annotation.XmlElement(name = "Title")
    protected String title;
    // The underscore is needed because abstract is a Java keyword. The element is still named
    // Abstract.
    @javax.xml.bind.annotation.XmlElement(name = "Abstract")
    protected String _abstract;
    // Year is declared xs:unsignedInt, which can exceed int (up to 4294967295), so it is a Long.
    // Semester below carries no schema type and takes the default Long mapping.
    @javax.xml.bind.annotation.XmlElement(name = "Year")
    @XmlSchemaType(name = "unsignedInt")
    protected Long year;
    @javax.xml.bind.annotation.XmlElement(name = "Semester")
    protected Long semester;
    // Phase is likewise unsignedInt, held in a Long for the same range reason.
    @javax.xml.bind.annotation.XmlElement(name = "Phase")
    @XmlSchemaType(name = "unsignedInt")
    protected Long phase;
    @javax.xml.bind.annotation.XmlElement(name = "Partners")
    protected Partners partners;
    @javax.xml.bind.annotation.XmlElement(name = "Investigators")
    protected Investigators investigators;
    // SouthAfricanRole is free text with no enumeration.
    @javax.xml.bind.annotation.XmlElement(name = "SouthAfricanRole")
    protected String southAfricanRole;
    // The enum is written as xs:string. Null when absent.
    @javax.xml.bind.annotation.XmlElement(name = "HasAfricanPI")
    @XmlSchemaType(name = "string")
    protected HasAfricanPI hasAfricanPI;
    // A repeating element: each list entry becomes one TimeRequest element, in list order. There
    // is no setter, so callers change the list returned by getTimeRequest.
    @javax.xml.bind.annotation.XmlElement(name = "TimeRequest")
    protected List<P1TimeRequest> timeRequest;
    @javax.xml.bind.annotation.XmlElement(name = "ScientificJustification")
    protected ScientificJustification scientificJustification;
    @javax.xml.bind.annotation.XmlElement(name = "TargetOfOpportunity")
    protected P1TargetOfOpportunity targetOfOpportunity;
    // TimeCritical and Priority4Proposal are Boolean wrappers. Null means the element was absent,
    // which is distinct from false.
    @javax.xml.bind.annotation.XmlElement(name = "TimeCritical")
    protected Boolean timeCritical;
    @javax.xml.bind.annotation.XmlElement(name = "Priority4Proposal")
    protected Boolean priority4Proposal;
    @javax.xml.bind.annotation.XmlElement(name = "Targets")
    protected Targets targets;
    // Observations and InstrumentConfigurations are typed by nested classes of P1Proposal that
    // wrap their repeated entries.
    @javax.xml.bind.annotation.XmlElement(name = "Observations")
    protected P1Proposal.Observations observations;
    @javax.xml.bind.annotation.XmlElement(name = "InstrumentConfigurations")
    protected P1Proposal.InstrumentConfigurations instrumentConfigurations;
    @javax.xml.bind.annotation.XmlElement(name = "ExternalFunding")
    protected ExternalFunding externalFunding;
    // A repeating element with no setter. Entries are written in list order.
    @javax.xml.bind.annotation.XmlElement(name = "PreviousProposal")
    protected List<PreviousProposal> previousProposal;
    @javax.xml.bind.annotation.XmlElement(name = "Outreach")
    protected Outreach outreach;
    // These are attributes of the root element, not child elements. Each is null when absent and
    // then not written.
    @XmlAttribute(name = "SchemaVersion")
    protected String schemaVersion;
    @XmlAttribute(name = "code")
    protected String code;
    // The underscore is needed because final is a Java keyword. The attribute is still named
    // final.
    @XmlAttribute(name = "final")
    protected Boolean _final;
    // PrincipalInvestigator and PrincipalContact are held as plain strings.
    @XmlAttribute(name = "PrincipalInvestigator")
    protected String principalInvestigator;
    @XmlAttribute(name = "PrincipalContact")
    protected String principalContact;

    /**
     * Gets the value of the proposalType property.
     * 
     * @return
     *     possible object is
     *     {@link ProposalType }
     *     
     */
    public ProposalType getProposalType() {
        return proposalType;
    }

    /**
     * Sets the value of the proposalType property.
     * 
     * @param value
     *     allowed object is
     *     {@link ProposalType }
     *     
     */
    public void setProposalType(ProposalType value) {
        this.proposalType = value;
    }

    /**
     * Gets the value of the title property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * Gets the value of the abstract property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAbstract() {
        return _abstract;
    }

    /**
     * Sets the value of the abstract property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAbstract(String value) {
        this._abstract = value;
    }

    /**
     * Gets the value of the year property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getYear() {
        return year;
    }

    /**
     * Sets the value of the year property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setYear(Long value) {
        this.year = value;
    }

    /**
     * Gets the value of the semester property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getSemester() {
        return semester;
    }

    /**
     * Sets the value of the semester property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setSemester(Long value) {
        this.semester = value;
    }

    /**
     * Gets the value of the phase property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getPhase() {
        return phase;
    }

    /**
     * Sets the value of the phase property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setPhase(Long value) {
        this.phase = value;
    }

    /**
     * Gets the value of the partners property.
     * 
     * @return
     *     possible object is
     *     {@link Partners }
     *     
     */
    public Partners getPartners() {
        return partners;
    }

    /**
     * Sets the value of the partners property.
     * 
     * @param value
     *     allowed object is
     *     {@link Partners }
     *     
     */
    public void setPartners(Partners value) {
        this.partners = value;
    }

    /**
     * Gets the value of the investigators property.
     * 
     * @return
     *     possible object is
     *     {@link Investigators }
     *     
     */
    public Investigators getInvestigators() {
        return investigators;
    }

    /**
     * Sets the value of the investigators property.
     * 
     * @param value
     *     allowed object is
     *     {@link Investigators }
     *     
     */
    public void setInvestigators(Investigators value) {
        this.investigators = value;
    }

    /**
     * Gets the value of the southAfricanRole property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSouthAfricanRole() {
        return southAfricanRole;
    }

    /**
     * Sets the value of the southAfricanRole property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSouthAfricanRole(String value) {
        this.southAfricanRole = value;
    }

    /**
     * Gets the value of the hasAfricanPI property.
     * 
     * @return
     *     possible object is
     *     {@link HasAfricanPI }
     *     
     */
    public HasAfricanPI getHasAfricanPI() {
        return hasAfricanPI;
    }

    /**
     * Sets the value of the hasAfricanPI property.
     * 
     * @param value
     *     allowed object is
     *     {@link HasAfricanPI }
     *     
     */
    public void setHasAfricanPI(HasAfricanPI value) {
        this.hasAfricanPI = value;
    }

    /**
     * Gets the value of the timeRequest property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the timeRequest property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTimeRequest().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link P1TimeRequest }
     * 
     * 
     */
    public List<P1TimeRequest> getTimeRequest() {
        // Created on first call, so this getter never returns null. Later calls return the same
        // instance, which is bound to this object and the element name TimeRequest. Changes made
        // through it stay in this object.
        if (timeRequest == null) {
            timeRequest = new XmlElementList<P1TimeRequest>(this, "TimeRequest");
        }
        return this.timeRequest;
    }

    /**
     * Gets the value of the scientificJustification property.
     * 
     * @return
     *     possible object is
     *     {@link ScientificJustification }
     *     
     */
    public ScientificJustification getScientificJustification() {
        return scientificJustification;
    }

    /**
     * Sets the value of the scientificJustification property.
     * 
     * @param value
     *     allowed object is
     *     {@link ScientificJustification }
     *     
     */
    public void setScientificJustification(ScientificJustification value) {
        this.scientificJustification = value;
    }

    /**
     * Gets the value of the targetOfOpportunity property.
     * 
     * @return
     *     possible object is
     *     {@link P1TargetOfOpportunity }
     *     
     */
    public P1TargetOfOpportunity getTargetOfOpportunity() {
        return targetOfOpportunity;
    }

    /**
     * Sets the value of the targetOfOpportunity property.
     * 
     * @param value
     *     allowed object is
     *     {@link P1TargetOfOpportunity }
     *     
     */
    public void setTargetOfOpportunity(P1TargetOfOpportunity value) {
        this.targetOfOpportunity = value;
    }

    /**
     * Gets the value of the timeCritical property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isTimeCritical() {
        // Returns a Boolean that is null when TimeCritical was absent. Using it directly in a
        // condition would throw NullPointerException.
        return timeCritical;
    }

    /**
     * Sets the value of the timeCritical property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setTimeCritical(Boolean value) {
        this.timeCritical = value;
    }

    /**
     * Gets the value of the priority4Proposal property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isPriority4Proposal() {
        // Null when Priority4Proposal was absent. Unboxing would then throw NullPointerException.
        return priority4Proposal;
    }

    /**
     * Sets the value of the priority4Proposal property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setPriority4Proposal(Boolean value) {
        this.priority4Proposal = value;
    }

    /**
     * Gets the value of the targets property.
     * 
     * @return
     *     possible object is
     *     {@link Targets }
     *     
     */
    public Targets getTargets() {
        return targets;
    }

    /**
     * Sets the value of the targets property.
     * 
     * @param value
     *     allowed object is
     *     {@link Targets }
     *     
     */
    public void setTargets(Targets value) {
        this.targets = value;
    }

    /**
     * Gets the value of the observations property.
     * 
     * @return
     *     possible object is
     *     {@link P1Proposal.Observations }
     *     
     */
    public P1Proposal.Observations getObservations() {
        return observations;
    }

    /**
     * Sets the value of the observations property.
     * 
     * @param value
     *     allowed object is
     *     {@link P1Proposal.Observations }
     *     
     */
    public void setObservations(P1Proposal.Observations value) {
        this.observations = value;
    }

    /**
     * Gets the value of the instrumentConfigurations property.
     * 
     * @return
     *     possible object is
     *     {@link P1Proposal.InstrumentConfigurations }
     *     
     */
    public P1Proposal.InstrumentConfigurations getInstrumentConfigurations() {
        return instrumentConfigurations;
    }

    /**
     * Sets the value of the instrumentConfigurations property.
     * 
     * @param value
     *     allowed object is
     *     {@link P1Proposal.InstrumentConfigurations }
     *     
     */
    public void setInstrumentConfigurations(P1Proposal.InstrumentConfigurations value) {
        this.instrumentConfigurations = value;
    }

    /**
     * Gets the value of the externalFunding property.
     * 
     * @return
     *     possible object is
     *     {@link ExternalFunding }
     *     
     */
    public ExternalFunding getExternalFunding() {
        return externalFunding;
    }

    /**
     * Sets the value of the externalFunding property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExternalFunding }
     *     
     */
    public void setExternalFunding(ExternalFunding value) {
        this.externalFunding = value;
    }

    /**
     * Gets the value of the previousProposal property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the previousProposal property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPreviousProposal().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PreviousProposal }
     * 
     * 
     */
    public List<PreviousProposal> getPreviousProposal() {
        // Created lazily, so it is never null to callers. The same instance is returned each time,
        // tied to this object and PreviousProposal.
        if (previousProposal == null) {
            previousProposal = new XmlElementList<PreviousProposal>(this, "PreviousProposal");
        }
        return this.previousProposal;
    }

    /**
     * Gets the value of the outreach property.
     * 
     * @return
     *     possible object is
     *     {@link Outreach }
     *     
     */
    public Outreach getOutreach() {
        return outreach;
    }

    /**
     * Sets the value of the outreach property.
     * 
     * @param value
     *     allowed object is
     *     {@link Outreach }
     *     
     */
    public void setOutreach(Outreach value) {
        this.outreach = value;
    }

    /**
     * Gets the value of the schemaVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    @Override
    public String getSchemaVersion() {
        // Overrides a method of XmlElement, so code holding the base type reads this attribute's
        // value.
        return schemaVersion;
    }

    /**
     * Sets the value of the schemaVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSchemaVersion(String value) {
        this.schemaVersion = value;
    }

    /**
     * Gets the value of the code property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCode() {
        return code;
    }

    /**
     * Sets the value of the code property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCode(String value) {
        this.code = value;
    }

    /**
     * Gets the value of the final property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isFinal() {
        // Null when the final attribute was absent, which is distinct from false.
        return _final;
    }

    /**
     * Sets the value of the final property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setFinal(Boolean value) {
        this._final = value;
    }

    /**
     * Gets the value of the principalInvestigator property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPrincipalInvestigator() {
        return principalInvestigator;
    }

    /**
     * Sets the value of the principalInvestigator property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPrincipalInvestigator(String value) {
        this.principalInvestigator = value;
    }

    /**
     * Gets the value of the principalContact property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPrincipalContact() {
        return principalContact;
    }

    /**
     * Sets the value of the principalContact property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPrincipalContact(String value) {
        this.principalContact = value;
    }


    // This nested class has no @XmlRootElement, so it appears only as a child element. The
    // instrumentConfigurations field above is typed P1Proposal.InstrumentConfigurations, not this
    // class.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-49", propOrder = {
        "instrumentConfiguration"
    })
    public static class InstrumentConfigurationsAux
        extends XmlElement
    {

        @javax.xml.bind.annotation.XmlElement(name = "InstrumentConfiguration")
        protected List<P1InstrumentConfiguration> instrumentConfiguration;

        /**
         * Gets the value of the instrumentConfiguration property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the instrumentConfiguration property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getInstrumentConfiguration().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link P1InstrumentConfiguration }
         * 
         * 
         */
        public List<P1InstrumentConfiguration> getInstrumentConfiguration() {
            // Created on first call and then reused, so callers never see null. Entries are
            // written in list order.
            if (instrumentConfiguration == null) {
                instrumentConfiguration = new XmlElementList<P1InstrumentConfiguration>(this, "InstrumentConfiguration");
            }
            return this.instrumentConfiguration;
        }

    }


    // Output order is ObservingConditions first, then each Observation entry. Like the other
    // nested class, this one cannot be a document root.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-321", propOrder = {
        "observingConditions",
        "observation"
    })
    public static class ObservationsAux
        extends XmlElement
    {

        @javax.xml.bind.annotation.XmlElement(name = "ObservingConditions")
        protected P1ObservingConditions observingConditions;
        @javax.xml.bind.annotation.XmlElement(name = "Observation")
        protected List<P1Observation> observation;

        /**
         * Gets the value of the observingConditions property.
         * 
         * @return
         *     possible object is
         *     {@link P1ObservingConditions }
         *     
         */
        public P1ObservingConditions getObservingConditions() {
            return observingConditions;
        }

        /**
         * Sets the value of the observingConditions property.
         * 
         * @param value
         *     allowed object is
         *     {@link P1ObservingConditions }
         *     
         */
        public void setObservingConditions(P1ObservingConditions value) {
            this.observingConditions = value;
        }

        /**
         * Gets the value of the observation property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the observation property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getObservation().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link P1Observation }
         * 
         * 
         */
        public List<P1Observation> getObservation() {
            // Lazily created and then reused, so the returned list is never null and edits to it
            // persist.
            if (observation == null) {
                observation = new XmlElementList<P1Observation>(this, "Observation");
            }
            return this.observation;
        }

    }

}
