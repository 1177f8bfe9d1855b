/*
 * Extends the JAXB-bound SalticamAux with one accessor pattern for each Salticam property: name,
 * procedure, detector, minimum SN, in-calibration flag, cycles and dithering, plus two calibration
 * lists. Each public setter passes a method name, the property type, the current value and the new
 * value to the inherited assignValue. setX passes true as the last flag and setXNoValidation
 * passes false. The _setX method that each call names stores the value through the superclass and,
 * when the value is an XmlElement, makes this object its parent. For child elements, getX(true)
 * creates a missing child with XmlElement.newInstance and attaches it through _setX.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Dithering;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamDetector;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamProcedure;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.SalticamAux;

/**
 * Maps this subclass to its own JAXB type name, SalticamImpl, in the empty namespace.
 */
@XmlType(namespace = "", name = "SalticamImpl" )
public class SalticamImpl extends SalticamAux {
	@Override
	public String getName() {
		return super.getName();
	}
	
	@Override
	public void setName(String name) throws IllegalArgumentException {
		// The first argument names _setName below as a plain string, which the compiler does not
		// check, so renaming that method means changing this string too.
		assignValue("_setName", String.class, getName(), name, true);
	}
	
	public void setNameNoValidation(String name) {
		// Same call as setName except that the last flag is false, which is the only difference
		// between the two setters.
		assignValue("_setName", String.class, getName(), name, false);
	}
	
	/**
	 * Writes through the superclass setter without going through assignValue; the (Object) casts
	 * let the shared parent-linking line compile for any property type.
	 */
	public void _setName(String name) {
		super.setName(name);
		if ((Object) name instanceof XmlElement) ((XmlElement) (Object) name)._setParent(this);
	}

	/**
	 * minOccurs 0 and maxOccurs unbounded record, as metadata on the getter, that the list may be
	 * empty or of any length; this class does not enforce them.
	 */
	@Override
	@Constraints( { @Constraint( name = "minOccurs", value= "0" ), @Constraint( name = "maxOccurs", value= "unbounded" ) } )
	public XmlElementList<SalticamCalibration> getSalticamNonChargedCalibration() {
		// The cast to XmlElementList is unchecked, so it throws ClassCastException if the
		// inherited getter returns some other list type.
		return (XmlElementList<SalticamCalibration>)super.getSalticamNonChargedCalibration();
	}

	@Override
	public SalticamProcedure getSalticamProcedure() {
		return super.getSalticamProcedure();
	}
	
	/**
	 * Synchronized on this object, so two threads calling with true create at most one procedure;
	 * the setters in this class do not take that lock. With false it returns whatever the plain
	 * getter returns, possibly null.
	 */
	public synchronized SalticamProcedure getSalticamProcedure(boolean forceCreate) {
		// The new child is stored through _setSalticamProcedure rather than the setter, so
		// assignValue is skipped but the parent link is still made.
		if (forceCreate && getSalticamProcedure() == null) _setSalticamProcedure(XmlElement.newInstance(SalticamProcedure.class));
		return getSalticamProcedure();
	}
	
	@Override
	public void setSalticamProcedure(SalticamProcedure salticamProcedure) throws IllegalArgumentException {
		assignValue("_setSalticamProcedure", SalticamProcedure.class, getSalticamProcedure(), salticamProcedure, true);
	}
	
	public void setSalticamProcedureNoValidation(SalticamProcedure salticamProcedure) {
		assignValue("_setSalticamProcedure", SalticamProcedure.class, getSalticamProcedure(), salticamProcedure, false);
	}
	
	/**
	 * A procedure that is an XmlElement gets this object as its parent, which ties it into the
	 * tree.
	 */
	public void _setSalticamProcedure(SalticamProcedure salticamProcedure) {
		super.setSalticamProcedure(salticamProcedure);
		if (salticamProcedure instanceof XmlElement) ((XmlElement) salticamProcedure)._setParent(this);
	}
	
	@Override
	public SalticamDetector getSalticamDetector() {
		return super.getSalticamDetector();
	}
	
	/**
	 * Same lazy creation as getSalticamProcedure(boolean), under the same lock, for the detector
	 * child.
	 */
	public synchronized SalticamDetector getSalticamDetector(boolean forceCreate) {
		if (forceCreate && getSalticamDetector() == null) _setSalticamDetector(XmlElement.newInstance(SalticamDetector.class));
		return getSalticamDetector();
	}
	
