package za.ac.jaldelio.bvit.datamodel.phase1.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.bvit.datamodel.shared.xml.generated.BvitFilter;
import za.ac.jaldelio.datamodel.Phase1XmlElement;

/*
 * Bvit Helper Class (Auxiliary Class)
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase1/1.0", name = "BvitAux", propOrder = {
		"name",
		"filter"
})
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase1/1.0", name = "BvitAux")
public class BvitAux extends Phase1XmlElement {

	// With field access, JAXB reads and writes these fields directly, so unmarshalling never goes
	// through the validating setters in BvitImpl. The propOrder puts Name before Filter in the
	// XML.
	@XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase1/1.0", name = "Name")
	protected String name;
	@XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase1/1.0", name = "Filter")
	protected BvitFilter filter;
	// An attribute rather than a child element, so it is outside propOrder.
	@XmlAttribute(name = "id")
	protected String id;

	/** Default constructor */
	public BvitAux() { }

	/**
	 * Gets the value of the name property.
	 *
	 * @return
	 *		possible object is
	 *        {@link String }
	 *
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 *
	 * @param value
	 *		allowed object is
	 *        {@link String }
	 *
	 */
	public void setName(String value) {
		// Plain assignment with no check. A null value leaves the Name element out of the XML.
		this.name = value;
	}

	/**
	 * Gets the value of the filter property.
	 *
	 * @return
	 *		possible object is
	 *        {@link BvitFilter }
	 *
	 */
	public BvitFilter getFilter() {
		return filter;
	}

	/**
	 * Sets the value of the filter property.
	 *
	 * @param value
	 *		allowed object is
	 *        {@link BvitFilter }
	 *
	 */
	public void setFilter(BvitFilter value) {
		this.filter = value;
	}

	/**
	 * Gets the value of the id property.
	 *
	 * If this is null it is not serialized  in XML.
	 *
	 * @return
	 *		possible object is
	 *        {@link String }
	 *
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 *
	 * @param value
	 *		allowed object is
	 *        {@link String }
	 *
	 */
	public void setId(String value) {
		this.id = value;
	}
}
