package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb.LinkAux;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.7", name="LinkImpl")
public class LinkImpl extends LinkAux
{
	@Override
	public ElementReference getTo()
	{
		return super.getTo();
	}
	
	/**
	 * @param ensureExistence if true the element is instantiated, if not existing
	 * @return the element to
	 */
	public synchronized ElementReference getTo(boolean ensureExistence) {
		// The element is created through the validating setter, so this can throw
		// IllegalArgumentException. The lock only keeps concurrent callers of this method from
		// each creating an element; direct setTo calls are not covered.
		if(ensureExistence && getTo() == null) setTo(XmlElement.newInstance(ElementReference.class));
		return getTo();
	}
	
	@Override
	public void setTo(ElementReference value) throws IllegalArgumentException
	{
        // The name string must match _setTo below. The current reference is passed as the old
        // value.
        assignValue("_setTo", ElementReference.class, getTo(), value, true); 
	}
	
	/**
	 * Setter just to be called by the system without validation. Must not be used in code!
	 * A regular user should only use the validating setter, see {@link #setTo(ElementReference)}.
	 */
	public void setToNoValidation(ElementReference value)
	{
        // This differs from setTo only in the final false, which skips validation.
        assignValue("_setTo", ElementReference.class, getTo(), value, false);
	}

	/**
	 * Setter just to be called by the system. Must not be used in code!
	 */
	public void _setTo(ElementReference value)
	{
		// This writes straight to the superclass and bypasses assignValue.
		super.setTo(value);
	}	
	@Override
	public LinkType getLinkType()
	{
		return super.getLinkType();
	}
	
	@Override
	public void setLinkType(LinkType value) throws IllegalArgumentException
	{
        // The name string must match _setLinkType below, and the final true requests validation.
        assignValue("_setLinkType", LinkType.class, getLinkType(), value, true); 
	}
	
	/**
	 * Setter just to be called by the system without validation. Must not be used in code!
	 * A regular user should only use the validating setter, see {@link #setLinkType(LinkType)}.
	 */
	public void setLinkTypeNoValidation(LinkType value)
	{
        assignValue("_setLinkType", LinkType.class, getLinkType(), value, false);
	}

	/**
	 * Setter just to be called by the system. Must not be used in code!
	 */
	public void _setLinkType(LinkType value)
	{
		super.setLinkType(value);
	}	

}
