/*
 * Registers the proposal data model's XML elements with JAXB and hands out instances of its
 * classes. Most names are shared by two overloads. A no-argument createX passes the class literal
 * to XmlElement.newInstance and returns the result. A one-argument createX(X) wraps a given object
 * in a JAXBElement named by one of the static QName constants. Callers build and fill an object
 * with the first kind, then wrap it with the second when an element name must travel with the
 * value. JAXB reads the @XmlElementDecl annotations to map incoming tags back to these types, and
 * the class keeps no mutable state.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.xml.AngularSpeed;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.BlockCode;
import za.ac.jaldelio.proposal.datamodel.xml.BlockVisit;
import za.ac.jaldelio.proposal.datamodel.xml.Bvit;
import za.ac.jaldelio.proposal.datamodel.xml.BvitCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.BvitCalibrationSetup;
import za.ac.jaldelio.proposal.datamodel.xml.BvitIrisSize;
import za.ac.jaldelio.proposal.datamodel.xml.Coordinates;
import za.ac.jaldelio.proposal.datamodel.xml.CoordinatesTable;
import za.ac.jaldelio.proposal.datamodel.xml.Declination;
import za.ac.jaldelio.proposal.datamodel.xml.DetailInformation;
import za.ac.jaldelio.proposal.datamodel.xml.Dithering;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.ExternalFunding;
import za.ac.jaldelio.proposal.datamodel.xml.FindingChart;
import za.ac.jaldelio.proposal.datamodel.xml.HorizonsEphemerides;
import za.ac.jaldelio.proposal.datamodel.xml.Hrs;
import za.ac.jaldelio.proposal.datamodel.xml.HrsCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.HrsCalibrationSetup;
import za.ac.jaldelio.proposal.datamodel.xml.HrsConfig;
import za.ac.jaldelio.proposal.datamodel.xml.HrsDetector;
import za.ac.jaldelio.proposal.datamodel.xml.HrsExposurePattern;
import za.ac.jaldelio.proposal.datamodel.xml.HrsFibreSeparation;
import za.ac.jaldelio.proposal.datamodel.xml.HrsNodAndShuffle;
import za.ac.jaldelio.proposal.datamodel.xml.HrsProcedure;
import za.ac.jaldelio.proposal.datamodel.xml.Institute;
import za.ac.jaldelio.proposal.datamodel.xml.InstrumentSimulation;
import za.ac.jaldelio.proposal.datamodel.xml.IntendedFor;
import za.ac.jaldelio.proposal.datamodel.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.xml.Investigators;
import za.ac.jaldelio.proposal.datamodel.xml.MagnitudeRange;
import za.ac.jaldelio.proposal.datamodel.xml.MaximumLunarPhase;
import za.ac.jaldelio.proposal.datamodel.xml.Nir;
import za.ac.jaldelio.proposal.datamodel.xml.NirArc;
import za.ac.jaldelio.proposal.datamodel.xml.NirCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.NirCalibrationFlat;
import za.ac.jaldelio.proposal.datamodel.xml.NirCalibrationSetup;
import za.ac.jaldelio.proposal.datamodel.xml.NirConfig;
import za.ac.jaldelio.proposal.datamodel.xml.NirDetector;
import za.ac.jaldelio.proposal.datamodel.xml.NirDitherOffset;
import za.ac.jaldelio.proposal.datamodel.xml.NirDitherPattern;
import za.ac.jaldelio.proposal.datamodel.xml.NirDitherStep;
import za.ac.jaldelio.proposal.datamodel.xml.NirGratingAngle;
import za.ac.jaldelio.proposal.datamodel.xml.NirProcedure;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.Outreach;
import za.ac.jaldelio.proposal.datamodel.xml.P1BasicDetails;
import za.ac.jaldelio.proposal.datamodel.xml.P1Bvit;
import za.ac.jaldelio.proposal.datamodel.xml.P1Hrs;
import za.ac.jaldelio.proposal.datamodel.xml.P1InstrumentConfiguration;
import za.ac.jaldelio.proposal.datamodel.xml.P1Nir;
import za.ac.jaldelio.proposal.datamodel.xml.P1Observation;
import za.ac.jaldelio.proposal.datamodel.xml.P1ObservingConditions;
import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.P1Rss;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssFabryPerot;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssImaging;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssMode;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssPredefinedMask;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssDalneTra;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssSpectroscopy;
import za.ac.jaldelio.proposal.datamodel.xml.P1Salticam;
import za.ac.jaldelio.proposal.datamodel.xml.P1TargetOfOpportunity;
import za.ac.jaldelio.proposal.datamodel.xml.P1TimeRequest;
import za.ac.jaldelio.proposal.datamodel.xml.Partner;
import za.ac.jaldelio.proposal.datamodel.xml.Partners;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.PeriodicTargetEphemeris;
import za.ac.jaldelio.proposal.datamodel.xml.Phase1Info;
import za.ac.jaldelio.proposal.datamodel.xml.PhaseConstraint;
import za.ac.jaldelio.proposal.datamodel.xml.PipelineConfig;
import za.ac.jaldelio.proposal.datamodel.xml.Pointing;
import za.ac.jaldelio.proposal.datamodel.xml.Pool;
import za.ac.jaldelio.proposal.datamodel.xml.PoolRule;
import za.ac.jaldelio.proposal.datamodel.xml.PreviousProposal;
import za.ac.jaldelio.proposal.datamodel.xml.ProperMotionAndEpoch;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;
import za.ac.jaldelio.proposal.datamodel.xml.ReferenceStar;
import za.ac.jaldelio.proposal.datamodel.xml.RelatedThesis;
import za.ac.jaldelio.proposal.datamodel.xml.RightAscension;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.RssCalibrationSetup;
import za.ac.jaldelio.proposal.datamodel.xml.RssConfig;
import za.ac.jaldelio.proposal.datamodel.xml.RssDetector;
import za.ac.jaldelio.proposal.datamodel.xml.RssEtalonPattern;
import za.ac.jaldelio.proposal.datamodel.xml.RssEtalonWavelength;
import za.ac.jaldelio.proposal.datamodel.xml.RssFabryPerot;
import za.ac.jaldelio.proposal.datamodel.xml.RssFabryPerotCalibrationRegion;
import za.ac.jaldelio.proposal.datamodel.xml.RssGratingAngle;
import za.ac.jaldelio.proposal.datamodel.xml.RssImaging;
import za.ac.jaldelio.proposal.datamodel.xml.RssMode;
import za.ac.jaldelio.proposal.datamodel.xml.RssPolarimetry;
import za.ac.jaldelio.proposal.datamodel.xml.RssPredefinedMask;
import za.ac.jaldelio.proposal.datamodel.xml.RssProcedure;
import za.ac.jaldelio.proposal.datamodel.xml.RssSMI;
import za.ac.jaldelio.proposal.datamodel.xml.RssDalneTra;
import za.ac.jaldelio.proposal.datamodel.xml.RssSpectroscopy;
import za.ac.jaldelio.proposal.datamodel.xml.RssWaveplatePattern;
import za.ac.jaldelio.proposal.datamodel.xml.Salticam;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamCalibrationSetup;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamDetector;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamFilterArray;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamProcedure;
import za.ac.jaldelio.proposal.datamodel.xml.ScientificJustification;
import za.ac.jaldelio.proposal.datamodel.xml.SeeingConstraint;
import za.ac.jaldelio.proposal.datamodel.xml.SeeingValue;
import za.ac.jaldelio.proposal.datamodel.xml.SemesterExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.SubBlock;
import za.ac.jaldelio.proposal.datamodel.xml.SubSubBlock;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.TargetOfOpportunity;
import za.ac.jaldelio.proposal.datamodel.xml.Targets;
import za.ac.jaldelio.proposal.datamodel.xml.TelescopeConfig;
import za.ac.jaldelio.proposal.datamodel.xml.TimeAllocation;
import za.ac.jaldelio.proposal.datamodel.xml.TimeRestriction;
import za.ac.jaldelio.proposal.datamodel.xml.TimeTransfer;
import za.ac.jaldelio.proposal.datamodel.xml.Wait;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the za.ac.jaldelio.proposal.datamodel.xml.generated package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _P1Proposal_QNAME = new QName("", "P1Proposal");
    /**
     * Proposal and P1Proposal get separate names, so the tag in a document decides which of the
     * two classes JAXB builds. Every local part in this list equals the type name in its field,
     * except the P1RssSlitMask entry further down.
     */
    private final static QName _Proposal_QNAME = new QName("", "Proposal");
    /**
     * P1TargetOfOpportunity and TargetOfOpportunity are two distinct elements bound to two
     * distinct classes. The same P1-prefixed versus plain split recurs for the instrument groups
     * below.
     */
    private final static QName _P1TargetOfOpportunity_QNAME = new QName("", "P1TargetOfOpportunity");
    private final static QName _P1ObservingConditions_QNAME = new QName("", "P1ObservingConditions");
    private final static QName _P1Observation_QNAME = new QName("", "P1Observation");
    private final static QName _P1InstrumentConfiguration_QNAME = new QName("", "P1InstrumentConfiguration");
    private final static QName _P1TimeRequest_QNAME = new QName("", "P1TimeRequest");
    private final static QName _P1BasicDetails_QNAME = new QName("", "P1BasicDetails");
    private final static QName _ProposalSemester_QNAME = new QName("", "ProposalSemester");
    private final static QName _TargetOfOpportunity_QNAME = new QName("", "TargetOfOpportunity");
    /**
     * PayloadConfig, TelescopeConfig and PipelineConfig are independent global names. Any
     * containment among them is set by the data classes, since this registry only pairs names with
     * types.
     */
    private final static QName _PayloadConfig_QNAME = new QName("", "PayloadConfig");
    private final static QName _TelescopeConfig_QNAME = new QName("", "TelescopeConfig");
    private final static QName _TimeRestriction_QNAME = new QName("", "TimeRestriction");
    private final static QName _PhaseConstraint_QNAME = new QName("", "PhaseConstraint");
    private final static QName _SeeingConstraint_QNAME = new QName("", "SeeingConstraint");
    private final static QName _Acquisition_QNAME = new QName("", "Acquisition");
    private final static QName _ReferenceStar_QNAME = new QName("", "ReferenceStar");
    private final static QName _Observation_QNAME = new QName("", "Observation");
    private final static QName _Pointing_QNAME = new QName("", "Pointing");
    /**
     * Block, SubBlock and SubSubBlock are three separate global names here. Whatever nesting holds
     * between them in a document comes from the classes, not from these constants.
     */
    private final static QName _Block_QNAME = new QName("", "Block");
    private final static QName _Wait_QNAME = new QName("", "Wait");
    private final static QName _SubBlock_QNAME = new QName("", "SubBlock");
    private final static QName _SubSubBlock_QNAME = new QName("", "SubSubBlock");
    private final static QName _PipelineConfig_QNAME = new QName("", "PipelineConfig");
    private final static QName _Pool_QNAME = new QName("", "Pool");
    private final static QName _PoolRule_QNAME = new QName("", "PoolRule");
    /**
     * Phase1Info is spelled out in full, unlike the P1 prefix on neighbouring names, and the XML
     * tag uses exactly this spelling.
     */
    private final static QName _Phase1Info_QNAME = new QName("", "Phase1Info");
    private final static QName _TimeAllocation_QNAME = new QName("", "TimeAllocation");
    private final static QName _TimeTransfer_QNAME = new QName("", "TimeTransfer");
    private final static QName _BlockVisit_QNAME = new QName("", "BlockVisit");
    private final static QName _BlockCode_QNAME = new QName("", "BlockCode");
    private final static QName _DetailInformation_QNAME = new QName("", "DetailInformation");
    private final static QName _Investigators_QNAME = new QName("", "Investigators");
    /**
     * Investigators and Investigator differ only by the trailing s, and each is its own element
     * bound to its own class. Mixing up the two constants would give a wrapper a tag that reading
     * maps to the other type.
     */
    private final static QName _Investigator_QNAME = new QName("", "Investigator");
    private final static QName _Partners_QNAME = new QName("", "Partners");
    private final static QName _Partner_QNAME = new QName("", "Partner");
    private final static QName _Institute_QNAME = new QName("", "Institute");
    private final static QName _ScientificJustification_QNAME = new QName("", "ScientificJustification");
    private final static QName _RelatedThesis_QNAME = new QName("", "RelatedThesis");
    private final static QName _ExternalFunding_QNAME = new QName("", "ExternalFunding");
    private final static QName _PreviousProposal_QNAME = new QName("", "PreviousProposal");
    private final static QName _Targets_QNAME = new QName("", "Targets");
    private final static QName _Target_QNAME = new QName("", "Target");
    private final static QName _MagnitudeRange_QNAME = new QName("", "MagnitudeRange");
    private final static QName _PeriodicTargetEphemeris_QNAME = new QName("", "PeriodicTargetEphemeris");
    private final static QName _FindingChart_QNAME = new QName("", "FindingChart");
    private final static QName _MaximumLunarPhase_QNAME = new QName("", "MaximumLunarPhase");
    private final static QName _SeeingValue_QNAME = new QName("", "SeeingValue");
    private final static QName _InstrumentSimulation_QNAME = new QName("", "InstrumentSimulation");
    private final static QName _Outreach_QNAME = new QName("", "Outreach");
    /**
     * From here the instrument constants come in pairs, one P1-prefixed and one plain, for
     * Salticam, Rss, Hrs, Nir and Bvit. Each name in a pair is bound to its own class.
     */
    private final static QName _P1Salticam_QNAME = new QName("", "P1Salticam");
    private final static QName _Salticam_QNAME = new QName("", "Salticam");
    private final static QName _SalticamDetector_QNAME = new QName("", "SalticamDetector");
    private final static QName _SalticamProcedure_QNAME = new QName("", "SalticamProcedure");
    private final static QName _SalticamFilterArray_QNAME = new QName("", "SalticamFilterArray");
    private final static QName _SalticamCalibration_QNAME = new QName("", "SalticamCalibration");
    private final static QName _SalticamCalibrationSetup_QNAME = new QName("", "SalticamCalibrationSetup");
    private final static QName _P1Rss_QNAME = new QName("", "P1Rss");
    private final static QName _P1RssMode_QNAME = new QName("", "P1RssMode");
    private final static QName _P1RssImaging_QNAME = new QName("", "P1RssImaging");
    private final static QName _P1RssSpectroscopy_QNAME = new QName("", "P1RssSpectroscopy");
    private final static QName _P1RssDalneTra_QNAME = new QName("", "P1RssSlitMask");
    private final static QName _P1RssPredefinedMask_QNAME = new QName("", "P1RssPredefinedMask");
    private final static QName _P1RssFabryPerot_QNAME = new QName("", "P1RssFabryPerot");
    private final static QName _Rss_QNAME = new QName("", "Rss");
    private final static QName _RssProcedure_QNAME = new QName("", "RssProcedure");
    private final static QName _RssConfig_QNAME = new QName("", "RssConfig");
    private final static QName _RssMode_QNAME = new QName("", "RssMode");
    private final static QName _RssImaging_QNAME = new QName("", "RssImaging");
    private final static QName _RssSpectroscopy_QNAME = new QName("", "RssSpectroscopy");
    private final static QName _RssFabryPerot_QNAME = new QName("", "RssFabryPerot");
    private final static QName _RssPolarimetry_QNAME = new QName("", "RssPolarimetry");
    /**
     * Unlike its P1 counterpart, this element's local part matches the class name RssDalneTra. The
     * two related types therefore follow different spelling rules in XML.
     */
    private final static QName _RssDalneTra_QNAME = new QName("", "RssDalneTra");
    private final static QName _RssPredefinedMask_QNAME = new QName("", "RssPredefinedMask");
    private final static QName _RssSMI_QNAME = new QName("", "RssSMI");
    private final static QName _RssWaveplatePattern_QNAME = new QName("", "RssWaveplatePattern");
    private final static QName _RssFabryPerotCalibrationRegion_QNAME = new QName("", "RssFabryPerotCalibrationRegion");
    private final static QName _RssDetector_QNAME = new QName("", "RssDetector");
    private final static QName _RssCalibration_QNAME = new QName("", "RssCalibration");
    private final static QName _RssCalibrationSetup_QNAME = new QName("", "RssCalibrationSetup");
    private final static QName _RssGratingAngle_QNAME = new QName("", "RssGratingAngle");
    private final static QName _RssEtalonPattern_QNAME = new QName("", "RssEtalonPattern");
    private final static QName _RssEtalonWavelength_QNAME = new QName("", "RssEtalonWavelength");
    /**
     * Hrs, Nir and Bvit follow the same P1/plain pairing as the Salticam and Rss groups above.
     * Each group then lists its detector, configuration, procedure and calibration names as
     * separate elements.
     */
    private final static QName _P1Hrs_QNAME = new QName("", "P1Hrs");
    private final static QName _Hrs_QNAME = new QName("", "Hrs");
    private final static QName _HrsDetector_QNAME = new QName("", "HrsDetector");
    private final static QName _HrsConfig_QNAME = new QName("", "HrsConfig");
    private final static QName _HrsNodAndShuffle_QNAME = new QName("", "HrsNodAndShuffle");
    private final static QName _HrsFibreSeparation_QNAME = new QName("", "HrsFibreSeparation");
    private final static QName _HrsProcedure_QNAME = new QName("", "HrsProcedure");
    private final static QName _HrsExposurePattern_QNAME = new QName("", "HrsExposurePattern");
    private final static QName _HrsCalibration_QNAME = new QName("", "HrsCalibration");
    private final static QName _HrsCalibrationSetup_QNAME = new QName("", "HrsCalibrationSetup");
    private final static QName _P1Nir_QNAME = new QName("", "P1Nir");
    private final static QName _Nir_QNAME = new QName("", "Nir");
    private final static QName _NirDetector_QNAME = new QName("", "NirDetector");
    private final static QName _NirGratingAngle_QNAME = new QName("", "NirGratingAngle");
    private final static QName _NirConfig_QNAME = new QName("", "NirConfig");
    private final static QName _NirDitherOffset_QNAME = new QName("", "NirDitherOffset");
    private final static QName _NirDitherStep_QNAME = new QName("", "NirDitherStep");
    private final static QName _NirDitherPattern_QNAME = new QName("", "NirDitherPattern");
    private final static QName _NirProcedure_QNAME = new QName("", "NirProcedure");
    private final static QName _NirArc_QNAME = new QName("", "NirArc");
    private final static QName _NirCalibrationFlat_QNAME = new QName("", "NirCalibrationFlat");
    private final static QName _NirCalibration_QNAME = new QName("", "NirCalibration");
    private final static QName _NirCalibrationSetup_QNAME = new QName("", "NirCalibrationSetup");
    private final static QName _P1Bvit_QNAME = new QName("", "P1Bvit");
    private final static QName _Bvit_QNAME = new QName("", "Bvit");
    private final static QName _BvitIrisSize_QNAME = new QName("", "BvitIrisSize");
    private final static QName _BvitCalibration_QNAME = new QName("", "BvitCalibration");
    private final static QName _BvitCalibrationSetup_QNAME = new QName("", "BvitCalibrationSetup");
    /**
     * Coordinates, ProperMotionAndEpoch, CoordinatesTable and HorizonsEphemerides are separate
     * global names. Which of them appear together in a document is governed by the data classes,
     * not by this registry.
     */
    private final static QName _Coordinates_QNAME = new QName("", "Coordinates");
    private final static QName _ProperMotionAndEpoch_QNAME = new QName("", "ProperMotionAndEpoch");
    private final static QName _CoordinatesTable_QNAME = new QName("", "CoordinatesTable");
    private final static QName _HorizonsEphemerides_QNAME = new QName("", "HorizonsEphemerides");
    private final static QName _RightAscension_QNAME = new QName("", "RightAscension");
    private final static QName _Declination_QNAME = new QName("", "Declination");
    private final static QName _AngularSpeed_QNAME = new QName("", "AngularSpeed");
    /**
     * ExposureTime and SemesterExposureTime are bound to different classes, so on input one tag
     * cannot stand in for the other.
     */
    private final static QName _ExposureTime_QNAME = new QName("", "ExposureTime");
    private final static QName _SemesterExposureTime_QNAME = new QName("", "SemesterExposureTime");
    private final static QName _Dithering_QNAME = new QName("", "Dithering");
    private final static QName _IntendedFor_QNAME = new QName("", "IntendedFor");

    public ObjectFactory() {
    }

	/**
	 * Every no-argument factory in this class follows this shape: the class literal goes to
	 * XmlElement.newInstance and the result is returned unchanged. Construction and any default
	 * values are therefore decided in XmlElement, not here. Dithering's nested Offset has its own
	 * factory, createDitheringOffset.
	 */
	public Dithering createDithering() {
		// The result is returned as a Dithering without a cast, so XmlElement.newInstance yields
		// the type named by its class argument.
		return XmlElement.newInstance(Dithering.class);
	}

	/**
	 * HorizonsEphemerides has one nested type, OutputInterval, which is built separately by
	 * createHorizonsEphemeridesOutputInterval.
	 */
	public HorizonsEphemerides createHorizonsEphemerides() {
        return XmlElement.newInstance(HorizonsEphemerides.class);
    }

	/**
	 * NirCalibration is a different class from the top-level NirCalibrationFlat, which has its own
	 * factory. Its nested NirSpectroscopicFlat and NirStandard come from
	 * createNirCalibrationNirSpectroscopicFlat and createNirCalibrationNirStandard.
	 */
	public NirCalibration createNirCalibration() {
        return XmlElement.newInstance(NirCalibration.class);
    }
	
	/**
	 * The nested NodInterval type has its own factory, createHrsNodAndShuffleNodInterval. This
	 * method is called with the outer class only.
	 */
	public HrsNodAndShuffle createHrsNodAndShuffle() {
        return XmlElement.newInstance(HrsNodAndShuffle.class);
    }
	
	/**
	 * RssCalibration has eight nested types with factories of their own, from RssArc through
	 * RssStandard. Each factory name joins RssCalibration with the nested name, so RssArc is built
	 * by createRssCalibrationRssArc and RssBias by createRssCalibrationRssBias.
	 */
	public RssCalibration createRssCalibration() {
        return XmlElement.newInstance(RssCalibration.class);
    }
	
	/**
	 * RssDetector's nested window class is itself named RssDetectorWindow. Its factory, therefore,
	 * repeats the outer name, as the next method shows.
	 */
	public RssDetector createRssDetector() {
        return XmlElement.newInstance(RssDetector.class);
    }
	
	/**
	 * Worked example of the naming: outer RssDetector plus inner RssDetectorWindow gives
	 * createRssDetectorRssDetectorWindow. One level deeper, Height yields the three-part
	 * createRssDetectorRssDetectorWindowHeight.
	 */
	public RssDetector.RssDetectorWindow createRssDetectorRssDetectorWindow() {
        return XmlElement.newInstance(RssDetector.RssDetectorWindow.class);
    }
	
	/**
	 * The nested PatternStep type is built by createRssWaveplatePatternPatternStep. It has no
	 * global element name of its own in this registry.
	 */
	public RssWaveplatePattern createRssWaveplatePattern() {
        return XmlElement.newInstance(RssWaveplatePattern.class);
    }
	
	/**
	 * When wrapped by createRssDalneTra(RssDalneTra), an object from here is written under the tag
	 * RssDalneTra. Its nested MOS and MOS.DalneTraFile types have factories of their own.
	 */
	public RssDalneTra createRssDalneTra() {
        return XmlElement.newInstance(RssDalneTra.class);
    }
	
	/**
	 * A nested factory's name joins the outer and inner class names, for example RssDalneTra.MOS
	 * becomes createRssDalneTraMOS. This keeps same-named nested classes apart: P1RssDalneTra.MOS
	 * gets createP1RssDalneTraMOS further down. Dropping the outer name would make the two
	 * signatures clash.
	 */
	public RssDalneTra.MOS createRssDalneTraMOS() {
        // MOS itself nests DalneTraFile, whose factory createRssDalneTraMOSDalneTraFile chains all
        // three class names.
        return XmlElement.newInstance(RssDalneTra.MOS.class);
    }
	
	/**
	 * The nested FocusPosition type comes from createRssConfigFocusPosition. RssConfig alone is
	 * bound to a global tag, RssConfig.
	 */
	public RssConfig createRssConfig() {
        return XmlElement.newInstance(RssConfig.class);
    }
	
	
	/**
	 * An object built here is written under the tag P1RssSlitMask, not under its class name, when
	 * wrapped by createP1RssDalneTra(P1RssDalneTra). Its nested MOS is built by
	 * createP1RssDalneTraMOS.
	 */
	public P1RssDalneTra createP1RssDalneTra() {
        return XmlElement.newInstance(P1RssDalneTra.class);
    }
	
	/**
	 * P1Rss.Polarimetry, created by createP1RssPolarimetry, is a nested class and not the
	 * top-level RssPolarimetry. The two factory names differ only in the P1 prefix and the missing
	 * Rss before Polarimetry.
	 */
	public P1Rss createP1Rss() {
        return XmlElement.newInstance(P1Rss.class);
    }
	
	/**
	 * Three nested types hang off SalticamCalibration: SalticamBias, SalticamCalibrationFlat and
	 * SalticamImagingFlat. Each is built by a factory whose name starts with
	 * createSalticamCalibration.
	 */
	public SalticamCalibration createSalticamCalibration() {
        return XmlElement.newInstance(SalticamCalibration.class);
    }
	
	/**
	 * SalticamDetector's nested class is plainly named Window, so its factory is
	 * createSalticamDetectorWindow. RssDetector's nested class is named RssDetectorWindow, which
	 * is why the two factory names differ in shape.
	 */
	public SalticamDetector createSalticamDetector() {
        return XmlElement.newInstance(SalticamDetector.class);
    }
	
	/**
	 * Window nests Width and Height, built by createSalticamDetectorWindowWidth and
	 * createSalticamDetectorWindowHeight. Both names chain three class names.
	 */
	public SalticamDetector.Window createSalticamDetectorWindow() {
        return XmlElement.newInstance(SalticamDetector.Window.class);
    }
	
	/**
	 * P1Salticam nests Filters, which in turn nests SalticamFilter. The three levels are built by
	 * three separate factories, and only P1Salticam has a global tag.
	 */
	public P1Salticam createP1Salticam() {
        return XmlElement.newInstance(P1Salticam.class);
    }
	
	/**
	 * The innermost filter type is built by createP1SalticamFiltersSalticamFilter.
	 * SalticamFilterArray is a separate top-level class with its own factory and tag.
	 */
	public P1Salticam.Filters createP1SalticamFilters() {
        return XmlElement.newInstance(P1Salticam.Filters.class);
    }
	
	/**
	 * PeriodicTargetEphemeris nests TimeZero, Period and Pdot. Each is built by a factory that
	 * prefixes createPeriodicTargetEphemeris to the nested name.
	 */
	public PeriodicTargetEphemeris createPeriodicTargetEphemeris() {
        return XmlElement.newInstance(PeriodicTargetEphemeris.class);
    }
    
	/**
	 * Partner and the top-level Partners each have their own factory and tag. Partner's nested
	 * TimeDistribution comes from createPartnerTimeDistribution.
	 */
	public Partner createPartner() {
        return XmlElement.newInstance(Partner.class);
    }
	
	/**
	 * TimeTransfer has two nested types, From and To, built by createTimeTransferFrom and
	 * createTimeTransferTo.
	 */
	public TimeTransfer createTimeTransfer() {
        return XmlElement.newInstance(TimeTransfer.class);
    }
	
	/**
	 * Phase1Info nests Instruments, ObservingConditions and InstrumentSimulations.
	 * Phase1Info.ObservingConditions is not P1ObservingConditions, and
	 * Phase1Info.InstrumentSimulations is not the top-level InstrumentSimulation; each has its own
	 * factory.
	 */
	public Phase1Info createPhase1Info() {
        return XmlElement.newInstance(Phase1Info.class);
    }
	
	/**
	 * Instruments nests Instrument, hence the three-part createPhase1InfoInstrumentsInstrument.
	 * P1TargetOfOpportunity has a nested class also named Instruments, but it is a different class
	 * with a different factory.
	 */
	public Phase1Info.Instruments createPhase1InfoInstruments() {
        return XmlElement.newInstance(Phase1Info.Instruments.class);
    }
	
	/**
	 * Pool's nested PriorityMoonTime comes from createPoolPriorityMoonTime. The container
	 * ProposalSemester.Pools is a separate nested class of ProposalSemester.
	 */
	public Pool createPool() {
        return XmlElement.newInstance(Pool.class);
    }
	
	/**
	 * Block nests InPool and MinimumLunarAngularDistance, built by createBlockInPool and
	 * createBlockMinimumLunarAngularDistance.
	 */
	public Block createBlock() {
        return XmlElement.newInstance(Block.class);
    }
	
	/**
	 * Acquisition nests BlindOffset, which in turn nests NorthOffset and EastOffset. Factories
	 * reach all three levels.
	 */
	public Acquisition createAcquisition() {
        return XmlElement.newInstance(Acquisition.class);
    }
	
	/**
	 * BlindOffset's own nested NorthOffset and EastOffset are built by
	 * createAcquisitionBlindOffsetNorthOffset and createAcquisitionBlindOffsetEastOffset.
	 */
	public Acquisition.BlindOffset createAcquisitionBlindOffset() {
        return XmlElement.newInstance(Acquisition.BlindOffset.class);
    }
	
	/**
	 * TelescopeConfig nests OnSkyPositionAngle and GuideStar. The nested GuideStar is a different
	 * class from the top-level ReferenceStar.
	 */
	public TelescopeConfig createTelescopeConfig() {
        return XmlElement.newInstance(TelescopeConfig.class);
    }
	
    /**
     * ProposalSemester nests Pools, Blocks, TimeAllocations and BlockVisits. These container
     * classes are distinct from the top-level Pool, Block, TimeAllocation and BlockVisit, and each
     * has its own createProposalSemester-prefixed factory.
     */
    public ProposalSemester createProposalSemester() {
        return XmlElement.newInstance(ProposalSemester.class);
    }
	
    /**
     * P1Observation nests ObservingTime. The plain Observation type is a separate class with its
     * own factory and tag.
     */
    public P1Observation createP1Observation() {
        return XmlElement.newInstance(P1Observation.class);
    }
	
    /**
     * P1TargetOfOpportunity nests Instruments, built by createP1TargetOfOpportunityInstruments.
     */
    public P1TargetOfOpportunity createP1TargetOfOpportunity() {
        return XmlElement.newInstance(P1TargetOfOpportunity.class);
    }
	
    /**
     * Proposal nests ProprietaryPeriod, BlockCodes and Detail. Proposal.Detail is a different
     * class from the top-level DetailInformation.
     */
    public Proposal createProposal() {
        return XmlElement.newInstance(Proposal.class);
    }
	
    /**
     * P1Proposal nests Observations and InstrumentConfigurations. These are container classes
     * distinct from P1Observation and P1InstrumentConfiguration.
     */
    public P1Proposal createP1Proposal() {
        return XmlElement.newInstance(P1Proposal.class);
    }
	
    /**
     * This builds the top-level P1ObservingConditions. The nested Phase1Info.ObservingConditions
     * comes from createPhase1InfoObservingConditions instead.
     */
    public P1ObservingConditions createP1ObservingConditions() {
        return XmlElement.newInstance(P1ObservingConditions.class);
    }
    
    /**
     * Not to be confused with P1Proposal.InstrumentConfigurations, the nested container class
     * built by createP1ProposalInstrumentConfigurations.
     */
    public P1InstrumentConfiguration createP1InstrumentConfiguration() {
        return XmlElement.newInstance(P1InstrumentConfiguration.class);
    }

    /**
     * The returned P1TimeRequest is not yet an element. Wrapping it with
     * createP1TimeRequest(P1TimeRequest) attaches the tag P1TimeRequest.
     */
    public P1TimeRequest createP1TimeRequest() {
        return XmlElement.newInstance(P1TimeRequest.class);
    }

    /**
     * The bare P1BasicDetails built here gets its tag only when passed to the one-argument
     * overload of the same name.
     */
    public P1BasicDetails createP1BasicDetails() {
        return XmlElement.newInstance(P1BasicDetails.class);
    }

	/**
	 * Builds the plain TargetOfOpportunity class. The P1-prefixed class of the same stem comes
	 * from createP1TargetOfOpportunity.
	 */
	public TargetOfOpportunity createTargetOfOpportunity() {
		return XmlElement.newInstance(TargetOfOpportunity.class);
	}
    
	/**
	 * PayloadConfig's element wrapper is createPayloadConfig(PayloadConfig), which tags it
	 * PayloadConfig.
	 */
	public PayloadConfig createPayloadConfig() {
        return XmlElement.newInstance(PayloadConfig.class);
    }
    
	/**
	 * TimeRestriction and PhaseConstraint are unrelated classes with separate tags, each reached
	 * through its own factory pair.
	 */
	public TimeRestriction createTimeRestriction() {
        return XmlElement.newInstance(TimeRestriction.class);
    }
    
	public PhaseConstraint createPhaseConstraint() {
        return  XmlElement.newInstance(PhaseConstraint.class);
    }
	
    /**
     * SeeingConstraint is distinct from the top-level SeeingValue, which has its own factory
     * below.
     */
    public SeeingConstraint createSeeingConstraint() {
        return XmlElement.newInstance(SeeingConstraint.class);
    }
    
    /**
     * ReferenceStar is a top-level class, unlike the nested TelescopeConfig.GuideStar.
     */
    public ReferenceStar createReferenceStar() {
        return XmlElement.newInstance(ReferenceStar.class);
    }
	
    /**
     * Builds the plain Observation class. The P1Observation class and its nested ObservingTime
     * come from other factories.
     */
    public Observation createObservation() {
        return XmlElement.newInstance(Observation.class);
    }
    
    public Pointing createPointing() {
        return XmlElement.newInstance(Pointing.class);
    }

    /**
     * Wait is bound to its own global tag and wrapper, like Block and Pointing.
     */
    public Wait createWait() {
        return XmlElement.newInstance(Wait.class);
    }
	
    /**
     * SubBlock is its own top-level class. Calling createBlock does not produce one.
     */
    public SubBlock createSubBlock() {
        return XmlElement.newInstance(SubBlock.class);
    }
    
    /**
     * SubSubBlock is a separate top-level class with its own tag.
     */
    public SubSubBlock createSubSubBlock() {
        return XmlElement.newInstance(SubSubBlock.class);
    }
    
    /**
     * PipelineConfig is a distinct top-level class, not a nested part of PayloadConfig or
     * TelescopeConfig.
     */
    public PipelineConfig createPipelineConfig() {
        return XmlElement.newInstance(PipelineConfig.class);
    }
	
    /**
     * PoolRule is a separate class from Pool and from Pool's nested PriorityMoonTime.
     */
    public PoolRule createPoolRule() {
        return XmlElement.newInstance(PoolRule.class);
    }
	
    /**
     * The top-level TimeAllocation differs from the container ProposalSemester.TimeAllocations.
     */
    public TimeAllocation createTimeAllocation() {
        return XmlElement.newInstance(TimeAllocation.class);
    }
	
	/**
	 * The top-level BlockVisit differs from the container ProposalSemester.BlockVisits.
	 */
	public BlockVisit createBlockVisit() {
		return XmlElement.newInstance(BlockVisit.class);
	}

	
    /**
     * BlockCode is the single top-level class, while Proposal.BlockCodes is a nested container
     * built by createProposalBlockCodes.
     */
    public BlockCode createBlockCode() {
        return XmlElement.newInstance(BlockCode.class);
    }
	
    /**
     * DetailInformation is not Proposal.Detail, which comes from createProposalDetail.
     */
    public DetailInformation createDetailInformation() {
        return XmlElement.newInstance(DetailInformation.class);
    }
	
    /**
     * Investigators and Investigator are separate classes, each with its own factory and tag.
     */
    public Investigators createInvestigators() {
        return XmlElement.newInstance(Investigators.class);
    }
	
    /**
     * Builds a single Investigator, not the Investigators class above.
     */
    public Investigator createInvestigator() {
        return XmlElement.newInstance(Investigator.class);
    }
	
    /**
     * Partners is a separate class from Partner and from Partner's nested TimeDistribution.
     */
    public Partners createPartners() {
        return XmlElement.newInstance(Partners.class);
    }
	
    /**
     * Institute has its own global tag and wrapper.
     */
    public Institute createInstitute() {
        return XmlElement.newInstance(Institute.class);
    }
	
    public ScientificJustification createScientificJustification() {
        return XmlElement.newInstance(ScientificJustification.class);
    }
	
    /**
     * RelatedThesis, ExternalFunding and PreviousProposal are independent top-level classes, each
     * with its own pair of factories.
     */
    public RelatedThesis createRelatedThesis() {
        return XmlElement.newInstance(RelatedThesis.class);
    }
	
    public ExternalFunding createExternalFunding() {
        return XmlElement.newInstance(ExternalFunding.class);
    }
	
    public PreviousProposal createPreviousProposal() {
        return XmlElement.newInstance(PreviousProposal.class);
    }
	
    /**
     * Targets and Target are separate classes with separate tags.
     */
    public Targets createTargets() {
        return XmlElement.newInstance(Targets.class);
    }
	
    /**
     * Builds a single Target, not the Targets class above.
     */
    public Target createTarget() {
        return XmlElement.newInstance(Target.class);
    }
	
    /**
     * MagnitudeRange is bound to its own tag and is not nested in Target in this registry.
     */
    public MagnitudeRange createMagnitudeRange() {
        return XmlElement.newInstance(MagnitudeRange.class);
    }
	
    /**
     * FindingChart has its own global tag and wrapper.
     */
    public FindingChart createFindingChart() {
        return XmlElement.newInstance(FindingChart.class);
    }
	
    /**
     * MaximumLunarPhase is a separate class from Block.MinimumLunarAngularDistance.
     */
    public MaximumLunarPhase createMaximumLunarPhase() {
        return XmlElement.newInstance(MaximumLunarPhase.class);
    }
	
    /**
     * SeeingValue differs from SeeingConstraint. Each has its own tag and factory pair.
     */
    public SeeingValue createSeeingValue() {
        return XmlElement.newInstance(SeeingValue.class);
    }
	
    /**
     * This builds one top-level InstrumentSimulation. The nested Phase1Info.InstrumentSimulations
     * comes from createPhase1InfoInstrumentSimulations.
     */
    public InstrumentSimulation createInstrumentSimulation() {
        return XmlElement.newInstance(InstrumentSimulation.class);
    }
	
    /**
     * Outreach is bound to its own global tag and wrapper.
     */
    public Outreach createOutreach() {
        return XmlElement.newInstance(Outreach.class);
    }
	
    /**
     * Builds the plain Salticam class. P1Salticam, with its nested Filters, has a separate
     * factory.
     */
    public Salticam createSalticam() {
        return XmlElement.newInstance(Salticam.class);
    }
	
    /**
     * SalticamProcedure is its own top-level class with its own tag.
     */
    public SalticamProcedure createSalticamProcedure() {
        return XmlElement.newInstance(SalticamProcedure.class);
    }
	
    /**
     * SalticamFilterArray is a top-level class, distinct from P1Salticam.Filters and its nested
     * SalticamFilter.
     */
    public SalticamFilterArray createSalticamFilterArray() {
        return XmlElement.newInstance(SalticamFilterArray.class);
    }
	
    /**
     * SalticamCalibrationSetup is a different class from SalticamCalibration and its three nested
     * types.
     */
    public SalticamCalibrationSetup createSalticamCalibrationSetup() {
        return XmlElement.newInstance(SalticamCalibrationSetup.class);
    }
	
    /**
     * P1RssMode and the plain RssMode are separate classes with separate tags.
     */
    public P1RssMode createP1RssMode() {
        return XmlElement.newInstance(P1RssMode.class);
    }
	
    /**
     * P1RssImaging, P1RssSpectroscopy, P1RssPredefinedMask and P1RssFabryPerot are P1-prefixed
     * classes. Each has a plain Rss counterpart with a different factory.
     */
    public P1RssImaging createP1RssImaging() {
        return XmlElement.newInstance(P1RssImaging.class);
    }
	
    public P1RssSpectroscopy createP1RssSpectroscopy() {
        return XmlElement.newInstance(P1RssSpectroscopy.class);
    }
	
    /**
     * P1RssPredefinedMask and RssPredefinedMask have separate factories and separate tags.
     */
    public P1RssPredefinedMask createP1RssPredefinedMask() {
        return XmlElement.newInstance(P1RssPredefinedMask.class);
    }
	
    /**
     * P1RssFabryPerot differs from RssFabryPerot and from RssFabryPerotCalibrationRegion.
     */
    public P1RssFabryPerot createP1RssFabryPerot() {
        return XmlElement.newInstance(P1RssFabryPerot.class);
    }
	
    /**
     * Builds the plain Rss class. P1Rss, with its nested Polarimetry, comes from createP1Rss.
     */
    public Rss createRss() {
        return XmlElement.newInstance(Rss.class);
    }
	
    /**
     * RssProcedure is a separate top-level class from RssConfig and RssMode.
     */
    public RssProcedure createRssProcedure() {
        return XmlElement.newInstance(RssProcedure.class);
    }
	
    /**
     * Builds the plain RssMode, not P1RssMode.
     */
    public RssMode createRssMode() {
        return XmlElement.newInstance(RssMode.class);
    }
	
    public RssImaging createRssImaging() {
        return XmlElement.newInstance(RssImaging.class);
    }
	
    /**
     * RssSpectroscopy differs from P1RssSpectroscopy. The two are reached through differently
     * named factory pairs.
     */
    public RssSpectroscopy createRssSpectroscopy() {
        return XmlElement.newInstance(RssSpectroscopy.class);
    }
	
    /**
     * RssFabryPerot is separate from both P1RssFabryPerot and
     * RssCalibration.RssFabryPerotCalibration.
     */
    public RssFabryPerot createRssFabryPerot() {
        return XmlElement.newInstance(RssFabryPerot.class);
    }
	
    /**
     * The top-level RssPolarimetry is not the nested P1Rss.Polarimetry.
     */
    public RssPolarimetry createRssPolarimetry() {
        return XmlElement.newInstance(RssPolarimetry.class);
    }
	
    /**
     * Builds the plain RssPredefinedMask, not P1RssPredefinedMask.
     */
    public RssPredefinedMask createRssPredefinedMask() {
        return XmlElement.newInstance(RssPredefinedMask.class);
    }
	
    /**
     * RssSMI is bound to the tag RssSMI, spelled with the same capitals as the class.
     */
    public RssSMI createRssSMI() {
        return XmlElement.newInstance(RssSMI.class);
    }
	
    /**
     * RssFabryPerotCalibrationRegion is a top-level class, distinct from the nested
     * RssCalibration.RssFabryPerotCalibration.
     */
    public RssFabryPerotCalibrationRegion createRssFabryPerotCalibrationRegion() {
        return XmlElement.newInstance(RssFabryPerotCalibrationRegion.class);
    }
	
    /**
     * RssCalibrationSetup differs from RssCalibration and its eight nested types.
     */
    public RssCalibrationSetup createRssCalibrationSetup() {
        return XmlElement.newInstance(RssCalibrationSetup.class);
    }
	
    /**
     * RssGratingAngle and NirGratingAngle are separate classes with separate tags.
     */
    public RssGratingAngle createRssGratingAngle() {
        return XmlElement.newInstance(RssGratingAngle.class);
    }
	
    /**
     * RssEtalonPattern is a separate class from RssEtalonWavelength, and each has its own tag.
     */
    public RssEtalonPattern createRssEtalonPattern() {
        return XmlElement.newInstance(RssEtalonPattern.class);
    }
	
	public RssEtalonWavelength createRssEtalonWavelength() {
		return XmlElement.newInstance(RssEtalonWavelength.class);
	}
	
    /**
     * P1Hrs and Hrs are separate classes and separate tags, following the instrument pairing.
     */
    public P1Hrs createP1Hrs() {
        return XmlElement.newInstance(P1Hrs.class);
    }
	
    public Hrs createHrs() {
        return XmlElement.newInstance(Hrs.class);
    }
	
    /**
     * HrsDetector is a separate class from RssDetector and SalticamDetector. It has no nested
     * window factory in this registry.
     */
    public HrsDetector createHrsDetector() {
        return XmlElement.newInstance(HrsDetector.class);
    }
	
    public HrsConfig createHrsConfig() {
        return XmlElement.newInstance(HrsConfig.class);
    }
	
    /**
     * HrsFibreSeparation has its own tag and wrapper and is not nested in HrsConfig here.
     */
    public HrsFibreSeparation createHrsFibreSeparation() {
        return XmlElement.newInstance(HrsFibreSeparation.class);
    }
	
    public HrsProcedure createHrsProcedure() {
        return XmlElement.newInstance(HrsProcedure.class);
    }
	
    /**
     * HrsExposurePattern is a top-level class with its own tag.
     */
    public HrsExposurePattern createHrsExposurePattern() {
        return XmlElement.newInstance(HrsExposurePattern.class);
    }
	
    /**
     * HrsCalibration and HrsCalibrationSetup are separate classes, each with a factory pair.
     */
    public HrsCalibration createHrsCalibration() {
        return XmlElement.newInstance(HrsCalibration.class);
    }
	
    public HrsCalibrationSetup createHrsCalibrationSetup() {
        return XmlElement.newInstance(HrsCalibrationSetup.class);
    }
	
    /**
     * P1Nir and Nir are separate classes and separate tags.
     */
    public P1Nir createP1Nir() {
        return XmlElement.newInstance(P1Nir.class);
    }
	
    public Nir createNir() {
        return XmlElement.newInstance(Nir.class);
    }
	
    /**
     * NirDetector is distinct from the other instruments' detector classes.
     */
    public NirDetector createNirDetector() {
        return XmlElement.newInstance(NirDetector.class);
    }
	
    public NirGratingAngle createNirGratingAngle() {
        return XmlElement.newInstance(NirGratingAngle.class);
    }
	
    public NirConfig createNirConfig() {
        return XmlElement.newInstance(NirConfig.class);
    }
	
    /**
     * NirDitherOffset, NirDitherStep and NirDitherPattern are three separate top-level classes,
     * all distinct from the nested Dithering.Offset.
     */
    public NirDitherOffset createNirDitherOffset() {
        return XmlElement.newInstance(NirDitherOffset.class);
    }
	
    public NirDitherStep createNirDitherStep() {
        return XmlElement.newInstance(NirDitherStep.class);
    }
	
    public NirDitherPattern createNirDitherPattern() {
        return XmlElement.newInstance(NirDitherPattern.class);
    }
	
    /**
     * NirProcedure is a top-level class with its own tag.
     */
    public NirProcedure createNirProcedure() {
        return XmlElement.newInstance(NirProcedure.class);
    }
	
    /**
     * NirArc is a top-level class, not the nested RssCalibration.RssArc.
     */
    public NirArc createNirArc() {
        return XmlElement.newInstance(NirArc.class);
    }
	
    /**
     * NirCalibrationFlat is top-level, while NirCalibration.NirSpectroscopicFlat is nested in
     * NirCalibration.
     */
    public NirCalibrationFlat createNirCalibrationFlat() {
        return XmlElement.newInstance(NirCalibrationFlat.class);
    }
	
    /**
     * NirCalibrationSetup differs from NirCalibration and its nested types.
     */
    public NirCalibrationSetup createNirCalibrationSetup() {
        return XmlElement.newInstance(NirCalibrationSetup.class);
    }
	
    /**
     * P1Bvit and Bvit are separate classes and tags, like the other instrument pairs.
     */
    public P1Bvit createP1Bvit() {
        return XmlElement.newInstance(P1Bvit.class);
    }
	
    public Bvit createBvit() {
        return XmlElement.newInstance(Bvit.class);
    }
	
    /**
     * BvitIrisSize has its own global tag and wrapper.
     */
    public BvitIrisSize createBvitIrisSize() {
        return XmlElement.newInstance(BvitIrisSize.class);
    }
	
    /**
     * BvitCalibration and BvitCalibrationSetup are separate classes, each with its own factory
     * pair.
     */
    public BvitCalibration createBvitCalibration() {
        return XmlElement.newInstance(BvitCalibration.class);
    }
	
    public BvitCalibrationSetup createBvitCalibrationSetup() {
        return XmlElement.newInstance(BvitCalibrationSetup.class);
    }
	
    /**
     * Coordinates has its own tag, separate from CoordinatesTable, RightAscension and Declination.
     */
    public Coordinates createCoordinates() {
        return XmlElement.newInstance(Coordinates.class);
    }
	
    /**
     * ProperMotionAndEpoch is a top-level class with its own tag, not nested in Coordinates in
     * this registry.
     */
    public ProperMotionAndEpoch createProperMotionAndEpoch() {
        return XmlElement.newInstance(ProperMotionAndEpoch.class);
    }
	
    /**
     * CoordinatesTable is a separate class from Coordinates and from HorizonsEphemerides.
     */
    public CoordinatesTable createCoordinatesTable() {
    	return XmlElement.newInstance(CoordinatesTable.class);
    }
    	
    /**
     * RightAscension and Declination are distinct top-level classes, each with its own tag.
     */
    public RightAscension createRightAscension() {
        return XmlElement.newInstance(RightAscension.class);
    }
	
    public Declination createDeclination() {
        return XmlElement.newInstance(Declination.class);
    }
	
    /**
     * AngularSpeed is bound to its own global tag and wrapper.
     */
    public AngularSpeed createAngularSpeed() {
        return XmlElement.newInstance(AngularSpeed.class);
    }
	
    /**
     * ExposureTime is separate from SemesterExposureTime below.
     */
    public ExposureTime createExposureTime() {
        return XmlElement.newInstance(ExposureTime.class);
    }
	
    /**
     * SemesterExposureTime has its own tag and is not interchangeable with ExposureTime when
     * reading XML.
     */
    public SemesterExposureTime createSemesterExposureTime() {
        return XmlElement.newInstance(SemesterExposureTime.class);
    }
	
    /**
     * IntendedFor is the last no-argument factory for a top-level class. The methods that follow
     * build nested classes.
     */
    public IntendedFor createIntendedFor() {
        return XmlElement.newInstance(IntendedFor.class);
    }
	
	public Dithering.Offset createDitheringOffset() {
		return XmlElement.newInstance(Dithering.Offset.class);
	}
	
    /**
     * OutputInterval is nested in HorizonsEphemerides. The factory name joins the two class names.
     */
    public HorizonsEphemerides.OutputInterval createHorizonsEphemeridesOutputInterval() {
        return XmlElement.newInstance(HorizonsEphemerides.OutputInterval.class);
    }
	
    /**
     * NirSpectroscopicFlat is nested in NirCalibration, which is why the name repeats Nir after
     * the prefix.
     */
    public NirCalibration.NirSpectroscopicFlat createNirCalibrationNirSpectroscopicFlat() {
        return XmlElement.newInstance(NirCalibration.NirSpectroscopicFlat.class);
    }
	
    /**
     * NirStandard is the second nested class of NirCalibration with a factory here.
     */
    public NirCalibration.NirStandard createNirCalibrationNirStandard() {
        return XmlElement.newInstance(NirCalibration.NirStandard.class);
    }
	
    /**
     * NodInterval is nested in HrsNodAndShuffle. Only the outer class has a global tag.
     */
    public HrsNodAndShuffle.NodInterval createHrsNodAndShuffleNodInterval() {
        return XmlElement.newInstance(HrsNodAndShuffle.NodInterval.class);
    }
	
    /**
     * First of the eight RssCalibration nested factories. RssArc keeps its Rss prefix after the
     * outer name, giving createRssCalibrationRssArc.
     */
    public RssCalibration.RssArc createRssCalibrationRssArc() {
        return XmlElement.newInstance(RssCalibration.RssArc.class);
    }
	
    /**
     * Ring carries no Rss prefix, so its factory is the shorter createRssCalibrationRing.
     */
    public RssCalibration.Ring createRssCalibrationRing() {
        return XmlElement.newInstance(RssCalibration.Ring.class);
    }
	
    /**
     * This nested class is not the top-level RssFabryPerotCalibrationRegion, which has its own
     * tag.
     */
    public RssCalibration.RssFabryPerotCalibration createRssCalibrationRssFabryPerotCalibration() {
        return XmlElement.newInstance(RssCalibration.RssFabryPerotCalibration.class);
    }
	
    /**
     * RssBias is nested in RssCalibration and has no element wrapper here.
     */
    public RssCalibration.RssBias createRssCalibrationRssBias() {
        return XmlElement.newInstance(RssCalibration.RssBias.class);
    }
	
    /**
     * RssCalibrationFlat, RssSpectroscopicFlat and RssImagingFlat are three different nested
     * classes of RssCalibration.
     */
    public RssCalibration.RssCalibrationFlat createRssCalibrationRssCalibrationFlat() {
        return XmlElement.newInstance(RssCalibration.RssCalibrationFlat.class);
    }
	
    public RssCalibration.RssSpectroscopicFlat createRssCalibrationRssSpectroscopicFlat() {
        return XmlElement.newInstance(RssCalibration.RssSpectroscopicFlat.class);
    }
	
    public RssCalibration.RssImagingFlat createRssCalibrationRssImagingFlat() {
        return XmlElement.newInstance(RssCalibration.RssImagingFlat.class);
    }
	
    /**
     * RssStandard is the last of the eight RssCalibration nested classes.
     */
    public RssCalibration.RssStandard createRssCalibrationRssStandard() {
        return XmlElement.newInstance(RssCalibration.RssStandard.class);
    }
	
    /**
     * Height sits two levels below RssDetector, so the factory name chains RssDetector,
     * RssDetectorWindow and Height.
     */
    public RssDetector.RssDetectorWindow.Height createRssDetectorRssDetectorWindowHeight() {
        return XmlElement.newInstance(RssDetector.RssDetectorWindow.Height.class);
    }
	
    /**
     * PatternStep is nested in RssWaveplatePattern, and only the outer class has a tag.
     */
    public RssWaveplatePattern.PatternStep createRssWaveplatePatternPatternStep() {
        return XmlElement.newInstance(RssWaveplatePattern.PatternStep.class);
    }
	
    /**
     * DalneTraFile is nested in MOS, which is nested in RssDalneTra, giving the three-part
     * createRssDalneTraMOSDalneTraFile.
     */
    public RssDalneTra.MOS.DalneTraFile createRssDalneTraMOSDalneTraFile() {
        return XmlElement.newInstance(RssDalneTra.MOS.DalneTraFile.class);
    }
	
    /**
     * FocusPosition is nested in RssConfig and has no global tag in this registry.
     */
    public RssConfig.FocusPosition createRssConfigFocusPosition() {
        return XmlElement.newInstance(RssConfig.FocusPosition.class);
    }
	
    /**
     * This shows why the outer name is kept: RssDalneTra.MOS and P1RssDalneTra.MOS share the
     * simple name MOS. Their factories stay distinct only as createRssDalneTraMOS and
     * createP1RssDalneTraMOS.
     */
    public P1RssDalneTra.MOS createP1RssDalneTraMOS() {
        // P1RssDalneTra.MOS has no further nested factory in this class, unlike RssDalneTra.MOS.
        return XmlElement.newInstance(P1RssDalneTra.MOS.class);
    }
	
    /**
     * P1Rss.Polarimetry is nested, so it lacks the element wrapper that the top-level
     * RssPolarimetry has.
     */
    public P1Rss.Polarimetry createP1RssPolarimetry() {
        return XmlElement.newInstance(P1Rss.Polarimetry.class);
    }
	
    /**
     * The three SalticamCalibration nested factories follow; each joins SalticamCalibration with
     * the nested name.
     */
    public SalticamCalibration.SalticamBias createSalticamCalibrationSalticamBias() {
        return XmlElement.newInstance(SalticamCalibration.SalticamBias.class);
    }
	
    public SalticamCalibration.SalticamCalibrationFlat createSalticamCalibrationSalticamCalibrationFlat() {
        return XmlElement.newInstance(SalticamCalibration.SalticamCalibrationFlat.class);
    }
	
    public SalticamCalibration.SalticamImagingFlat createSalticamCalibrationSalticamImagingFlat() {
        return XmlElement.newInstance(SalticamCalibration.SalticamImagingFlat.class);
    }
	
    /**
     * Width and Height are nested in SalticamDetector.Window, two levels below SalticamDetector.
     */
    public SalticamDetector.Window.Width createSalticamDetectorWindowWidth() {
        return XmlElement.newInstance(SalticamDetector.Window.Width.class);
    }
	
    public SalticamDetector.Window.Height createSalticamDetectorWindowHeight() {
        return XmlElement.newInstance(SalticamDetector.Window.Height.class);
    }
	
    /**
     * SalticamFilter is two levels below P1Salticam, through Filters.
     */
    public P1Salticam.Filters.SalticamFilter createP1SalticamFiltersSalticamFilter() {
        return XmlElement.newInstance(P1Salticam.Filters.SalticamFilter.class);
    }
	
    /**
     * TimeZero, Period and Pdot are the three nested classes of PeriodicTargetEphemeris.
     */
    public PeriodicTargetEphemeris.TimeZero createPeriodicTargetEphemerisTimeZero() {
        return XmlElement.newInstance(PeriodicTargetEphemeris.TimeZero.class);
    }
	
    public PeriodicTargetEphemeris.Period createPeriodicTargetEphemerisPeriod() {
        return XmlElement.newInstance(PeriodicTargetEphemeris.Period.class);
    }
	
    public PeriodicTargetEphemeris.Pdot createPeriodicTargetEphemerisPdot() {
        return XmlElement.newInstance(PeriodicTargetEphemeris.Pdot.class);
    }
	
    /**
     * TimeDistribution is nested in Partner, not in Partners.
     */
    public Partner.TimeDistribution createPartnerTimeDistribution() {
        return XmlElement.newInstance(Partner.TimeDistribution.class);
    }
	
    /**
     * From and To are the two nested classes of TimeTransfer.
     */
    public TimeTransfer.From createTimeTransferFrom() {
        return XmlElement.newInstance(TimeTransfer.From.class);
    }
	
    public TimeTransfer.To createTimeTransferTo() {
        return XmlElement.newInstance(TimeTransfer.To.class);
    }
	
    /**
     * This nested ObservingConditions belongs to Phase1Info and is a different class from
     * P1ObservingConditions.
     */
    public Phase1Info.ObservingConditions createPhase1InfoObservingConditions() {
        return XmlElement.newInstance(Phase1Info.ObservingConditions.class);
    }
	
    /**
     * InstrumentSimulations here is a nested container of Phase1Info, distinct from the top-level
     * InstrumentSimulation.
     */
    public Phase1Info.InstrumentSimulations createPhase1InfoInstrumentSimulations() {
        return XmlElement.newInstance(Phase1Info.InstrumentSimulations.class);
    }
	
    /**
     * Instrument is two levels below Phase1Info, through Instruments.
     */
    public Phase1Info.Instruments.Instrument createPhase1InfoInstrumentsInstrument() {
        return XmlElement.newInstance(Phase1Info.Instruments.Instrument.class);
    }
	
    /**
     * PriorityMoonTime is nested in Pool.
     */
    public Pool.PriorityMoonTime createPoolPriorityMoonTime() {
        return XmlElement.newInstance(Pool.PriorityMoonTime.class);
    }
	
    /**
     * InPool and MinimumLunarAngularDistance are the two nested classes of Block.
     */
    public Block.InPool createBlockInPool() {
        return XmlElement.newInstance(Block.InPool.class);
    }
	
    public Block.MinimumLunarAngularDistance createBlockMinimumLunarAngularDistance() {
        return XmlElement.newInstance(Block.MinimumLunarAngularDistance.class);
    }
	
    /**
     * NorthOffset and EastOffset sit two levels below Acquisition, through BlindOffset.
     */
    public Acquisition.BlindOffset.NorthOffset createAcquisitionBlindOffsetNorthOffset() {
        return XmlElement.newInstance(Acquisition.BlindOffset.NorthOffset.class);
    }
	
    public Acquisition.BlindOffset.EastOffset createAcquisitionBlindOffsetEastOffset() {
        return XmlElement.newInstance(Acquisition.BlindOffset.EastOffset.class);
    }
	
    /**
     * OnSkyPositionAngle and GuideStar are the nested classes of TelescopeConfig.
     */
    public TelescopeConfig.OnSkyPositionAngle createTelescopeConfigOnSkyPositionAngle() {
        return XmlElement.newInstance(TelescopeConfig.OnSkyPositionAngle.class);
    }
	
    public TelescopeConfig.GuideStar createTelescopeConfigGuideStar() {
        return XmlElement.newInstance(TelescopeConfig.GuideStar.class);
    }
	
    /**
     * Pools, Blocks, TimeAllocations and BlockVisits are nested containers of ProposalSemester,
     * named with plurals of top-level classes.
     */
    public ProposalSemester.Pools createProposalSemesterPools() {
        return XmlElement.newInstance(ProposalSemester.Pools.class);
    }
	
    public ProposalSemester.Blocks createProposalSemesterBlocks() {
        return XmlElement.newInstance(ProposalSemester.Blocks.class);
    }
	
	public ProposalSemester.TimeAllocations createProposalSemesterTimeAllocations() {
        return XmlElement.newInstance(ProposalSemester.TimeAllocations.class);
    }
	
	public ProposalSemester.BlockVisits createProposalSemesterBlockVisits() {
        return XmlElement.newInstance(ProposalSemester.BlockVisits.class);
    }
	
    /**
     * ObservingTime is nested in P1Observation.
     */
    public P1Observation.ObservingTime createP1ObservationObservingTime() {
        return XmlElement.newInstance(P1Observation.ObservingTime.class);
    }
	
    /**
     * This Instruments is nested in P1TargetOfOpportunity, a different class from
     * Phase1Info.Instruments.
     */
    public P1TargetOfOpportunity.Instruments createP1TargetOfOpportunityInstruments() {
        return XmlElement.newInstance(P1TargetOfOpportunity.Instruments.class);
    }
	
    /**
     * ProprietaryPeriod, BlockCodes and Detail are the nested classes of Proposal.
     */
    public Proposal.ProprietaryPeriod createProposalProprietaryPeriod() {
        return XmlElement.newInstance(Proposal.ProprietaryPeriod.class);
    }
	
    public Proposal.BlockCodes createProposalBlockCodes() {
        return XmlElement.newInstance(Proposal.BlockCodes.class);
    }
	
    public Proposal.Detail createProposalDetail() {
        return XmlElement.newInstance(Proposal.Detail.class);
    }
	
    /**
     * Observations and InstrumentConfigurations are the nested containers of P1Proposal.
     */
    public P1Proposal.Observations createP1ProposalObservations() {
        return XmlElement.newInstance(P1Proposal.Observations.class);
    }
	
    public P1Proposal.InstrumentConfigurations createP1ProposalInstrumentConfigurations() {
        return XmlElement.newInstance(P1Proposal.InstrumentConfigurations.class);
    }
    
    /**
	 * Create an instance of {@link JAXBElement }{@code <}{@link P1Proposal }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "P1Proposal")
	public JAXBElement<P1Proposal> createP1Proposal(P1Proposal value) {
		// The four JAXBElement arguments are the element name, the declared type, the scope and
		// the value. The null scope makes JAXBElement record the global scope, matching a
		// top-level @XmlElementDecl. A null value gives an element that isNil reports as nil.
		return new JAXBElement<>(_P1Proposal_QNAME, P1Proposal.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Proposal }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "Proposal")
	public JAXBElement<Proposal> createProposal(Proposal value) {
		// This overload shares its name with the no-argument createProposal and is told apart only
		// by its parameter. For example, createProposal(createProposal()) first builds a Proposal
		// and then wraps it as an element named Proposal.
		return new JAXBElement<>(_Proposal_QNAME, Proposal.class, null, value);
	}


	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link P1TargetOfOpportunity }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "P1TargetOfOpportunity")
	public JAXBElement<P1TargetOfOpportunity> createP1TargetOfOpportunity(P1TargetOfOpportunity value) {
		// JAXBElement's constructor ties the class literal to the value's static type through its
		// generic parameter, so passing a mismatched class literal here would not compile.
		return new JAXBElement<>(_P1TargetOfOpportunity_QNAME, P1TargetOfOpportunity.class, null, value);
	}

    /**
	 * Create an instance of {@link JAXBElement }{@code <}{@link P1ObservingConditions }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "P1ObservingConditions")
	public JAXBElement<P1ObservingConditions> createP1ObservingConditions(P1ObservingConditions value) {
		// When reading XML, an element whose local name is P1ObservingConditions is mapped to that
		// class through this declaration. When writing, _P1ObservingConditions_QNAME supplies the
		// same tag.
		return new JAXBElement<>(_P1ObservingConditions_QNAME, P1ObservingConditions.class, null, value);
	}

	/**
	 * The annotation's namespace and name must match _P1Observation_QNAME, since JAXB reads the
	 * annotation on input and the wrapper carries the constant on output.
	 */
	@XmlElementDecl(namespace = "", name = "P1Observation")
	public JAXBElement<P1Observation> createP1Observation(P1Observation value) {
		return new JAXBElement<>(_P1Observation_QNAME, P1Observation.class, null, value);
	}

    /**
	 * Create an instance of {@link JAXBElement }{@code <}{@link P1InstrumentConfiguration }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "P1InstrumentConfiguration")
	public JAXBElement<P1InstrumentConfiguration> createP1InstrumentConfiguration(P1InstrumentConfiguration value) {
		// The wrapper is the same shape for every element. Only the QName constant, the class
		// literal and the generic type change from method to method.
		return new JAXBElement<>(_P1InstrumentConfiguration_QNAME, P1InstrumentConfiguration.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link P1TimeRequest }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "P1TimeRequest")
	public JAXBElement<P1TimeRequest> createP1TimeRequest(P1TimeRequest value) {
		// For example, createP1TimeRequest(r).getName().getLocalPart() is P1TimeRequest, and
		// getDeclaredType() is P1TimeRequest.class.
		return new JAXBElement<>(_P1TimeRequest_QNAME, P1TimeRequest.class, null, value);
	}

	/**
	 * The annotation name P1BasicDetails matches the local part of _P1BasicDetails_QNAME.
	 */
	@XmlElementDecl(namespace = "", name = "P1BasicDetails")
	public JAXBElement<P1BasicDetails> createP1BasicDetails(P1BasicDetails value) {
		return new JAXBElement<>(_P1BasicDetails_QNAME, P1BasicDetails.class, null, value);
	}
	
    /**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ProposalSemester }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "ProposalSemester")
	public JAXBElement<ProposalSemester> createProposalSemester(ProposalSemester value) {
		// ProposalSemester is bound here to its own tag. Its nested containers have no wrapper.
		return new JAXBElement<>(_ProposalSemester_QNAME, ProposalSemester.class, null, value);
	}


	/**
	 * Both TargetOfOpportunity and P1TargetOfOpportunity are declared, each under its own distinct
	 * tag.
	 */
	@XmlElementDecl(namespace = "", name = "TargetOfOpportunity")
	public JAXBElement<TargetOfOpportunity> createTargetOfOpportunity(TargetOfOpportunity value) {
		return new JAXBElement<>(_TargetOfOpportunity_QNAME, TargetOfOpportunity.class, null, value);
	}

	
    /**
     * PayloadConfig's declaration name matches its QName constant exactly.
     */
    @XmlElementDecl(namespace = "", name = "PayloadConfig")
    public JAXBElement<PayloadConfig> createPayloadConfig(PayloadConfig value) {
        return new JAXBElement<>(_PayloadConfig_QNAME, PayloadConfig.class, null, value);
    }

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link TelescopeConfig }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "TelescopeConfig")
	public JAXBElement<TelescopeConfig> createTelescopeConfig(TelescopeConfig value) {
		// The wrapper gives TelescopeConfig its tag. The nested OnSkyPositionAngle and GuideStar
		// get none here.
		return new JAXBElement<>(_TelescopeConfig_QNAME, TelescopeConfig.class, null, value);
	}

    
    @XmlElementDecl(namespace = "", name = "TimeRestriction")
    public JAXBElement<TimeRestriction> createTimeRestriction(TimeRestriction value) {
        return new JAXBElement<>(_TimeRestriction_QNAME, TimeRestriction.class, null, value);
    }

   
    @XmlElementDecl(namespace = "", name = "PhaseConstraint")
    public JAXBElement<PhaseConstraint> createPhaseConstraint(PhaseConstraint value) {
        return new JAXBElement<>(_PhaseConstraint_QNAME, PhaseConstraint.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "SeeingConstraint")
    public JAXBElement<SeeingConstraint> createSeeingConstraint(SeeingConstraint value) {
        return new JAXBElement<>(_SeeingConstraint_QNAME, SeeingConstraint.class, null, value);
    }

	
    @XmlElementDecl(namespace = "", name = "Acquisition")
    public JAXBElement<Acquisition> createAcquisition(Acquisition value) {
        // Acquisition is wrapped under its own tag, while BlindOffset and its offsets stay
        // untagged in this registry.
        return new JAXBElement<>(_Acquisition_QNAME, Acquisition.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "ReferenceStar")
    public JAXBElement<ReferenceStar> createReferenceStar(ReferenceStar value) {
        return new JAXBElement<>(_ReferenceStar_QNAME, ReferenceStar.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "Observation")
    public JAXBElement<Observation> createObservation(Observation value) {
        // Observation and P1Observation are declared under different tags, so input XML selects
        // the class by tag.
        return new JAXBElement<>(_Observation_QNAME, Observation.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "Pointing")
    public JAXBElement<Pointing> createPointing(Pointing value) {
        return new JAXBElement<>(_Pointing_QNAME, Pointing.class, null, value);
    }

    
    /**
     * Worked example: createBlock(createBlock()) returns a JAXBElement whose name's local part is
     * Block and whose getValue() returns the Block just built.
     */
    @XmlElementDecl(namespace = "", name = "Block")
    public JAXBElement<Block> createBlock(Block value) {
        return new JAXBElement<>(_Block_QNAME, Block.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "Wait")
    public JAXBElement<Wait> createWait(Wait value) {
        return new JAXBElement<>(_Wait_QNAME, Wait.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "SubBlock")
    public JAXBElement<SubBlock> createSubBlock(SubBlock value) {
        // SubBlock and SubSubBlock each get their own tag, independent of Block.
        return new JAXBElement<>(_SubBlock_QNAME, SubBlock.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "SubSubBlock")
    public JAXBElement<SubSubBlock> createSubSubBlock(SubSubBlock value) {
        return new JAXBElement<>(_SubSubBlock_QNAME, SubSubBlock.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "PipelineConfig")
    public JAXBElement<PipelineConfig> createPipelineConfig(PipelineConfig value) {
        return new JAXBElement<>(_PipelineConfig_QNAME, PipelineConfig.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "Pool")
    public JAXBElement<Pool> createPool(Pool value) {
        // Pool's tag is Pool. ProposalSemester.Pools has no declaration here.
        return new JAXBElement<>(_Pool_QNAME, Pool.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "PoolRule")
    public JAXBElement<PoolRule> createPoolRule(PoolRule value) {
        return new JAXBElement<>(_PoolRule_QNAME, PoolRule.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "Phase1Info")
    public JAXBElement<Phase1Info> createPhase1Info(Phase1Info value) {
        // Phase1Info is tagged here, while its three nested classes are not.
        return new JAXBElement<>(_Phase1Info_QNAME, Phase1Info.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "TimeAllocation")
    public JAXBElement<TimeAllocation> createTimeAllocation(TimeAllocation value) {
        return new JAXBElement<>(_TimeAllocation_QNAME, TimeAllocation.class, null, value);
    }

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link TimeTransfer }{@code >}}
	 * 
	 */
    @XmlElementDecl(namespace = "", name = "TimeTransfer")
    public JAXBElement<TimeTransfer> createTimeTransfer(TimeTransfer value) {
        // TimeTransfer is wrapped under its own tag. From and To are not declared.
        return new JAXBElement<>(_TimeTransfer_QNAME, TimeTransfer.class, null, value);
    }

    /**
     * The annotation omits spaces and the return writes out the type argument instead of the
     * diamond; both mean the same as in the neighbouring methods.
     */
    @XmlElementDecl(namespace="", name="BlockVisit")
    public JAXBElement<BlockVisit> createBlockVisit(BlockVisit value) {
        return new JAXBElement<BlockVisit>(_BlockVisit_QNAME, BlockVisit.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "BlockCode")
    public JAXBElement<BlockCode> createBlockCode(BlockCode value) {
        // BlockCode is declared once under its own tag, separate from Proposal.BlockCodes.
        return new JAXBElement<>(_BlockCode_QNAME, BlockCode.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "DetailInformation")
    public JAXBElement<DetailInformation> createDetailInformation(DetailInformation value) {
        return new JAXBElement<>(_DetailInformation_QNAME, DetailInformation.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "Investigators")
    public JAXBElement<Investigators> createInvestigators(Investigators value) {
        // Investigators and Investigator have neighbouring declarations with different tags, and
        // each tag in this class is declared only once.
        return new JAXBElement<>(_Investigators_QNAME, Investigators.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "Investigator")
    public JAXBElement<Investigator> createInvestigator(Investigator value) {
        return new JAXBElement<>(_Investigator_QNAME, Investigator.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "Partners")
    public JAXBElement<Partners> createPartners(Partners value) {
        return new JAXBElement<>(_Partners_QNAME, Partners.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "Partner")
    public JAXBElement<Partner> createPartner(Partner value) {
        // Partner's declaration is separate from Partners above. An incoming Partner tag builds a
        // Partner.
        return new JAXBElement<>(_Partner_QNAME, Partner.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "Institute")
    public JAXBElement<Institute> createInstitute(Institute value) {
        return new JAXBElement<>(_Institute_QNAME, Institute.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "ScientificJustification")
    public JAXBElement<ScientificJustification> createScientificJustification(ScientificJustification value) {
        return new JAXBElement<>(_ScientificJustification_QNAME, ScientificJustification.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "RelatedThesis")
    public JAXBElement<RelatedThesis> createRelatedThesis(RelatedThesis value) {
        return new JAXBElement<>(_RelatedThesis_QNAME, RelatedThesis.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "ExternalFunding")
    public JAXBElement<ExternalFunding> createExternalFunding(ExternalFunding value) {
        return new JAXBElement<>(_ExternalFunding_QNAME, ExternalFunding.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "PreviousProposal")
    public JAXBElement<PreviousProposal> createPreviousProposal(PreviousProposal value) {
        return new JAXBElement<>(_PreviousProposal_QNAME, PreviousProposal.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "Targets")
    public JAXBElement<Targets> createTargets(Targets value) {
        // Targets and Target are declared under separate tags.
        return new JAXBElement<>(_Targets_QNAME, Targets.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "Target")
    public JAXBElement<Target> createTarget(Target value) {
        return new JAXBElement<>(_Target_QNAME, Target.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "MagnitudeRange")
    public JAXBElement<MagnitudeRange> createMagnitudeRange(MagnitudeRange value) {
        return new JAXBElement<>(_MagnitudeRange_QNAME, MagnitudeRange.class, null, value);
    }

	
    @XmlElementDecl(namespace = "", name = "PeriodicTargetEphemeris")
    public JAXBElement<PeriodicTargetEphemeris> createPeriodicTargetEphemeris(PeriodicTargetEphemeris value) {
        // PeriodicTargetEphemeris is tagged here. Its nested TimeZero, Period and Pdot are not.
        return new JAXBElement<>(_PeriodicTargetEphemeris_QNAME, PeriodicTargetEphemeris.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "FindingChart")
    public JAXBElement<FindingChart> createFindingChart(FindingChart value) {
        return new JAXBElement<>(_FindingChart_QNAME, FindingChart.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "MaximumLunarPhase")
    public JAXBElement<MaximumLunarPhase> createMaximumLunarPhase(MaximumLunarPhase value) {
        return new JAXBElement<>(_MaximumLunarPhase_QNAME, MaximumLunarPhase.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "SeeingValue")
    public JAXBElement<SeeingValue> createSeeingValue(SeeingValue value) {
        return new JAXBElement<>(_SeeingValue_QNAME, SeeingValue.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "InstrumentSimulation")
    public JAXBElement<InstrumentSimulation> createInstrumentSimulation(InstrumentSimulation value) {
        return new JAXBElement<>(_InstrumentSimulation_QNAME, InstrumentSimulation.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "Outreach")
    public JAXBElement<Outreach> createOutreach(Outreach value) {
        return new JAXBElement<>(_Outreach_QNAME, Outreach.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "P1Salticam")
    public JAXBElement<P1Salticam> createP1Salticam(P1Salticam value) {
        // P1Salticam and Salticam are declared under their own tags, following the instrument
        // pairing.
        return new JAXBElement<>(_P1Salticam_QNAME, P1Salticam.class, null, value);
    }
    
    
    @XmlElementDecl(namespace = "", name = "Salticam")
    public JAXBElement<Salticam> createSalticam(Salticam value) {
        return new JAXBElement<>(_Salticam_QNAME, Salticam.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "SalticamDetector")
    public JAXBElement<SalticamDetector> createSalticamDetector(SalticamDetector value) {
        return new JAXBElement<>(_SalticamDetector_QNAME, SalticamDetector.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "SalticamProcedure")
    public JAXBElement<SalticamProcedure> createSalticamProcedure(SalticamProcedure value) {
        return new JAXBElement<>(_SalticamProcedure_QNAME, SalticamProcedure.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "SalticamFilterArray")
    public JAXBElement<SalticamFilterArray> createSalticamFilterArray(SalticamFilterArray value) {
        return new JAXBElement<>(_SalticamFilterArray_QNAME, SalticamFilterArray.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "SalticamCalibration")
    public JAXBElement<SalticamCalibration> createSalticamCalibration(SalticamCalibration value) {
        return new JAXBElement<>(_SalticamCalibration_QNAME, SalticamCalibration.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "SalticamCalibrationSetup")
    public JAXBElement<SalticamCalibrationSetup> createSalticamCalibrationSetup(SalticamCalibrationSetup value) {
        return new JAXBElement<>(_SalticamCalibrationSetup_QNAME, SalticamCalibrationSetup.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "P1Rss")
    public JAXBElement<P1Rss> createP1Rss(P1Rss value) {
        // P1Rss is tagged here. Its nested Polarimetry has no declaration.
        return new JAXBElement<>(_P1Rss_QNAME, P1Rss.class, null, value);
    }
    
    
    
    
    @XmlElementDecl(namespace = "", name = "P1RssMode")
    public JAXBElement<P1RssMode> createP1RssMode(P1RssMode value) {
        return new JAXBElement<>(_P1RssMode_QNAME, P1RssMode.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "P1RssImaging")
    public JAXBElement<P1RssImaging> createP1RssImaging(P1RssImaging value) {
        return new JAXBElement<>(_P1RssImaging_QNAME, P1RssImaging.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "P1RssSpectroscopy")
    public JAXBElement<P1RssSpectroscopy> createP1RssSpectroscopy(P1RssSpectroscopy value) {
        return new JAXBElement<>(_P1RssSpectroscopy_QNAME, P1RssSpectroscopy.class, null, value);
    }

    
    /**
     * The annotation name is P1RssSlitMask, matching _P1RssDalneTra_QNAME, so neither the method
     * name nor the class name shows the tag. No declaration in this class binds a tag spelled
     * P1RssDalneTra, so this registry does not map such an element.
     */
    @XmlElementDecl(namespace = "", name = "P1RssSlitMask")
    public JAXBElement<P1RssDalneTra> createP1RssDalneTra(P1RssDalneTra value) {
        return new JAXBElement<>(_P1RssDalneTra_QNAME, P1RssDalneTra.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "P1RssPredefinedMask")
    public JAXBElement<P1RssPredefinedMask> createP1RssPredefinedMask(P1RssPredefinedMask value) {
        return new JAXBElement<>(_P1RssPredefinedMask_QNAME, P1RssPredefinedMask.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "P1RssFabryPerot")
    public JAXBElement<P1RssFabryPerot> createP1RssFabryPerot(P1RssFabryPerot value) {
        return new JAXBElement<>(_P1RssFabryPerot_QNAME, P1RssFabryPerot.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "Rss")
    public JAXBElement<Rss> createRss(Rss value) {
        // Rss is declared under the tag Rss, separate from P1Rss.
        return new JAXBElement<>(_Rss_QNAME, Rss.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "RssProcedure")
    public JAXBElement<RssProcedure> createRssProcedure(RssProcedure value) {
        return new JAXBElement<>(_RssProcedure_QNAME, RssProcedure.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "RssConfig")
    public JAXBElement<RssConfig> createRssConfig(RssConfig value) {
        return new JAXBElement<>(_RssConfig_QNAME, RssConfig.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "RssMode")
    public JAXBElement<RssMode> createRssMode(RssMode value) {
        return new JAXBElement<>(_RssMode_QNAME, RssMode.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "RssImaging")
    public JAXBElement<RssImaging> createRssImaging(RssImaging value) {
        return new JAXBElement<>(_RssImaging_QNAME, RssImaging.class, null, value);
    }


    @XmlElementDecl(namespace = "", name = "RssSpectroscopy")
    public JAXBElement<RssSpectroscopy> createRssSpectroscopy(RssSpectroscopy value) {
        return new JAXBElement<>(_RssSpectroscopy_QNAME, RssSpectroscopy.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "RssFabryPerot")
    public JAXBElement<RssFabryPerot> createRssFabryPerot(RssFabryPerot value) {
        return new JAXBElement<>(_RssFabryPerot_QNAME, RssFabryPerot.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "RssPolarimetry")
    public JAXBElement<RssPolarimetry> createRssPolarimetry(RssPolarimetry value) {
        return new JAXBElement<>(_RssPolarimetry_QNAME, RssPolarimetry.class, null, value);
    }

    
    /**
     * Unlike the P1 variant, this tag matches the class name RssDalneTra, so the two related
     * classes appear under differently built tags.
     */
    @XmlElementDecl(namespace = "", name = "RssDalneTra")
    public JAXBElement<RssDalneTra> createRssDalneTra(RssDalneTra value) {
        return new JAXBElement<>(_RssDalneTra_QNAME, RssDalneTra.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "RssPredefinedMask")
    public JAXBElement<RssPredefinedMask> createRssPredefinedMask(RssPredefinedMask value) {
        return new JAXBElement<>(_RssPredefinedMask_QNAME, RssPredefinedMask.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "RssSMI")
    public JAXBElement<RssSMI> createRssSMI(RssSMI value) {
        return new JAXBElement<>(_RssSMI_QNAME, RssSMI.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "RssWaveplatePattern")
    public JAXBElement<RssWaveplatePattern> createRssWaveplatePattern(RssWaveplatePattern value) {
        return new JAXBElement<>(_RssWaveplatePattern_QNAME, RssWaveplatePattern.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "RssFabryPerotCalibrationRegion")
    public JAXBElement<RssFabryPerotCalibrationRegion> createRssFabryPerotCalibrationRegion(RssFabryPerotCalibrationRegion value) {
        return new JAXBElement<>(_RssFabryPerotCalibrationRegion_QNAME, RssFabryPerotCalibrationRegion.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "RssDetector")
    public JAXBElement<RssDetector> createRssDetector(RssDetector value) {
        // RssDetector is tagged here, while its nested window classes are not.
        return new JAXBElement<>(_RssDetector_QNAME, RssDetector.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "RssCalibration")
    public JAXBElement<RssCalibration> createRssCalibration(RssCalibration value) {
        // RssCalibration gets a tag, and its eight nested classes do not.
        return new JAXBElement<>(_RssCalibration_QNAME, RssCalibration.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "RssCalibrationSetup")
    public JAXBElement<RssCalibrationSetup> createRssCalibrationSetup(RssCalibrationSetup value) {
        return new JAXBElement<>(_RssCalibrationSetup_QNAME, RssCalibrationSetup.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "RssGratingAngle")
    public JAXBElement<RssGratingAngle> createRssGratingAngle(RssGratingAngle value) {
        return new JAXBElement<>(_RssGratingAngle_QNAME, RssGratingAngle.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "RssEtalonPattern")
    public JAXBElement<RssEtalonPattern> createRssEtalonPattern(RssEtalonPattern value) {
        return new JAXBElement<>(_RssEtalonPattern_QNAME, RssEtalonPattern.class, null, value);
    }
    

	/**
	 * Only the indentation differs from the other wrappers. The annotation name matches
	 * _RssEtalonWavelength_QNAME.
	 */
	@XmlElementDecl(namespace = "", name = "RssEtalonWavelength")
    public JAXBElement<RssEtalonWavelength> createRssEtalonWavelength(RssEtalonWavelength value) {
        return new JAXBElement<>(_RssEtalonWavelength_QNAME, RssEtalonWavelength.class, null, value);
	}
	

    
    @XmlElementDecl(namespace = "", name = "P1Hrs")
    public JAXBElement<P1Hrs> createP1Hrs(P1Hrs value) {
        // P1Hrs and Hrs are declared under separate tags.
        return new JAXBElement<>(_P1Hrs_QNAME, P1Hrs.class, null, value);
    }


    @XmlElementDecl(namespace = "", name = "Hrs")
    public JAXBElement<Hrs> createHrs(Hrs value) {
        return new JAXBElement<>(_Hrs_QNAME, Hrs.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "HrsDetector")
    public JAXBElement<HrsDetector> createHrsDetector(HrsDetector value) {
        return new JAXBElement<>(_HrsDetector_QNAME, HrsDetector.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "HrsConfig")
    public JAXBElement<HrsConfig> createHrsConfig(HrsConfig value) {
        return new JAXBElement<>(_HrsConfig_QNAME, HrsConfig.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "HrsNodAndShuffle")
    public JAXBElement<HrsNodAndShuffle> createHrsNodAndShuffle(HrsNodAndShuffle value) {
        // HrsNodAndShuffle is tagged, while its nested NodInterval is not.
        return new JAXBElement<>(_HrsNodAndShuffle_QNAME, HrsNodAndShuffle.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "HrsFibreSeparation")
    public JAXBElement<HrsFibreSeparation> createHrsFibreSeparation(HrsFibreSeparation value) {
        return new JAXBElement<>(_HrsFibreSeparation_QNAME, HrsFibreSeparation.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "HrsProcedure")
    public JAXBElement<HrsProcedure> createHrsProcedure(HrsProcedure value) {
        return new JAXBElement<>(_HrsProcedure_QNAME, HrsProcedure.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "HrsExposurePattern")
    public JAXBElement<HrsExposurePattern> createHrsExposurePattern(HrsExposurePattern value) {
        return new JAXBElement<>(_HrsExposurePattern_QNAME, HrsExposurePattern.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "HrsCalibration")
    public JAXBElement<HrsCalibration> createHrsCalibration(HrsCalibration value) {
        return new JAXBElement<>(_HrsCalibration_QNAME, HrsCalibration.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "HrsCalibrationSetup")
    public JAXBElement<HrsCalibrationSetup> createHrsCalibrationSetup(HrsCalibrationSetup value) {
        return new JAXBElement<>(_HrsCalibrationSetup_QNAME, HrsCalibrationSetup.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "P1Nir")
    public JAXBElement<P1Nir> createP1Nir(P1Nir value) {
        // P1Nir and Nir are declared under separate tags.
        return new JAXBElement<>(_P1Nir_QNAME, P1Nir.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "Nir")
    public JAXBElement<Nir> createNir(Nir value) {
        return new JAXBElement<>(_Nir_QNAME, Nir.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "NirDetector")
    public JAXBElement<NirDetector> createNirDetector(NirDetector value) {
        return new JAXBElement<>(_NirDetector_QNAME, NirDetector.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "NirGratingAngle")
    public JAXBElement<NirGratingAngle> createNirGratingAngle(NirGratingAngle value) {
        return new JAXBElement<>(_NirGratingAngle_QNAME, NirGratingAngle.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "NirConfig")
    public JAXBElement<NirConfig> createNirConfig(NirConfig value) {
        return new JAXBElement<>(_NirConfig_QNAME, NirConfig.class, null, value);
    }

 
    @XmlElementDecl(namespace = "", name = "NirDitherOffset")
    public JAXBElement<NirDitherOffset> createNirDitherOffset(NirDitherOffset value) {
        return new JAXBElement<>(_NirDitherOffset_QNAME, NirDitherOffset.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "NirDitherStep")
    public JAXBElement<NirDitherStep> createNirDitherStep(NirDitherStep value) {
        return new JAXBElement<>(_NirDitherStep_QNAME, NirDitherStep.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "NirDitherPattern")
    public JAXBElement<NirDitherPattern> createNirDitherPattern(NirDitherPattern value) {
        // NirDitherOffset, NirDitherStep and NirDitherPattern each have their own declaration and
        // tag.
        return new JAXBElement<>(_NirDitherPattern_QNAME, NirDitherPattern.class, null, value);
    }


    @XmlElementDecl(namespace = "", name = "NirProcedure")
    public JAXBElement<NirProcedure> createNirProcedure(NirProcedure value) {
        return new JAXBElement<>(_NirProcedure_QNAME, NirProcedure.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "NirArc")
    public JAXBElement<NirArc> createNirArc(NirArc value) {
        return new JAXBElement<>(_NirArc_QNAME, NirArc.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "NirCalibrationFlat")
    public JAXBElement<NirCalibrationFlat> createNirCalibrationFlat(NirCalibrationFlat value) {
        return new JAXBElement<>(_NirCalibrationFlat_QNAME, NirCalibrationFlat.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "NirCalibration")
    public JAXBElement<NirCalibration> createNirCalibration(NirCalibration value) {
        // NirCalibration is tagged here, while its nested NirSpectroscopicFlat and NirStandard are
        // not.
        return new JAXBElement<>(_NirCalibration_QNAME, NirCalibration.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "NirCalibrationSetup")
    public JAXBElement<NirCalibrationSetup> createNirCalibrationSetup(NirCalibrationSetup value) {
        return new JAXBElement<>(_NirCalibrationSetup_QNAME, NirCalibrationSetup.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "P1Bvit")
    public JAXBElement<P1Bvit> createP1Bvit(P1Bvit value) {
        // P1Bvit and Bvit are declared under separate tags.
        return new JAXBElement<>(_P1Bvit_QNAME, P1Bvit.class, null, value);
    }

   
    @XmlElementDecl(namespace = "", name = "Bvit")
    public JAXBElement<Bvit> createBvit(Bvit value) {
        return new JAXBElement<>(_Bvit_QNAME, Bvit.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "BvitIrisSize")
    public JAXBElement<BvitIrisSize> createBvitIrisSize(BvitIrisSize value) {
        return new JAXBElement<>(_BvitIrisSize_QNAME, BvitIrisSize.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "BvitCalibration")
    public JAXBElement<BvitCalibration> createBvitCalibration(BvitCalibration value) {
        return new JAXBElement<>(_BvitCalibration_QNAME, BvitCalibration.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "BvitCalibrationSetup")
    public JAXBElement<BvitCalibrationSetup> createBvitCalibrationSetup(BvitCalibrationSetup value) {
        return new JAXBElement<>(_BvitCalibrationSetup_QNAME, BvitCalibrationSetup.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "Coordinates")
    public JAXBElement<Coordinates> createCoordinates(Coordinates value) {
        // Coordinates is declared separately from CoordinatesTable and ProperMotionAndEpoch.
        return new JAXBElement<>(_Coordinates_QNAME, Coordinates.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "ProperMotionAndEpoch")
    public JAXBElement<ProperMotionAndEpoch> createProperMotionAndEpoch(ProperMotionAndEpoch value) {
        return new JAXBElement<>(_ProperMotionAndEpoch_QNAME, ProperMotionAndEpoch.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "CoordinatesTable")
    public JAXBElement<CoordinatesTable> createCoordinatesTable(CoordinatesTable value) {
        return new JAXBElement<>(_CoordinatesTable_QNAME, CoordinatesTable.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "HorizonsEphemerides")
    public JAXBElement<HorizonsEphemerides> createHorizonsEphemerides(HorizonsEphemerides value) {
        // HorizonsEphemerides is tagged, while its nested OutputInterval is not.
        return new JAXBElement<>(_HorizonsEphemerides_QNAME, HorizonsEphemerides.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "RightAscension")
    public JAXBElement<RightAscension> createRightAscension(RightAscension value) {
        return new JAXBElement<>(_RightAscension_QNAME, RightAscension.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "Declination")
    public JAXBElement<Declination> createDeclination(Declination value) {
        return new JAXBElement<>(_Declination_QNAME, Declination.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "AngularSpeed")
    public JAXBElement<AngularSpeed> createAngularSpeed(AngularSpeed value) {
        return new JAXBElement<>(_AngularSpeed_QNAME, AngularSpeed.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "ExposureTime")
    public JAXBElement<ExposureTime> createExposureTime(ExposureTime value) {
        // ExposureTime and SemesterExposureTime are declared under different tags, so input picks
        // the class by tag.
        return new JAXBElement<>(_ExposureTime_QNAME, ExposureTime.class, null, value);
    }

    
    @XmlElementDecl(namespace = "", name = "SemesterExposureTime")
    public JAXBElement<SemesterExposureTime> createSemesterExposureTime(SemesterExposureTime value) {
        return new JAXBElement<>(_SemesterExposureTime_QNAME, SemesterExposureTime.class, null, value);
    }

	/**
	 * Only the outer Dithering gets a global tag. Dithering.Offset has none in this registry.
	 */
	@XmlElementDecl(namespace = "", name = "Dithering")
	public JAXBElement<Dithering> createDithering(Dithering value) {
		return new JAXBElement<>(_Dithering_QNAME, Dithering.class, null, value);
	}

    /**
     * This is the last element wrapper. A new constant added to the QName list needs its own
     * wrapper like this one, or this registry will not map that tag to a class.
     */
    @XmlElementDecl(namespace = "", name = "IntendedFor")
    public JAXBElement<IntendedFor> createIntendedFor(IntendedFor value) {
        return new JAXBElement<>(_IntendedFor_QNAME, IntendedFor.class, null, value);
    }


}
