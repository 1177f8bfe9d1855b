/*
 * Wraps the JAXB-bound proposal type so that every property write goes through assignValue instead
 * of straight into the superclass. Each single-valued property has a getter that delegates to the
 * superclass, a validating setter, a NoValidation setter that passes false, and an underscore
 * setter; in this class only the underscore setter calls the superclass setter. Child elements
 * also get a getX(boolean) variant that can create and store a new instance when none exists.
 * Repeated children are exposed only as XmlElementList getters. The nested TotalRequestedTime,
 * Observations and InstrumentConfigurations implementations follow the same pattern.
 */
package za.ac.jaldelio.proposal.datamodel.phase1.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.phase1.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.TargetOfOpportunity;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.generated.jaxb.ProposalAux;

/**
 * Maps this class to the ProposalImpl type in the Phase1 2.0 namespace; the three nested classes
 * below repeat the same namespace string.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", name = "ProposalImpl")
/**
  * Setters hand the value to assignValue, which (with or without validation) calls the setter method
  * whose name is prepended by an underscore, e.g. setTitle leads to _setTitle being called by reflection.
  */
  
public class ProposalImpl extends ProposalAux {

    /**
     * Reads are not rerouted: the getter returns the superclass value unchanged, with no copying
     * or defaulting here.
     */
    @Override
    public String getAbstract(){
        return super.getAbstract();
    }

    @Override
    public void setAbstract(java.lang.String _val) throws IllegalArgumentException{
        // getAbstract() is evaluated before assignValue runs, so the old value is captured even
        // though _setAbstract replaces it during the call. The final true selects the validating
        // path, and callers should be ready for the declared IllegalArgumentException.
        assignValue( "_setAbstract", java.lang.String.class, getAbstract(), _val, true );
    }

    /**
     * Differs from setAbstract only in passing false as the last argument, and declares no
     * exception.
     */
    public void setAbstractNoValidation(java.lang.String _val){
        assignValue( "_setAbstract", java.lang.String.class, getAbstract(), _val, false );
    }

    /**
     * This is the method named by the literal "_setAbstract" above. Renaming it or changing its
     * String parameter breaks both setters, and calling it directly bypasses assignValue.
     */
    public void _setAbstract(java.lang.String _val){
        super.setAbstract(_val);
    }

    @Override
    public String getCode(){
        return super.getCode();
    }

    @Override
    public void setCode(java.lang.String _val) throws IllegalArgumentException{
        // As with setAbstract, the literal "_setCode" and String.class must match the underscore
        // method below exactly.
        assignValue( "_setCode", java.lang.String.class, getCode(), _val, true );
    }

    public void setCodeNoValidation(java.lang.String _val){
        assignValue( "_setCode", java.lang.String.class, getCode(), _val, false );
    }

    public void _setCode(java.lang.String _val){
        super.setCode(_val);
    }

    @Override
    public String getTitle(){
        return super.getTitle();
    }

    @Override
    public void setTitle(java.lang.String _val) throws IllegalArgumentException{
        // Passing the same title again still goes through assignValue; this class does not skip
        // writes whose value is unchanged.
        assignValue( "_setTitle", java.lang.String.class, getTitle(), _val, true );
    }

    public void setTitleNoValidation(java.lang.String _val){
        assignValue( "_setTitle", java.lang.String.class, getTitle(), _val, false );
    }

    public void _setTitle(java.lang.String _val){
        super.setTitle(_val);
    }

    @Override
    public za.ac.jaldelio.proposal.datamodel.shared.xml.ScientificJustification getScientificJustification(){
        return super.getScientificJustification();
    }

    /**
     * With ensureExistence false this is the plain getter and may return null. With true and
     * nothing stored, a new instance is built by XmlElement.newInstance and stored through the
     * validating setter, so it passes through assignValue like any other write. The result is read
     * back with the plain getter rather than returning the new object, so the caller gets whatever
     * was actually stored.
     */
    public za.ac.jaldelio.proposal.datamodel.shared.xml.ScientificJustification getScientificJustification(boolean ensureExistence){
        if(ensureExistence && getScientificJustification() == null)
        {
            // The explicit type argument ties the return type of newInstance to the setter's
            // parameter type.
            setScientificJustification(za.ac.jaldelio.datamodel.XmlElement.<za.ac.jaldelio.proposal.datamodel.shared.xml.ScientificJustification>newInstance(za.ac.jaldelio.proposal.datamodel.shared.xml.ScientificJustification.class));
        }
        return getScientificJustification();
    }

