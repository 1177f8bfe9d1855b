/*
 * Wraps the generated proposal binding so that every property write passes through assignValue,
 * and records schema occurrence rules on the getters with Constraint annotations. Each scalar or
 * child property follows one pattern. Its getter delegates to super, its public setter calls
 * assignValue with the flag set to true, a NoValidation twin passes false, and an underscore
 * method does the plain write to super that both setters name. Properties holding child elements
 * add an ensureExistence getter that builds a missing child with XmlElement.newInstance and stores
 * it through the flagged setter. The nested static classes repeat this for the child container
 * types, mostly narrowing list getters to XmlElementList.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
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
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb.ProposalAux;
import za.ac.jaldelio.proposal.datamodel.shared.xml.ExternalFunding;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Investigators;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Partners;
import za.ac.jaldelio.proposal.datamodel.shared.xml.PreviousProposal;
import za.ac.jaldelio.proposal.datamodel.shared.xml.RelatedThesis;
import za.ac.jaldelio.proposal.datamodel.shared.xml.ScientificJustification;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Targets;

/**
 * Root binding type. The XmlType name and namespace decide which XML type JAXB binds this class
 * to, so changing either one changes how documents map onto it.
 */
@XmlType(name = "ProposalImpl", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
public class ProposalImpl extends ProposalAux
{
    /**
     * Passes straight through to the generated getter. The setters below call it first so that
     * assignValue receives the value held before the write.
     */
    @Override
    public String getCode()
    {
        return super.getCode();
    }
    
    /**
     * Passes five arguments in order: the name of _setCode, its parameter type, the current value,
     * the new value, and true. The string and String.class match the _setCode method declared
     * below, so renaming that method or changing its parameter type means editing both setters as
     * well. Callers should be ready for the declared IllegalArgumentException.
     */
    @Override
    public void setCode(String value) throws IllegalArgumentException
    {
        assignValue("_setCode", String.class, getCode(), value, true);
    }
    
    /**
     * Differs from setCode only in the last argument, false instead of true. The old value, the
     * new value and the target method name are the same, so both paths end at the same _setCode
     * write.
     */
    public void setCodeNoValidation(String value)
    {
        assignValue("_setCode", String.class, getCode(), value, false);
    }
    
    /**
     * The bare write into the generated field, with no call to assignValue. Calling it directly
     * from outside bypasses whatever assignValue does with the old value and the flag.
     */
    public void _setCode(String value)
    {
        super.setCode(value);
    }
    
    /**
     * Boolean properties read through an is-prefixed getter rather than a get-prefixed one. This
     * is why the setters below fetch the old value with isFinal().
     */
    @Override
    public Boolean isFinal()
    {
        return super.isFinal();
    }
    
    @Override
    public void setFinal(Boolean value) throws IllegalArgumentException
    {
        // Passes Boolean.class, the boxed type that _setFinal declares, rather than the primitive
        // boolean type.
        assignValue("_setFinal", Boolean.class, isFinal(), value, true);
    }
    
    public void setFinalNoValidation(Boolean value)
    {
        assignValue("_setFinal", Boolean.class, isFinal(), value, false);
    }
    
    /**
     * The underscore writer for the final flag, named by string in both setters above.
     */
    public void _setFinal(Boolean value)
    {
        super.setFinal(value);
    }
    
    @Override
    public Proposal.Pools getPools()
    {
        return super.getPools();
    }
    
    /**
     * Create-on-demand getter. With false it behaves like getPools(). With true and a null pools
     * value, it builds an empty Pools through XmlElement.newInstance and hands it to setPools, so
     * the new object takes the same assignValue path as a caller-supplied one.
     */
    public Proposal.Pools getPools(boolean ensureExistence)
    {
        // Only the combination of true and a missing value triggers creation. Once a non-null
        // value is stored, later calls with true create nothing and leave the existing object
        // untouched.
        if (ensureExistence && getPools() == null)
            setPools(XmlElement.newInstance(Proposal.Pools.class));
        // Reads the property again rather than returning the freshly built object, so the caller
        // receives whatever the setter actually left in place.
        return getPools();
    }
    
    @Override
    public void setPools(Proposal.Pools value) throws IllegalArgumentException
    {
        // Uses the Pools class nested in Proposal as the parameter type. This has to match
        // _setPools exactly, together with the method-name string.
        assignValue("_setPools", Proposal.Pools.class, getPools(), value, true);
    }
    
    public void setPoolsNoValidation(Proposal.Pools value)
    {
        assignValue("_setPools", Proposal.Pools.class, getPools(), value, false);
    }
    
    public void _setPools(Proposal.Pools value)
    {
        super.setPools(value);
    }
    
    @Override
    public Investigators getInvestigators()
    {
        return super.getInvestigators();
    }
    
    /**
     * Same create-on-demand rule for a type from the shared package. Investigators is created with
     * XmlElement.newInstance just like the Phase 2 types, so it needs no special handling here.
     */
    public Investigators getInvestigators(boolean ensureExistence)
    {
        if (ensureExistence && getInvestigators() == null)
            setInvestigators(XmlElement.newInstance(Investigators.class));
        return getInvestigators();
    }
    
    @Override
    public void setInvestigators(Investigators value) throws IllegalArgumentException
    {
        assignValue("_setInvestigators", Investigators.class, getInvestigators(), value, true);
    }
    
    public void setInvestigatorsNoValidation(Investigators value)
    {
        assignValue("_setInvestigators", Investigators.class, getInvestigators(), value, false);
    }
    
    public void _setInvestigators(Investigators value)
    {
        super.setInvestigators(value);
    }
    
    @Override
    public Partners getPartners()
    {
        return super.getPartners();
    }
    
    /**
     * Partners follows the same rule. Calling getPartners(true) twice on a proposal whose partners
     * start as null creates the object once, through setPartners, and the second call returns the
     * stored one.
     */
    public Partners getPartners(boolean ensureExistence)
    {
        if (ensureExistence && getPartners() == null)
            setPartners(XmlElement.newInstance(Partners.class));
        return getPartners();
    }
    
    @Override
    public void setPartners(Partners value) throws IllegalArgumentException
    {
        assignValue("_setPartners", Partners.class, getPartners(), value, true);
    }
    
    public void setPartnersNoValidation(Partners value)
    {
        assignValue("_setPartners", Partners.class, getPartners(), value, false);
    }
    
    public void _setPartners(Partners value)
    {
        super.setPartners(value);
    }
    
    @Override
    public Targets getTargets()
    {
        return super.getTargets();
    }
    
    /**
     * Targets is also a shared-package type. When the value is missing and ensureExistence is
     * true, the new instance is written through setTargets, which calls assignValue with the flag
     * set to true.
     */
    public Targets getTargets(boolean ensureExistence)
    {
        if (ensureExistence && getTargets() == null)
            setTargets(XmlElement.newInstance(Targets.class));
        return getTargets();
    }
    
    @Override
    public void setTargets(Targets value) throws IllegalArgumentException
    {
        assignValue("_setTargets", Targets.class, getTargets(), value, true);
    }
    
    public void setTargetsNoValidation(Targets value)
    {
        assignValue("_setTargets", Targets.class, getTargets(), value, false);
    }
    
    public void _setTargets(Targets value)
    {
        super.setTargets(value);
    }
    
    @Override
    public Proposal.Blocks getBlocks()
    {
        return super.getBlocks();
    }
    
    /**
     * Blocks, SubBlocks and SubSubBlocks each have their own container type and ensureExistence
     * getter. Creating one of them does not create the others.
     */
    public Proposal.Blocks getBlocks(boolean ensureExistence)
    {
        if (ensureExistence && getBlocks() == null)
            setBlocks(XmlElement.newInstance(Proposal.Blocks.class));
        return getBlocks();
    }
    
    @Override
    public void setBlocks(Proposal.Blocks value) throws IllegalArgumentException
    {
        assignValue("_setBlocks", Proposal.Blocks.class, getBlocks(), value, true);
    }
    
    public void setBlocksNoValidation(Proposal.Blocks value)
    {
        assignValue("_setBlocks", Proposal.Blocks.class, getBlocks(), value, false);
    }
    
    public void _setBlocks(Proposal.Blocks value)
    {
        super.setBlocks(value);
    }
    
    @Override
    public Proposal.SubBlocks getSubBlocks()
    {
        return super.getSubBlocks();
    }
    
    /**
     * Creates only the SubBlocks container. The list inside it is reached through
     * SubBlocksImpl.getSubBlock and starts with whatever XmlElement.newInstance gave the new
     * container.
     */
    public Proposal.SubBlocks getSubBlocks(boolean ensureExistence)
    {
        if (ensureExistence && getSubBlocks() == null)
            setSubBlocks(XmlElement.newInstance(Proposal.SubBlocks.class));
        return getSubBlocks();
    }
    
    @Override
    public void setSubBlocks(Proposal.SubBlocks value) throws IllegalArgumentException
    {
        assignValue("_setSubBlocks", Proposal.SubBlocks.class, getSubBlocks(), value, true);
    }
    
    public void setSubBlocksNoValidation(Proposal.SubBlocks value)
    {
        assignValue("_setSubBlocks", Proposal.SubBlocks.class, getSubBlocks(), value, false);
    }
    
    public void _setSubBlocks(Proposal.SubBlocks value)
    {
        super.setSubBlocks(value);
    }
    
    @Override
    public Proposal.SubSubBlocks getSubSubBlocks()
    {
        return super.getSubSubBlocks();
    }
    
    public Proposal.SubSubBlocks getSubSubBlocks(boolean ensureExistence)
    {
        if (ensureExistence && getSubSubBlocks() == null)
            setSubSubBlocks(XmlElement.newInstance(Proposal.SubSubBlocks.class));
        return getSubSubBlocks();
    }
    
    @Override
    public void setSubSubBlocks(Proposal.SubSubBlocks value) throws IllegalArgumentException
    {
        assignValue("_setSubSubBlocks", Proposal.SubSubBlocks.class, getSubSubBlocks(), value, true);
    }
    
    public void setSubSubBlocksNoValidation(Proposal.SubSubBlocks value)
    {
        assignValue("_setSubSubBlocks", Proposal.SubSubBlocks.class, getSubSubBlocks(), value, false);
    }
    
    public void _setSubSubBlocks(Proposal.SubSubBlocks value)
    {
        super.setSubSubBlocks(value);
    }
    
    @Override
    public Proposal.Pointings getPointings()
    {
        return super.getPointings();
    }
    
    /**
     * Pointings, Observations and Acquisitions follow the same create, store, then re-read
     * sequence. Each newly created container goes through its own validating setter before being
     * returned.
     */
    public Proposal.Pointings getPointings(boolean ensureExistence)
    {
        if (ensureExistence && getPointings() == null)
            setPointings(XmlElement.newInstance(Proposal.Pointings.class));
        return getPointings();
    }
    
    @Override
    public void setPointings(Proposal.Pointings value) throws IllegalArgumentException
    {
        assignValue("_setPointings", Proposal.Pointings.class, getPointings(), value, true);
    }
    
    public void setPointingsNoValidation(Proposal.Pointings value)
    {
        assignValue("_setPointings", Proposal.Pointings.class, getPointings(), value, false);
    }
    
    public void _setPointings(Proposal.Pointings value)
    {
        super.setPointings(value);
    }
    
    @Override
    public Proposal.Observations getObservations()
    {
        return super.getObservations();
    }
    
    public Proposal.Observations getObservations(boolean ensureExistence)
    {
        if (ensureExistence && getObservations() == null)
            setObservations(XmlElement.newInstance(Proposal.Observations.class));
        return getObservations();
    }
    
    @Override
    public void setObservations(Proposal.Observations value) throws IllegalArgumentException
    {
        assignValue("_setObservations", Proposal.Observations.class, getObservations(), value, true);
    }
    
    public void setObservationsNoValidation(Proposal.Observations value)
    {
        assignValue("_setObservations", Proposal.Observations.class, getObservations(), value, false);
    }
    
    public void _setObservations(Proposal.Observations value)
    {
        super.setObservations(value);
    }
    
    @Override
    public Proposal.Acquisitions getAcquisitions()
    {
        return super.getAcquisitions();
    }
    
    public Proposal.Acquisitions getAcquisitions(boolean ensureExistence)
    {
        if (ensureExistence && getAcquisitions() == null)
            setAcquisitions(XmlElement.newInstance(Proposal.Acquisitions.class));
        return getAcquisitions();
    }
    
    @Override
    public void setAcquisitions(Proposal.Acquisitions value) throws IllegalArgumentException
    {
        assignValue("_setAcquisitions", Proposal.Acquisitions.class, getAcquisitions(), value, true);
    }
    
    public void setAcquisitionsNoValidation(Proposal.Acquisitions value)
    {
        assignValue("_setAcquisitions", Proposal.Acquisitions.class, getAcquisitions(), value, false);
    }
    
    public void _setAcquisitions(Proposal.Acquisitions value)
    {
        super.setAcquisitions(value);
    }
    
    @Override
    public Proposal.TelescopeConfigurations getTelescopeConfigurations()
    {
        return super.getTelescopeConfigurations();
    }
    
    /**
     * The telescope, payload and instrument configuration containers have the same accessor set.
     * Only the nested classes below differ, in the list element type each one returns.
     */
    public Proposal.TelescopeConfigurations getTelescopeConfigurations(boolean ensureExistence)
    {
        if (ensureExistence && getTelescopeConfigurations() == null)
            setTelescopeConfigurations(XmlElement.newInstance(Proposal.TelescopeConfigurations.class));
        return getTelescopeConfigurations();
    }
    
    @Override
    public void setTelescopeConfigurations(Proposal.TelescopeConfigurations value) throws IllegalArgumentException
    {
        assignValue("_setTelescopeConfigurations", Proposal.TelescopeConfigurations.class, getTelescopeConfigurations(), value, true);
    }
    
    public void setTelescopeConfigurationsNoValidation(Proposal.TelescopeConfigurations value)
    {
        assignValue("_setTelescopeConfigurations", Proposal.TelescopeConfigurations.class, getTelescopeConfigurations(), value, false);
    }
    
    public void _setTelescopeConfigurations(Proposal.TelescopeConfigurations value)
    {
        super.setTelescopeConfigurations(value);
    }
    
    @Override
    public Proposal.PayloadConfigurations getPayloadConfigurations()
    {
        return super.getPayloadConfigurations();
    }
    
    public Proposal.PayloadConfigurations getPayloadConfigurations(boolean ensureExistence)
    {
        if (ensureExistence && getPayloadConfigurations() == null)
            setPayloadConfigurations(XmlElement.newInstance(Proposal.PayloadConfigurations.class));
        return getPayloadConfigurations();
    }
    
    @Override
    public void setPayloadConfigurations(Proposal.PayloadConfigurations value) throws IllegalArgumentException
    {
        assignValue("_setPayloadConfigurations", Proposal.PayloadConfigurations.class, getPayloadConfigurations(), value, true);
    }
    
    public void setPayloadConfigurationsNoValidation(Proposal.PayloadConfigurations value)
    {
        assignValue("_setPayloadConfigurations", Proposal.PayloadConfigurations.class, getPayloadConfigurations(), value, false);
    }
    
    public void _setPayloadConfigurations(Proposal.PayloadConfigurations value)
    {
        super.setPayloadConfigurations(value);
    }
    
    @Override
    public Proposal.InstrumentConfigurations getInstrumentConfigurations()
    {
        return super.getInstrumentConfigurations();
    }
    
    /**
     * The InstrumentConfigurations container holds untyped entries, as
     * InstrumentConfigurationsImpl.getAny shows further down. This getter still creates just the
     * empty container.
     */
    public Proposal.InstrumentConfigurations getInstrumentConfigurations(boolean ensureExistence)
    {
        if (ensureExistence && getInstrumentConfigurations() == null)
            setInstrumentConfigurations(XmlElement.newInstance(Proposal.InstrumentConfigurations.class));
        return getInstrumentConfigurations();
    }
    
    @Override
    public void setInstrumentConfigurations(Proposal.InstrumentConfigurations value) throws IllegalArgumentException
    {
        assignValue("_setInstrumentConfigurations", Proposal.InstrumentConfigurations.class, getInstrumentConfigurations(), value, true);
    }
    
    public void setInstrumentConfigurationsNoValidation(Proposal.InstrumentConfigurations value)
    {
        assignValue("_setInstrumentConfigurations", Proposal.InstrumentConfigurations.class, getInstrumentConfigurations(), value, false);
    }
    
    public void _setInstrumentConfigurations(Proposal.InstrumentConfigurations value)
    {
        super.setInstrumentConfigurations(value);
    }
    
    /**
     * Year is a boxed Long, so it has no ensureExistence getter. Only child elements get one.
     */
    @Override
    public Long getYear()
    {
        return super.getYear();
    }
    
    @Override
    public void setYear(Long value) throws IllegalArgumentException
    {
        // Long.class matches the boxed Long parameter declared by _setYear. The current year is
        // read first and passed as the old value.
        assignValue("_setYear", Long.class, getYear(), value, true);
    }
    
    public void setYearNoValidation(Long value)
    {
        // Same write as setYear with the flag false. For example, setYearNoValidation(5L) and
        // setYear(5L) differ only in that last argument to assignValue.
        assignValue("_setYear", Long.class, getYear(), value, false);
    }
    
    public void _setYear(Long value)
    {
        super.setYear(value);
    }
    
    @Override
    public String getAbstract()
    {
        return super.getAbstract();
    }
    
    @Override
    public void setAbstract(String value) throws IllegalArgumentException
    {
        // Text properties such as the abstract, title and readme each pass String.class. Their
        // underscore writers take a String, so both sides stay consistent.
        assignValue("_setAbstract", String.class, getAbstract(), value, true);
    }
    
    public void setAbstractNoValidation(String value)
    {
        assignValue("_setAbstract", String.class, getAbstract(), value, false);
    }
    
    public void _setAbstract(String value)
    {
        super.setAbstract(value);
    }
    
    @Override
    public String getTitle()
    {
        return super.getTitle();
    }
    
    @Override
    public void setTitle(String value) throws IllegalArgumentException
    {
        assignValue("_setTitle", String.class, getTitle(), value, true);
    }
    
    public void setTitleNoValidation(String value)
    {
        assignValue("_setTitle", String.class, getTitle(), value, false);
    }
    
    public void _setTitle(String value)
    {
        super.setTitle(value);
    }
    
    @Override
    public ScientificJustification getScientificJustification()
    {
        return super.getScientificJustification();
    }
    
    /**
     * ScientificJustification is an element, not plain text. Unlike the abstract and title
     * strings, it therefore gets a create-on-demand getter.
     */
    public ScientificJustification getScientificJustification(boolean ensureExistence)
    {
        if (ensureExistence && getScientificJustification() == null)
            setScientificJustification(XmlElement.newInstance(ScientificJustification.class));
        return getScientificJustification();
    }
    
    @Override
    public void setScientificJustification(ScientificJustification value) throws IllegalArgumentException
    {
        assignValue("_setScientificJustification", ScientificJustification.class, getScientificJustification(), value, true);
    }
    
    public void setScientificJustificationNoValidation(ScientificJustification value)
    {
        assignValue("_setScientificJustification", ScientificJustification.class, getScientificJustification(), value, false);
    }
    
    public void _setScientificJustification(ScientificJustification value)
    {
        super.setScientificJustification(value);
    }
    
    @Override
    public String getReadMe()
    {
        return super.getReadMe();
    }
    
    @Override
    public void setReadMe(String value) throws IllegalArgumentException
    {
        assignValue("_setReadMe", String.class, getReadMe(), value, true);
    }
    
    public void setReadMeNoValidation(String value)
    {
        assignValue("_setReadMe", String.class, getReadMe(), value, false);
    }
    
    public void _setReadMe(String value)
    {
        super.setReadMe(value);
    }
    
    @Override
    public Long getSemester()
    {
        return super.getSemester();
    }
    
    @Override
    public void setSemester(Long value) throws IllegalArgumentException
    {
        // Semester uses the same Long handling as year: Long.class, the old value from
        // getSemester(), then the new value.
        assignValue("_setSemester", Long.class, getSemester(), value, true);
    }
    
    public void setSemesterNoValidation(Long value)
    {
        assignValue("_setSemester", Long.class, getSemester(), value, false);
    }
    
    public void _setSemester(Long value)
    {
        super.setSemester(value);
    }
    
    /**
     * The fixed constraint records that the schema admits only the value 2 here. Nothing in this
     * class compares an incoming value with 2; setPhase hands any Long to assignValue like every
     * other setter.
     */
    @Override
    @Constraints(@Constraint(name="fixed",value="2"))
    public Long getPhase()
    {
        return super.getPhase();
    }
    
    @Override
    public void setPhase(Long value) throws IllegalArgumentException
    {
        assignValue("_setPhase", Long.class, getPhase(), value, true);
    }
    
    public void setPhaseNoValidation(Long value)
    {
        assignValue("_setPhase", Long.class, getPhase(), value, false);
    }
    
    public void _setPhase(Long value)
    {
        super.setPhase(value);
    }
    
    /**
     * Commissioning is read through isCommissioning, so the setters below take their old value
     * from this method.
     */
    @Override
    public Boolean isCommissioning()
    {
        return super.isCommissioning();
    }
    
    @Override
    public void setCommissioning(Boolean value) throws IllegalArgumentException
    {
        assignValue("_setCommissioning", Boolean.class, isCommissioning(), value, true);
    }
    
    public void setCommissioningNoValidation(Boolean value)
    {
        assignValue("_setCommissioning", Boolean.class, isCommissioning(), value, false);
    }
    
    public void _setCommissioning(Boolean value)
    {
        super.setCommissioning(value);
    }
    
    /**
     * minOccurs 0 marks the element as optional in the schema, so an absent value is a permitted
     * state. Use getTargetOfOpportunity(true) when a usable object is needed.
     */
    @Override
    @Constraints(@Constraint(name="minOccurs",value="0"))
    public TargetOfOpportunity getTargetOfOpportunity()
    {
        return super.getTargetOfOpportunity();
    }
    
    public TargetOfOpportunity getTargetOfOpportunity(boolean ensureExistence)
    {
        if (ensureExistence && getTargetOfOpportunity() == null)
            setTargetOfOpportunity(XmlElement.newInstance(TargetOfOpportunity.class));
        return getTargetOfOpportunity();
    }
    
    @Override
    public void setTargetOfOpportunity(TargetOfOpportunity value) throws IllegalArgumentException
    {
        assignValue("_setTargetOfOpportunity", TargetOfOpportunity.class, getTargetOfOpportunity(), value, true);
    }
    
    public void setTargetOfOpportunityNoValidation(TargetOfOpportunity value)
    {
        assignValue("_setTargetOfOpportunity", TargetOfOpportunity.class, getTargetOfOpportunity(), value, false);
    }
    
    public void _setTargetOfOpportunity(TargetOfOpportunity value)
    {
        super.setTargetOfOpportunity(value);
    }
    
    /**
     * List property with zero to many entries. This class declares no setter for it, so it has no
     * assignValue path. The cast narrows super's list to XmlElementList and throws
     * ClassCastException if super returns a list of any other class.
     */
    @Override
    @Constraints({@Constraint(name="maxOccurs",value="unbounded"),
        @Constraint(name="minOccurs",value="0")})
    public XmlElementList<RelatedThesis> getRelatedThesis()
    {
        return (XmlElementList<RelatedThesis>) super.getRelatedThesis();
    }
    
    /**
     * Optional element, like TargetOfOpportunity. The ensureExistence getter below is how callers
     * get an instance when the schema lets it be absent.
     */
    @Override
    @Constraints(@Constraint(name="minOccurs",value="0"))
    public ExternalFunding getExternalFunding()
    {
        return super.getExternalFunding();
    }
    
    public ExternalFunding getExternalFunding(boolean ensureExistence)
    {
        if (ensureExistence && getExternalFunding() == null)
            setExternalFunding(XmlElement.newInstance(ExternalFunding.class));
        return getExternalFunding();
    }
    
    @Override
    public void setExternalFunding(ExternalFunding value) throws IllegalArgumentException
    {
        assignValue("_setExternalFunding", ExternalFunding.class, getExternalFunding(), value, true);
    }
    
    public void setExternalFundingNoValidation(ExternalFunding value)
    {
        assignValue("_setExternalFunding", ExternalFunding.class, getExternalFunding(), value, false);
    }
    
    public void _setExternalFunding(ExternalFunding value)
    {
        super.setExternalFunding(value);
    }
    
    /**
     * Zero or more time transfer entries, under the same rules as the related-thesis list: no
     * setter here, and the returned list must be an XmlElementList for the cast to succeed.
     */
    @Override
    @Constraints({@Constraint(name="maxOccurs",value="unbounded"),
        @Constraint(name="minOccurs",value="0")})
    public XmlElementList<TimeTransfer> getTimeTransfer()
    {
        return (XmlElementList<TimeTransfer>) super.getTimeTransfer();
    }
    
    /**
     * Zero or more previous proposal entries, exposed as a narrowed XmlElementList in the same way
     * as the two lists above.
     */
    @Override
    @Constraints({@Constraint(name="maxOccurs",value="unbounded"),
        @Constraint(name="minOccurs",value="0")})
    public XmlElementList<PreviousProposal> getPreviousProposal()
    {
        return (XmlElementList<PreviousProposal>) super.getPreviousProposal();
    }
    
    /**
     * Optional element of the nested ProprietaryPeriod type, whose single Long property is handled
     * by ProprietaryPeriodImpl below.
     */
    @Override
    @Constraints(@Constraint(name="minOccurs",value="0"))
    public Proposal.ProprietaryPeriod getProprietaryPeriod()
    {
        return super.getProprietaryPeriod();
    }
    
    public Proposal.ProprietaryPeriod getProprietaryPeriod(boolean ensureExistence)
    {
        if (ensureExistence && getProprietaryPeriod() == null)
            setProprietaryPeriod(XmlElement.newInstance(Proposal.ProprietaryPeriod.class));
        return getProprietaryPeriod();
    }
    
    @Override
    public void setProprietaryPeriod(Proposal.ProprietaryPeriod value) throws IllegalArgumentException
    {
        assignValue("_setProprietaryPeriod", Proposal.ProprietaryPeriod.class, getProprietaryPeriod(), value, true);
    }
    
    public void setProprietaryPeriodNoValidation(Proposal.ProprietaryPeriod value)
    {
        assignValue("_setProprietaryPeriod", Proposal.ProprietaryPeriod.class, getProprietaryPeriod(), value, false);
    }
    
    public void _setProprietaryPeriod(Proposal.ProprietaryPeriod value)
    {
        super.setProprietaryPeriod(value);
    }
    
    /**
     * This container getter carries no constraint. Its inner calibration-block list does carry
     * minOccurs 0, so an existing container may still hold no entries.
     */
    @Override
    public Proposal.CalibrationBlocks getCalibrationBlocks()
    {
        return super.getCalibrationBlocks();
    }
    
    public Proposal.CalibrationBlocks getCalibrationBlocks(boolean ensureExistence)
    {
        if (ensureExistence && getCalibrationBlocks() == null)
            setCalibrationBlocks(XmlElement.newInstance(Proposal.CalibrationBlocks.class));
        return getCalibrationBlocks();
    }
    
    @Override
    public void setCalibrationBlocks(Proposal.CalibrationBlocks value) throws IllegalArgumentException
    {
        assignValue("_setCalibrationBlocks", Proposal.CalibrationBlocks.class, getCalibrationBlocks(), value, true);
    }
    
    public void setCalibrationBlocksNoValidation(Proposal.CalibrationBlocks value)
    {
        assignValue("_setCalibrationBlocks", Proposal.CalibrationBlocks.class, getCalibrationBlocks(), value, false);
    }
    
    public void _setCalibrationBlocks(Proposal.CalibrationBlocks value)
    {
        super.setCalibrationBlocks(value);
    }
    
    /**
     * Optional container. Whether it is present and how many TimeAllocation entries it holds are
     * separate questions: the container may be absent, and a present one may be empty.
     */
    @Override
    @Constraints(@Constraint(name="minOccurs",value="0"))
    public Proposal.TimeAllocations getTimeAllocations()
    {
        return super.getTimeAllocations();
    }
    
    public Proposal.TimeAllocations getTimeAllocations(boolean ensureExistence)
    {
        if (ensureExistence && getTimeAllocations() == null)
            setTimeAllocations(XmlElement.newInstance(Proposal.TimeAllocations.class));
        return getTimeAllocations();
    }
    
    @Override
    public void setTimeAllocations(Proposal.TimeAllocations value) throws IllegalArgumentException
    {
        assignValue("_setTimeAllocations", Proposal.TimeAllocations.class, getTimeAllocations(), value, true);
    }
    
    public void setTimeAllocationsNoValidation(Proposal.TimeAllocations value)
    {
        assignValue("_setTimeAllocations", Proposal.TimeAllocations.class, getTimeAllocations(), value, false);
    }
    
    public void _setTimeAllocations(Proposal.TimeAllocations value)
    {
        super.setTimeAllocations(value);
    }
    
    /**
     * Block observations and block codes are both optional containers. Each has its own setter
     * trio and create-on-demand getter.
     */
    @Override
    @Constraints(@Constraint(name="minOccurs",value="0"))
    public Proposal.BlockObservations getBlockObservations()
    {
        return super.getBlockObservations();
    }
    
    public Proposal.BlockObservations getBlockObservations(boolean ensureExistence)
    {
        if (ensureExistence && getBlockObservations() == null)
            setBlockObservations(XmlElement.newInstance(Proposal.BlockObservations.class));
        return getBlockObservations();
    }
    
    @Override
    public void setBlockObservations(Proposal.BlockObservations value) throws IllegalArgumentException
    {
        assignValue("_setBlockObservations", Proposal.BlockObservations.class, getBlockObservations(), value, true);
    }
    
    public void setBlockObservationsNoValidation(Proposal.BlockObservations value)
    {
        assignValue("_setBlockObservations", Proposal.BlockObservations.class, getBlockObservations(), value, false);
    }
    
    public void _setBlockObservations(Proposal.BlockObservations value)
    {
        super.setBlockObservations(value);
    }
    
    @Override
    @Constraints(@Constraint(name="minOccurs",value="0"))
    public Proposal.BlockCodes getBlockCodes()
    {
        return super.getBlockCodes();
    }
    
    public Proposal.BlockCodes getBlockCodes(boolean ensureExistence)
    {
        if (ensureExistence && getBlockCodes() == null)
            setBlockCodes(XmlElement.newInstance(Proposal.BlockCodes.class));
        return getBlockCodes();
    }
    
    @Override
    public void setBlockCodes(Proposal.BlockCodes value) throws IllegalArgumentException
    {
        assignValue("_setBlockCodes", Proposal.BlockCodes.class, getBlockCodes(), value, true);
    }
    
    public void setBlockCodesNoValidation(Proposal.BlockCodes value)
    {
        assignValue("_setBlockCodes", Proposal.BlockCodes.class, getBlockCodes(), value, false);
    }
    
    public void _setBlockCodes(Proposal.BlockCodes value)
    {
        super.setBlockCodes(value);
    }
    
    /**
     * Phase1Info is optional. Calling getPhase1Info(true) creates it with XmlElement.newInstance
     * and stores it through setPhase1Info.
     */
    @Override
    @Constraints(@Constraint(name="minOccurs",value="0"))
    public Phase1Info getPhase1Info()
    {
        return super.getPhase1Info();
    }
    
    public Phase1Info getPhase1Info(boolean ensureExistence)
    {
        if (ensureExistence && getPhase1Info() == null)
            setPhase1Info(XmlElement.newInstance(Phase1Info.class));
        return getPhase1Info();
    }
    
    @Override
    public void setPhase1Info(Phase1Info value) throws IllegalArgumentException
    {
        assignValue("_setPhase1Info", Phase1Info.class, getPhase1Info(), value, true);
    }
    
    public void setPhase1InfoNoValidation(Phase1Info value)
    {
        assignValue("_setPhase1Info", Phase1Info.class, getPhase1Info(), value, false);
    }
    
    public void _setPhase1Info(Phase1Info value)
    {
        super.setPhase1Info(value);
    }
    
    /**
     * The Detail container holds two DetailInformation values, required and requested, managed by
     * DetailImpl below.
     */
    @Override
    public Proposal.Detail getDetail()
    {
        return super.getDetail();
    }
    
    public Proposal.Detail getDetail(boolean ensureExistence)
    {
        if (ensureExistence && getDetail() == null)
            setDetail(XmlElement.newInstance(Proposal.Detail.class));
        return getDetail();
    }
    
    @Override
    public void setDetail(Proposal.Detail value) throws IllegalArgumentException
    {
        assignValue("_setDetail", Proposal.Detail.class, getDetail(), value, true);
    }
    
    public void setDetailNoValidation(Proposal.Detail value)
    {
        assignValue("_setDetail", Proposal.Detail.class, getDetail(), value, false);
    }
    
    public void _setDetail(Proposal.Detail value)
    {
        super.setDetail(value);
    }
    
    /**
     * use=required is the XML Schema marker for a mandatory attribute. Being a String, it has only
     * the three setter forms and no ensureExistence getter.
     */
    @Override
    @Constraints(@Constraint(name="use",value="required"))
    public String getPrincipalInvestigator()
    {
        return super.getPrincipalInvestigator();
    }
    
    @Override
    public void setPrincipalInvestigator(String value) throws IllegalArgumentException
    {
        // The required marker sits on the getter only. The setter routes a value through
        // assignValue exactly as optional String properties do.
        assignValue("_setPrincipalInvestigator", String.class, getPrincipalInvestigator(), value, true);
    }
    
    public void setPrincipalInvestigatorNoValidation(String value)
    {
        assignValue("_setPrincipalInvestigator", String.class, getPrincipalInvestigator(), value, false);
    }
    
    public void _setPrincipalInvestigator(String value)
    {
        super.setPrincipalInvestigator(value);
    }
    
    /**
     * Second required String attribute. It has the same accessor shape and constraint as the
     * principal investigator above.
     */
    @Override
    @Constraints(@Constraint(name="use",value="required"))
    public String getPrincipalContact()
    {
        return super.getPrincipalContact();
    }
    
    @Override
    public void setPrincipalContact(String value) throws IllegalArgumentException
    {
        assignValue("_setPrincipalContact", String.class, getPrincipalContact(), value, true);
    }
    
    public void setPrincipalContactNoValidation(String value)
    {
        assignValue("_setPrincipalContact", String.class, getPrincipalContact(), value, false);
    }
    
    public void _setPrincipalContact(String value)
    {
        super.setPrincipalContact(value);
    }
    
    /**
     * Nested container type. Each nested class in this file carries a different XmlType name in
     * the same namespace, so no two bind to the same type name.
     */
    @XmlType(name = "FakeType-52", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    public static class TimeAllocationsImpl extends TimeAllocationsAux
    {
        /**
         * Zero or more TimeAllocation entries, since both bounds are given. The cast needs super
         * to return an XmlElementList.
         */
        @Override
        @Constraints({@Constraint(name="maxOccurs",value="unbounded"),
            @Constraint(name="minOccurs",value="0")})
        public XmlElementList<TimeAllocation> getTimeAllocation()
        {
            return (XmlElementList<TimeAllocation>) super.getTimeAllocation();
        }
        
    }
    
    @XmlType(name = "FakeType-53", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    public static class TelescopeConfigurationsImpl extends TelescopeConfigurationsAux
    {
        /**
         * Only maxOccurs is stated. Under the XML Schema default of minOccurs 1, the schema
         * therefore expects at least one TelescopeConfig, unlike the zero-or-more lists here.
         */
        @Override
        @Constraints(@Constraint(name="maxOccurs",value="unbounded"))
        public XmlElementList<TelescopeConfig> getTelescopeConfig()
        {
            return (XmlElementList<TelescopeConfig>) super.getTelescopeConfig();
        }
        
    }
    
    @XmlType(name = "FakeType-54", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    public static class SubSubBlocksImpl extends SubSubBlocksAux
    {
        /**
         * At least one SubSubBlock, by the same default minimum of 1. The cast narrows the element
         * type to SubSubBlock.
         */
        @Override
        @Constraints(@Constraint(name="maxOccurs",value="unbounded"))
        public XmlElementList<SubSubBlock> getSubSubBlock()
        {
            return (XmlElementList<SubSubBlock>) super.getSubSubBlock();
        }
        
    }
    
    @XmlType(name = "FakeType-55", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    public static class SubBlocksImpl extends SubBlocksAux
    {
        /**
         * At least one SubBlock, since no minOccurs 0 is given. This list is reached after
         * creating its container with getSubBlocks(true).
         */
        @Override
        @Constraints(@Constraint(name="maxOccurs",value="unbounded"))
        public XmlElementList<SubBlock> getSubBlock()
        {
            return (XmlElementList<SubBlock>) super.getSubBlock();
        }
        
    }
    
    /**
     * The only nested type with a scalar property. It uses the same setter trio as the outer
     * class, calling assignValue from this nested type's own hierarchy.
     */
    @XmlType(name = "FakeType-56", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    public static class ProprietaryPeriodImpl extends ProprietaryPeriodAux
    {
        @Override
        public Long getMonths()
        {
            return super.getMonths();
        }
        
        @Override
        public void setMonths(Long value) throws IllegalArgumentException
        {
            // Passes the name of _setMonths, Long.class, the current months and the new value,
            // with the flag true. The string must name the _setMonths method declared in this
            // nested class.
            assignValue("_setMonths", Long.class, getMonths(), value, true);
        }
        
        public void setMonthsNoValidation(Long value)
        {
            // Same arguments as setMonths, but with false as the final flag.
            assignValue("_setMonths", Long.class, getMonths(), value, false);
        }
        
        /**
         * The plain write of the months value into the generated field, reached through the name
         * string above.
         */
        public void _setMonths(Long value)
        {
            super.setMonths(value);
        }
        
    }
    
    @XmlType(name = "FakeType-57", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    public static class PoolsImpl extends PoolsAux
    {
        /**
         * Zero or more Pool entries. A present Pools container with an empty list still meets the
         * stated bounds.
         */
        @Override
        @Constraints({@Constraint(name="maxOccurs",value="unbounded"),
            @Constraint(name="minOccurs",value="0")})
        public XmlElementList<Pool> getPool()
        {
            return (XmlElementList<Pool>) super.getPool();
        }
        
    }
    
    @XmlType(name = "FakeType-58", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    public static class PointingsImpl extends PointingsAux
    {
        /**
         * At least one Pointing, by the default minimum of 1, with no upper bound.
         */
        @Override
        @Constraints(@Constraint(name="maxOccurs",value="unbounded"))
        public XmlElementList<Pointing> getPointing()
        {
            return (XmlElementList<Pointing>) super.getPointing();
        }
        
    }
    
    @XmlType(name = "FakeType-59", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    public static class PayloadConfigurationsImpl extends PayloadConfigurationsAux
    {
        /**
         * At least one PayloadConfig, following the same one-or-more rule as the telescope
         * configurations.
         */
        @Override
        @Constraints(@Constraint(name="maxOccurs",value="unbounded"))
        public XmlElementList<PayloadConfig> getPayloadConfig()
        {
            return (XmlElementList<PayloadConfig>) super.getPayloadConfig();
        }
        
    }
    
    @XmlType(name = "FakeType-60", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    public static class ObservationsImpl extends ObservationsAux
    {
        /**
         * At least one Observation. The element type is narrowed by the cast, just like the other
         * list getters.
         */
        @Override
        @Constraints(@Constraint(name="maxOccurs",value="unbounded"))
        public XmlElementList<Observation> getObservation()
        {
            return (XmlElementList<Observation>) super.getObservation();
        }
        
    }
    
    @XmlType(name = "FakeType-61", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    public static class InstrumentConfigurationsImpl extends InstrumentConfigurationsAux
    {
        /**
         * Entries are typed only as Object and no constraints are declared, so code reading them
         * has to test each entry's class before using it.
         */
        @Override
        public XmlElementList<Object> getAny()
        {
            return (XmlElementList<Object>) super.getAny();
        }
        
    }
    
    /**
     * Holds two values of the same DetailInformation type in separate properties. Creating or
     * setting one never touches the other.
     */
    @XmlType(name = "FakeType-62", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    public static class DetailImpl extends DetailAux
    {
        @Override
        public DetailInformation getRequiredElements()
        {
            return super.getRequiredElements();
        }
        
        /**
         * With true and no required-elements value, this creates a DetailInformation and stores it
         * through setRequiredElements. The requested-elements getter below builds its own separate
         * instance.
         */
        public DetailInformation getRequiredElements(boolean ensureExistence)
        {
            if (ensureExistence && getRequiredElements() == null)
                setRequiredElements(XmlElement.newInstance(DetailInformation.class));
            return getRequiredElements();
        }
        
        @Override
        public void setRequiredElements(DetailInformation value) throws IllegalArgumentException
        {
            // Targets _setRequiredElements. The requested-elements setter uses a different name
            // string with the same DetailInformation.class, so the name string alone picks which
            // slot is written.
            assignValue("_setRequiredElements", DetailInformation.class, getRequiredElements(), value, true);
        }
        
        public void setRequiredElementsNoValidation(DetailInformation value)
        {
            assignValue("_setRequiredElements", DetailInformation.class, getRequiredElements(), value, false);
        }
        
        public void _setRequiredElements(DetailInformation value)
        {
            super.setRequiredElements(value);
        }
        
        @Override
        public DetailInformation getRequestedElements()
        {
            return super.getRequestedElements();
        }
        
        /**
         * Same create-on-demand rule for the requested slot. getRequestedElements(true) and
         * getRequiredElements(true) each create their own object.
         */
        public DetailInformation getRequestedElements(boolean ensureExistence)
        {
            if (ensureExistence && getRequestedElements() == null)
                setRequestedElements(XmlElement.newInstance(DetailInformation.class));
            return getRequestedElements();
        }
        
        @Override
        public void setRequestedElements(DetailInformation value) throws IllegalArgumentException
        {
            // Names _setRequestedElements. Pointing this string at the wrong writer would store
            // the value into the other DetailInformation slot, because both have the same
            // parameter type.
            assignValue("_setRequestedElements", DetailInformation.class, getRequestedElements(), value, true);
        }
        
        public void setRequestedElementsNoValidation(DetailInformation value)
        {
            assignValue("_setRequestedElements", DetailInformation.class, getRequestedElements(), value, false);
        }
        
        public void _setRequestedElements(DetailInformation value)
        {
            super.setRequestedElements(value);
        }
        
    }
    
    @XmlType(name = "FakeType-63", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    public static class CalibrationBlocksImpl extends CalibrationBlocksAux
    {
        /**
         * Zero or more calibration blocks, which matches the unconstrained CalibrationBlocks
         * container getter in the outer class.
         */
        @Override
        @Constraints({@Constraint(name="maxOccurs",value="unbounded"),
            @Constraint(name="minOccurs",value="0")})
        public XmlElementList<CalibrationBlock> getCalibrationBlock()
        {
            return (XmlElementList<CalibrationBlock>) super.getCalibrationBlock();
        }
        
    }
    
    @XmlType(name = "FakeType-64", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    public static class BlocksImpl extends BlocksAux
    {
        /**
         * At least one Block, since no minOccurs 0 is given, in contrast to the zero-or-more
         * calibration-block list above.
         */
        @Override
        @Constraints(@Constraint(name="maxOccurs",value="unbounded"))
        public XmlElementList<Block> getBlock()
        {
            return (XmlElementList<Block>) super.getBlock();
        }
        
    }
    
    @XmlType(name = "FakeType-65", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    public static class BlockObservationsImpl extends BlockObservationsAux
    {
        /**
         * Zero or more BlockObservation entries, inside a container that is itself optional.
         */
        @Override
        @Constraints({@Constraint(name="maxOccurs",value="unbounded"),
            @Constraint(name="minOccurs",value="0")})
        public XmlElementList<BlockObservation> getBlockObservation()
        {
            return (XmlElementList<BlockObservation>) super.getBlockObservation();
        }
        
    }
    
    @XmlType(name = "FakeType-66", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    public static class BlockCodesImpl extends BlockCodesAux
    {
        /**
         * Zero or more BlockCode entries, with the same bounds as block observations.
         */
        @Override
        @Constraints({@Constraint(name="maxOccurs",value="unbounded"),
            @Constraint(name="minOccurs",value="0")})
        public XmlElementList<BlockCode> getBlockCode()
        {
            return (XmlElementList<BlockCode>) super.getBlockCode();
        }
        
    }
    
    @XmlType(name = "FakeType-67", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    public static class AcquisitionsImpl extends AcquisitionsAux
    {
        /**
         * At least one Acquisition by the default minimum. The cast narrows super's list to
         * XmlElementList of Acquisition.
         */
        @Override
        @Constraints(@Constraint(name="maxOccurs",value="unbounded"))
        public XmlElementList<Acquisition> getAcquisition()
        {
            return (XmlElementList<Acquisition>) super.getAcquisition();
        }
        
    }
    
}
