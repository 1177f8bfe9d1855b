package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Block;

/**
 * For submitting a list of proposal's instrument blocks in order to retrieve
 * server generated block codes.
 * 
 * <p>
 * Java class for BlockSubmissionAux complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="BlockSubmissionAux">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}Year"/>
 *         &lt;element ref="{}Semester"/>
 *         &lt;element ref="{}Block" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BlockSubmissionAux", propOrder = { "year", "semester",
		"block" })
@XmlRootElement(namespace = "", name = "BlockSubmissionAux")
public class BlockSubmissionAux extends XmlElement {

	// Year and Semester are unsignedInt, which runs from 0 to 4294967295 and exceeds the int
	// maximum of 2147483647, so both map to Long. Negative values fall outside the schema type.
	@javax.xml.bind.annotation.XmlElement(name = "Year")
	@XmlSchemaType(name = "unsignedInt")
	protected Long year;
	@javax.xml.bind.annotation.XmlElement(name = "Semester")
	@XmlSchemaType(name = "unsignedInt")
	protected Long semester;
	// Block keeps the default minOccurs of 1 with maxOccurs unbounded, so a submission whose list
	// is empty does not satisfy the schema.
	@javax.xml.bind.annotation.XmlElement(name = "Block")
	protected List<Block> block;

	/**
	 * Scheduling cycle year. Gets the value of the year property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getYear() {
		return year;
	}

	/**
	 * Sets the value of the year property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setYear(Long value) {
		this.year = value;
	}

	/**
	 * Scheduling semester. Gets the value of the semester property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getSemester() {
		return semester;
	}

	/**
	 * Sets the value of the semester property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setSemester(Long value) {
		this.semester = value;
	}

	/**
	 * Gets the value of the block property.
	 * 
	 * This accessor method returns a reference
	 * to the live list,
	 * not a snapshot. Therefore any
	 * modification you make to the
	 * returned list will be present inside the
	 * JAXB object.
	 * This is why there is not a <CODE>set</CODE>
	 * method for the block property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getBlock().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Block }
	 * 
	 * 
	 */
	public List<Block> getBlock() {
		// The list is created on first access, so callers can add Block entries without a null
		// check. It is built with this object and the element name used in the field's annotation.
		if (block == null) {
			block = new XmlElementList<Block>(this, "Block");
		}
		return this.block;
	}

}