    @Override
    public void setScientificJustification(za.ac.jaldelio.proposal.datamodel.shared.xml.ScientificJustification _val) throws IllegalArgumentException{
        // Replaces the whole child element; null is passed to assignValue like any other value,
        // and whether it is accepted is decided there.
        assignValue( "_setScientificJustification", za.ac.jaldelio.proposal.datamodel.shared.xml.ScientificJustification.class, getScientificJustification(), _val, true );
    }

    public void setScientificJustificationNoValidation(za.ac.jaldelio.proposal.datamodel.shared.xml.ScientificJustification _val){
        assignValue( "_setScientificJustification", za.ac.jaldelio.proposal.datamodel.shared.xml.ScientificJustification.class, getScientificJustification(), _val, false );
    }

    public void _setScientificJustification(za.ac.jaldelio.proposal.datamodel.shared.xml.ScientificJustification _val){
        super.setScientificJustification(_val);
    }

    @Override
    public Long getSemester(){
        return super.getSemester();
    }

    @Override
    public void setSemester(java.lang.Long _val) throws IllegalArgumentException{
        // Takes a boxed Long, so null reaches assignValue as a value rather than failing here.
        assignValue( "_setSemester", java.lang.Long.class, getSemester(), _val, true );
    }

    public void setSemesterNoValidation(java.lang.Long _val){
        assignValue( "_setSemester", java.lang.Long.class, getSemester(), _val, false );
    }

    public void _setSemester(java.lang.Long _val){
        super.setSemester(_val);
    }

    /**
     * The Constraints annotation records a fixed value of "1" for this property; the getter itself
     * returns whatever the superclass holds and does not enforce it.
     */
    @Override
    @za.ac.jaldelio.datamodel.Constraints(@za.ac.jaldelio.datamodel.Constraint(name="fixed", value="1"))
    public Long getPhase(){
        return super.getPhase();
    }

    @Override
    public void setPhase(java.lang.Long _val) throws IllegalArgumentException{
        // Any Long is passed on here; whether a value other than 1 is refused is left to the
        // validating path, while setPhaseNoValidation passes false.
        assignValue( "_setPhase", java.lang.Long.class, getPhase(), _val, true );
    }

    public void setPhaseNoValidation(java.lang.Long _val){
        assignValue( "_setPhase", java.lang.Long.class, getPhase(), _val, false );
    }

    public void _setPhase(java.lang.Long _val){
        super.setPhase(_val);
    }

    /**
     * minOccurs 0 marks this child as optional, so null from this getter is a normal state; use
     * getTargetOfOpportunity(true) when a writable instance is needed.
     */
    @Override
    @za.ac.jaldelio.datamodel.Constraints(@za.ac.jaldelio.datamodel.Constraint(name="minOccurs", value="0"))
    public TargetOfOpportunity getTargetOfOpportunity(){
        return super.getTargetOfOpportunity();
    }

    /**
     * Example: on a proposal with no target of opportunity, the first call with true creates one,
     * stores it and returns it; a second call finds it non-null and returns the same object, so
     * repeated calls never replace existing data.
     */
    public TargetOfOpportunity getTargetOfOpportunity(boolean ensureExistence){
        if(ensureExistence && getTargetOfOpportunity() == null)
        {
            setTargetOfOpportunity(za.ac.jaldelio.datamodel.XmlElement.<TargetOfOpportunity>newInstance(TargetOfOpportunity.class));
        }
        return getTargetOfOpportunity();
    }

    @Override
    public void setTargetOfOpportunity(TargetOfOpportunity _val) throws IllegalArgumentException{
        assignValue( "_setTargetOfOpportunity", TargetOfOpportunity.class, getTargetOfOpportunity(), _val, true );
    }

    public void setTargetOfOpportunityNoValidation(TargetOfOpportunity _val){
        assignValue( "_setTargetOfOpportunity", TargetOfOpportunity.class, getTargetOfOpportunity(), _val, false );
    }

    public void _setTargetOfOpportunity(TargetOfOpportunity _val){
        super.setTargetOfOpportunity(_val);
    }

    /**
     * The default of "false" is annotation metadata only; the boxed superclass value is returned
     * as is, and an unset value is not turned into false here.
     */
    @Override
    @za.ac.jaldelio.datamodel.Constraints(@za.ac.jaldelio.datamodel.Constraint(name="default", value="false"))
    public Boolean isTimeCritical(){
        return super.isTimeCritical();
    }

