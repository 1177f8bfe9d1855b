/*
 * Layers two kinds of setter over the plain name, filter and id fields of BvitAux. The public
 * setters pass their work to the inherited assignValue, along with the name of the underscore
 * setter as a string, the property type, the current value read through the getter, the new value
 * and a flag. The underscore setters write straight to the parent field.
 */
package za.ac.jaldelio.bvit.datamodel.phase1.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.bvit.datamodel.phase1.xml.generated.jaxb.BvitAux;
import za.ac.jaldelio.bvit.datamodel.shared.xml.generated.BvitFilter;
import za.ac.jaldelio.datamodel.Referenceable;

@XmlType(
		namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase1/1.0",
		name = "BvitImpl")
public class BvitImpl extends BvitAux implements Referenceable {

	public BvitFilter getFilter() {
		return super.getFilter();
	}

	/**
	 * Differs from setFilterNoValidation only in passing true as the last argument; the name and
	 * id setters follow the same pattern.
	 */
	public void setFilter(BvitFilter value) throws IllegalArgumentException {
		assignValue("_setFilter", BvitFilter.class, this.getFilter(), value, true);
	}

	public void setFilterNoValidation(BvitFilter value) {
		assignValue("_setFilter", BvitFilter.class, this.getFilter(), value, false);
	}

	public void _setFilter(BvitFilter value) {
		super.setFilter(value);
	}

	public String getName() {
		return super.getName();
	}

	public void setName(String value) throws IllegalArgumentException {
		assignValue("_setName", String.class, this.getName(), value, true);
	}

	public void setNameNoValidation(String value) {
		assignValue("_setName", String.class, this.getName(), value, false);
	}

	public void _setName(String value) {
		super.setName(value);
	}

	public String getId() {
		return super.getId();
	}

	public void setId(String value) throws IllegalArgumentException {
		assignValue("_setId", String.class, this.getId(), value, true);
	}

	public void setIdNoValidation(String value) {
		assignValue("_setId", String.class, this.getId(), value, false);
	}

	public void _setId(String value) {
		super.setId(value);
	}


}
