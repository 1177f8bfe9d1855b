package za.ac.jaldelio.salticam.datamodel.phase1.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.salticam.datamodel.phase1.xml.Salticam;
import za.ac.jaldelio.salticam.datamodel.phase1.xml.generated.jaxb.SalticamAux;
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
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase1/1.3", name = "SalticamImpl")
public class SalticamImpl extends SalticamAux implements Referenceable {

	@Override
	public Salticam.Filters getFilters() {
		return super.getFilters();
	}

	/**
	 * Creates an empty Filters only when create is true and none is present, and stores it through
	 * the validating setFilters. With create false the result can still be null.
	 */
	public Salticam.Filters getFilters(boolean create) {
		if (create && (getFilters() == null)) {
			setFilters(XmlElement.newInstance(Salticam.Filters.class));
		}
		return getFilters();
	}

	@Override
	public void setFilters(Salticam.Filters value) throws IllegalArgumentException {
		// The current value is read before the change and passed along with the new one. The last
		// argument is true here and false in setFiltersNoValidation, which is the only difference
		// between the two.
		assignValue("_setFilters", Salticam.Filters.class, getFilters(), value, true);
	}

	public void setFiltersNoValidation(Salticam.Filters value) {
		assignValue("_setFilters", Salticam.Filters.class, getFilters(), value, false);
	}

	/**
	 * This is the method named by the string "_setFilters" above and the one that finally writes
	 * the field. If either name changes, the other must change with it.
	 */
	public void _setFilters(Salticam.Filters value) {
		super.setFilters(value);
	}

	@Override
	public DetMode getDetMode() {
		return super.getDetMode();
	}

	@Override
	public void setDetMode(DetMode value) throws IllegalArgumentException {
		// Same pattern as setFilters: the string must match _setDetMode, and true selects the
		// validating path.
		assignValue("_setDetMode", DetMode.class, getDetMode(), value, true);
	}

	public void setDetModeNoValidation(DetMode value) {
		assignValue("_setDetMode", DetMode.class, getDetMode(), value, false);
	}

	public void _setDetMode(DetMode value) {
		super.setDetMode(value);
	}

	@Override
	public String getName() {
		return super.getName();
	}

	@Override
	public void setName(String value) throws IllegalArgumentException {
		// The string "_setName" must keep matching the method below.
		assignValue("_setName", String.class, getName(), value, true);
	}

	public void setNameNoValidation(String value) {
		assignValue("_setName", String.class, getName(), value, false);
	}

	public void _setName(String value) {
		super.setName(value);
	}

	@Override
	public String getId() {
		return super.getId();
	}

	@Override
	public void setId(String value) throws IllegalArgumentException {
		assignValue("_setId", String.class, getId(), value, true);
	}

	public void setIdNoValidation(String value) {
		assignValue("_setId", String.class, getId(), value, false);
	}

	/**
	 * Unlike the other underscore setters, this one overrides a supertype method, so its name and
	 * signature cannot change here alone.
	 */
	@Override
	public void _setId(String value) {
		super.setId(value);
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
	@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase1/1.3", name = "FakeType-4")
	public static class FiltersImpl extends FiltersAux {

		/**
		 * The cast depends on the list being the XmlElementList that FiltersAux.getSalticamFilter
		 * creates when the field is null. The maxOccurs constraint repeats the schema's unbounded
		 * SalticamFilter sequence.
		 */
		@SuppressWarnings("unchecked")
		@Override
		@Constraints({ @Constraint(name = "maxOccurs", value = "unbounded") })
		public XmlElementList<Salticam.Filters.SalticamFilter> getSalticamFilter() {
			return (XmlElementList<Salticam.Filters.SalticamFilter>) super.getSalticamFilter();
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
		@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase1/1.3", name = "FakeType-5")
		public static class SalticamFilterImpl extends SalticamFilterAux {

			@Override
			public SalticamFilterName getFilter() {
				return super.getFilter();
			}

			@Override
			public void setFilter(SalticamFilterName value) throws IllegalArgumentException {
				// The string "_setFilter" must keep matching the method that writes the field, and
				// true selects the validating path.
				assignValue("_setFilter", SalticamFilterName.class, getFilter(), value, true);
			}

			public void setFilterNoValidation(SalticamFilterName value) {
				assignValue("_setFilter", SalticamFilterName.class, getFilter(), value, false);
			}

			public void _setFilter(SalticamFilterName value) {
				super.setFilter(value);
			}

		}

	}

}