    @Override
    public void setTimeCritical(java.lang.Boolean _val) throws IllegalArgumentException{
        // The old value comes from isTimeCritical, the Boolean getter, since this property has no
        // getX method.
        assignValue( "_setTimeCritical", java.lang.Boolean.class, isTimeCritical(), _val, true );
    }

    public void setTimeCriticalNoValidation(java.lang.Boolean _val){
        assignValue( "_setTimeCritical", java.lang.Boolean.class, isTimeCritical(), _val, false );
    }

    public void _setTimeCritical(java.lang.Boolean _val){
        super.setTimeCritical(_val);
    }

    @Override
    @za.ac.jaldelio.datamodel.Constraints(@za.ac.jaldelio.datamodel.Constraint(name="default", value="false"))
    public Boolean isPriority4Proposal(){
        return super.isPriority4Proposal();
    }

    @Override
    public void setPriority4Proposal(java.lang.Boolean _val) throws IllegalArgumentException{
        assignValue( "_setPriority4Proposal", java.lang.Boolean.class, isPriority4Proposal(), _val, true );
    }

    public void setPriority4ProposalNoValidation(java.lang.Boolean _val){
        assignValue( "_setPriority4Proposal", java.lang.Boolean.class, isPriority4Proposal(), _val, false );
    }

    public void _setPriority4Proposal(java.lang.Boolean _val){
        super.setPriority4Proposal(_val);
    }

    @Override
    public Proposal.TotalRequestedTime getTotalRequestedTime(){
        return super.getTotalRequestedTime();
    }

    /**
     * Creating this child does not create its bright, gray, dark or any time entries; those are
     * created separately through the getters on the nested type with ensureExistence true.
     */
    public Proposal.TotalRequestedTime getTotalRequestedTime(boolean ensureExistence){
        if(ensureExistence && getTotalRequestedTime() == null)
        {
            setTotalRequestedTime(za.ac.jaldelio.datamodel.XmlElement.<Proposal.TotalRequestedTime>newInstance(Proposal.TotalRequestedTime.class));
        }
        return getTotalRequestedTime();
    }

    @Override
    public void setTotalRequestedTime(Proposal.TotalRequestedTime _val) throws IllegalArgumentException{
        assignValue( "_setTotalRequestedTime", Proposal.TotalRequestedTime.class, getTotalRequestedTime(), _val, true );
    }

    public void setTotalRequestedTimeNoValidation(Proposal.TotalRequestedTime _val){
        assignValue( "_setTotalRequestedTime", Proposal.TotalRequestedTime.class, getTotalRequestedTime(), _val, false );
    }

    public void _setTotalRequestedTime(Proposal.TotalRequestedTime _val){
        super.setTotalRequestedTime(_val);
    }

    @Override
    public za.ac.jaldelio.shared.datamodel.xml.ExposureTime getMinimumUsefulTime(){
        return super.getMinimumUsefulTime();
    }

    /**
     * Uses the shared ExposureTime type, the same type as the four time slots held by
     * TotalRequestedTimeImpl.
     */
    public za.ac.jaldelio.shared.datamodel.xml.ExposureTime getMinimumUsefulTime(boolean ensureExistence){
        if(ensureExistence && getMinimumUsefulTime() == null)
        {
            setMinimumUsefulTime(za.ac.jaldelio.datamodel.XmlElement.<za.ac.jaldelio.shared.datamodel.xml.ExposureTime>newInstance(za.ac.jaldelio.shared.datamodel.xml.ExposureTime.class));
        }
        return getMinimumUsefulTime();
    }

    @Override
    public void setMinimumUsefulTime(za.ac.jaldelio.shared.datamodel.xml.ExposureTime _val) throws IllegalArgumentException{
        assignValue( "_setMinimumUsefulTime", za.ac.jaldelio.shared.datamodel.xml.ExposureTime.class, getMinimumUsefulTime(), _val, true );
    }

    public void setMinimumUsefulTimeNoValidation(za.ac.jaldelio.shared.datamodel.xml.ExposureTime _val){
        assignValue( "_setMinimumUsefulTime", za.ac.jaldelio.shared.datamodel.xml.ExposureTime.class, getMinimumUsefulTime(), _val, false );
    }

    public void _setMinimumUsefulTime(za.ac.jaldelio.shared.datamodel.xml.ExposureTime _val){
        super.setMinimumUsefulTime(_val);
    }

