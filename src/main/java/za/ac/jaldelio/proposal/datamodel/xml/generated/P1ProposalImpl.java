/*
 * Wraps the JAXB-bound proposal class so that every property write goes through one routed path
 * and every child element links back to its owner. Each scalar or child property has four parts: a
 * getter that delegates to the superclass, a public setter and a NoValidation setter that both
 * hand the work to assignValue, and an underscore method that performs the stored write and sets
 * the child's parent. Child containers also get a synchronized getter that can create a missing
 * element on demand. List-valued properties expose only a getter that narrows the superclass list
 * to XmlElementList, so callers edit those lists in place. Two nested classes apply the same
 * pattern to the observations and instrument-configuration wrappers.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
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
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.P1ProposalAux;

/**
 * Narrowing class for JAXB class P1Proposal.
 *
 * @see za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.P1ProposalAux
 */
@XmlType(namespace = "", name = "P1ProposalImpl")
public class P1ProposalImpl extends P1ProposalAux {

    /**
     * Plain delegation to the superclass, overridden so this class publishes the accessor it
     * routes writes for; the value is a boxed Boolean and may be null.
     */
    @Override
    public Boolean isFinal() {
        return super.isFinal();
    }

    @Override
    public void setFinal(Boolean value) throws IllegalArgumentException {
        // Hands assignValue the name of the underscore method that performs the write, the
        // declared type, the current value read before anything changes, the new value, and true;
        // the NoValidation twin below differs only in passing false, so any difference in
        // behaviour between the two lies entirely in that flag.
        assignValue("_setFinal", Boolean.class, isFinal(), value, true);
    }

    public void setFinalNoValidation(Boolean value) {
        // Same call as setFinal with the flag set to false; use this only when the caller accepts
        // skipping whatever the true flag enables.
        assignValue("_setFinal", Boolean.class, isFinal(), value, false);
    }

    /**
     * Lowest-level write for this property and the only place in this class that calls
     * super.setFinal; assignValue is given this method's name as a string, so renaming it would
     * break both public setters without a compile error.
     */
    public void _setFinal(Boolean value) {
        super.setFinal(value);
        // The cast to Object is required for this to compile, because Boolean is a final class and
        // Java rejects an instanceof test between a final type and an unrelated type.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public Long getYear() {
        return super.getYear();
    }

    @Override
    public void setYear(Long value) throws IllegalArgumentException {
        // Routes through _setYear with validation requested; the old value passed is whatever
        // getYear returns at this moment, possibly null.
        assignValue("_setYear", Long.class, getYear(), value, true);
    }

    public void setYearNoValidation(Long value) {
        assignValue("_setYear", Long.class, getYear(), value, false);
    }

