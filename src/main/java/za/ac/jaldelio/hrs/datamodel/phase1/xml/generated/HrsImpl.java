/*
 * Keeps the id attribute of HrsAux but sends public writes through assignValue, naming the
 * "_setId" method as the writer. _setId then stores the value straight into the inherited field.
 */
package za.ac.jaldelio.hrs.datamodel.phase1.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.hrs.datamodel.phase1.xml.generated.jaxb.HrsAux;

@XmlType(namespace="http://www.jaldelio.ac.za/PIPT/HRS/Phase1/1.0", name="HrsImpl")
public class HrsImpl extends HrsAux implements Referenceable {

	@Override
	public String getId() {
		// Reads the field held by HrsAux directly. Reads take no detour, unlike writes.
		return super.getId();
	}

	@Override
	public void setId(String id) throws IllegalArgumentException {
		// Passes the setter name, the value type, the current id, the new id and true. Any
		// IllegalArgumentException surfaces from assignValue.
		assignValue("_setId", String.class, getId(), id, true);
	}

	public void setIdNoValidation(String id) {
		// Same call as setId except that the last argument is false.
		assignValue("_setId", String.class, getId(), id, false);
	}

	@Override
	public void _setId(String id) {
		// Calls super.setId, so the store skips this class's setId override. That override routes
		// back through assignValue.
		super.setId(id);
	}
}