    /**
     * Unbounded with minOccurs 0, so an empty list is valid. This class declares no setter for it:
     * entries are added or removed on the returned list itself. The cast only checks the raw
     * XmlElementList type at run time, because generic type arguments are erased.
     */
    @Override
    @za.ac.jaldelio.datamodel.Constraints({@za.ac.jaldelio.datamodel.Constraint(name="maxOccurs", value="unbounded"), @za.ac.jaldelio.datamodel.Constraint(name="minOccurs", value="0")})
    public za.ac.jaldelio.datamodel.XmlElementList<za.ac.jaldelio.proposal.datamodel.shared.xml.RelatedThesis> getRelatedThesis(){
        return (za.ac.jaldelio.datamodel.XmlElementList<za.ac.jaldelio.proposal.datamodel.shared.xml.RelatedThesis>)super.getRelatedThesis();
    }

    @Override
    @za.ac.jaldelio.datamodel.Constraints(@za.ac.jaldelio.datamodel.Constraint(name="minOccurs", value="0"))
    public za.ac.jaldelio.proposal.datamodel.shared.xml.ExternalFunding getExternalFunding(){
        return super.getExternalFunding();
    }

    /**
     * Same get-or-create sequence as the other child getters; the optional funding child stays
     * absent unless a caller asks with true.
     */
    public za.ac.jaldelio.proposal.datamodel.shared.xml.ExternalFunding getExternalFunding(boolean ensureExistence){
        if(ensureExistence && getExternalFunding() == null)
        {
            setExternalFunding(za.ac.jaldelio.datamodel.XmlElement.<za.ac.jaldelio.proposal.datamodel.shared.xml.ExternalFunding>newInstance(za.ac.jaldelio.proposal.datamodel.shared.xml.ExternalFunding.class));
        }
        return getExternalFunding();
    }

    @Override
    public void setExternalFunding(za.ac.jaldelio.proposal.datamodel.shared.xml.ExternalFunding _val) throws IllegalArgumentException{
        assignValue( "_setExternalFunding", za.ac.jaldelio.proposal.datamodel.shared.xml.ExternalFunding.class, getExternalFunding(), _val, true );
    }

    public void setExternalFundingNoValidation(za.ac.jaldelio.proposal.datamodel.shared.xml.ExternalFunding _val){
        assignValue( "_setExternalFunding", za.ac.jaldelio.proposal.datamodel.shared.xml.ExternalFunding.class, getExternalFunding(), _val, false );
    }

    public void _setExternalFunding(za.ac.jaldelio.proposal.datamodel.shared.xml.ExternalFunding _val){
        super.setExternalFunding(_val);
    }

    /**
     * As with getRelatedThesis, a wrong element type would only surface as a ClassCastException
     * when a caller reads an element, not in this cast.
     */
    @Override
    @za.ac.jaldelio.datamodel.Constraints({@za.ac.jaldelio.datamodel.Constraint(name="maxOccurs", value="unbounded"), @za.ac.jaldelio.datamodel.Constraint(name="minOccurs", value="0")})
    public za.ac.jaldelio.datamodel.XmlElementList<za.ac.jaldelio.proposal.datamodel.shared.xml.PreviousProposal> getPreviousProposal(){
        return (za.ac.jaldelio.datamodel.XmlElementList<za.ac.jaldelio.proposal.datamodel.shared.xml.PreviousProposal>)super.getPreviousProposal();
    }

    /**
     * The "use" "required" constraint marks this as a mandatory attribute, yet the getter can
     * still return null before a value is set; nothing here fills one in.
     */
    @Override
    @za.ac.jaldelio.datamodel.Constraints(@za.ac.jaldelio.datamodel.Constraint(name="use", value="required"))
    public String getPrincipalInvestigator(){
        return super.getPrincipalInvestigator();
    }

    @Override
    public void setPrincipalInvestigator(java.lang.String _val) throws IllegalArgumentException{
        assignValue( "_setPrincipalInvestigator", java.lang.String.class, getPrincipalInvestigator(), _val, true );
    }

    public void setPrincipalInvestigatorNoValidation(java.lang.String _val){
        assignValue( "_setPrincipalInvestigator", java.lang.String.class, getPrincipalInvestigator(), _val, false );
    }

    public void _setPrincipalInvestigator(java.lang.String _val){
        super.setPrincipalInvestigator(_val);
    }

    /**
     * Also marked required, and handled the same way as the principal investigator: stored as a
     * plain String through assignValue.
     */
    @Override
    @za.ac.jaldelio.datamodel.Constraints(@za.ac.jaldelio.datamodel.Constraint(name="use", value="required"))
    public String getPrincipalContact(){
        return super.getPrincipalContact();
    }

