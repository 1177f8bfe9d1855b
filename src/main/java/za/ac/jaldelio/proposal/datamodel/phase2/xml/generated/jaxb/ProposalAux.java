/*
 * Maps a proposal's root XML element, in one fixed namespace, onto Java fields that JAXB fills and
 * reads directly, and exposes those fields through plain getters and setters. Single-valued
 * children and the four attributes are held as nullable wrapper or object fields, so null stands
 * for an absent element or attribute. Repeating children live in lists that are created on first
 * access with the owning object and the element name. No setters exist for these lists, so callers
 * add to the list they get back. Nested static classes describe wrapper elements, and each holds
 * one list or a few values using the same lazy-list pattern.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Block;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.BlockCode;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.BlockObservation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.CalibrationBlock;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.DetailInformation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Phase1Info;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Pointing;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Pool;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.SubBlock;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.SubSubBlock;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.TargetOfOpportunity;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.TelescopeConfig;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.TimeAllocation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.TimeTransfer;
import za.ac.jaldelio.proposal.datamodel.shared.xml.ExternalFunding;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Investigators;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Partners;
import za.ac.jaldelio.proposal.datamodel.shared.xml.PreviousProposal;
import za.ac.jaldelio.proposal.datamodel.shared.xml.RelatedThesis;
import za.ac.jaldelio.proposal.datamodel.shared.xml.ScientificJustification;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Targets;

/**
 * With field access, JAXB reads and writes the annotated fields itself, so any logic in the
 * getters and setters is skipped during marshalling and unmarshalling. propOrder names Java
 * fields, not XML element names, and fixes the order in which child elements are written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "ProposalAux", propOrder = {
        "title",
        "_abstract",
        "scientificJustification",
        "readMe",
        "year",
        "semester",
        "phase",
        "commissioning",
        "targetOfOpportunity",
        "relatedThesis",
        "externalFunding",
        "timeTransfer",
        "previousProposal",
        "proprietaryPeriod",
        "partners",
        "investigators",
        "targets",
        "instrumentConfigurations",
        "pools",
        "blocks",
        "calibrationBlocks",
        "subBlocks",
        "subSubBlocks",
        "pointings",
        "observations",
        "acquisitions",
        "telescopeConfigurations",
        "payloadConfigurations",
        "timeAllocations",
        "blockObservations",
        "blockCodes",
        "phase1Info",
        "detail"
})
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "ProposalAux")
public class ProposalAux
        extends Phase2XmlElement
{

    // Element fields are written in propOrder position and omitted when null. Title is therefore
    // optional on output, and it reads back as null when the document lacks it.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Title")
    protected String title;
    // The leading underscore is needed because abstract is a Java keyword. The XML element is
    // still named Abstract, and propOrder must list this field name with the underscore.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Abstract")
    protected String _abstract;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "ScientificJustification")
    protected ScientificJustification scientificJustification;
    // A free-text child element. It is kept separate from the abstract and written right after
    // ScientificJustification.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "ReadMe")
    protected String readMe;
    // xs:unsignedInt ranges from 0 to 4294967295, which exceeds int's maximum of 2147483647, so
    // the value is held in a Long. A year such as 2024 fits either type, but the wider type covers
    // the whole schema range.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Year")
    @XmlSchemaType(name = "unsignedInt")
    protected Long year;
    // Semester is held as a Long like Year, but it carries no schema-type annotation. It is
    // written right after Year in the fixed element order.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Semester")
    protected Long semester;
    // Mapped to unsignedInt like Year. That range is why the field is a Long rather than an
    // Integer.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Phase")
    @XmlSchemaType(name = "unsignedInt")
    protected Long phase;
    // A Boolean wrapper, so three states are possible: true, false, or null when the element is
    // missing. Unboxing a null result of isCommissioning into a boolean throws
    // NullPointerException.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Commissioning")
    protected Boolean commissioning;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "TargetOfOpportunity")
    protected TargetOfOpportunity targetOfOpportunity;
    // A repeating element with no wrapper. Each RelatedThesis child becomes one list entry, in
    // document order, and the list is only reachable through its lazy getter.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "RelatedThesis")
    protected List<RelatedThesis> relatedThesis;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "ExternalFunding")
    protected ExternalFunding externalFunding;
    // Repeating TimeTransfer children map one-to-one onto list entries. A null or empty list
    // produces no TimeTransfer elements when written.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "TimeTransfer")
    protected List<TimeTransfer> timeTransfer;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PreviousProposal")
    protected List<PreviousProposal> previousProposal;
    // This field holds Proposal's nested ProprietaryPeriod type, not
    // ProposalAux.ProprietaryPeriodAux. An unmarshalled instance therefore carries
    // Proposal.ProprietaryPeriod objects here.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "ProprietaryPeriod")
    protected Proposal.ProprietaryPeriod proprietaryPeriod;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Partners")
    protected Partners partners;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Investigators")
    protected Investigators investigators;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Targets")
    protected Targets targets;
    // This field and the ones down to Detail all use Proposal's nested wrapper types. Each wrapper
    // element arrives as a single object holding its own list of entries.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "InstrumentConfigurations")
    protected Proposal.InstrumentConfigurations instrumentConfigurations;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Pools")
    protected Proposal.Pools pools;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Blocks")
    protected Proposal.Blocks blocks;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "CalibrationBlocks")
    protected Proposal.CalibrationBlocks calibrationBlocks;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "SubBlocks")
    protected Proposal.SubBlocks subBlocks;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "SubSubBlocks")
    protected Proposal.SubSubBlocks subSubBlocks;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Pointings")
    protected Proposal.Pointings pointings;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Observations")
    protected Proposal.Observations observations;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Acquisitions")
    protected Proposal.Acquisitions acquisitions;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "TelescopeConfigurations")
    protected Proposal.TelescopeConfigurations telescopeConfigurations;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PayloadConfigurations")
    protected Proposal.PayloadConfigurations payloadConfigurations;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "TimeAllocations")
    protected Proposal.TimeAllocations timeAllocations;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "BlockObservations")
    protected Proposal.BlockObservations blockObservations;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "BlockCodes")
    protected Proposal.BlockCodes blockCodes;
    // Phase1Info is the only one of the later children that uses a top-level type instead of a
    // Proposal nested type. It is written just before Detail, the last element.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Phase1Info")
    protected Phase1Info phase1Info;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Detail")
    protected Proposal.Detail detail;
    // These four are XML attributes on the ProposalAux element, not children. That is why they are
    // absent from propOrder, which orders elements only.
    @XmlAttribute(name = "code")
    protected String code;
    // The underscore is needed because final is a Java keyword. The XML attribute is still named
    // final, and a missing attribute leaves this field null.
    @XmlAttribute(name = "final")
    protected Boolean _final;
    // Attribute names are matched case-sensitively, so this attribute must appear as
    // PrincipalInvestigator with a capital P, unlike the lower-case code and final.
    @XmlAttribute(name = "PrincipalInvestigator")
    protected String principalInvestigator;
    @XmlAttribute(name = "PrincipalContact")
    protected String principalContact;

    // Returns the field as it stands, so the result is null when the element was absent or never
    // set.
    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    // The method is named getAbstract, while the field carries the underscore. Because JAXB uses
    // field access, the method name plays no part in the XML mapping.
    public String getAbstract() {
        return _abstract;
    }

    public void setAbstract(String value) {
        this._abstract = value;
    }

    // Returns the stored ScientificJustification object itself, so changes made to it through this
    // reference show up when this instance is marshalled.
    public ScientificJustification getScientificJustification() {
        return scientificJustification;
    }

    public void setScientificJustification(ScientificJustification value) {
        this.scientificJustification = value;
    }

    public String getReadMe() {
        return readMe;
    }

    public void setReadMe(String value) {
        this.readMe = value;
    }

    // May return null. Callers that need a primitive long must check for null before unboxing.
    public Long getYear() {
        return year;
    }

    public void setYear(Long value) {
        this.year = value;
    }

    public Long getSemester() {
        return semester;
    }

    public void setSemester(Long value) {
        this.semester = value;
    }

    // The result is null if no Phase element was present. Otherwise it is a value within the
    // unsignedInt range.
    public Long getPhase() {
        return phase;
    }

    public void setPhase(Long value) {
        this.phase = value;
    }

    // A Boolean-returning is-method that can yield null. Calling it where a boolean condition is
    // expected, as in if (isCommissioning()), throws NullPointerException when the element is
    // missing.
    public Boolean isCommissioning() {
        return commissioning;
    }

    // Setting null removes the Commissioning element from later output rather than writing false.
    public void setCommissioning(Boolean value) {
        this.commissioning = value;
    }

    public TargetOfOpportunity getTargetOfOpportunity() {
        return targetOfOpportunity;
    }

    public void setTargetOfOpportunity(TargetOfOpportunity value) {
        this.targetOfOpportunity = value;
    }

    // The list is created only when the field is null and is then stored, so every later call
    // returns the same instance. For example, two calls that each add one thesis leave two
    // entries, which marshal as two RelatedThesis elements after TargetOfOpportunity.
    public List<RelatedThesis> getRelatedThesis() {
        if (relatedThesis == null) {
            // The new list is given this object as owner and the XML element name, RelatedThesis,
            // which matches the field's annotation.
            relatedThesis = new XmlElementList<RelatedThesis>(this, "RelatedThesis");
        }
        return this.relatedThesis;
    }

    public ExternalFunding getExternalFunding() {
        return externalFunding;
    }

    public void setExternalFunding(ExternalFunding value) {
        this.externalFunding = value;
    }

    // Same lazy pattern as getRelatedThesis. Entries added here are written as TimeTransfer
    // elements between ExternalFunding and PreviousProposal.
    public List<TimeTransfer> getTimeTransfer() {
        if (timeTransfer == null) {
            // The element name passed here matches the @XmlElement name on the field.
            timeTransfer = new XmlElementList<TimeTransfer>(this, "TimeTransfer");
        }
        return this.timeTransfer;
    }

    // Same lazy pattern. Because there is no setter, replacing the contents means clearing this
    // list and adding to it.
    public List<PreviousProposal> getPreviousProposal() {
        if (previousProposal == null) {
            previousProposal = new XmlElementList<PreviousProposal>(this, "PreviousProposal");
        }
        return this.previousProposal;
    }

    // Returns the Proposal nested type described on the field, or null if the element is absent.
    public Proposal.ProprietaryPeriod getProprietaryPeriod() {
        return proprietaryPeriod;
    }

    // Replaces the whole wrapper object. Passing null drops the ProprietaryPeriod element from the
    // next marshalled output.
    public void setProprietaryPeriod(Proposal.ProprietaryPeriod value) {
        this.proprietaryPeriod = value;
    }

    // Returns the shared Partners object held here, not a copy made by this method.
    public Partners getPartners() {
        return partners;
    }

    public void setPartners(Partners value) {
        this.partners = value;
    }

    public Investigators getInvestigators() {
        return investigators;
    }

    public void setInvestigators(Investigators value) {
        this.investigators = value;
    }

    // Returns the Targets wrapper, which is null until set or unmarshalled from a document that
    // has a Targets element.
    public Targets getTargets() {
        return targets;
    }

    public void setTargets(Targets value) {
        this.targets = value;
    }

    // Returns Proposal.InstrumentConfigurations, not InstrumentConfigurationsAux. Its contents are
    // whatever that type holds.
    public Proposal.InstrumentConfigurations getInstrumentConfigurations() {
        return instrumentConfigurations;
    }

    public void setInstrumentConfigurations(Proposal.InstrumentConfigurations value) {
        this.instrumentConfigurations = value;
    }

    public Proposal.Pools getPools() {
        return pools;
    }

    public void setPools(Proposal.Pools value) {
        this.pools = value;
    }

    // Blocks is reached through a Proposal.Blocks wrapper object, so adding a block goes through
    // that object's own list.
    public Proposal.Blocks getBlocks() {
        return blocks;
    }

    public void setBlocks(Proposal.Blocks value) {
        this.blocks = value;
    }

    // Same wrapper arrangement as Blocks, for the CalibrationBlocks element that is written
    // directly after Blocks.
    public Proposal.CalibrationBlocks getCalibrationBlocks() {
        return calibrationBlocks;
    }

    public void setCalibrationBlocks(Proposal.CalibrationBlocks value) {
        this.calibrationBlocks = value;
    }

    // SubBlocks and SubSubBlocks follow CalibrationBlocks in the element order, each held in its
    // own Proposal wrapper.
    public Proposal.SubBlocks getSubBlocks() {
        return subBlocks;
    }

    public void setSubBlocks(Proposal.SubBlocks value) {
        this.subBlocks = value;
    }

    public Proposal.SubSubBlocks getSubSubBlocks() {
        return subSubBlocks;
    }

    public void setSubSubBlocks(Proposal.SubSubBlocks value) {
        this.subSubBlocks = value;
    }

    // Returns the Pointings wrapper, or null when the proposal carries no Pointings element.
    public Proposal.Pointings getPointings() {
        return pointings;
    }

    public void setPointings(Proposal.Pointings value) {
        this.pointings = value;
    }

    public Proposal.Observations getObservations() {
        return observations;
    }

    public void setObservations(Proposal.Observations value) {
        this.observations = value;
    }

    public Proposal.Acquisitions getAcquisitions() {
        return acquisitions;
    }

    public void setAcquisitions(Proposal.Acquisitions value) {
        this.acquisitions = value;
    }

    // The TelescopeConfigurations wrapper is written after Acquisitions and before
    // PayloadConfigurations.
    public Proposal.TelescopeConfigurations getTelescopeConfigurations() {
        return telescopeConfigurations;
    }

    public void setTelescopeConfigurations(Proposal.TelescopeConfigurations value) {
        this.telescopeConfigurations = value;
    }

    public Proposal.PayloadConfigurations getPayloadConfigurations() {
        return payloadConfigurations;
    }

    public void setPayloadConfigurations(Proposal.PayloadConfigurations value) {
        this.payloadConfigurations = value;
    }

    // Returns the TimeAllocations wrapper, or null when none was read or set.
    public Proposal.TimeAllocations getTimeAllocations() {
        return timeAllocations;
    }

    public void setTimeAllocations(Proposal.TimeAllocations value) {
        this.timeAllocations = value;
    }

    public Proposal.BlockObservations getBlockObservations() {
        return blockObservations;
    }

    public void setBlockObservations(Proposal.BlockObservations value) {
        this.blockObservations = value;
    }

    // BlockCodes is written after BlockObservations and before Phase1Info.
    public Proposal.BlockCodes getBlockCodes() {
        return blockCodes;
    }

    public void setBlockCodes(Proposal.BlockCodes value) {
        this.blockCodes = value;
    }

    public Phase1Info getPhase1Info() {
        return phase1Info;
    }

    public void setPhase1Info(Phase1Info value) {
        this.phase1Info = value;
    }

    // Detail is the last child element in propOrder, so its content is written after everything
    // else.
    public Proposal.Detail getDetail() {
        return detail;
    }

    public void setDetail(Proposal.Detail value) {
        this.detail = value;
    }

    // Returns the code attribute's text, or null when the attribute is missing.
    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    // Can return null when the final attribute is absent, so unboxing needs the same null check as
    // isCommissioning.
    public Boolean isFinal() {
        return _final;
    }

    // Passing null removes the final attribute on output instead of writing final="false".
    public void setFinal(Boolean value) {
        this._final = value;
    }

    public String getPrincipalInvestigator() {
        return principalInvestigator;
    }

    public void setPrincipalInvestigator(String value) {
        this.principalInvestigator = value;
    }

    // Returns the PrincipalContact attribute's value, or null when the attribute is missing.
    public String getPrincipalContact() {
        return principalContact;
    }

    public void setPrincipalContact(String value) {
        this.principalContact = value;
    }

    // A wrapper element type holding repeating Acquisition children. It has no @XmlRootElement, so
    // it maps only when used as the type of a child, never as a document root.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-14", propOrder = {
            "acquisition"
    })
    public static class AcquisitionsAux
            extends Phase2XmlElement
    {

        // Each Acquisition child maps to one entry, in document order.
        @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Acquisition")
        protected List<Acquisition> acquisition;

        // Lazily creates the list and stores it, so repeated calls share one list, and additions
        // to it are what gets marshalled.
        public List<Acquisition> getAcquisition() {
            if (acquisition == null) {
                acquisition = new XmlElementList<Acquisition>(this, "Acquisition");
            }
            return this.acquisition;
        }

    }

    // Same one-list wrapper shape as AcquisitionsAux, for BlockCode children.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-15", propOrder = {
            "blockCode"
    })
    public static class BlockCodesAux
            extends Phase2XmlElement
    {

        @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "BlockCode")
        protected List<BlockCode> blockCode;

        public List<BlockCode> getBlockCode() {
            if (blockCode == null) {
                blockCode = new XmlElementList<BlockCode>(this, "BlockCode");
            }
            return this.blockCode;
        }

    }

    // A one-list wrapper whose entries map to BlockObservation elements.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-16", propOrder = {
            "blockObservation"
    })
    public static class BlockObservationsAux
            extends Phase2XmlElement
    {

        @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "BlockObservation")
        protected List<BlockObservation> blockObservation;

        public List<BlockObservation> getBlockObservation() {
            if (blockObservation == null) {
                blockObservation = new XmlElementList<BlockObservation>(this, "BlockObservation");
            }
            return this.blockObservation;
        }

    }

    // A one-list wrapper for Block elements. Each added Block becomes one Block child, in list
    // order.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-17", propOrder = {
            "block"
    })
    public static class BlocksAux
            extends Phase2XmlElement
    {

        @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Block")
        protected List<Block> block;

        public List<Block> getBlock() {
            if (block == null) {
                block = new XmlElementList<Block>(this, "Block");
            }
            return this.block;
        }

    }

    // A one-list wrapper for CalibrationBlock elements, built the same way as BlocksAux.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-18", propOrder = {
            "calibrationBlock"
    })
    public static class CalibrationBlocksAux
            extends Phase2XmlElement
    {

        @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "CalibrationBlock")
        protected List<CalibrationBlock> calibrationBlock;

        public List<CalibrationBlock> getCalibrationBlock() {
            if (calibrationBlock == null) {
                calibrationBlock = new XmlElementList<CalibrationBlock>(this, "CalibrationBlock");
            }
            return this.calibrationBlock;
        }

    }

    // Holds two optional DetailInformation values. propOrder always writes RequiredElements before
    // RequestedElements, whichever was set first.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-19", propOrder = {
            "requiredElements",
            "requestedElements"
    })
    public static class DetailAux
            extends Phase2XmlElement
    {

        // Both fields share the DetailInformation type. Only the element name tells them apart in
        // the XML.
        @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "RequiredElements")
        protected DetailInformation requiredElements;
        @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "RequestedElements")
        protected DetailInformation requestedElements;

        public DetailInformation getRequiredElements() {
            return requiredElements;
        }

        // Setting null omits RequiredElements on output, and RequestedElements is then written
        // alone.
        public void setRequiredElements(DetailInformation value) {
            this.requiredElements = value;
        }

        public DetailInformation getRequestedElements() {
            return requestedElements;
        }

        public void setRequestedElements(DetailInformation value) {
            this.requestedElements = value;
        }

    }

    // Accepts arbitrary child elements instead of a named element type, so any instrument
    // configuration element can appear here.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-20", propOrder = {
            "any"
    })
    public static class InstrumentConfigurationsAux
            extends Phase2XmlElement
    {

        // With lax set to true, a child whose element name matches a root-element class known to
        // the JAXBContext becomes an instance of that class. Any other child is kept as a DOM
        // Element, so list entries can be of mixed types.
        @XmlAnyElement(lax = true)
        protected List<Object> any;

        // Callers must check each entry's runtime type before casting, because the list can hold
        // both mapped objects and DOM Elements.
        public List<Object> getAny() {
            if (any == null) {
                // The wildcard has no single element name, so the property label Any is passed in
                // its place.
                any = new XmlElementList<Object>(this, "Any");
            }
            return this.any;
        }

    }

    // A one-list wrapper for Observation elements.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-21", propOrder = {
            "observation"
    })
    public static class ObservationsAux
            extends Phase2XmlElement
    {

        @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Observation")
        protected List<Observation> observation;

        public List<Observation> getObservation() {
            if (observation == null) {
                observation = new XmlElementList<Observation>(this, "Observation");
            }
            return this.observation;
        }

    }

    // A one-list wrapper for PayloadConfig elements.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-22", propOrder = {
            "payloadConfig"
    })
    public static class PayloadConfigurationsAux
            extends Phase2XmlElement
    {

        @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PayloadConfig")
        protected List<PayloadConfig> payloadConfig;

        public List<PayloadConfig> getPayloadConfig() {
            if (payloadConfig == null) {
                payloadConfig = new XmlElementList<PayloadConfig>(this, "PayloadConfig");
            }
            return this.payloadConfig;
        }

    }

    // A one-list wrapper for Pointing elements.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-23", propOrder = {
            "pointing"
    })
    public static class PointingsAux
            extends Phase2XmlElement
    {

        @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Pointing")
        protected List<Pointing> pointing;

        public List<Pointing> getPointing() {
            if (pointing == null) {
                pointing = new XmlElementList<Pointing>(this, "Pointing");
            }
            return this.pointing;
        }

    }

    // A one-list wrapper for Pool elements.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-24", propOrder = {
            "pool"
    })
    public static class PoolsAux
            extends Phase2XmlElement
    {

        @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Pool")
        protected List<Pool> pool;

        public List<Pool> getPool() {
            if (pool == null) {
                pool = new XmlElementList<Pool>(this, "Pool");
            }
            return this.pool;
        }

    }

    // Wraps a single optional Months value instead of a list.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-25", propOrder = {
            "months"
    })
    public static class ProprietaryPeriodAux
            extends Phase2XmlElement
    {

        // The unsignedInt mapping is why this field is a Long. For example, a Months value of 12
        // is read as Long 12, and an absent element leaves the field null.
        @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Months")
        @XmlSchemaType(name = "unsignedInt")
        protected Long months;

        public Long getMonths() {
            return months;
        }

        public void setMonths(Long value) {
            this.months = value;
        }

    }

    // A one-list wrapper for SubBlock elements.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-26", propOrder = {
            "subBlock"
    })
    public static class SubBlocksAux
            extends Phase2XmlElement
    {

        @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "SubBlock")
        protected List<SubBlock> subBlock;

        public List<SubBlock> getSubBlock() {
            if (subBlock == null) {
                subBlock = new XmlElementList<SubBlock>(this, "SubBlock");
            }
            return this.subBlock;
        }

    }

    // A one-list wrapper for SubSubBlock elements.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-27", propOrder = {
            "subSubBlock"
    })
    public static class SubSubBlocksAux
            extends Phase2XmlElement
    {

        @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "SubSubBlock")
        protected List<SubSubBlock> subSubBlock;

        public List<SubSubBlock> getSubSubBlock() {
            if (subSubBlock == null) {
                subSubBlock = new XmlElementList<SubSubBlock>(this, "SubSubBlock");
            }
            return this.subSubBlock;
        }

    }

    // A one-list wrapper for TelescopeConfig elements.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-28", propOrder = {
            "telescopeConfig"
    })
    public static class TelescopeConfigurationsAux
            extends Phase2XmlElement
    {

        @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "TelescopeConfig")
        protected List<TelescopeConfig> telescopeConfig;

        public List<TelescopeConfig> getTelescopeConfig() {
            if (telescopeConfig == null) {
                telescopeConfig = new XmlElementList<TelescopeConfig>(this, "TelescopeConfig");
            }
            return this.telescopeConfig;
        }

    }

    // A one-list wrapper for TimeAllocation elements. Its getter follows the same
    // create-once-then-reuse rule as the others.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-29", propOrder = {
            "timeAllocation"
    })
    public static class TimeAllocationsAux
            extends Phase2XmlElement
    {

        @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "TimeAllocation")
        protected List<TimeAllocation> timeAllocation;

        public List<TimeAllocation> getTimeAllocation() {
            if (timeAllocation == null) {
                timeAllocation = new XmlElementList<TimeAllocation>(this, "TimeAllocation");
            }
            return this.timeAllocation;
        }

    }

}
