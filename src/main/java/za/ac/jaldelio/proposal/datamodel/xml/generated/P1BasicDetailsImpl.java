/*
 * Binds a proposal's basic details (partners, investigators, total requested time, abstract and
 * title) to XML on top of the JAXB base class P1BasicDetailsAux. Getters read straight from the
 * base class. Public setters hand the inherited assignValue the name of the matching _set method,
 * the current value, the new value and a validation flag. Each _set method stores the value
 * through the base setter and, when the value is an XmlElement, makes this object its parent. The
 * ensureExistence getters create an empty child on demand through that same _set path, so new
 * children are parented too.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.Investigators;
import za.ac.jaldelio.proposal.datamodel.xml.Partners;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.P1BasicDetailsAux;

/**
 * Has an empty namespace and a type name of its own, so JAXB can tell this subclass apart from the
 * base type it extends.
 */
@XmlType(name = "P1BasicDetailsImpl", namespace = "")
public class P1BasicDetailsImpl
    extends P1BasicDetailsAux
{


    @Override
    public Partners getPartners() {
        return super.getPartners();
    }

    /**
     * Synchronized so that two threads that both see null do not each create and store a separate
     * Partners. With false, it acts like the plain getter and can return null.
     */
    public synchronized Partners getPartners(boolean ensureExistence) {
        if (ensureExistence&&(getPartners() == null)) {
            // Goes through _setPartners rather than the base setter, so the new element gets this
            // object as its parent. It also skips the validation that setPartners would request.
            _setPartners(XmlElement.newInstance(Partners.class));
        }
        return getPartners();
    }

    /** 
     * Sets the value of the partners property.
     * 
     * @param value
     *     allowed object is
     *     {@link Partners }
     */
    @Override
    public void setPartners(Partners value)
        throws IllegalArgumentException
    {
        // The string names _setPartners below, so the two must be renamed together. The flag is
        // true here and false in the NoValidation variant, which is the only difference between
        // them.
        assignValue("_setPartners", Partners.class, getPartners(), value, true);
    }

    public void setPartnersNoValidation(Partners value) {
        assignValue("_setPartners", Partners.class, getPartners(), value, false);
    }

    /**
     * Bypasses assignValue entirely. Callers that use it directly get neither validation nor
     * whatever else assignValue does with the old value.
     */
    public void _setPartners(Partners value) {
        super.setPartners(value);
        // A null value fails instanceof, so clearing the property stores null without touching any
        // parent link. The element that was replaced keeps its old parent reference.
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    @Override
    public Investigators getInvestigators() {
        return super.getInvestigators();
    }

    public synchronized Investigators getInvestigators(boolean ensureExistence) {
        if (ensureExistence&&(getInvestigators() == null)) {
            _setInvestigators(XmlElement.newInstance(Investigators.class));
        }
        return getInvestigators();
    }

    /** 
     * Sets the value of the investigators property.
     * 
     * @param value
     *     allowed object is
     *     {@link Investigators }
     */
    @Override
    public void setInvestigators(Investigators value)
        throws IllegalArgumentException
    {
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

    @Override
    public ExposureTime getTotalRequestedTime() {
        return super.getTotalRequestedTime();
    }

    /**
     * Works like getPartners(true), but an absent total requested time is filled with a new, empty
     * ExposureTime.
     */
    public synchronized ExposureTime getTotalRequestedTime(boolean ensureExistence) {
        if (ensureExistence&&(getTotalRequestedTime() == null)) {
            _setTotalRequestedTime(XmlElement.newInstance(ExposureTime.class));
        }
        return getTotalRequestedTime();
    }

    /** 
     * Sets the value of the totalRequestedTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExposureTime }
     */
    @Override
    public void setTotalRequestedTime(ExposureTime value)
        throws IllegalArgumentException
    {
        assignValue("_setTotalRequestedTime", ExposureTime.class, getTotalRequestedTime(), value, true);
    }

    public void setTotalRequestedTimeNoValidation(ExposureTime value) {
        assignValue("_setTotalRequestedTime", ExposureTime.class, getTotalRequestedTime(), value, false);
    }

    public void _setTotalRequestedTime(ExposureTime value) {
        super.setTotalRequestedTime(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /** 
     * Gets the value of the abstract property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     */
    @Override
    public String getAbstract() {
        return super.getAbstract();
    }

    /** 
     * Sets the value of the abstract property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     */
    @Override
    public void setAbstract(String value)
        throws IllegalArgumentException
    {
        // Strings are stored through the same assignValue path as element children, so validation
        // applies to the abstract as well.
        assignValue("_setAbstract", String.class, getAbstract(), value, true);
    }

    public void setAbstractNoValidation(String value) {
        assignValue("_setAbstract", String.class, getAbstract(), value, false);
    }

    /**
     * Keeps the same shape as the element setters. The cast to Object lets the instanceof test
     * compile for a String.
     */
    public void _setAbstract(String value) {
        super.setAbstract(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /** 
     * Gets the value of the title property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     */
    @Override
    public String getTitle() {
        return super.getTitle();
    }

    /** 
     * Sets the value of the title property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     */
    @Override
    public void setTitle(String value)
        throws IllegalArgumentException
    {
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

}