    @Override
    public void setPrincipalContact(java.lang.String _val) throws IllegalArgumentException{
        assignValue( "_setPrincipalContact", java.lang.String.class, getPrincipalContact(), _val, true );
    }

    public void setPrincipalContactNoValidation(java.lang.String _val){
        assignValue( "_setPrincipalContact", java.lang.String.class, getPrincipalContact(), _val, false );
    }

    public void _setPrincipalContact(java.lang.String _val){
        super.setPrincipalContact(_val);
    }

    /**
     * Unlike isTimeCritical, no default is declared for this flag.
     */
    @Override
    public Boolean isFinal(){
        return super.isFinal();
    }

    @Override
    public void setFinal(java.lang.Boolean _val) throws IllegalArgumentException{
        assignValue( "_setFinal", java.lang.Boolean.class, isFinal(), _val, true );
    }

    public void setFinalNoValidation(java.lang.Boolean _val){
        assignValue( "_setFinal", java.lang.Boolean.class, isFinal(), _val, false );
    }

    public void _setFinal(java.lang.Boolean _val){
        super.setFinal(_val);
    }

    @Override
    public za.ac.jaldelio.proposal.datamodel.shared.xml.Investigators getInvestigators(){
        return super.getInvestigators();
    }

    /**
     * With true, an empty Investigators element is created and stored; its contents must still be
     * filled in by the caller.
     */
    public za.ac.jaldelio.proposal.datamodel.shared.xml.Investigators getInvestigators(boolean ensureExistence){
        if(ensureExistence && getInvestigators() == null)
        {
            setInvestigators(za.ac.jaldelio.datamodel.XmlElement.<za.ac.jaldelio.proposal.datamodel.shared.xml.Investigators>newInstance(za.ac.jaldelio.proposal.datamodel.shared.xml.Investigators.class));
        }
        return getInvestigators();
    }

    @Override
    public void setInvestigators(za.ac.jaldelio.proposal.datamodel.shared.xml.Investigators _val) throws IllegalArgumentException{
        assignValue( "_setInvestigators", za.ac.jaldelio.proposal.datamodel.shared.xml.Investigators.class, getInvestigators(), _val, true );
    }

    public void setInvestigatorsNoValidation(za.ac.jaldelio.proposal.datamodel.shared.xml.Investigators _val){
        assignValue( "_setInvestigators", za.ac.jaldelio.proposal.datamodel.shared.xml.Investigators.class, getInvestigators(), _val, false );
    }

    public void _setInvestigators(za.ac.jaldelio.proposal.datamodel.shared.xml.Investigators _val){
        super.setInvestigators(_val);
    }

    @Override
    public za.ac.jaldelio.proposal.datamodel.shared.xml.Partners getPartners(){
        return super.getPartners();
    }

    public za.ac.jaldelio.proposal.datamodel.shared.xml.Partners getPartners(boolean ensureExistence){
        if(ensureExistence && getPartners() == null)
        {
            setPartners(za.ac.jaldelio.datamodel.XmlElement.<za.ac.jaldelio.proposal.datamodel.shared.xml.Partners>newInstance(za.ac.jaldelio.proposal.datamodel.shared.xml.Partners.class));
        }
        return getPartners();
    }

    @Override
    public void setPartners(za.ac.jaldelio.proposal.datamodel.shared.xml.Partners _val) throws IllegalArgumentException{
        assignValue( "_setPartners", za.ac.jaldelio.proposal.datamodel.shared.xml.Partners.class, getPartners(), _val, true );
    }

    public void setPartnersNoValidation(za.ac.jaldelio.proposal.datamodel.shared.xml.Partners _val){
        assignValue( "_setPartners", za.ac.jaldelio.proposal.datamodel.shared.xml.Partners.class, getPartners(), _val, false );
    }

    public void _setPartners(za.ac.jaldelio.proposal.datamodel.shared.xml.Partners _val){
        super.setPartners(_val);
    }

    @Override
    public za.ac.jaldelio.proposal.datamodel.shared.xml.Targets getTargets(){
        return super.getTargets();
    }

    /**
     * The new Targets element is stored through setTargets before being read back, so it is
     * attached to this proposal when it is returned.
     */
    public za.ac.jaldelio.proposal.datamodel.shared.xml.Targets getTargets(boolean ensureExistence){
        if(ensureExistence && getTargets() == null)
        {
            setTargets(za.ac.jaldelio.datamodel.XmlElement.<za.ac.jaldelio.proposal.datamodel.shared.xml.Targets>newInstance(za.ac.jaldelio.proposal.datamodel.shared.xml.Targets.class));
        }
        return getTargets();
    }

