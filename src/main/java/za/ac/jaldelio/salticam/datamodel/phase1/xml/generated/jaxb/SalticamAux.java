package za.ac.jaldelio.salticam.datamodel.phase1.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase1XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.salticam.datamodel.phase1.xml.Salticam;
import za.ac.jaldelio.salticam.datamodel.shared.xml.generated.DetMode;
import za.ac.jaldelio.shared.datamodel.xml.generated.SalticamFilterName;

/**
 * <p>
 * Java class for Salticam complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Salticam">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.jaldelio.ac.za/PIPT/Common/Datamodel/Phase1/1.3}Instrument">
 *       &lt;sequence minOccurs="0">
 *         &lt;element name="Filters" type="{http://www.jaldelio.ac.za/PIPT/Salticam/Phase1/1.3}Salticam.Filters" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase1/1.3", name = "SalticamAux", propOrder = { "name",
		"filters", "detMode", })
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase1/1.3", name = "SalticamAux")
public class SalticamAux extends Phase1XmlElement {

	// With FIELD access, JAXB reads and writes these fields directly and never goes through the
	// setters, so the assignValue path in SalticamImpl is skipped while unmarshalling. Elements
	// are written in propOrder order: Name, Filters, DetMode. A new element field has to be added
	// to propOrder, or JAXB will refuse the class.
	@XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase1/1.3", name = "Name")
	protected String name;
	// Null when the document has no Filters element, because the schema allows it to be absent.
	@XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase1/1.3", name = "Filters")
	protected Salticam.Filters filters;
	@XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase1/1.3", name = "DetMode")
	protected DetMode detMode;
	// This is an XML attribute, not an element, so it does not appear in propOrder.
	@XmlAttribute(name = "id")
	protected String id;

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the filters property.
	 * 
	 * @return possible object is {@link Salticam.Filters }
	 * 
	 */
	public Salticam.Filters getFilters() {
		return filters;
	}

	/**
	 * Sets the value of the filters property.
	 * 
	 * @param value
	 *            allowed object is {@link Salticam.Filters }
	 * 
	 */
	public void setFilters(Salticam.Filters value) {
		this.filters = value;
	}

	/**
	 * Gets the value of the detMode property.
	 * 
	 * @return possible object is
	 *         {@link za.ac.jaldelio.salticam.datamodel.shared.xml.generated.
	 *         DetMode }
	 * 
	 */
	public DetMode getDetMode() {
		return detMode;
	}

	/**
	 * Sets the value of the detMode property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link za.ac.jaldelio.salticam.datamodel.shared.xml.generated.
	 *            DetMode }
	 * 
	 */
	public void setDetMode(DetMode value) {
		this.detMode = value;
	}

	/**
	 * Gets the value of the id property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setId(String value) {
		this.id = value;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained
	 * within this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;extension base="{http://www.jaldelio.ac.za/PIPT/Common/Datamodel/Phase1/1.3}XmlElement">
	 *       &lt;sequence maxOccurs="unbounded" minOccurs="0">
	 *         &lt;element name="SalticamFilter" type="{http://www.jaldelio.ac.za/PIPT/Salticam/Phase1/1.3}Salticam.Filters.SalticamFilter"/>
	 *       &lt;/sequence>
	 *     &lt;/extension>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase1/1.3", name = "FakeType-1", propOrder = { "salticamFilter", })
	public static class FiltersAux extends Phase1XmlElement {

		// Stays null until getSalticamFilter is first called; there is no setter, so the list is
		// changed in place.
		@XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase1/1.3", name = "SalticamFilter")
		protected List<Salticam.Filters.SalticamFilter> salticamFilter;

		/**
		 * Gets the value of the salticamFilter property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside the JAXB object. This is why there is not a
		 * <CODE>set</CODE> method for the salticamFilter property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getSalticamFilter().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link Salticam.Filters.SalticamFilter }
		 * 
		 * 
		 */
		public List<Salticam.Filters.SalticamFilter> getSalticamFilter() {
			// Created lazily on first access, so the getter never returns null. A Filters element
			// without any SalticamFilter children yields an empty list. The list is given this
			// object as its owner and SalticamFilter as its element name.
			if (salticamFilter == null) {
				salticamFilter = new XmlElementList<Salticam.Filters.SalticamFilter>(this, "SalticamFilter");
			}
			return this.salticamFilter;
		}

		/**
		 * <p>
		 * Java class for anonymous complex type.
		 * 
		 * <p>
		 * The following schema fragment specifies the expected content
		 * contained within this class.
		 * 
		 * <pre>
		 * &lt;complexType>
		 *   &lt;complexContent>
		 *     &lt;extension base="{http://www.jaldelio.ac.za/PIPT/Common/Datamodel/Phase1/1.3}XmlElement">
		 *       &lt;sequence>
		 *         &lt;element name="Filter" type="{http://www.jaldelio.ac.za/PIPT/Shared/Datamodel/1.3}SalticamFilterName"/>
		 *       &lt;/sequence>
		 *     &lt;/extension>
		 *   &lt;/complexContent>
		 * &lt;/complexType>
		 * </pre>
		 * 
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase1/1.3", name = "FakeType-2", propOrder = { "filter", })
		public static class SalticamFilterAux extends Phase1XmlElement {

			// The schema requires exactly one Filter per SalticamFilter, but nothing in this class
			// rejects null.
			@XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase1/1.3", name = "Filter")
			protected SalticamFilterName filter;

			/**
			 * Gets the value of the filter property.
			 * 
			 * @return possible object is {@link SalticamFilterName }
			 * 
			 */
			public SalticamFilterName getFilter() {
				return filter;
			}

			/**
			 * Sets the value of the filter property.
			 * 
			 * @param value
			 *            allowed object is {@link SalticamFilterName }
			 * 
			 */
			public void setFilter(SalticamFilterName value) {
				this.filter = value;
			}

		}

	}

}
