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
import za.ac.jaldelio.proposal.datamodel.xml.PreviousProposal;
import za.ac.jaldelio.proposal.datamodel.xml.ScientificJustification;
import za.ac.jaldelio.proposal.datamodel.xml.Targets;
import za.ac.jaldelio.proposal.datamodel.xml.generated.HasAfricanPI;
import za.ac.jaldelio.proposal.datamodel.xml.generated.ProposalType;

/**
 * XmlElement to hold the values data from an P1 proposal.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "P1ProposalAux", propOrder = {
        "proposalType",
        "title",
        "_abstract",
        "year",
        "semester",
        "phase",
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
public class P1ProposalAux extends XmlElement {
    // Access is by field. The twenty child elements are written in propOrder order, from
    // ProposalType through Outreach, and each propOrder entry must name a field exactly. The
    // attributes at the end of the field list are not part of propOrder. Reordering propOrder
    // changes the element order in the XML, and dropping a mapped field from it makes context
    // creation fail.
    @javax.xml.bind.annotation.XmlElement(name = "ProposalType")
    @XmlSchemaType(name = "string")
    protected ProposalType proposalType;
    @javax.xml.bind.annotation.XmlElement(name = "Title")
    protected String title;
    // The field is named _abstract because abstract is a Java keyword. propOrder must use this
    // field name, while the XML element stays Abstract. Renaming the field without updating
    // propOrder breaks context creation.
    @javax.xml.bind.annotation.XmlElement(name = "Abstract")
    protected String _abstract;
    // Year and Phase are Longs because unsignedInt allows values up to 4294967295, more than an
    // int can hold (2147483647). Neither setter checks the range.
    @javax.xml.bind.annotation.XmlElement(name = "Year")
    @XmlSchemaType(name = "unsignedInt")
    protected Long year;
    // Unlike Year and Phase, Semester has no XmlSchemaType, so it keeps the default mapping of a
    // Long to xs:long.
    @javax.xml.bind.annotation.XmlElement(name = "Semester")
    protected Long semester;
    @javax.xml.bind.annotation.XmlElement(name = "Phase")
    @XmlSchemaType(name = "unsignedInt")
    protected Long phase;
    @javax.xml.bind.annotation.XmlElement(name = "Investigators")
    protected Investigators investigators;
    @javax.xml.bind.annotation.XmlElement(name = "SouthAfricanRole")
    protected String southAfricanRole;
    @javax.xml.bind.annotation.XmlElement(name = "HasAfricanPI")
    @XmlSchemaType(name = "string")
    protected HasAfricanPI hasAfricanPI;
    // This is an unwrapped repeated element: each list entry becomes one TimeRequest element, in
    // list order, with no enclosing element. A null or empty list writes no TimeRequest elements
    // at all.
    @javax.xml.bind.annotation.XmlElement(name = "TimeRequest")
    protected List<P1TimeRequest> timeRequest;
    @javax.xml.bind.annotation.XmlElement(name = "ScientificJustification")
    protected ScientificJustification scientificJustification;
    @javax.xml.bind.annotation.XmlElement(name = "TargetOfOpportunity")
    protected P1TargetOfOpportunity targetOfOpportunity;
    // TimeCritical and Priority4Proposal are Boolean rather than boolean, so an absent element
    // stays null and can be told apart from false.
    @javax.xml.bind.annotation.XmlElement(name = "TimeCritical")
    protected Boolean timeCritical;
    @javax.xml.bind.annotation.XmlElement(name = "Priority4Proposal")
    protected Boolean priority4Proposal;
    @javax.xml.bind.annotation.XmlElement(name = "Targets")
    protected Targets targets;
    @javax.xml.bind.annotation.XmlElement(name = "Observations")
    protected P1Proposal.Observations observations;
    @javax.xml.bind.annotation.XmlElement(name = "InstrumentConfigurations")
    protected P1Proposal.InstrumentConfigurations instrumentConfigurations;
    @javax.xml.bind.annotation.XmlElement(name = "ExternalFunding")
    protected ExternalFunding externalFunding;
    // Each PreviousProposal entry is written as its own PreviousProposal element, in list order,
    // with no wrapper element.
    @javax.xml.bind.annotation.XmlElement(name = "PreviousProposal")
    protected List<PreviousProposal> previousProposal;
    @javax.xml.bind.annotation.XmlElement(name = "Outreach")
    protected Outreach outreach;
    // Attributes are written with exactly the names given here, so code and final are lower case
    // while the others are capitalised. A null attribute field is left out of the output.
    @XmlAttribute(name = "SchemaVersion")
    protected String schemaVersion;
    @XmlAttribute(name = "code")
    protected String code;
    // The field is named _final because final is a Java keyword; the XML attribute is still called
    // final.
    @XmlAttribute(name = "final")
    protected Boolean _final;
    @XmlAttribute(name = "PrincipalInvestigator")
    protected String principalInvestigator;
    @XmlAttribute(name = "PrincipalContact")
    protected String principalContact;

    /**
     * Gets the value of the proposalType property.
     *
     * @return possible object is {@link ProposalType }
     */
    public ProposalType getProposalType() {
        return proposalType;
    }

    /**
     * Sets the value of the proposalType property.
     *
     * @param value allowed object is {@link ProposalType }
     */
    public void setProposalType(ProposalType value) {
        this.proposalType = value;
    }

    /**
     * Gets the value of the title property.
     *
     * @return possible object is {@link String }
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     *
     * @param value allowed object is {@link String }
     */
    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * Gets the value of the abstract property.
     *
     * @return possible object is {@link String }
     */
    public String getAbstract() {
        return _abstract;
    }

    /**
     * Sets the value of the abstract property.
     *
     * @param value allowed object is {@link String }
     */
    public void setAbstract(String value) {
        this._abstract = value;
    }

    /**
     * Gets the value of the year property.
     *
     * @return possible object is {@link Long }
     */
    public Long getYear() {
        return year;
    }

    /**
     * Sets the value of the year property.
     *
     * @param value allowed object is {@link Long }
     */
    public void setYear(Long value) {
        this.year = value;
    }

    /**
     * Gets the value of the semester property.
     *
     * @return possible object is {@link Long }
     */
    public Long getSemester() {
        return semester;
    }

    /**
     * Sets the value of the semester property.
     *
     * @param value allowed object is {@link Long }
     */
    public void setSemester(Long value) {
        this.semester = value;
    }

    /**
     * Gets the value of the phase property.
     *
     * @return possible object is {@link Long }
     */
    public Long getPhase() {
        return phase;
    }

    /**
     * Sets the value of the phase property.
     *
     * @param value allowed object is {@link Long }
     */
    public void setPhase(Long value) {
        this.phase = value;
    }

    /**
     * Gets the value of the investigators property.
     *
     * @return possible object is {@link Investigators }
     */
    public Investigators getInvestigators() {
        return investigators;
    }

    /**
     * Sets the value of the investigators property.
     *
     * @param value allowed object is {@link Investigators }
     */
    public void setInvestigators(Investigators value) {
        this.investigators = value;
    }

    /**
     * Gets the value of the southAfricanRole property.
     *
     * @return possible object is {@link String }
     */
    public String getSouthAfricanRole() {
        return southAfricanRole;
    }

    /**
     * Sets the value of the southAfricanRole property.
     *
     * @param value allowed object is {@link String }
     */
    public void setSouthAfricanRole(String value) {
        this.southAfricanRole = value;
    }

    /**
     * Gets the value of the hasAfricanPI property.
     *
     * @return possible object is {@link HasAfricanPI }
     */
    public HasAfricanPI getHasAfricanPI() {
        return hasAfricanPI;
    }

    /**
     * Sets the value of the hasAfricanPI property.
     *
     * @param value allowed object is {@link HasAfricanPI }
     */
    public void setHasAfricanPI(HasAfricanPI value) {
        this.hasAfricanPI = value;
    }

    /**
     * Gets the value of the timeRequest property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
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
     */
    public List<P1TimeRequest> getTimeRequest() {
        // On first use, the list is created and bound to this element and to the name TimeRequest,
        // which matches the field's XmlElement name. After that, the same instance is returned
        // while the field is unchanged, so this getter never returns null.
        if (timeRequest == null) {
            timeRequest = new XmlElementList<P1TimeRequest>(this, "TimeRequest");
        }
        return this.timeRequest;
    }

    /**
     * Gets the value of the scientificJustification property.
     *
     * @return possible object is {@link ScientificJustification }
     */
    public ScientificJustification getScientificJustification() {
        return scientificJustification;
    }

    /**
     * Sets the value of the scientificJustification property.
     *
     * @param value allowed object is {@link ScientificJustification }
     */
    public void setScientificJustification(ScientificJustification value) {
        this.scientificJustification = value;
    }

    /**
     * Gets the value of the targetOfOpportunity property.
     *
     * @return possible object is {@link P1TargetOfOpportunity }
     */
    public P1TargetOfOpportunity getTargetOfOpportunity() {
        return targetOfOpportunity;
    }

    /**
     * Sets the value of the targetOfOpportunity property.
     *
     * @param value allowed object is {@link P1TargetOfOpportunity }
     */
    public void setTargetOfOpportunity(P1TargetOfOpportunity value) {
        this.targetOfOpportunity = value;
    }

    /**
     * Gets the value of the timeCritical property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean isTimeCritical() {
        // This may return null when the element was absent, and unboxing null into a boolean
        // throws NullPointerException.
        return timeCritical;
    }

    /**
     * Sets the value of the timeCritical property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setTimeCritical(Boolean value) {
        this.timeCritical = value;
    }

    /**
     * Gets the value of the priority4Proposal property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean isPriority4Proposal() {
        // As with isTimeCritical, this can return null, so check before unboxing.
        return priority4Proposal;
    }

    /**
     * Sets the value of the priority4Proposal property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setPriority4Proposal(Boolean value) {
        this.priority4Proposal = value;
    }

    /**
     * Gets the value of the targets property.
     *
     * @return possible object is {@link Targets }
     */
    public Targets getTargets() {
        return targets;
    }

    /**
     * Sets the value of the targets property.
     *
     * @param value allowed object is {@link Targets }
     */
    public void setTargets(Targets value) {
        this.targets = value;
    }

    /**
     * Gets the value of the observations property.
     *
     * @return possible object is {@link P1Proposal.Observations }
     */
    public P1Proposal.Observations getObservations() {
        return observations;
    }

    /**
     * Sets the value of the observations property.
     *
     * @param value allowed object is {@link P1Proposal.Observations }
     */
    public void setObservations(P1Proposal.Observations value) {
        this.observations = value;
    }

    /**
     * Gets the value of the instrumentConfigurations property.
     *
     * @return possible object is {@link P1Proposal.InstrumentConfigurations }
     */
    public P1Proposal.InstrumentConfigurations getInstrumentConfigurations() {
        return instrumentConfigurations;
    }

    /**
     * Sets the value of the instrumentConfigurations property.
     *
     * @param value allowed object is {@link P1Proposal.InstrumentConfigurations }
     */
    public void setInstrumentConfigurations(P1Proposal.InstrumentConfigurations value) {
        this.instrumentConfigurations = value;
    }

    /**
     * Gets the value of the externalFunding property.
     *
     * @return possible object is {@link ExternalFunding }
     */
    public ExternalFunding getExternalFunding() {
        return externalFunding;
    }

    /**
     * Sets the value of the externalFunding property.
     *
     * @param value allowed object is {@link ExternalFunding }
     */
    public void setExternalFunding(ExternalFunding value) {
        this.externalFunding = value;
    }

    /**
     * Gets the value of the previousProposal property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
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
     */
    public List<PreviousProposal> getPreviousProposal() {
        // This is created lazily like the TimeRequest list, but bound to the name
        // PreviousProposal. It never returns null, and since there is no setter, changes go
        // through the returned list.
        if (previousProposal == null) {
            previousProposal = new XmlElementList<PreviousProposal>(this, "PreviousProposal");
        }
        return this.previousProposal;
    }

    /**
     * Gets the value of the outreach property.
     *
     * @return possible object is {@link Outreach }
     */
    public Outreach getOutreach() {
        return outreach;
    }

    /**
     * Sets the value of the outreach property.
     *
     * @param value allowed object is {@link Outreach }
     */
    public void setOutreach(Outreach value) {
        this.outreach = value;
    }

    /**
     * Gets the value of the schemaVersion property.
     *
     * @return possible object is {@link String }
     */
    @Override
    public String getSchemaVersion() {
        // This overrides the XmlElement accessor, so code that works through XmlElement sees this
        // proposal's SchemaVersion attribute. It is null when the attribute was absent.
        return schemaVersion;
    }

    /**
     * Sets the value of the schemaVersion property.
     *
     * @param value allowed object is {@link String }
     */
    public void setSchemaVersion(String value) {
        this.schemaVersion = value;
    }

    /**
     * Gets the value of the code property.
     *
     * @return possible object is {@link String }
     */
    public String getCode() {
        return code;
    }

    /**
     * Sets the value of the code property.
     *
     * @param value allowed object is {@link String }
     */
    public void setCode(String value) {
        this.code = value;
    }

    /**
     * Gets the value of the final property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean isFinal() {
        // This returns the Boolean unchanged, so it is null when the final attribute was absent.
        return _final;
    }

    /**
     * Sets the value of the final property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setFinal(Boolean value) {
        this._final = value;
    }

    /**
     * Gets the value of the principalInvestigator property.
     *
     * @return possible object is {@link String }
     */
    public String getPrincipalInvestigator() {
        return principalInvestigator;
    }

    /**
     * Sets the value of the principalInvestigator property.
     *
     * @param value allowed object is {@link String }
     */
    public void setPrincipalInvestigator(String value) {
        this.principalInvestigator = value;
    }

    /**
     * Gets the value of the principalContact property.
     *
     * @return possible object is {@link String }
     */
    public String getPrincipalContact() {
        return principalContact;
    }

    /**
     * Sets the value of the principalContact property.
     *
     * @param value allowed object is {@link String }
     */
    public void setPrincipalContact(String value) {
        this.principalContact = value;
    }


    // This nested type has no XmlRootElement, so it is only used as the content of another
    // element. The type name FakeType-48 must stay unique among the XML type names in the JAXB
    // context.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-48", propOrder = {"instrumentConfiguration"})
    public static class InstrumentConfigurationsAux extends XmlElement {

        // Each configuration is written as its own InstrumentConfiguration element, in list order,
        // directly inside this element.
        @javax.xml.bind.annotation.XmlElement(name = "InstrumentConfiguration")
        protected List<P1InstrumentConfiguration> instrumentConfiguration;

        /**
         * Gets the value of the instrumentConfiguration property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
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
         */
        public List<P1InstrumentConfiguration> getInstrumentConfiguration() {
            // The list is created on first use and bound to this element and the name
            // InstrumentConfiguration. This getter never returns null, and later calls return the
            // same list.
            if (instrumentConfiguration == null) {
                instrumentConfiguration = new XmlElementList<P1InstrumentConfiguration>(this, "InstrumentConfiguration");
            }
            return this.instrumentConfiguration;
        }

    }

    // There is no XmlRootElement, and the type name FakeType-49 must not clash with another type
    // name in the context. By propOrder, the single ObservingConditions element is written before
    // all the Observation elements.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-49", propOrder = {"observingConditions", "observation"})
    public static class ObservationsAux extends XmlElement {

        // A null value leaves the ObservingConditions element out; the Observation elements are
        // still written.
        @javax.xml.bind.annotation.XmlElement(name = "ObservingConditions")
        protected P1ObservingConditions observingConditions;
        @javax.xml.bind.annotation.XmlElement(name = "Observation")
        protected List<P1Observation> observation;

        /**
         * Gets the value of the observingConditions property.
         *
         * @return possible object is {@link P1ObservingConditions }
         */
        public P1ObservingConditions getObservingConditions() {
            return observingConditions;
        }

        /**
         * Sets the value of the observingConditions property.
         *
         * @param value allowed object is {@link P1ObservingConditions }
         */
        public void setObservingConditions(P1ObservingConditions value) {
            this.observingConditions = value;
        }

        /**
         * Gets the value of the observation property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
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
         */
        public List<P1Observation> getObservation() {
            // The list is created on first use and bound to the name Observation, so this getter
            // never returns null and changes go through the returned list.
            if (observation == null) {
                observation = new XmlElementList<P1Observation>(this, "Observation");
            }
            return this.observation;
        }

    }

}
