package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Investigator;

/**
 * Fields are bound directly, so JAXB reads and writes the list without calling the getter. Code
 * added to an accessor does not run during unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InvestigatorsAux", propOrder = { "investigator" })
@XmlRootElement(namespace = "", name = "InvestigatorsAux")
public class InvestigatorsAux extends XmlElement {

	@javax.xml.bind.annotation.XmlElement(name = "Investigator")
	protected List<Investigator> investigator;

	/**
	 * Gets the value of the investigator property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE>
	 * method for the investigator property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getInvestigator().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Investigator }
	 * 
	 * 
	 */
	public List<Investigator> getInvestigator() {
		// The field stays null until this getter first runs. Other code should read the list
		// through here rather than through the field.
		if (investigator == null) {
			// The element name passed here matches the field's XML name, Investigator. Keep the
			// two in step if either changes.
			investigator = new XmlElementList<Investigator>(this, "Investigator");
		}
		return this.investigator;
	}

}