    @Override
    public void setTargets(za.ac.jaldelio.proposal.datamodel.shared.xml.Targets _val) throws IllegalArgumentException{
        assignValue( "_setTargets", za.ac.jaldelio.proposal.datamodel.shared.xml.Targets.class, getTargets(), _val, true );
    }

    public void setTargetsNoValidation(za.ac.jaldelio.proposal.datamodel.shared.xml.Targets _val){
        assignValue( "_setTargets", za.ac.jaldelio.proposal.datamodel.shared.xml.Targets.class, getTargets(), _val, false );
    }

    public void _setTargets(za.ac.jaldelio.proposal.datamodel.shared.xml.Targets _val){
        super.setTargets(_val);
    }

    @Override
    public Proposal.Observations getObservations(){
        return super.getObservations();
    }

    /**
     * Same sequence for the observations group; the group's own ObservingConditions child is not
     * created by this call.
     */
    public Proposal.Observations getObservations(boolean ensureExistence){
        if(ensureExistence && getObservations() == null)
        {
            setObservations(za.ac.jaldelio.datamodel.XmlElement.<Proposal.Observations>newInstance(Proposal.Observations.class));
        }
        return getObservations();
    }

    @Override
    public void setObservations(Proposal.Observations _val) throws IllegalArgumentException{
        assignValue( "_setObservations", Proposal.Observations.class, getObservations(), _val, true );
    }

    public void setObservationsNoValidation(Proposal.Observations _val){
        assignValue( "_setObservations", Proposal.Observations.class, getObservations(), _val, false );
    }

    public void _setObservations(Proposal.Observations _val){
        super.setObservations(_val);
    }

    @Override
    public Proposal.InstrumentConfigurations getInstrumentConfigurations(){
        return super.getInstrumentConfigurations();
    }

    /**
     * The created group starts empty; its list declares maxOccurs unbounded but no minOccurs,
     * unlike the other lists in this file.
     */
    public Proposal.InstrumentConfigurations getInstrumentConfigurations(boolean ensureExistence){
        if(ensureExistence && getInstrumentConfigurations() == null)
        {
            setInstrumentConfigurations(za.ac.jaldelio.datamodel.XmlElement.<Proposal.InstrumentConfigurations>newInstance(Proposal.InstrumentConfigurations.class));
        }
        return getInstrumentConfigurations();
    }

    @Override
    public void setInstrumentConfigurations(Proposal.InstrumentConfigurations _val) throws IllegalArgumentException{
        assignValue( "_setInstrumentConfigurations", Proposal.InstrumentConfigurations.class, getInstrumentConfigurations(), _val, true );
    }

    public void setInstrumentConfigurationsNoValidation(Proposal.InstrumentConfigurations _val){
        assignValue( "_setInstrumentConfigurations", Proposal.InstrumentConfigurations.class, getInstrumentConfigurations(), _val, false );
    }

    public void _setInstrumentConfigurations(Proposal.InstrumentConfigurations _val){
        super.setInstrumentConfigurations(_val);
    }

    @Override
    public Long getYear(){
        return super.getYear();
    }

    @Override
    public void setYear(java.lang.Long _val) throws IllegalArgumentException{
        // Year and semester are separate Long properties, and nothing in this class checks one
        // against the other.
        assignValue( "_setYear", java.lang.Long.class, getYear(), _val, true );
    }

    public void setYearNoValidation(java.lang.Long _val){
        assignValue( "_setYear", java.lang.Long.class, getYear(), _val, false );
    }

    public void _setYear(java.lang.Long _val){
        super.setYear(_val);
    }

    /**
     * Holds four ExposureTime slots (bright, gray, dark and any), each with the same getter,
     * get-or-create, validating setter, unvalidated setter and underscore setter as the outer
     * class; the inherited assignValue is invoked on this nested instance.
     */
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", name = "FakeType-12")
    public static class TotalRequestedTimeImpl extends ProposalAux.TotalRequestedTimeAux {

        @Override
        public za.ac.jaldelio.shared.datamodel.xml.ExposureTime getBrightTime(){
            return super.getBrightTime();
        }

        /**
         * Example: with no bright time stored, getBrightTime(true) creates an ExposureTime, stores
         * it through setBrightTime and returns it; the gray, dark and any slots stay untouched.
         */
        public za.ac.jaldelio.shared.datamodel.xml.ExposureTime getBrightTime(boolean ensureExistence){
            if(ensureExistence && getBrightTime() == null)
            {
                setBrightTime(za.ac.jaldelio.datamodel.XmlElement.<za.ac.jaldelio.shared.datamodel.xml.ExposureTime>newInstance(za.ac.jaldelio.shared.datamodel.xml.ExposureTime.class));
            }
            return getBrightTime();
        }

