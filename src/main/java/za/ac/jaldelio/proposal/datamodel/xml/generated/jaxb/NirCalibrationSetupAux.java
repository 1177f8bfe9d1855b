package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.Nir;

/**
 * This class wraps a single Nir element. Fields are bound directly, so unmarshalling sets nir
 * without calling setNir.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NirCalibrationSetupAux", propOrder = { "nir" })
@XmlRootElement(namespace = "", name = "NirCalibrationSetupAux")
public class NirCalibrationSetupAux extends XmlElement {

	@javax.xml.bind.annotation.XmlElement(name = "Nir")
	protected Nir nir;

	/**
	 * Gets the value of the nir property.
	 * 
	 * @return possible object is {@link Nir }
	 * 
	 */
	public Nir getNir() {
		// This is null when the document has no Nir element.
		return nir;
	}

	/**
	 * Sets the value of the nir property.
	 * 
	 * @param value
	 *            allowed object is {@link Nir }
	 * 
	 */
	public void setNir(Nir value) {
		this.nir = value;
	}

}
