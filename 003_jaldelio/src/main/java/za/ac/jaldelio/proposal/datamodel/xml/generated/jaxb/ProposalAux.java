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
 * Auxiliary XML element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProposalAux", propOrder = {
    "proposalType",
    "proposalSemester",
    "scientificJustification",
    "year",
    "semester",
    "phase",
    "targetOfOpportunity",
    "externalFunding",
    "previousProposal",
    "proprietaryPeriod",
    "investigators",
    "hasAfricanPI",
    "targets",
    "blockCodes",
    "phase1Info",
    "detail"
})
@XmlRootElement(namespace = "", name = "ProposalAux")
public class ProposalAux
    extends XmlElement
{

    // Field access means JAXB binds these fields directly and never calls the getters or setters.
    // Every element field must be listed in propOrder under its exact Java name, and child
    // elements are written in that order, ProposalType first and Detail last. A field missing from
    // propOrder, or a propOrder entry with no matching field, makes JAXB context creation fail.
    @javax.xml.bind.annotation.XmlElement(name = "ProposalType")
    @XmlSchemaType(name = "string")
    protected ProposalType proposalType;
    // The field stays null until getProposalSemester() is first called, so code in this class
    // should use the getter rather than the field. There is no setter; content is changed through
    // the returned list.
    @javax.xml.bind.annotation.XmlElement(name = "ProposalSemester")
    protected List<ProposalSemester> proposalSemester;
    @javax.xml.bind.annotation.XmlElement(name = "ScientificJustification")
    protected ScientificJustification scientificJustification;
    // unsignedInt runs from 0 to 4294967295, beyond Integer.MAX_VALUE (2147483647), which is why a
    // Long holds it. The setter does not check the range, so a negative value can still be set. A
    // null value leaves the Year element out of the output.
    @javax.xml.bind.annotation.XmlElement(name = "Year")
    @XmlSchemaType(name = "unsignedInt")
    protected Long year;
    // Semester uses the same unsignedInt-to-Long mapping as Year, and a null value leaves the
    // element out.
    @javax.xml.bind.annotation.XmlElement(name = "Semester")
    @XmlSchemaType(name = "unsignedInt")
    protected Long semester;
    // Phase uses the same unsignedInt mapping, and null again means the element is absent.
    @javax.xml.bind.annotation.XmlElement(name = "Phase")
    @XmlSchemaType(name = "unsignedInt")
    protected Long phase;
    @javax.xml.bind.annotation.XmlElement(name = "TargetOfOpportunity")
    protected TargetOfOpportunity targetOfOpportunity;
    @javax.xml.bind.annotation.XmlElement(name = "ExternalFunding")
    protected ExternalFunding externalFunding;
    // PreviousProposal is a repeated element written directly under this one, with no wrapper
    // element, so each list entry becomes one PreviousProposal child.
    @javax.xml.bind.annotation.XmlElement(name = "PreviousProposal")
    protected List<PreviousProposal> previousProposal;
    // ProprietaryPeriod, BlockCodes and Detail are typed as classes nested in Proposal, not as the
    // Aux classes declared at the end of this file.
    @javax.xml.bind.annotation.XmlElement(name = "ProprietaryPeriod")
    protected Proposal.ProprietaryPeriod proprietaryPeriod;
    @javax.xml.bind.annotation.XmlElement(name = "Investigators")
    protected Investigators investigators;
    // As with ProposalType, the enum is mapped to xs:string, so the XML carries the enum's string
    // value rather than an ordinal.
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
    // These are XML attributes, not child elements, so they do not appear in propOrder. A null
    // attribute field is left out when marshalling.
    @XmlAttribute(name = "SchemaVersion")
    protected String schemaVersion;
    @XmlAttribute(name = "code")
    protected String code;
    // final is a Java keyword, so the field has a leading underscore while the XML attribute is
    // still named final. As a Boolean it can be true, false or null, and null means the attribute
    // was absent.
    @XmlAttribute(name = "final")
    protected Boolean _final;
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
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the proposalSemester property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProposalSemester().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ProposalSemester }
     * 
     * 
     */
    public List<ProposalSemester> getProposalSemester() {
        // Because the list is created lazily, this getter never returns null. Calling it on an
        // element with no semesters leaves an empty list behind, which marshals to no
        // ProposalSemester elements.
        if (proposalSemester == null) {
            // The new list gets this object as its owner and the same element name as the field's
            // annotation.
            proposalSemester = new XmlElementList<ProposalSemester>(this, "ProposalSemester");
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
     * 
     * 
     */
    public List<PreviousProposal> getPreviousProposal() {
        // As with getProposalSemester(), the list is created on first use, so this getter never
        // returns null and an empty list writes no PreviousProposal elements.
        if (previousProposal == null) {
            previousProposal = new XmlElementList<PreviousProposal>(this, "PreviousProposal");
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
        // This overrides the XmlElement accessor, so code working through the base type reads this
        // element's SchemaVersion attribute. It is null when the attribute was absent.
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
        // This returns the Boolean wrapper, not a primitive. It is null when the attribute is
        // absent, and unboxing it directly, as in if (isFinal()), then throws a
        // NullPointerException.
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
     * Auxiliary XML element.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-7", propOrder = {
        "blockCode"
    })
    public static class BlockCodesAux
        extends XmlElement
    {

        // FakeType-7, -8 and -9 are only names in the XML type system. Each must stay distinct
        // from every other type name in the same JAXB context, because two classes sharing a type
        // name in one namespace make context creation fail.
        @javax.xml.bind.annotation.XmlElement(name = "BlockCode")
        protected List<BlockCode> blockCode;

        /**
         * Gets the value of the blockCode property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the blockCode property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getBlockCode().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link BlockCode }
         * 
         * 
         */
        public List<BlockCode> getBlockCode() {
            // The list is created on first access, so the getter never returns null. The owner and
            // element name passed in match this field's annotation.
            if (blockCode == null) {
                blockCode = new XmlElementList<BlockCode>(this, "BlockCode");
            }
            return this.blockCode;
        }

    }


    /**
     * Auxiliary XML element.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-8", propOrder = {
        "requiredElements",
        "requestedElements"
    })
    public static class DetailAux
        extends XmlElement
    {

        // Both children share the DetailInformation type and are told apart only by element name.
        // Per propOrder, RequiredElements is written before RequestedElements.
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
     * Auxiliary XML element.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-9", propOrder = {
        "months"
    })
    public static class ProprietaryPeriodAux
        extends XmlElement
    {

        // Months is unsignedInt, which needs a Long to cover up to 4294967295. A null value leaves
        // the Months element out.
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