        @Override
        public void setBrightTime(za.ac.jaldelio.shared.datamodel.xml.ExposureTime _val) throws IllegalArgumentException{
            // The old bright time is read first and passed with the new one; the literal
            // "_setBrightTime" must match the underscore method below.
            assignValue( "_setBrightTime", za.ac.jaldelio.shared.datamodel.xml.ExposureTime.class, getBrightTime(), _val, true );
        }

        public void setBrightTimeNoValidation(za.ac.jaldelio.shared.datamodel.xml.ExposureTime _val){
            assignValue( "_setBrightTime", za.ac.jaldelio.shared.datamodel.xml.ExposureTime.class, getBrightTime(), _val, false );
        }

        public void _setBrightTime(za.ac.jaldelio.shared.datamodel.xml.ExposureTime _val){
            super.setBrightTime(_val);
        }

        @Override
        public za.ac.jaldelio.shared.datamodel.xml.ExposureTime getGrayTime(){
            return super.getGrayTime();
        }

        /**
         * Independent of the other slots: creating gray time here leaves bright, dark and any time
         * null if they were unset.
         */
        public za.ac.jaldelio.shared.datamodel.xml.ExposureTime getGrayTime(boolean ensureExistence){
            if(ensureExistence && getGrayTime() == null)
            {
                setGrayTime(za.ac.jaldelio.datamodel.XmlElement.<za.ac.jaldelio.shared.datamodel.xml.ExposureTime>newInstance(za.ac.jaldelio.shared.datamodel.xml.ExposureTime.class));
            }
            return getGrayTime();
        }

        @Override
        public void setGrayTime(za.ac.jaldelio.shared.datamodel.xml.ExposureTime _val) throws IllegalArgumentException{
            assignValue( "_setGrayTime", za.ac.jaldelio.shared.datamodel.xml.ExposureTime.class, getGrayTime(), _val, true );
        }

        public void setGrayTimeNoValidation(za.ac.jaldelio.shared.datamodel.xml.ExposureTime _val){
            assignValue( "_setGrayTime", za.ac.jaldelio.shared.datamodel.xml.ExposureTime.class, getGrayTime(), _val, false );
        }

        public void _setGrayTime(za.ac.jaldelio.shared.datamodel.xml.ExposureTime _val){
            super.setGrayTime(_val);
        }

        @Override
        public za.ac.jaldelio.shared.datamodel.xml.ExposureTime getDarkTime(){
            return super.getDarkTime();
        }

        /**
         * Same get-or-create sequence for the dark time slot.
         */
        public za.ac.jaldelio.shared.datamodel.xml.ExposureTime getDarkTime(boolean ensureExistence){
            if(ensureExistence && getDarkTime() == null)
            {
                setDarkTime(za.ac.jaldelio.datamodel.XmlElement.<za.ac.jaldelio.shared.datamodel.xml.ExposureTime>newInstance(za.ac.jaldelio.shared.datamodel.xml.ExposureTime.class));
            }
            return getDarkTime();
        }

        @Override
        public void setDarkTime(za.ac.jaldelio.shared.datamodel.xml.ExposureTime _val) throws IllegalArgumentException{
            assignValue( "_setDarkTime", za.ac.jaldelio.shared.datamodel.xml.ExposureTime.class, getDarkTime(), _val, true );
        }

        public void setDarkTimeNoValidation(za.ac.jaldelio.shared.datamodel.xml.ExposureTime _val){
            assignValue( "_setDarkTime", za.ac.jaldelio.shared.datamodel.xml.ExposureTime.class, getDarkTime(), _val, false );
        }

        public void _setDarkTime(za.ac.jaldelio.shared.datamodel.xml.ExposureTime _val){
            super.setDarkTime(_val);
        }

        @Override
        public za.ac.jaldelio.shared.datamodel.xml.ExposureTime getAnyTime(){
            return super.getAnyTime();
        }

        /**
         * Same get-or-create sequence for the any time slot, the last of the four.
         */
        public za.ac.jaldelio.shared.datamodel.xml.ExposureTime getAnyTime(boolean ensureExistence){
            if(ensureExistence && getAnyTime() == null)
            {
                setAnyTime(za.ac.jaldelio.datamodel.XmlElement.<za.ac.jaldelio.shared.datamodel.xml.ExposureTime>newInstance(za.ac.jaldelio.shared.datamodel.xml.ExposureTime.class));
            }
            return getAnyTime();
        }