    /**
     * Performs the stored write for year; the same Object cast as in _setFinal keeps the
     * instanceof legal for the final Long type.
     */
    public void _setYear(Long value) {
        super.setYear(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * The minOccurs 0 constraint marks the element as optional, so callers must handle a null
     * return when the element was never set or was absent from the input.
     */
    @Override
    @Constraints({@Constraint(name = "minOccurs", value = "0")})
    public String getSouthAfricanRole() {
        return super.getSouthAfricanRole();
    }

    @Override
    public void setSouthAfricanRole(String value) throws IllegalArgumentException {
        assignValue("_setSouthAfricanRole", String.class, getSouthAfricanRole(), value, true);
    }

    public void setSouthAfricanRoleNoValidation(String value) {
        assignValue("_setSouthAfricanRole", String.class, getSouthAfricanRole(), value, false);
    }

    /**
     * Stored write for the role string; String is final, hence the Object cast before the
     * instanceof test.
     */
    public void _setSouthAfricanRole(String value) {
        super.setSouthAfricanRole(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * The maxOccurs unbounded constraint allows any number of time requests; there is no setter,
     * so entries are added or removed by editing the returned list.
     */
    @Override
    @Constraints({@Constraint(name = "maxOccurs", value = "unbounded")})
    public XmlElementList<P1TimeRequest> getTimeRequest() {
        // Raw cast of the superclass list: it succeeds only if the stored list object really is an
        // XmlElementList, otherwise a ClassCastException is thrown here, and the element type is
        // not checked at runtime.
        return (XmlElementList) super.getTimeRequest();
    }

    @Override
    public P1Proposal.Observations getObservations() {
        return super.getObservations();
    }

    /**
     * With ensureExistence false this behaves like the plain getter and may return null; with true
     * it creates and attaches an empty Observations element first, so repeated calls return the
     * same object; for example a new proposal yields a fresh instance on the first call and that
     * instance again on the second.
     */
    public synchronized P1Proposal.Observations getObservations(boolean ensureExistence) {
        if (ensureExistence && (getObservations() == null)) {
            // Calls the underscore writer directly, so creation skips assignValue and whatever
            // checks it applies, and the new element still gets this proposal as its parent;
            // synchronized means two threads calling this method at once cannot both create and
            // install an element.
            _setObservations(XmlElement.newInstance(P1Proposal.Observations.class));
        }
        return (getObservations());
    }

    @Override
    public void setObservations(P1Proposal.Observations value) throws IllegalArgumentException {
        assignValue("_setObservations", P1Proposal.Observations.class, getObservations(), value, true);
    }

    public void setObservationsNoValidation(P1Proposal.Observations value) {
        assignValue("_setObservations", P1Proposal.Observations.class, getObservations(), value, false);
    }

    /**
     * Stored write for observations; the parent link makes the child element point back to this
     * proposal so navigation upward from the child works.
     */
    public void _setObservations(P1Proposal.Observations value) {
        super.setObservations(value);
        // No Object cast is needed here because the compiler accepts instanceof XmlElement for
        // this declared type; a null value fails the test, so clearing the property sets no
        // parent.
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * The default false constraint is attached as metadata only; this getter itself returns
     * whatever the superclass holds, which can be null rather than false.
     */
    @Override
    @Constraints({@Constraint(name = "default", value = "false")})
    public Boolean isTimeCritical() {
        return super.isTimeCritical();
    }

    @Override
    public void setTimeCritical(Boolean value) throws IllegalArgumentException {
        assignValue("_setTimeCritical", Boolean.class, isTimeCritical(), value, true);
    }

    public void setTimeCriticalNoValidation(Boolean value) {
        assignValue("_setTimeCritical", Boolean.class, isTimeCritical(), value, false);
    }

    public void _setTimeCritical(Boolean value) {
        super.setTimeCritical(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * Carries the same default false constraint as the time-critical flag; treat a null return
     * separately from false when reading it.
     */
    @Override
    @Constraints({@Constraint(name = "default", value = "false")})
    public Boolean isPriority4Proposal() {
        return super.isPriority4Proposal();
    }

    @Override
    public void setPriority4Proposal(Boolean value) throws IllegalArgumentException {
        assignValue("_setPriority4Proposal", Boolean.class, isPriority4Proposal(), value, true);
    }

    public void setPriority4ProposalNoValidation(Boolean value) {
        assignValue("_setPriority4Proposal", Boolean.class, isPriority4Proposal(), value, false);
    }

    public void _setPriority4Proposal(Boolean value) {
        super.setPriority4Proposal(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public ProposalType getProposalType() {
        return super.getProposalType();
    }

    @Override
    public void setProposalType(ProposalType value) throws IllegalArgumentException {
        // ProposalType is passed as the declared class so assignValue knows the property type
        // without inspecting the value, which matters when the new value is null.
        assignValue("_setProposalType", ProposalType.class, getProposalType(), value, true);
    }

    public void setProposalTypeNoValidation(ProposalType value) {
        assignValue("_setProposalType", ProposalType.class, getProposalType(), value, false);
    }

    /**
     * Stored write for the proposal type, with the Object cast so the instanceof compiles whatever
     * ProposalType's declaration is.
     */
    public void _setProposalType(ProposalType value) {
        super.setProposalType(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public ScientificJustification getScientificJustification() {
        return super.getScientificJustification();
    }

    /**
     * Create-on-demand getter for the scientific justification; callers that want to fill in
     * fields without first checking for null pass true.
     */
    public synchronized ScientificJustification getScientificJustification(boolean ensureExistence) {
        if (ensureExistence && (getScientificJustification() == null)) {
            // The instance comes from XmlElement.newInstance rather than a constructor, so object
            // creation for this element type is decided there.
            _setScientificJustification(XmlElement.newInstance(ScientificJustification.class));
        }
        return (getScientificJustification());
    }

    @Override
    public void setScientificJustification(ScientificJustification value) throws IllegalArgumentException {
        assignValue("_setScientificJustification", ScientificJustification.class, getScientificJustification(), value, true);
    }

    public void setScientificJustificationNoValidation(ScientificJustification value) {
        assignValue("_setScientificJustification", ScientificJustification.class, getScientificJustification(), value, false);
    }

    public void _setScientificJustification(ScientificJustification value) {
        super.setScientificJustification(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * Optional element per minOccurs 0, so null is a normal state; the ensureExistence overload
     * below is the way to create it when needed.
     */
    @Override
    @Constraints({@Constraint(name = "minOccurs", value = "0")})
    public P1TargetOfOpportunity getTargetOfOpportunity() {
        return super.getTargetOfOpportunity();
    }

    public synchronized P1TargetOfOpportunity getTargetOfOpportunity(boolean ensureExistence) {
        if (ensureExistence && (getTargetOfOpportunity() == null)) {
            // Creation bypasses validation, so a newly created target-of-opportunity element is
            // attached even if checks on the validated path would reject it.
            _setTargetOfOpportunity(XmlElement.newInstance(P1TargetOfOpportunity.class));
        }
        return (getTargetOfOpportunity());
    }

    @Override
    public void setTargetOfOpportunity(P1TargetOfOpportunity value) throws IllegalArgumentException {
        assignValue("_setTargetOfOpportunity", P1TargetOfOpportunity.class, getTargetOfOpportunity(), value, true);
    }

    public void setTargetOfOpportunityNoValidation(P1TargetOfOpportunity value) {
        assignValue("_setTargetOfOpportunity", P1TargetOfOpportunity.class, getTargetOfOpportunity(), value, false);
    }

    public void _setTargetOfOpportunity(P1TargetOfOpportunity value) {
        super.setTargetOfOpportunity(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    @Override
    @Constraints({@Constraint(name = "minOccurs", value = "0")})
    public ExternalFunding getExternalFunding() {
        return super.getExternalFunding();
    }

    /**
     * Same create-on-demand pattern for external funding; the lock is this proposal object, shared
     * with every other synchronized getter in this class.
     */
    public synchronized ExternalFunding getExternalFunding(boolean ensureExistence) {
        if (ensureExistence && (getExternalFunding() == null)) {
            _setExternalFunding(XmlElement.newInstance(ExternalFunding.class));
        }
        return (getExternalFunding());
    }

    @Override
    public void setExternalFunding(ExternalFunding value) throws IllegalArgumentException {
        assignValue("_setExternalFunding", ExternalFunding.class, getExternalFunding(), value, true);
    }

    public void setExternalFundingNoValidation(ExternalFunding value) {
        assignValue("_setExternalFunding", ExternalFunding.class, getExternalFunding(), value, false);
    }

    public void _setExternalFunding(ExternalFunding value) {
        super.setExternalFunding(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * Both minOccurs 0 and maxOccurs unbounded apply, so the list may legitimately be empty; the
     * returned list is narrowed with the same unchecked raw cast as the time requests.
     */
    @Override
    @Constraints({@Constraint(name = "minOccurs", value = "0"), @Constraint(name = "maxOccurs", value = "unbounded")})
    public XmlElementList<PreviousProposal> getPreviousProposal() {
        return (XmlElementList) super.getPreviousProposal();
    }

    @Override
    public Partners getPartners() {
        return super.getPartners();
    }

    /**
     * Create-on-demand getter for partners; passing false never modifies the proposal.
     */
    public synchronized Partners getPartners(boolean ensureExistence) {
        if (ensureExistence && (getPartners() == null)) {
            _setPartners(XmlElement.newInstance(Partners.class));
        }
        return (getPartners());
    }

    @Override
    public void setPartners(Partners value) throws IllegalArgumentException {
        assignValue("_setPartners", Partners.class, getPartners(), value, true);
    }

    public void setPartnersNoValidation(Partners value) {
        assignValue("_setPartners", Partners.class, getPartners(), value, false);
    }

    /**
     * Stored write for partners; replacing the element sets the new child's parent but does
     * nothing to the previously attached child.
     */
    public void _setPartners(Partners value) {
        super.setPartners(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    @Override
    public Investigators getInvestigators() {
        return super.getInvestigators();
    }

    /**
     * Create-on-demand getter for investigators, following the same check, create, reread sequence
     * as the other containers.
     */
    public synchronized Investigators getInvestigators(boolean ensureExistence) {
        if (ensureExistence && (getInvestigators() == null)) {
            _setInvestigators(XmlElement.newInstance(Investigators.class));
        }
        return (getInvestigators());
    }

    @Override
    public void setInvestigators(Investigators value) throws IllegalArgumentException {
        assignValue("_setInvestigators", Investigators.class, getInvestigators(), value, true);
    }

    public void setInvestigatorsNoValidation(Investigators value) {
        assignValue("_setInvestigators", Investigators.class, getInvestigators(), value, false);
    }

    public void _setInvestigators(Investigators value) {
        super.setInvestigators(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * Optional element per minOccurs 0; a null return means the element was not provided.
     */
    @Override
    @Constraints({@Constraint(name = "minOccurs", value = "0")})
    public HasAfricanPI getHasAfricanPI() {
        return super.getHasAfricanPI();
    }

    @Override
    public void setHasAfricanPI(HasAfricanPI value) throws IllegalArgumentException {
        assignValue("_setHasAfricanPI", HasAfricanPI.class, getHasAfricanPI(), value, true);
    }

    public void setHasAfricanPINoValidation(HasAfricanPI value) {
        assignValue("_setHasAfricanPI", HasAfricanPI.class, getHasAfricanPI(), value, false);
    }

    /**
     * Stored write for this element; the Object cast keeps the instanceof legal whether or not the
     * declared type is final.
     */
    public void _setHasAfricanPI(HasAfricanPI value) {
        super.setHasAfricanPI(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * The constraint use optional is given as for an attribute, so this string may be null when
     * the attribute was not set.
     */
    @Override
    @Constraints({@Constraint(name = "use", value = "optional")})
    public String getPrincipalInvestigator() {
        return super.getPrincipalInvestigator();
    }

    @Override
    public void setPrincipalInvestigator(String value) throws IllegalArgumentException {
        assignValue("_setPrincipalInvestigator", String.class, getPrincipalInvestigator(), value, true);
    }

    public void setPrincipalInvestigatorNoValidation(String value) {
        assignValue("_setPrincipalInvestigator", String.class, getPrincipalInvestigator(), value, false);
    }

    public void _setPrincipalInvestigator(String value) {
        super.setPrincipalInvestigator(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * Also declared use optional, so a null return is expected when no contact is recorded.
     */
    @Override
    @Constraints({@Constraint(name = "use", value = "optional")})
    public String getPrincipalContact() {
        return super.getPrincipalContact();
    }

    @Override
    public void setPrincipalContact(String value) throws IllegalArgumentException {
        assignValue("_setPrincipalContact", String.class, getPrincipalContact(), value, true);
    }

    public void setPrincipalContactNoValidation(String value) {
        assignValue("_setPrincipalContact", String.class, getPrincipalContact(), value, false);
    }

    public void _setPrincipalContact(String value) {
        super.setPrincipalContact(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public Outreach getOutreach() {
        return super.getOutreach();
    }

    /**
     * Create-on-demand getter for outreach, synchronized on this proposal like the other
     * ensureExistence getters.
     */
    public synchronized Outreach getOutreach(boolean ensureExistence) {
        if (ensureExistence && (getOutreach() == null)) {
            _setOutreach(XmlElement.newInstance(Outreach.class));
        }
        return (getOutreach());
    }

    @Override
    public void setOutreach(Outreach value) throws IllegalArgumentException {
        assignValue("_setOutreach", Outreach.class, getOutreach(), value, true);
    }

    public void setOutreachNoValidation(Outreach value) {
        assignValue("_setOutreach", Outreach.class, getOutreach(), value, false);
    }

    public void _setOutreach(Outreach value) {
        super.setOutreach(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    @Override
    public String getAbstract() {
        return super.getAbstract();
    }

    @Override
    public void setAbstract(String value) throws IllegalArgumentException {
        // Validated write of the abstract text through _setAbstract, with the current abstract
        // passed as the old value.
        assignValue("_setAbstract", String.class, getAbstract(), value, true);
    }

    public void setAbstractNoValidation(String value) {
        assignValue("_setAbstract", String.class, getAbstract(), value, false);
    }

    public void _setAbstract(String value) {
        super.setAbstract(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * Declared required with a fixed value, so a conforming document carries exactly that version
     * string; this getter only returns what was stored and performs no check itself.
     */
    @Override
    @Constraints({@Constraint(name = "use", value = "required"), @Constraint(name = "fixed", value = "6.1")})
    public String getSchemaVersion() {
        return super.getSchemaVersion();
    }

    @Override
    public void setSchemaVersion(String value) throws IllegalArgumentException {
        // Setting a value other than the fixed one is not rejected by this line itself; any
        // enforcement happens inside assignValue when the flag is true.
        assignValue("_setSchemaVersion", String.class, getSchemaVersion(), value, true);
    }

    public void setSchemaVersionNoValidation(String value) {
        assignValue("_setSchemaVersion", String.class, getSchemaVersion(), value, false);
    }

    public void _setSchemaVersion(String value) {
        super.setSchemaVersion(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public Long getSemester() {
        return super.getSemester();
    }

    @Override
    public void setSemester(Long value) throws IllegalArgumentException {
        // Validated write of the semester through _setSemester, using the same argument order as
        // every other setter here.
        assignValue("_setSemester", Long.class, getSemester(), value, true);
    }

    public void setSemesterNoValidation(Long value) {
        assignValue("_setSemester", Long.class, getSemester(), value, false);
    }

    public void _setSemester(Long value) {
        super.setSemester(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * Fixed constraint of 1 on the phase; as with the schema version, the getter returns the
     * stored Long unchanged and may return null.
     */
    @Override
    @Constraints({@Constraint(name = "fixed", value = "1")})
    public Long getPhase() {
        return super.getPhase();
    }

    @Override
    public void setPhase(Long value) throws IllegalArgumentException {
        assignValue("_setPhase", Long.class, getPhase(), value, true);
    }

    public void setPhaseNoValidation(Long value) {
        assignValue("_setPhase", Long.class, getPhase(), value, false);
    }

    public void _setPhase(Long value) {
        super.setPhase(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public Targets getTargets() {
        return super.getTargets();
    }

    /**
     * Create-on-demand getter for targets; for example getTargets(true) on a proposal without
     * targets installs one new Targets element and returns it.
     */
    public synchronized Targets getTargets(boolean ensureExistence) {
        if (ensureExistence && (getTargets() == null)) {
            _setTargets(XmlElement.newInstance(Targets.class));
        }
        return (getTargets());
    }

    @Override
    public void setTargets(Targets value) throws IllegalArgumentException {
        assignValue("_setTargets", Targets.class, getTargets(), value, true);
    }

    public void setTargetsNoValidation(Targets value) {
        assignValue("_setTargets", Targets.class, getTargets(), value, false);
    }

    public void _setTargets(Targets value) {
        super.setTargets(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    @Override
    public String getTitle() {
        return super.getTitle();
    }

    @Override
    public void setTitle(String value) throws IllegalArgumentException {
        // Validated write of the title; the old title is read through getTitle before the call so
        // assignValue can see both values.
        assignValue("_setTitle", String.class, getTitle(), value, true);
    }

    public void setTitleNoValidation(String value) {
        assignValue("_setTitle", String.class, getTitle(), value, false);
    }

    public void _setTitle(String value) {
        super.setTitle(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public String getCode() {
        return super.getCode();
    }

    @Override
    public void setCode(String value) throws IllegalArgumentException {
        // Validated write of the code string, routed through _setCode by name.
        assignValue("_setCode", String.class, getCode(), value, true);
    }

    public void setCodeNoValidation(String value) {
        assignValue("_setCode", String.class, getCode(), value, false);
    }

    public void _setCode(String value) {
        super.setCode(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public P1Proposal.InstrumentConfigurations getInstrumentConfigurations() {
        return super.getInstrumentConfigurations();
    }

    /**
     * Create-on-demand getter for the instrument configuration wrapper, the container that holds
     * the configuration list in the nested class below.
     */
    public synchronized P1Proposal.InstrumentConfigurations getInstrumentConfigurations(boolean ensureExistence) {
        if (ensureExistence && (getInstrumentConfigurations() == null)) {
            _setInstrumentConfigurations(XmlElement.newInstance(P1Proposal.InstrumentConfigurations.class));
        }
        return (getInstrumentConfigurations());
    }

    @Override
    public void setInstrumentConfigurations(P1Proposal.InstrumentConfigurations value) throws IllegalArgumentException {
        // The class literal names the nested wrapper type so assignValue receives the declared
        // property type even when the value passed is null.
        assignValue("_setInstrumentConfigurations", P1Proposal.InstrumentConfigurations.class, getInstrumentConfigurations(), value, true);
    }

    public void setInstrumentConfigurationsNoValidation(P1Proposal.InstrumentConfigurations value) {
        assignValue("_setInstrumentConfigurations", P1Proposal.InstrumentConfigurations.class, getInstrumentConfigurations(), value, false);
    }

    public void _setInstrumentConfigurations(P1Proposal.InstrumentConfigurations value) {
        super.setInstrumentConfigurations(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * Applies the same routed-write pattern to the observations wrapper; the distinct XML type
     * name keeps it separate from the other nested type when bound.
     */
    @XmlType(namespace = "", name = "FakeType-102")
    public static class ObservationsImpl
            extends ObservationsAux {

        /**
         * Observations may be empty or repeated without limit; modify the returned list directly,
         * as no list setter exists.
         */
        @Override
        @Constraints({@Constraint(name = "minOccurs", value = "0"), @Constraint(name = "maxOccurs", value = "unbounded")})
        public XmlElementList<P1Observation> getObservation() {
            return (XmlElementList) super.getObservation();
        }

        @Override
        public P1ObservingConditions getObservingConditions() {
            return super.getObservingConditions();
        }

        /**
         * Synchronized on the observations wrapper, not on the proposal, so it does not share a
         * lock with the proposal's own create-on-demand getters.
         */
        public synchronized P1ObservingConditions getObservingConditions(boolean ensureExistence) {
            if (ensureExistence && (getObservingConditions() == null)) {
                _setObservingConditions(XmlElement.newInstance(P1ObservingConditions.class));
            }
            return (getObservingConditions());
        }

        @Override
        public void setObservingConditions(P1ObservingConditions value) throws IllegalArgumentException {
            // Validated write of observing conditions, naming the underscore method of this nested
            // class.
            assignValue("_setObservingConditions", P1ObservingConditions.class, getObservingConditions(), value, true);
        }

        public void setObservingConditionsNoValidation(P1ObservingConditions value) {
            assignValue("_setObservingConditions", P1ObservingConditions.class, getObservingConditions(), value, false);
        }

        /**
         * Stored write for observing conditions inside the wrapper; the child's parent becomes the
         * wrapper, not the proposal.
         */
        public void _setObservingConditions(P1ObservingConditions value) {
            super.setObservingConditions(value);
            if (value instanceof XmlElement) {
                ((XmlElement) value)._setParent(this);
            }
        }

    }


    /**
     * Narrowing class for JAXB class InstrumentConfigurations.
     * 
     * @see za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.P1ProposalAux.InstrumentConfigurationsAux
     */
    @XmlType(namespace = "", name = "FakeType-103")
    public static class InstrumentConfigurationsImpl
            extends InstrumentConfigurationsAux {

        /**
         * Only maxOccurs unbounded is declared here; the list is obtained by the same raw
         * narrowing cast, so a non-XmlElementList stored list would raise ClassCastException.
         */
        @Override
        @Constraints({@Constraint(name = "maxOccurs", value = "unbounded")})
        public XmlElementList<P1InstrumentConfiguration> getInstrumentConfiguration() {
            return (XmlElementList) super.getInstrumentConfiguration();
        }

    }

}