	@Override
	public void setSalticamDetector(SalticamDetector salticamDetector) throws IllegalArgumentException {
		assignValue("_setSalticamDetector", SalticamDetector.class, getSalticamDetector(), salticamDetector, true);
	}
	
	public void setSalticamDetectorNoValidation(SalticamDetector salticamDetector) {
		assignValue("_setSalticamDetector", SalticamDetector.class, getSalticamDetector(), salticamDetector, false);
	}
	
	/**
	 * Also called directly by getSalticamDetector(true) to store a newly created detector.
	 */
	public void _setSalticamDetector(SalticamDetector salticamDetector) {
		super.setSalticamDetector(salticamDetector);
		if (salticamDetector instanceof XmlElement) ((XmlElement) salticamDetector)._setParent(this);
	}

	@Override
	public Long getMinimumSN() {
		return super.getMinimumSN();
	}
	
	@Override
	public void setMinimumSN(Long minimumSN) throws IllegalArgumentException {
		// The current value is read through getMinimumSN and passed as the old value beside the
		// new one.
		assignValue("_setMinimumSN", Long.class, getMinimumSN(), minimumSN, true);
	}
	
	public void setMinimumSNNoValidation(Long minimumSN) {
		assignValue("_setMinimumSN", Long.class, getMinimumSN(), minimumSN, false);
	}
	
	public void _setMinimumSN(Long minimumSN) {
		super.setMinimumSN(minimumSN);
		if ((Object) minimumSN instanceof XmlElement) ((XmlElement) (Object) minimumSN)._setParent(this);
	}

	@Override
	public Boolean isInCalibration() {
		return super.isInCalibration();
	}
	
	@Override
	public void setInCalibration(Boolean inCalibration) throws IllegalArgumentException {
		// The current flag comes from isInCalibration, the Boolean getter, rather than a
		// get-prefixed method.
		assignValue("_setInCalibration", Boolean.class, isInCalibration(), inCalibration, true);
	}
	
	public void setInCalibrationNoValidation(Boolean inCalibration) {
		assignValue("_setInCalibration", Boolean.class, isInCalibration(), inCalibration, false);
	}
	
	public void _setInCalibration(Boolean inCalibration) {
		super.setInCalibration(inCalibration);
		if ((Object) inCalibration instanceof XmlElement) ((XmlElement) (Object) inCalibration)._setParent(this);
	}

	/**
	 * A second calibration list with the same occurrence metadata and the same unchecked cast as
	 * the non-charged list.
	 */
	@Override
	@Constraints( { @Constraint( name = "minOccurs", value= "0" ), @Constraint( name = "maxOccurs", value= "unbounded" ) } )
	public XmlElementList<SalticamCalibration> getSalticamCalibration() {
		return (XmlElementList<SalticamCalibration>)super.getSalticamCalibration();
	}

	/**
	 * minOccurs 0 marks dithering as optional in the schema; getDithering(true) is the way to
	 * obtain one when it is absent.
	 */
	@Override
	@Constraints(  @Constraint( name = "minOccurs", value= "0" ) )
	public Dithering getDithering() {
		return super.getDithering();
	}
	
	/**
	 * Creates and attaches a Dithering only when forceCreate is true and none is set; an existing
	 * one is returned unchanged.
	 */
	public synchronized Dithering getDithering(boolean forceCreate) {
		if (forceCreate && getDithering() == null) _setDithering(XmlElement.newInstance(Dithering.class));
		return getDithering();
	}
	
	@Override
	public void setDithering(Dithering dithering) throws IllegalArgumentException {
		assignValue("_setDithering", Dithering.class, getDithering(), dithering, true);
	}
	
	public void setDitheringNoValidation(Dithering dithering) {
		assignValue("_setDithering", Dithering.class, getDithering(), dithering, false);
	}
	
	public void _setDithering(Dithering dithering) {
		super.setDithering(dithering);
		if (dithering instanceof XmlElement) ((XmlElement) dithering)._setParent(this);
	}

	@Override
	public Long getCycles() {
		return super.getCycles();
	}
	
	@Override
	public void setCycles(Long cycles) throws IllegalArgumentException {
		// Cycles is a Long scalar, so the call follows the same pattern as setMinimumSN.
		assignValue("_setCycles", Long.class, getCycles(), cycles, true);
	}
	
	public void setCyclesNoValidation(Long cycles) {
		assignValue("_setCycles", Long.class, getCycles(), cycles, false);
	}
	
	public void _setCycles(Long cycles) {
		super.setCycles(cycles);
		if ((Object) cycles instanceof XmlElement) ((XmlElement) (Object) cycles)._setParent(this);
	}

}