        @Override
        public void setAnyTime(za.ac.jaldelio.shared.datamodel.xml.ExposureTime _val) throws IllegalArgumentException{
            assignValue( "_setAnyTime", za.ac.jaldelio.shared.datamodel.xml.ExposureTime.class, getAnyTime(), _val, true );
        }

        public void setAnyTimeNoValidation(za.ac.jaldelio.shared.datamodel.xml.ExposureTime _val){
            assignValue( "_setAnyTime", za.ac.jaldelio.shared.datamodel.xml.ExposureTime.class, getAnyTime(), _val, false );
        }

        public void _setAnyTime(za.ac.jaldelio.shared.datamodel.xml.ExposureTime _val){
            super.setAnyTime(_val);
        }

    }
    /**
     * Holds one ObservingConditions child, which can be set or created on demand, and an unbounded
     * list of Observation entries reachable only through getObservation.
     */
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", name = "FakeType-13")
    public static class ObservationsImpl extends ProposalAux.ObservationsAux {

        @Override
        public za.ac.jaldelio.proposal.datamodel.phase1.xml.ObservingConditions getObservingConditions(){
            return super.getObservingConditions();
        }

        /**
         * With true and no conditions stored, a new ObservingConditions is created and stored
         * through the validating setter before being read back.
         */
        public za.ac.jaldelio.proposal.datamodel.phase1.xml.ObservingConditions getObservingConditions(boolean ensureExistence){
            if(ensureExistence && getObservingConditions() == null)
            {
                setObservingConditions(za.ac.jaldelio.datamodel.XmlElement.<za.ac.jaldelio.proposal.datamodel.phase1.xml.ObservingConditions>newInstance(za.ac.jaldelio.proposal.datamodel.phase1.xml.ObservingConditions.class));
            }
            return getObservingConditions();
        }

        @Override
        public void setObservingConditions(za.ac.jaldelio.proposal.datamodel.phase1.xml.ObservingConditions _val) throws IllegalArgumentException{
            assignValue( "_setObservingConditions", za.ac.jaldelio.proposal.datamodel.phase1.xml.ObservingConditions.class, getObservingConditions(), _val, true );
        }

        public void setObservingConditionsNoValidation(za.ac.jaldelio.proposal.datamodel.phase1.xml.ObservingConditions _val){
            assignValue( "_setObservingConditions", za.ac.jaldelio.proposal.datamodel.phase1.xml.ObservingConditions.class, getObservingConditions(), _val, false );
        }

        public void _setObservingConditions(za.ac.jaldelio.proposal.datamodel.phase1.xml.ObservingConditions _val){
            super.setObservingConditions(_val);
        }

        /**
         * minOccurs 0 and maxOccurs unbounded, so an empty observation list is valid; entries are
         * changed on the returned list because no setter is declared here.
         */
        @Override
        @za.ac.jaldelio.datamodel.Constraints({@za.ac.jaldelio.datamodel.Constraint(name="maxOccurs", value="unbounded"), @za.ac.jaldelio.datamodel.Constraint(name="minOccurs", value="0")})
        public za.ac.jaldelio.datamodel.XmlElementList<za.ac.jaldelio.proposal.datamodel.phase1.xml.Observation> getObservation(){
            return (za.ac.jaldelio.datamodel.XmlElementList<za.ac.jaldelio.proposal.datamodel.phase1.xml.Observation>)super.getObservation();
        }

    }
    /**
     * Exposes only the list of InstrumentConfiguration entries; it declares no single-valued
     * properties and so no setters.
     */
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", name = "FakeType-14")
    public static class InstrumentConfigurationsImpl extends ProposalAux.InstrumentConfigurationsAux {

        /**
         * Only maxOccurs is declared, with no minOccurs; the cast checks just the raw list type at
         * run time.
         */
        @Override
        @za.ac.jaldelio.datamodel.Constraints(@za.ac.jaldelio.datamodel.Constraint(name="maxOccurs", value="unbounded"))
        public za.ac.jaldelio.datamodel.XmlElementList<za.ac.jaldelio.proposal.datamodel.phase1.xml.InstrumentConfiguration> getInstrumentConfiguration(){
            return (za.ac.jaldelio.datamodel.XmlElementList<za.ac.jaldelio.proposal.datamodel.phase1.xml.InstrumentConfiguration>)super.getInstrumentConfiguration();
        }

    }
}
