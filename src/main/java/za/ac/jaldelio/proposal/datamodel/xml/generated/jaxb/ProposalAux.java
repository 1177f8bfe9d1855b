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
import za.ac.jaldelio.proposal.datamodel.xml.BlockCode;
import za.ac.jaldelio.proposal.datamodel.xml.DetailInformation;
import za.ac.jaldelio.proposal.datamodel.xml.ExternalFunding;
import za.ac.jaldelio.proposal.datamodel.xml.Investigators;
import za.ac.jaldelio.proposal.datamodel.xml.Partners;
import za.ac.jaldelio.proposal.datamodel.xml.Phase1Info;
import za.ac.jaldelio.proposal.datamodel.xml.PreviousProposal;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;
import za.ac.jaldelio.proposal.datamodel.xml.ScientificJustification;
import za.ac.jaldelio.proposal.datamodel.xml.TargetOfOpportunity;
import za.ac.jaldelio.proposal.datamodel.xml.Targets;
import za.ac.jaldelio.proposal.datamodel.xml.generated.HasAfricanPI;
import za.ac.jaldelio.proposal.datamodel.xml.generated.ProposalType;

/**
 * <p>Java class for ProposalAux complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProposalAux", propOrder = {"proposalType", "proposalSemester", "scientificJustification", "year", "semester", "phase", "targetOfOpportunity", "externalFunding", "previousProposal", "proprietaryPeriod", "partners", "investigators", "hasAfricanPI", "targets", "blockCodes", "phase1Info", "detail"})
@XmlRootElement(namespace = "", name = "ProposalAux")

public class ProposalAux extends XmlElement {
    // propOrder lists the seventeen child elements in the order they are written, and it is
    // independent of the field order. The five XML attributes below are not listed because
    // propOrder covers elements only. A new element field must be added to this list, or building
    // the JAXB context fails.
    @javax.xml.bind.annotation.XmlElement(name = "ProposalType")
    @XmlSchemaType(name = "string")
    protected ProposalType proposalType;
    // ProposalSemester may repeat, so it maps to a list with no setter. An empty list writes no
    // elements.
    @javax.xml.bind.annotation.XmlElement(name = "ProposalSemester")
    protected List<ProposalSemester> proposalSemester;
    @javax.xml.bind.annotation.XmlElement(name = "ScientificJustification")
    protected ScientificJustification scientificJustification;
    // unsignedInt allows values from 0 to 4294967295, which is more than int can hold, so a Long
    // is used. The Java side itself does not check that range.
    @javax.xml.bind.annotation.XmlElement(name = "Year")
    @XmlSchemaType(name = "unsignedInt")
    protected Long year;
    // Semester is an unsignedInt held in a Long like Year. Null means the element is absent.
    @javax.xml.bind.annotation.XmlElement(name = "Semester")
    @XmlSchemaType(name = "unsignedInt")
    protected Long semester;
    // Phase is an unsignedInt held in a Long. It is never checked here against any fixed set of
    // phases.
    @javax.xml.bind.annotation.XmlElement(name = "Phase")
    @XmlSchemaType(name = "unsignedInt")
    protected Long phase;
    @javax.xml.bind.annotation.XmlElement(name = "TargetOfOpportunity")
    protected TargetOfOpportunity targetOfOpportunity;
    @javax.xml.bind.annotation.XmlElement(name = "ExternalFunding")
    protected ExternalFunding externalFunding;
    // PreviousProposal may repeat and has no setter. Changes go through the list returned by
    // getPreviousProposal.
    @javax.xml.bind.annotation.XmlElement(name = "PreviousProposal")
    protected List<PreviousProposal> previousProposal;
    @javax.xml.bind.annotation.XmlElement(name = "ProprietaryPeriod")
    protected Proposal.ProprietaryPeriod proprietaryPeriod;
    @javax.xml.bind.annotation.XmlElement(name = "Partners")
    protected Partners partners;
    @javax.xml.bind.annotation.XmlElement(name = "Investigators")
    protected Investigators investigators;
    // HasAfricanPI is an enum written as plain string text. Null leaves the element out.
    @javax.xml.bind.annotation.XmlElement(name = "HasAfricanPI")
    @XmlSchemaType(name = "string")
    protected HasAfricanPI hasAfricanPI;
    @javax.xml.bind.annotation.XmlElement(name = "Targets")
    protected Targets targets;
    @javax.xml.bind.annotation.XmlElement(name = "BlockCodes")
    protected Proposal.BlockCodes blockCodes;
    @javax.xml.bind.annotation.XmlElement(name = "Phase1Info")
    protected Phase1Info phase1Info;
    @javax.xml.bind.annotation.XmlElement(name = "Detail")
    protected Proposal.Detail detail;
    // These fields are XML attributes of the root element, not child elements. When absent they
    // read back as null.
    @XmlAttribute(name = "SchemaVersion")
    protected String schemaVersion;
    @XmlAttribute(name = "code")
    protected String code;
    // The field is named _final because final is a Java keyword. The XML attribute is still named
    // "final" through this annotation.
    @XmlAttribute(name = "final")
    protected Boolean _final;
    // PrincipalInvestigator and PrincipalContact are plain attribute strings. Nothing here checks
    // them against the Investigators element.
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
     * Gets the value of the proposalSemester property.
     *
     * this element will never return null
     *
     */
    public List<ProposalSemester> getProposalSemester() {
        // The list is created on first call with this owner and the element name, so the getter
        // never returns null. Reading it leaves an empty list in place.
        if (proposalSemester == null) {
            proposalSemester = new XmlElementList<>(this,"ProposalSemester");;
        }
        return this.proposalSemester;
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
     * Gets the value of the targetOfOpportunity property.
     *
     * @return
     *     possible object is
     *     {@link TargetOfOpportunity }
     *
     */
    public TargetOfOpportunity getTargetOfOpportunity() {
        return targetOfOpportunity;
    }

    /**
     * Sets the value of the targetOfOpportunity property.
     *
     * @param value
     *     allowed object is
     *     {@link TargetOfOpportunity }
     *
     */
    public void setTargetOfOpportunity(TargetOfOpportunity value) {
        this.targetOfOpportunity = value;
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
     * this element will never return null
     *
     */
    public List<PreviousProposal> getPreviousProposal() {
        // The list is created on first call for PreviousProposal and is never null afterwards.
        if (previousProposal == null) {
            previousProposal = new XmlElementList<>(this,"PreviousProposal");;
        }
        return this.previousProposal;
    }

    /**
     * Gets the value of the proprietaryPeriod property.
     *
     * @return
     *     possible object is
     *     {@link Proposal.ProprietaryPeriod }
     *
     */
    public Proposal.ProprietaryPeriod getProprietaryPeriod() {
        return proprietaryPeriod;
    }

    /**
     * Sets the value of the proprietaryPeriod property.
     *
     * @param value
     *     allowed object is
     *     {@link Proposal.ProprietaryPeriod }
     *
     */
    public void setProprietaryPeriod(Proposal.ProprietaryPeriod value) {
        this.proprietaryPeriod = value;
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
     * Gets the value of the blockCodes property.
     *
     * @return
     *     possible object is
     *     {@link Proposal.BlockCodes }
     *
     */
    public Proposal.BlockCodes getBlockCodes() {
        return blockCodes;
    }

    /**
     * Sets the value of the blockCodes property.
     *
     * @param value
     *     allowed object is
     *     {@link Proposal.BlockCodes }
     *
     */
    public void setBlockCodes(Proposal.BlockCodes value) {
        this.blockCodes = value;
    }

    /**
     * Gets the value of the phase1Info property.
     *
     * @return
     *     possible object is
     *     {@link Phase1Info }
     *
     */
    public Phase1Info getPhase1Info() {
        return phase1Info;
    }

    /**
     * Sets the value of the phase1Info property.
     *
     * @param value
     *     allowed object is
     *     {@link Phase1Info }
     *
     */
    public void setPhase1Info(Phase1Info value) {
        this.phase1Info = value;
    }

    /**
     * Gets the value of the detail property.
     *
     * @return
     *     possible object is
     *     {@link Proposal.Detail }
     *
     */
    public Proposal.Detail getDetail() {
        return detail;
    }

    /**
     * Sets the value of the detail property.
     *
     * @param value
     *     allowed object is
     *     {@link Proposal.Detail }
     *
     */
    public void setDetail(Proposal.Detail value) {
        this.detail = value;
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
        // Overrides the XmlElement accessor. It returns the SchemaVersion attribute as read, or
        // null if the document had none.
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
        // Returns the final attribute as stored, which may be null when the attribute was missing.
        // Unboxing it directly throws NullPointerException.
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


    /**
     * <p>Java class for FakeType-7 complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-7", propOrder = {"blockCode"})
    public static class BlockCodesAux extends XmlElement {
        // BlockCode may repeat, and the list has no setter. Callers add or remove codes through
        // getBlockCode.
        @javax.xml.bind.annotation.XmlElement(name = "BlockCode")
        protected List<BlockCode> blockCode;

        /**
         * Gets the value of the blockCode property.
         *
         * this element will never return null
         *
         */
        public List<BlockCode> getBlockCode() {
            // The list is created on first call with this owner and the name BlockCode, so the
            // getter never returns null.
            if (blockCode == null) {
                blockCode = new XmlElementList<>(this,"BlockCode");;
            }
            return this.blockCode;
        }

    }


    /**
     * <p>Java class for FakeType-8 complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-8", propOrder = {"requiredElements", "requestedElements"})
    public static class DetailAux extends XmlElement {
        // Both children share the DetailInformation type, so only the element names
        // RequiredElements and RequestedElements tell them apart in XML.
        @javax.xml.bind.annotation.XmlElement(name = "RequiredElements")
        protected DetailInformation requiredElements;
        @javax.xml.bind.annotation.XmlElement(name = "RequestedElements")
        protected DetailInformation requestedElements;

        /**
         * Gets the value of the requiredElements property.
         *
         * @return
         *     possible object is
         *     {@link DetailInformation }
         *
         */
        public DetailInformation getRequiredElements() {
            return requiredElements;
        }

        /**
         * Sets the value of the requiredElements property.
         *
         * @param value
         *     allowed object is
         *     {@link DetailInformation }
         *
         */
        public void setRequiredElements(DetailInformation value) {
            this.requiredElements = value;
        }

        /**
         * Gets the value of the requestedElements property.
         *
         * @return
         *     possible object is
         *     {@link DetailInformation }
         *
         */
        public DetailInformation getRequestedElements() {
            return requestedElements;
        }

        /**
         * Sets the value of the requestedElements property.
         *
         * @param value
         *     allowed object is
         *     {@link DetailInformation }
         *
         */
        public void setRequestedElements(DetailInformation value) {
            this.requestedElements = value;
        }

    }


    /**
     * <p>Java class for FakeType-9 complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-9", propOrder = {"months"})
    public static class ProprietaryPeriodAux extends XmlElement {
        // Months is an unsignedInt held in a Long. Values outside 0 to 4294967295 are not rejected
        // here.
        @javax.xml.bind.annotation.XmlElement(name = "Months")
        @XmlSchemaType(name = "unsignedInt")
        protected Long months;

        /**
         * Gets the value of the months property.
         *
         * @return
         *     possible object is
         *     {@link Long }
         *
         */
        public Long getMonths() {
            return months;
        }

        /**
         * Sets the value of the months property.
         *
         * @param value
         *     allowed object is
         *     {@link Long }
         *
         */
        public void setMonths(Long value) {
            this.months = value;
        }

    }

}
