/*
 * JAXB registry for the phase 2 HRS elements: Hrs, its calibration, calibration setup, config,
 * detector, procedure and nod-and-shuffle, plus the nested NodInterval. Each no-argument factory
 * builds its instance through XmlElement.newInstance, not new. Each one-argument overload wraps an
 * existing object in a JAXBElement with a global scope, using the matching qualified name declared
 * below. NodInterval gets only a builder and no element declaration, so it cannot be wrapped as a
 * top-level element here.
 */
package za.ac.jaldelio.hrs.datamodel.phase2.xml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import za.ac.jaldelio.datamodel.XmlElement;

@XmlRegistry
public class ObjectFactory {

	/**
	 * Each qualified name pairs the phase 2 namespace with an element name. It must match the name
	 * in the XmlElementDecl of its wrapping factory, or marshalled and declared names disagree.
	 */
	private final static QName _HrsProcedure_QNAME = new QName(
			"http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", "HrsProcedure");

	private final static QName _HrsCalibration_QNAME = new QName(
			"http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", "HrsCalibration");

	private final static QName _NodAndShuffle_QNAME = new QName(
			"http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", "NodAndShuffle");

	private final static QName _Hrs_QNAME = new QName(
			"http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", "Hrs");

	private final static QName _HrsConfig_QNAME = new QName(
			"http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", "HrsConfig");

	private final static QName _HrsDetector_QNAME = new QName(
			"http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", "HrsDetector");

	private final static QName _HrsCalibrationSetup_QNAME = new QName(
			"http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", "HrsCalibrationSetup");

	/**
	 * JAXB instantiates the registry reflectively, so it needs this public no-argument
	 * constructor.
	 */
	public ObjectFactory() {
	}

	public NodAndShuffle createNodAndShuffle() {
		// Builds through XmlElement.newInstance instead of the constructor. The other builders
		// below follow the same pattern.
		return XmlElement.newInstance(NodAndShuffle.class);
	}

	public HrsCalibration createHrsCalibration() {
		return XmlElement.newInstance(HrsCalibration.class);
	}

	public HrsConfig createHrsConfig() {
		return XmlElement.newInstance(HrsConfig.class);
	}

	public HrsDetector createHrsDetector() {
		return XmlElement.newInstance(HrsDetector.class);
	}

	public HrsProcedure createHrsProcedure() {
		return XmlElement.newInstance(HrsProcedure.class);
	}

	public Hrs createHrs() {
		return XmlElement.newInstance(Hrs.class);
	}

	public HrsCalibrationSetup createHrsCalibrationSetup() {
		return XmlElement.newInstance(HrsCalibrationSetup.class);
	}

	public NodAndShuffle.NodInterval createNodAndShuffleNodInterval() {
		// Factory for the nested class, named after outer and inner types. It has no matching
		// wrapping overload.
		return XmlElement.newInstance(NodAndShuffle.NodInterval.class);
	}

	/**
	 * Pairs the HrsProcedure element declaration with its qualified name, so JAXB can map that
	 * element to this class.
	 */
	@XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "HrsProcedure")
	public JAXBElement<HrsProcedure> createHrsProcedure(HrsProcedure value) {
		// A null scope makes JAXBElement treat the declaration as global. The wrapping overloads
		// below do the same for their own types.
		return new JAXBElement<HrsProcedure>(_HrsProcedure_QNAME,
				HrsProcedure.class, null, value);
	}

	@XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "HrsCalibration")
	public JAXBElement<HrsCalibration> createHrsCalibration(
			HrsCalibration value) {
		return new JAXBElement<HrsCalibration>(_HrsCalibration_QNAME,
				HrsCalibration.class, null, value);
	}

	@XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "NodAndShuffle")
	public JAXBElement<NodAndShuffle> createNodAndShuffle(NodAndShuffle value) {
		return new JAXBElement<NodAndShuffle>(_NodAndShuffle_QNAME,
				NodAndShuffle.class, null, value);
	}

	/**
	 * The phase 2 Hrs element lives in namespace version 1.1. The phase 1 Hrs element uses version
	 * 1.0, so the two wrappers produce different qualified names.
	 */
	@XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "Hrs")
	public JAXBElement<Hrs> createHrs(Hrs value) {
		return new JAXBElement<Hrs>(_Hrs_QNAME, Hrs.class, null, value);
	}

	@XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "HrsConfig")
	public JAXBElement<HrsConfig> createHrsConfig(HrsConfig value) {
		return new JAXBElement<HrsConfig>(_HrsConfig_QNAME, HrsConfig.class,
				null, value);
	}

	@XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "HrsDetector")
	public JAXBElement<HrsDetector> createHrsDetector(HrsDetector value) {
		return new JAXBElement<HrsDetector>(_HrsDetector_QNAME,
				HrsDetector.class, null, value);
	}

	/**
	 * Declares the HrsCalibrationSetup element so JAXB can unmarshal it into this class. The
	 * class's transient night flag is not part of the XML.
	 */
	@XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "HrsCalibrationSetup")
	public JAXBElement<HrsCalibrationSetup> createHrsCalibrationSetup(HrsCalibrationSetup value) {
		return new JAXBElement<HrsCalibrationSetup>(_HrsCalibrationSetup_QNAME, HrsCalibrationSetup.class,
				null, value);
	}

}
