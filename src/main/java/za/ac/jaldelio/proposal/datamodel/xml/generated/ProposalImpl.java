package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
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
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.ProposalAux;

/**
 * JAXB needs each XmlType name to be unique within its namespace. This class and its nested Impl
 * classes all use the empty namespace, so no two of them may share a name.
 */
@XmlType(namespace = "", name = "ProposalImpl")
public class ProposalImpl
    extends ProposalAux
{


    /**
     * Gets the value of the '{@code final}' singleton property.
     * @return the single value. Null is returned if no value is given for this property.
     */
    @Override
    public Boolean isFinal() {
        // A Boolean, not a boolean, is returned, so null means no value is given and is distinct
        // from false.
        return super.isFinal();
    }

    /**
     * Sets the given value for the '{@code final}' singleton property.
     * This method accepts a value conforming to the facets set on the '{@code final}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     * @throws IllegalArgumentException if the new value is not of the type or conform to the facets of this property.
     */
    @Override
    public void setFinal(Boolean value)
        throws IllegalArgumentException
    {
        // The string must equal the name of _setFinal below. It is the only link from this setter
        // to the method that stores the value, so rename both together. isFinal() is evaluated as
        // an argument before assignValue runs, so the value passed beside the new one is the value
        // held before the change.
        assignValue("_setFinal", Boolean.class, isFinal(), value, true);
    }

    /**
     * Sets the given value for the '{@code final}' singleton property without running validation.
     * This method accepts a value conforming to the facets set on the '{@code final}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     */
    public void setFinalNoValidation(Boolean value) {
        // This differs from setFinal only in the last argument. false skips validation, while the
        // same method name and prior value are passed.
        assignValue("_setFinal", Boolean.class, isFinal(), value, false);
    }

    /**
     * This stores the value directly. setFinal and setFinalNoValidation both reach it only by its
     * name as a string, so that name must stay in step with theirs. Calling it directly skips
     * assignValue and validation.
     */
    public void _setFinal(Boolean value) {
        super.setFinal(value);
        // Boolean is a final JDK class that can never be an XmlElement, so a plain instanceof test
        // here would not compile. The cast to Object makes the test legal. For a Boolean it is
        // always false, so this branch never sets a parent.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the '{@code year}' singleton property.
     * @return the single value. Null is returned if no value is given for this property.
     */
    @Override
    public Long getYear() {
        // A Long, not a long, is returned, so null means the year is unset and is distinct from 0.
        return super.getYear();
    }

    /**
     * Sets the given value for the '{@code year}' singleton property.
     * This method accepts a value conforming to the facets set on the '{@code year}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     * @throws IllegalArgumentException if the new value is not of the type or conform to the facets of this property.
     */
    @Override
    public void setYear(Long value)
        throws IllegalArgumentException
    {
        // The string must match _setYear. getYear() is read before assignValue runs, so it
        // supplies the prior value.
        assignValue("_setYear", Long.class, getYear(), value, true);
    }

    /**
     * Sets the given value for the '{@code year}' singleton property without running validation.
     * This method accepts a value conforming to the facets set on the '{@code year}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     */
    public void setYearNoValidation(Long value) {
        assignValue("_setYear", Long.class, getYear(), value, false);
    }

    public void _setYear(Long value) {
        super.setYear(value);
        // This uses the same widening cast as _setFinal. A Long is never an XmlElement, so no
        // parent is set for year.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the '{@code proposalType}' singleton property.
     * @return the single value. Null is returned if no value is given for this property.
     */
    @Override
    public ProposalType getProposalType() {
        return super.getProposalType();
    }

    /**
     * Sets the given value for the '{@code proposalType}' singleton property.
     * This method accepts a value conforming to the facets set on the '{@code proposalType}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     * @throws IllegalArgumentException if the new value is not of the type or conform to the facets of this property.
     */
    @Override
    public void setProposalType(ProposalType value)
        throws IllegalArgumentException
    {
        // The string must match _setProposalType. The prior value is read before assignValue runs.
        assignValue("_setProposalType", ProposalType.class, getProposalType(), value, true);
    }

    /**
     * Sets the given value for the '{@code proposalType}' singleton property without running validation.
     * This method accepts a value conforming to the facets set on the '{@code proposalType}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     */
    public void setProposalTypeNoValidation(ProposalType value) {
        assignValue("_setProposalType", ProposalType.class, getProposalType(), value, false);
    }

    public void _setProposalType(ProposalType value) {
        super.setProposalType(value);
        // The cast to Object keeps the instanceof test legal whatever ProposalType is. A non-null
        // XmlElement value gets this object as parent after it is stored.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * Gets the list of values of the '{@code proposalSemester}' property.
     *
     * @return the list of {@code ProposalSemester} values
     */
    @Constraints(@Constraint(name = "maxOccurs", value = "unbounded"))
    @Override
    public XmlElementList<ProposalSemester> getProposalSemester() {
        // The cast assumes the superclass holds this property as an XmlElementList; any other List
        // type throws ClassCastException here. This class declares no setter for the list, so
        // entries are changed through the returned list.
        return ((XmlElementList<ProposalSemester> ) super.getProposalSemester());
    }

    /**
     * Gets the value of the '{@code scientificJustification}' singleton property.
     * @return the single value. Null is returned if no value is given for this property.
     */
    @Constraints(@Constraint(name = "minOccurs", value = "0"))
    @Override
    public ScientificJustification getScientificJustification() {
        // minOccurs 0 means the element may be absent, so null is a normal result.
        // getScientificJustification(true) creates an instance instead.
        return super.getScientificJustification();
    }

    /**
     * Gets the value of the '{@code scientificJustification}' singleton property.
     * If {@code ensureExistence} is true and no value exists yet, a new instance is created and set first.
     *
     * @return the single value
     */
    public synchronized ScientificJustification getScientificJustification(boolean ensureExistence) {
        // The lock is this object, and only the ensureExistence getters take it. Two concurrent
        // callers of these getters cannot both see null and each install a new instance. The
        // setters take no lock, so they are not held off by it.
        if (ensureExistence && (getScientificJustification() == null)) {
            // The instance is created through _setScientificJustification, not
            // setScientificJustification. It is therefore stored without going through assignValue
            // and without validation.
            this._setScientificJustification(XmlElement.newInstance(ScientificJustification.class));
        }
        // This reads the property again instead of returning the created instance, so the caller
        // gets whatever is stored. With ensureExistence false this is the plain getter and may
        // return null.
        return getScientificJustification();
    }

    /**
     * Sets the given value for the '{@code scientificJustification}' singleton property.
     * This method accepts a value conforming to the facets set on the '{@code scientificJustification}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     * @throws IllegalArgumentException if the new value is not of the type or conform to the facets of this property.
     */
    @Override
    public void setScientificJustification(ScientificJustification value)
        throws IllegalArgumentException
    {
        // The string must match _setScientificJustification. The prior value is read before
        // assignValue runs.
        assignValue("_setScientificJustification", ScientificJustification.class, getScientificJustification(), value, true);
    }

    /**
     * Sets the given value for the '{@code scientificJustification}' singleton property without running validation.
     * This method accepts a value conforming to the facets set on the '{@code scientificJustification}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     */
    public void setScientificJustificationNoValidation(ScientificJustification value) {
        assignValue("_setScientificJustification", ScientificJustification.class, getScientificJustification(), value, false);
    }

    public void _setScientificJustification(ScientificJustification value) {
        super.setScientificJustification(value);
        // A null value fails instanceof, so clearing the property sets no parent. A non-null
        // element is stored first and then given this object as parent.
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the '{@code targetOfOpportunity}' singleton property.
     * @return the single value. Null is returned if no value is given for this property.
     */
    @Constraints(@Constraint(name = "minOccurs", value = "0"))
    @Override
    public TargetOfOpportunity getTargetOfOpportunity() {
        // minOccurs 0 means null is a normal result. getTargetOfOpportunity(true) creates an
        // instance instead.
        return super.getTargetOfOpportunity();
    }

    /**
     * Gets the value of the '{@code targetOfOpportunity}' singleton property.
     * If {@code ensureExistence} is true and no value exists yet, a new instance is created and set first.
     *
     * @return the single value
     */
    public synchronized TargetOfOpportunity getTargetOfOpportunity(boolean ensureExistence) {
        // This follows getScientificJustification(boolean): it locks this object, creates through
        // _setTargetOfOpportunity without validation, and returns the stored value.
        if (ensureExistence && (getTargetOfOpportunity() == null)) {
            this._setTargetOfOpportunity(XmlElement.newInstance(TargetOfOpportunity.class));
        }
        return getTargetOfOpportunity();
    }

    /**
     * Sets the given value for the '{@code targetOfOpportunity}' singleton property.
     * This method accepts a value conforming to the facets set on the '{@code targetOfOpportunity}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     * @throws IllegalArgumentException if the new value is not of the type or conform to the facets of this property.
     */
    @Override
    public void setTargetOfOpportunity(TargetOfOpportunity value)
        throws IllegalArgumentException
    {
        assignValue("_setTargetOfOpportunity", TargetOfOpportunity.class, getTargetOfOpportunity(), value, true);
    }

    /**
     * Sets the given value for the '{@code targetOfOpportunity}' singleton property without running validation.
     * This method accepts a value conforming to the facets set on the '{@code targetOfOpportunity}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     */
    public void setTargetOfOpportunityNoValidation(TargetOfOpportunity value) {
        assignValue("_setTargetOfOpportunity", TargetOfOpportunity.class, getTargetOfOpportunity(), value, false);
    }

    public void _setTargetOfOpportunity(TargetOfOpportunity value) {
        super.setTargetOfOpportunity(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the '{@code externalFunding}' singleton property.
     * @return the single value. Null is returned if no value is given for this property.
     */
    @Constraints(@Constraint(name = "minOccurs", value = "0"))
    @Override
    public ExternalFunding getExternalFunding() {
        // minOccurs 0 means null is a normal result. getExternalFunding(true) creates an instance
        // instead.
        return super.getExternalFunding();
    }

    /**
     * Gets the value of the '{@code externalFunding}' singleton property.
     * If {@code ensureExistence} is true and no value exists yet, a new instance is created and set first.
     *
     * @return the single value
     */
    public synchronized ExternalFunding getExternalFunding(boolean ensureExistence) {
        // This follows getScientificJustification(boolean): it locks this object, creates through
        // _setExternalFunding without validation, and returns the stored value.
        if (ensureExistence && (getExternalFunding() == null)) {
            this._setExternalFunding(XmlElement.newInstance(ExternalFunding.class));
        }
        return getExternalFunding();
    }

    /**
     * Sets the given value for the '{@code externalFunding}' singleton property.
     * This method accepts a value conforming to the facets set on the '{@code externalFunding}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     * @throws IllegalArgumentException if the new value is not of the type or conform to the facets of this property.
     */
    @Override
    public void setExternalFunding(ExternalFunding value)
        throws IllegalArgumentException
    {
        assignValue("_setExternalFunding", ExternalFunding.class, getExternalFunding(), value, true);
    }

    /**
     * Sets the given value for the '{@code externalFunding}' singleton property without running validation.
     * This method accepts a value conforming to the facets set on the '{@code externalFunding}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     */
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
     * Gets the list of values of the '{@code previousProposal}' property.
     *
     * @return the list of {@code PreviousProposal} values
     */
    @Constraints({
        @Constraint(name = "minOccurs", value = "0"),
        @Constraint(name = "maxOccurs", value = "unbounded")
    })
    @Override
    public XmlElementList<PreviousProposal> getPreviousProposal() {
        // minOccurs 0 lets this list be empty. The cast relies on the superclass holding an
        // XmlElementList, as for getProposalSemester.
        return ((XmlElementList<PreviousProposal> ) super.getPreviousProposal());
    }

    /**
     * Gets the value of the '{@code proprietaryPeriod}' singleton property.
     * @return the single value. Null is returned if no value is given for this property.
     */
    @Constraints(@Constraint(name = "minOccurs", value = "0"))
    @Override
    public Proposal.ProprietaryPeriod getProprietaryPeriod() {
        // minOccurs 0 means null is a normal result. getProprietaryPeriod(true) creates an
        // instance instead.
        return super.getProprietaryPeriod();
    }

    /**
     * Gets the value of the '{@code proprietaryPeriod}' singleton property.
     * If {@code ensureExistence} is true and no value exists yet, a new instance is created and set first.
     *
     * @return the single value
     */
    public synchronized Proposal.ProprietaryPeriod getProprietaryPeriod(boolean ensureExistence) {
        // This follows getScientificJustification(boolean): it locks this object, creates a
        // Proposal.ProprietaryPeriod through _setProprietaryPeriod, and returns the stored value.
        if (ensureExistence && (getProprietaryPeriod() == null)) {
            this._setProprietaryPeriod(XmlElement.newInstance(Proposal.ProprietaryPeriod.class));
        }
        return getProprietaryPeriod();
    }

    /**
     * Sets the given value for the '{@code proprietaryPeriod}' singleton property.
     * This method accepts a value conforming to the facets set on the '{@code proprietaryPeriod}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     * @throws IllegalArgumentException if the new value is not of the type or conform to the facets of this property.
     */
    @Override
    public void setProprietaryPeriod(Proposal.ProprietaryPeriod value)
        throws IllegalArgumentException
    {
        assignValue("_setProprietaryPeriod", Proposal.ProprietaryPeriod.class, getProprietaryPeriod(), value, true);
    }

    /**
     * Sets the given value for the '{@code proprietaryPeriod}' singleton property without running validation.
     * This method accepts a value conforming to the facets set on the '{@code proprietaryPeriod}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     */
    public void setProprietaryPeriodNoValidation(Proposal.ProprietaryPeriod value) {
        assignValue("_setProprietaryPeriod", Proposal.ProprietaryPeriod.class, getProprietaryPeriod(), value, false);
    }

    public void _setProprietaryPeriod(Proposal.ProprietaryPeriod value) {
        super.setProprietaryPeriod(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the '{@code partners}' singleton property.
     * @return the single value. Null is returned if no value is given for this property.
     */
    @Constraints(@Constraint(name = "minOccurs", value = "0"))
    @Override
    public Partners getPartners() {
        // minOccurs 0 means null is a normal result. getPartners(true) creates an instance
        // instead.
        return super.getPartners();
    }

    /**
     * Gets the value of the '{@code partners}' singleton property.
     * If {@code ensureExistence} is true and no value exists yet, a new instance is created and set first.
     *
     * @return the single value
     */
    public synchronized Partners getPartners(boolean ensureExistence) {
        // This follows getScientificJustification(boolean): it locks this object, creates through
        // _setPartners without validation, and returns the stored value.
        if (ensureExistence && (getPartners() == null)) {
            this._setPartners(XmlElement.newInstance(Partners.class));
        }
        return getPartners();
    }

    /**
     * Sets the given value for the '{@code partners}' singleton property.
     * This method accepts a value conforming to the facets set on the '{@code partners}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     * @throws IllegalArgumentException if the new value is not of the type or conform to the facets of this property.
     */
    @Override
    public void setPartners(Partners value)
        throws IllegalArgumentException
    {
        assignValue("_setPartners", Partners.class, getPartners(), value, true);
    }

    /**
     * Sets the given value for the '{@code partners}' singleton property without running validation.
     * This method accepts a value conforming to the facets set on the '{@code partners}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     */
    public void setPartnersNoValidation(Partners value) {
        assignValue("_setPartners", Partners.class, getPartners(), value, false);
    }

    public void _setPartners(Partners value) {
        super.setPartners(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the '{@code investigators}' singleton property.
     * @return the single value. Null is returned if no value is given for this property.
     */
    @Constraints(@Constraint(name = "minOccurs", value = "0"))
    @Override
    public Investigators getInvestigators() {
        // minOccurs 0 means null is a normal result. getInvestigators(true) creates an instance
        // instead.
        return super.getInvestigators();
    }

    /**
     * Gets the value of the '{@code investigators}' singleton property.
     * If {@code ensureExistence} is true and no value exists yet, a new instance is created and set first.
     *
     * @return the single value
     */
    public synchronized Investigators getInvestigators(boolean ensureExistence) {
        // This follows getScientificJustification(boolean): it locks this object, creates through
        // _setInvestigators without validation, and returns the stored value.
        if (ensureExistence && (getInvestigators() == null)) {
            this._setInvestigators(XmlElement.newInstance(Investigators.class));
        }
        return getInvestigators();
    }

    /**
     * Sets the given value for the '{@code investigators}' singleton property.
     * This method accepts a value conforming to the facets set on the '{@code investigators}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     * @throws IllegalArgumentException if the new value is not of the type or conform to the facets of this property.
     */
    @Override
    public void setInvestigators(Investigators value)
        throws IllegalArgumentException
    {
        assignValue("_setInvestigators", Investigators.class, getInvestigators(), value, true);
    }

    /**
     * Sets the given value for the '{@code investigators}' singleton property without running validation.
     * This method accepts a value conforming to the facets set on the '{@code investigators}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     */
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
     * Gets the value of the '{@code hasAfricanPI}' singleton property.
     * @return the single value. Null is returned if no value is given for this property.
     */
    @Constraints(@Constraint(name = "minOccurs", value = "0"))
    @Override
    public HasAfricanPI getHasAfricanPI() {
        // minOccurs 0 means null is a normal result. There is no ensureExistence variant for this
        // property, so it is only set through the setters.
        return super.getHasAfricanPI();
    }

    /**
     * Sets the given value for the '{@code hasAfricanPI}' singleton property.
     * This method accepts a value conforming to the facets set on the '{@code hasAfricanPI}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     * @throws IllegalArgumentException if the new value is not of the type or conform to the facets of this property.
     */
    @Override
    public void setHasAfricanPI(HasAfricanPI value)
        throws IllegalArgumentException
    {
        assignValue("_setHasAfricanPI", HasAfricanPI.class, getHasAfricanPI(), value, true);
    }

    /**
     * Sets the given value for the '{@code hasAfricanPI}' singleton property without running validation.
     * This method accepts a value conforming to the facets set on the '{@code hasAfricanPI}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     */
    public void setHasAfricanPINoValidation(HasAfricanPI value) {
        assignValue("_setHasAfricanPI", HasAfricanPI.class, getHasAfricanPI(), value, false);
    }

    public void _setHasAfricanPI(HasAfricanPI value) {
        super.setHasAfricanPI(value);
        // The cast to Object keeps the instanceof test legal whatever HasAfricanPI is. A null
        // value sets no parent.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the '{@code blockCodes}' singleton property.
     * @return the single value. Null is returned if no value is given for this property.
     */
    @Constraints(@Constraint(name = "minOccurs", value = "0"))
    @Override
    public Proposal.BlockCodes getBlockCodes() {
        // minOccurs 0 means null is a normal result. getBlockCodes(true) creates an instance
        // instead.
        return super.getBlockCodes();
    }

    /**
     * Gets the value of the '{@code blockCodes}' singleton property.
     * If {@code ensureExistence} is true and no value exists yet, a new instance is created and set first.
     *
     * @return the single value
     */
    public synchronized Proposal.BlockCodes getBlockCodes(boolean ensureExistence) {
        // This follows getScientificJustification(boolean): it locks this object, creates a
        // Proposal.BlockCodes through _setBlockCodes, and returns the stored value.
        if (ensureExistence && (getBlockCodes() == null)) {
            this._setBlockCodes(XmlElement.newInstance(Proposal.BlockCodes.class));
        }
        return getBlockCodes();
    }

    /**
     * Sets the given value for the '{@code blockCodes}' singleton property.
     * This method accepts a value conforming to the facets set on the '{@code blockCodes}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     * @throws IllegalArgumentException if the new value is not of the type or conform to the facets of this property.
     */
    @Override
    public void setBlockCodes(Proposal.BlockCodes value)
        throws IllegalArgumentException
    {
        assignValue("_setBlockCodes", Proposal.BlockCodes.class, getBlockCodes(), value, true);
    }

    /**
     * Sets the given value for the '{@code blockCodes}' singleton property without running validation.
     * This method accepts a value conforming to the facets set on the '{@code blockCodes}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     */
    public void setBlockCodesNoValidation(Proposal.BlockCodes value) {
        assignValue("_setBlockCodes", Proposal.BlockCodes.class, getBlockCodes(), value, false);
    }

    public void _setBlockCodes(Proposal.BlockCodes value) {
        super.setBlockCodes(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the '{@code phase1Info}' singleton property.
     * @return the single value. Null is returned if no value is given for this property.
     */
    @Constraints(@Constraint(name = "minOccurs", value = "0"))
    @Override
    public Phase1Info getPhase1Info() {
        // minOccurs 0 means null is a normal result. getPhase1Info(true) creates an instance
        // instead.
        return super.getPhase1Info();
    }

    /**
     * Gets the value of the '{@code phase1Info}' singleton property.
     * If {@code ensureExistence} is true and no value exists yet, a new instance is created and set first.
     *
     * @return the single value
     */
    public synchronized Phase1Info getPhase1Info(boolean ensureExistence) {
        // This follows getScientificJustification(boolean): it locks this object, creates through
        // _setPhase1Info without validation, and returns the stored value.
        if (ensureExistence && (getPhase1Info() == null)) {
            this._setPhase1Info(XmlElement.newInstance(Phase1Info.class));
        }
        return getPhase1Info();
    }

    /**
     * Sets the given value for the '{@code phase1Info}' singleton property.
     * This method accepts a value conforming to the facets set on the '{@code phase1Info}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     * @throws IllegalArgumentException if the new value is not of the type or conform to the facets of this property.
     */
    @Override
    public void setPhase1Info(Phase1Info value)
        throws IllegalArgumentException
    {
        assignValue("_setPhase1Info", Phase1Info.class, getPhase1Info(), value, true);
    }

    /**
     * Sets the given value for the '{@code phase1Info}' singleton property without running validation.
     * This method accepts a value conforming to the facets set on the '{@code phase1Info}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     */
    public void setPhase1InfoNoValidation(Phase1Info value) {
        assignValue("_setPhase1Info", Phase1Info.class, getPhase1Info(), value, false);
    }

    public void _setPhase1Info(Phase1Info value) {
        super.setPhase1Info(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the '{@code principalInvestigator}' singleton property.
     * @return the single value. Null is returned if no value is given for this property.
     */
    @Constraints(@Constraint(name = "use", value = "optional"))
    @Override
    public String getPrincipalInvestigator() {
        // use=optional means the attribute may be absent, so expect null.
        return super.getPrincipalInvestigator();
    }

    /**
     * Sets the given value for the '{@code principalInvestigator}' singleton property.
     * This method accepts a value conforming to the facets set on the '{@code principalInvestigator}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     * @throws IllegalArgumentException if the new value is not of the type or conform to the facets of this property.
     */
    @Override
    public void setPrincipalInvestigator(String value)
        throws IllegalArgumentException
    {
        // The string must match _setPrincipalInvestigator. The prior value is read before
        // assignValue runs.
        assignValue("_setPrincipalInvestigator", String.class, getPrincipalInvestigator(), value, true);
    }

    /**
     * Sets the given value for the '{@code principalInvestigator}' singleton property without running validation.
     * This method accepts a value conforming to the facets set on the '{@code principalInvestigator}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     */
    public void setPrincipalInvestigatorNoValidation(String value) {
        assignValue("_setPrincipalInvestigator", String.class, getPrincipalInvestigator(), value, false);
    }

    public void _setPrincipalInvestigator(String value) {
        super.setPrincipalInvestigator(value);
        // String is final and never an XmlElement, so this branch never runs.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the '{@code principalContact}' singleton property.
     * @return the single value. Null is returned if no value is given for this property.
     */
    @Constraints(@Constraint(name = "use", value = "optional"))
    @Override
    public String getPrincipalContact() {
        // use=optional means the attribute may be absent, so expect null.
        return super.getPrincipalContact();
    }

    /**
     * Sets the given value for the '{@code principalContact}' singleton property.
     * This method accepts a value conforming to the facets set on the '{@code principalContact}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     * @throws IllegalArgumentException if the new value is not of the type or conform to the facets of this property.
     */
    @Override
    public void setPrincipalContact(String value)
        throws IllegalArgumentException
    {
        assignValue("_setPrincipalContact", String.class, getPrincipalContact(), value, true);
    }

    /**
     * Sets the given value for the '{@code principalContact}' singleton property without running validation.
     * This method accepts a value conforming to the facets set on the '{@code principalContact}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     */
    public void setPrincipalContactNoValidation(String value) {
        assignValue("_setPrincipalContact", String.class, getPrincipalContact(), value, false);
    }

    public void _setPrincipalContact(String value) {
        super.setPrincipalContact(value);
        // String is final and never an XmlElement, so this branch never runs.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the '{@code schemaVersion}' singleton property.
     * @return the single value. Null is returned if no value is given for this property.
     */
    @Constraints({
        // use=required with fixed 6.1 lets the schema accept only 6.1 for this attribute.
        // setSchemaVersion validates against these facets, while setSchemaVersionNoValidation can
        // store any string.
        @Constraint(name = "use", value = "required"),
        @Constraint(name = "fixed", value = "6.1")
    })
    @Override
    public String getSchemaVersion() {
        return super.getSchemaVersion();
    }

    /**
     * Sets the given value for the '{@code schemaVersion}' singleton property.
     * This method accepts a value conforming to the facets set on the '{@code schemaVersion}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     * @throws IllegalArgumentException if the new value is not of the type or conform to the facets of this property.
     */
    @Override
    public void setSchemaVersion(String value)
        throws IllegalArgumentException
    {
        assignValue("_setSchemaVersion", String.class, getSchemaVersion(), value, true);
    }

    /**
     * Sets the given value for the '{@code schemaVersion}' singleton property without running validation.
     * This method accepts a value conforming to the facets set on the '{@code schemaVersion}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     */
    public void setSchemaVersionNoValidation(String value) {
        assignValue("_setSchemaVersion", String.class, getSchemaVersion(), value, false);
    }

    public void _setSchemaVersion(String value) {
        super.setSchemaVersion(value);
        // String is final and never an XmlElement, so this branch never runs.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the '{@code semester}' singleton property.
     * @return the single value. Null is returned if no value is given for this property.
     */
    @Override
    public Long getSemester() {
        // A Long, not a long, is returned, so null means the semester is unset and is distinct
        // from 0.
        return super.getSemester();
    }

    /**
     * Sets the given value for the '{@code semester}' singleton property.
     * This method accepts a value conforming to the facets set on the '{@code semester}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     * @throws IllegalArgumentException if the new value is not of the type or conform to the facets of this property.
     */
    @Override
    public void setSemester(Long value)
        throws IllegalArgumentException
    {
        assignValue("_setSemester", Long.class, getSemester(), value, true);
    }

    /**
     * Sets the given value for the '{@code semester}' singleton property without running validation.
     * This method accepts a value conforming to the facets set on the '{@code semester}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     */
    public void setSemesterNoValidation(Long value) {
        assignValue("_setSemester", Long.class, getSemester(), value, false);
    }

    public void _setSemester(Long value) {
        super.setSemester(value);
        // Long is final and never an XmlElement, so this branch never runs.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the '{@code phase}' singleton property.
     * @return the single value. Null is returned if no value is given for this property.
     */
    @Constraints(@Constraint(name = "fixed", value = "2"))
    @Override
    public Long getPhase() {
        // The fixed facet admits only 2 for phase. setPhaseNoValidation does not run that check,
        // so it can store another value.
        return super.getPhase();
    }

    /**
     * Sets the given value for the '{@code phase}' singleton property.
     * This method accepts a value conforming to the facets set on the '{@code phase}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     * @throws IllegalArgumentException if the new value is not of the type or conform to the facets of this property.
     */
    @Override
    public void setPhase(Long value)
        throws IllegalArgumentException
    {
        assignValue("_setPhase", Long.class, getPhase(), value, true);
    }

    /**
     * Sets the given value for the '{@code phase}' singleton property without running validation.
     * This method accepts a value conforming to the facets set on the '{@code phase}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     */
    public void setPhaseNoValidation(Long value) {
        assignValue("_setPhase", Long.class, getPhase(), value, false);
    }

    public void _setPhase(Long value) {
        super.setPhase(value);
        // Long is final and never an XmlElement, so this branch never runs.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the '{@code targets}' singleton property.
     * @return the single value. Null is returned if no value is given for this property.
     */
    @Override
    public Targets getTargets() {
        return super.getTargets();
    }

    /**
     * Gets the value of the '{@code targets}' singleton property.
     * If {@code ensureExistence} is true and no value exists yet, a new instance is created and set first.
     *
     * @return the single value
     */
    public synchronized Targets getTargets(boolean ensureExistence) {
        // This follows getScientificJustification(boolean): it locks this object, creates through
        // _setTargets without validation, and returns the stored value.
        if (ensureExistence && (getTargets() == null)) {
            this._setTargets(XmlElement.newInstance(Targets.class));
        }
        return getTargets();
    }

    /**
     * Sets the given value for the '{@code targets}' singleton property.
     * This method accepts a value conforming to the facets set on the '{@code targets}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     * @throws IllegalArgumentException if the new value is not of the type or conform to the facets of this property.
     */
    @Override
    public void setTargets(Targets value)
        throws IllegalArgumentException
    {
        assignValue("_setTargets", Targets.class, getTargets(), value, true);
    }

    /**
     * Sets the given value for the '{@code targets}' singleton property without running validation.
     * This method accepts a value conforming to the facets set on the '{@code targets}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     */
    public void setTargetsNoValidation(Targets value) {
        assignValue("_setTargets", Targets.class, getTargets(), value, false);
    }

    public void _setTargets(Targets value) {
        super.setTargets(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the '{@code detail}' singleton property.
     * @return the single value. Null is returned if no value is given for this property.
     */
    @Override
    public Proposal.Detail getDetail() {
        return super.getDetail();
    }

    /**
     * Gets the value of the '{@code detail}' singleton property.
     * If {@code ensureExistence} is true and no value exists yet, a new instance is created and set first.
     *
     * @return the single value
     */
    public synchronized Proposal.Detail getDetail(boolean ensureExistence) {
        // This follows getScientificJustification(boolean): it locks this object, creates a
        // Proposal.Detail through _setDetail, and returns the stored value.
        if (ensureExistence && (getDetail() == null)) {
            this._setDetail(XmlElement.newInstance(Proposal.Detail.class));
        }
        return getDetail();
    }

    /**
     * Sets the given value for the '{@code detail}' singleton property.
     * This method accepts a value conforming to the facets set on the '{@code detail}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     * @throws IllegalArgumentException if the new value is not of the type or conform to the facets of this property.
     */
    @Override
    public void setDetail(Proposal.Detail value)
        throws IllegalArgumentException
    {
        assignValue("_setDetail", Proposal.Detail.class, getDetail(), value, true);
    }

    /**
     * Sets the given value for the '{@code detail}' singleton property without running validation.
     * This method accepts a value conforming to the facets set on the '{@code detail}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     */
    public void setDetailNoValidation(Proposal.Detail value) {
        assignValue("_setDetail", Proposal.Detail.class, getDetail(), value, false);
    }

    public void _setDetail(Proposal.Detail value) {
        super.setDetail(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the '{@code code}' singleton property.
     * @return the single value. Null is returned if no value is given for this property.
     */
    @Override
    public String getCode() {
        return super.getCode();
    }

    /**
     * Sets the given value for the '{@code code}' singleton property.
     * This method accepts a value conforming to the facets set on the '{@code code}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     * @throws IllegalArgumentException if the new value is not of the type or conform to the facets of this property.
     */
    @Override
    public void setCode(String value)
        throws IllegalArgumentException
    {
        assignValue("_setCode", String.class, getCode(), value, true);
    }

    /**
     * Sets the given value for the '{@code code}' singleton property without running validation.
     * This method accepts a value conforming to the facets set on the '{@code code}' property.
     * A previous value is overwritten.
     *
     * @param value the new value to set. Set to null to remove the value of this property.
     */
    public void setCodeNoValidation(String value) {
        assignValue("_setCode", String.class, getCode(), value, false);
    }

    public void _setCode(String value) {
        super.setCode(value);
        // String is final and never an XmlElement, so this branch never runs.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * The name must stay distinct from ProposalImpl and the other nested types in the empty
     * namespace, or JAXB reports a type name clash.
     */
    @XmlType(namespace = "", name = "FakeType-104")
    public static class ProprietaryPeriodImpl
        extends ProposalAux.ProprietaryPeriodAux
    {


        /**
         * Gets the value of the '{@code months}' singleton property.
         * @return the single value. Null is returned if no value is given for this property.
         */
        @Override
        public Long getMonths() {
            return super.getMonths();
        }

        /**
         * Sets the given value for the '{@code months}' singleton property.
         * This method accepts a value conforming to the facets set on the '{@code months}' property.
         * A previous value is overwritten.
         *
         * @param value the new value to set. Set to null to remove the value of this property.
         * @throws IllegalArgumentException if the new value is not of the type or conform to the facets of this property.
         */
        @Override
        public void setMonths(Long value)
            throws IllegalArgumentException
        {
            assignValue("_setMonths", Long.class, getMonths(), value, true);
        }

        /**
         * Sets the given value for the '{@code months}' singleton property without running validation.
         * This method accepts a value conforming to the facets set on the '{@code months}' property.
         * A previous value is overwritten.
         *
         * @param value the new value to set. Set to null to remove the value of this property.
         */
        public void setMonthsNoValidation(Long value) {
            assignValue("_setMonths", Long.class, getMonths(), value, false);
        }

        /**
         * This stores months directly without validation. setMonths and setMonthsNoValidation
         * reach it by name, so keep the strings in step.
         */
        public void _setMonths(Long value) {
            super.setMonths(value);
            // Long is final and never an XmlElement, so this branch never runs.
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }

    }

    /**
     * This name must be unique in the empty namespace, like ProprietaryPeriodImpl's.
     */
    @XmlType(namespace = "", name = "FakeType-105")
    public static class DetailImpl
        extends ProposalAux.DetailAux
    {


        /**
         * Gets the value of the '{@code requiredElements}' singleton property.
         * @return the single value. Null is returned if no value is given for this property.
         */
        @Override
        public DetailInformation getRequiredElements() {
            return super.getRequiredElements();
        }

        /**
         * Gets the value of the '{@code requiredElements}' singleton property.
         * If {@code ensureExistence} is true and no value exists yet, a new instance is created and set first.
         *
         * @return the single value
         */
        public synchronized DetailInformation getRequiredElements(boolean ensureExistence) {
            // This locks this DetailImpl, not the enclosing proposal. It creates through
            // _setRequiredElements without validation and returns the stored value.
            if (ensureExistence && (getRequiredElements() == null)) {
                this._setRequiredElements(XmlElement.newInstance(DetailInformation.class));
            }
            return getRequiredElements();
        }

        /**
         * Sets the given value for the '{@code requiredElements}' singleton property.
         * This method accepts a value conforming to the facets set on the '{@code requiredElements}' property.
         * A previous value is overwritten.
         *
         * @param value the new value to set. Set to null to remove the value of this property.
         * @throws IllegalArgumentException if the new value is not of the type or conform to the facets of this property.
         */
        @Override
        public void setRequiredElements(DetailInformation value)
            throws IllegalArgumentException
        {
            // The string must match _setRequiredElements in this nested class. The prior value is
            // read before assignValue runs.
            assignValue("_setRequiredElements", DetailInformation.class, getRequiredElements(), value, true);
        }

        /**
         * Sets the given value for the '{@code requiredElements}' singleton property without running validation.
         * This method accepts a value conforming to the facets set on the '{@code requiredElements}' property.
         * A previous value is overwritten.
         *
         * @param value the new value to set. Set to null to remove the value of this property.
         */
        public void setRequiredElementsNoValidation(DetailInformation value) {
            assignValue("_setRequiredElements", DetailInformation.class, getRequiredElements(), value, false);
        }

        public void _setRequiredElements(DetailInformation value) {
            super.setRequiredElements(value);
            if (value instanceof XmlElement) {
                ((XmlElement) value)._setParent(this);
            }
        }

        /**
         * Gets the value of the '{@code requestedElements}' singleton property.
         * @return the single value. Null is returned if no value is given for this property.
         */
        @Override
        public DetailInformation getRequestedElements() {
            return super.getRequestedElements();
        }

        /**
         * Gets the value of the '{@code requestedElements}' singleton property.
         * If {@code ensureExistence} is true and no value exists yet, a new instance is created and set first.
         *
         * @return the single value
         */
        public synchronized DetailInformation getRequestedElements(boolean ensureExistence) {
            // This locks this DetailImpl. It creates a separate DetailInformation through
            // _setRequestedElements, so requested and required never share one instance by this
            // path.
            if (ensureExistence && (getRequestedElements() == null)) {
                this._setRequestedElements(XmlElement.newInstance(DetailInformation.class));
            }
            return getRequestedElements();
        }

        /**
         * Sets the given value for the '{@code requestedElements}' singleton property.
         * This method accepts a value conforming to the facets set on the '{@code requestedElements}' property.
         * A previous value is overwritten.
         *
         * @param value the new value to set. Set to null to remove the value of this property.
         * @throws IllegalArgumentException if the new value is not of the type or conform to the facets of this property.
         */
        @Override
        public void setRequestedElements(DetailInformation value)
            throws IllegalArgumentException
        {
            // The string must match _setRequestedElements. Both detail properties share the type
            // DetailInformation but are stored by different methods.
            assignValue("_setRequestedElements", DetailInformation.class, getRequestedElements(), value, true);
        }

        /**
         * Sets the given value for the '{@code requestedElements}' singleton property without running validation.
         * This method accepts a value conforming to the facets set on the '{@code requestedElements}' property.
         * A previous value is overwritten.
         *
         * @param value the new value to set. Set to null to remove the value of this property.
         */
        public void setRequestedElementsNoValidation(DetailInformation value) {
            assignValue("_setRequestedElements", DetailInformation.class, getRequestedElements(), value, false);
        }

        public void _setRequestedElements(DetailInformation value) {
            super.setRequestedElements(value);
            if (value instanceof XmlElement) {
                ((XmlElement) value)._setParent(this);
            }
        }

    }

    /**
     * This name must be unique in the empty namespace, like the other nested types.
     */
    @XmlType(namespace = "", name = "FakeType-106")
    public static class BlockCodesImpl
        extends ProposalAux.BlockCodesAux
    {


        /**
         * Gets the list of values of the '{@code blockCode}' property.
         *
         * @return the list of {@code BlockCode} values
         */
        @Constraints({
            @Constraint(name = "minOccurs", value = "0"),
            @Constraint(name = "maxOccurs", value = "unbounded")
        })
        @Override
        public XmlElementList<BlockCode> getBlockCode() {
            // minOccurs 0 lets this list be empty. The cast relies on the superclass holding an
            // XmlElementList, or ClassCastException is thrown.
            return ((XmlElementList<BlockCode> ) super.getBlockCode());
        }

    }

}
