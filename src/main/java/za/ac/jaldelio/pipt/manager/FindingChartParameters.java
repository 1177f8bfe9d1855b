/*
 * Turns an observation from a proposal into the inputs of a finding chart tool, in two forms: a
 * flat map of string parameters (fcParameters) and a nested configuration map (fcToolConfigMap),
 * which fcToolConfig dumps as YAML. Both paths find the instrument through instrument(), branch on
 * its concrete type, and add target, position angle, image survey and instrument-specific entries.
 * Target data comes from the acquisition's target, and a non-sidereal target needs a covered
 * interval to bound its ephemerides. Missing or inconsistent proposal data is reported as
 * IllegalArgumentException or RuntimeException rather than as partial output. The only shared
 * state is two static formatters set up once when the class loads.
 */
package za.ac.jaldelio.pipt.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

import dalnetra.RsmtFile;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.AstronomicalData;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.proposal.datamodel.RssDalneTraProperties;
import za.ac.jaldelio.proposal.datamodel.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.xml.Bvit;
import za.ac.jaldelio.proposal.datamodel.xml.Coordinates;
import za.ac.jaldelio.proposal.datamodel.xml.Declination;
import za.ac.jaldelio.proposal.datamodel.xml.HorizonsEphemerides;
import za.ac.jaldelio.proposal.datamodel.xml.Hrs;
import za.ac.jaldelio.proposal.datamodel.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.xml.MagnitudeRange;
import za.ac.jaldelio.proposal.datamodel.xml.Nir;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.RightAscension;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssDetector;
import za.ac.jaldelio.proposal.datamodel.xml.RssFabryPerot;
import za.ac.jaldelio.proposal.datamodel.xml.RssImaging;
import za.ac.jaldelio.proposal.datamodel.xml.RssMode;
import za.ac.jaldelio.proposal.datamodel.xml.RssDalneTra;
import za.ac.jaldelio.proposal.datamodel.xml.RssSpectroscopy;
import za.ac.jaldelio.proposal.datamodel.xml.Salticam;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.TelescopeConfig;
import za.ac.jaldelio.proposal.datamodel.xml.generated.ProposalType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssDetMode;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamDetMode;

/**
 * Holds only static methods and constants, so no instance is ever needed; each call builds fresh
 * HashMaps and returns them to the caller.
 */
public class FindingChartParameters {

    /**
     * Mode names returned by mode() and written under the "mode" key of the flat parameter map;
     * Fabry-Perot and BVIT setups reuse IMAGING_MODE rather than having names of their own.
     */
    private static final String IMAGING_MODE = "imaging";
    private static final String LONGSLIT_MODE = "longslit";
    private static final String SMI_MODE = "smi";
    private static final String MOS_MODE = "mos";
    private static final String SLOT_MODE = "slotmode";
    private static final String HRS_MODE = "hrs";
    private static final String NIR_MODE = "nir";

    /**
     * The US locale keeps digits and separators independent of the JVM default locale; the time
     * zone is set in the static block below. The field is public and non-final, so other code can
     * reach the same instance.
     */
    public static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    /**
     * Pretty-printing Jackson writer, built once in the static block.
     */
    private static ObjectWriter JSON_WRITER;
    static {
        // Without this, SimpleDateFormat would format in the JVM default zone, and formatted times
        // would shift by the local offset.
        DATE_FORMAT.setTimeZone(AstronomicalData.UT);
        JSON_WRITER = new ObjectMapper().writer().withDefaultPrettyPrinter();
    }

    /**
     * Determine the instrument mode for the finding chart.
     *
     * @param observation The observation for which the mode must be determined.
     * @return The instrument mode.
     */
    public static String mode(Observation observation) {
        // instrument() throws IllegalArgumentException before any type check if the observation
        // has no telescope, payload or instrument configuration.
        XmlElement instrument = instrument(observation);

        // Determine the mode based on the instrument type.
        if (instrument instanceof Salticam) {
            Salticam salticam = (Salticam) instrument;
            // Detector and detector mode must both be set; every Salticam detector mode other than
            // slot mode counts as imaging.
            if (salticam.getSalticamDetector() != null && salticam.getSalticamDetector().getDetMode() != null) {
                return salticam.getSalticamDetector().getDetMode() != SalticamDetMode.SLOT_MODE ? IMAGING_MODE : SLOT_MODE;
            } else {
                throw new IllegalArgumentException("No detector mode is defined in the instrument configuration.");
            }
        } else if (instrument instanceof Rss) {
            Rss rss = (Rss) instrument;
            if (rss.getRssDetector() != null && rss.getRssDetector().getDetMode() != null) {
                // Slot mode takes precedence over the RSS setup.
                if (rss.getRssDetector().getDetMode() == RssDetMode.SLOT_MODE) {
                    return SLOT_MODE;
                } else {
                    if (rss.isImagingSetup()) {
                        return IMAGING_MODE;
                    } else if (rss.isLongslitSetup()) {
                        return LONGSLIT_MODE;
                    } else if (rss.isMosSetup()) {
                        return MOS_MODE;
                    } else if (rss.isSMISetup()) {
                        return SMI_MODE;
                    } else if (rss.isFabryPerotSetup()) {
                        return IMAGING_MODE;
                    } else {
                        throw new IllegalArgumentException("The RSS setup isn't fully configured.");
                    }
                }
            } else {
                throw new IllegalArgumentException("No detector mode is defined in the instrument configuration.");
            }
        } else if (instrument instanceof Nir) {
            // NIR, HRS and BVIT need no detector check; each maps to one fixed mode.
            return NIR_MODE;
        } else if (instrument instanceof Hrs) {
            return HRS_MODE;
        } else if (instrument instanceof Bvit) {
            return IMAGING_MODE;
        } else {
            throw new IllegalArgumentException("Instrument type not supported: " + instrument.getClass().getSimpleName());
        }
    }

    /**
     * Follows index 0 at each level: the first telescope configuration, its first payload
     * configuration and that payload's first instrument; later entries are ignored. Each empty
     * list gives its own IllegalArgumentException message, so callers can tell which level is
     * missing. The result has the common XmlElement type, and callers use instanceof to pick the
     * instrument.
     */
    private static XmlElement instrument(Observation observation) {
        if (observation.getTelescopeConfig().isEmpty()) {
            throw new IllegalArgumentException("No telescope configuration has been defined for the observation.");
        }
        TelescopeConfig tc = observation.getTelescopeConfig().get(0);
        if (tc.getPayloadConfig().isEmpty()) {
            throw new IllegalArgumentException("No payload configuration has been defined for the observation.");
        }
        PayloadConfig pc = tc.getPayloadConfig().get(0);
        if (pc.getSalticamOrRssOrHrs().isEmpty()) {
            throw new IllegalArgumentException("No instrument has been defined for the observation.");
        }
        return pc.getSalticamOrRssOrHrs().get(0);
    }

    /**
     * Create a map with the finding chart tool parameters as keys and the parameter values for the observation as the values.
     *
     * @param observation The observation for which the parameters must be determined.
     * @param imageServer The image server to use.
     * @param outputFormat The output format for the finding chart tool.
     * @param coveredInterval The interval that must be covered in the observation.
     * @return The parameter map for the finding charts tool.
     */
    public static Map<String, String> fcParameters(Observation observation, ImageServer imageServer, String outputFormat, Interval<Date> coveredInterval) throws Exception {
        // A HashMap, so the keys have no defined order; every value is a string, unlike the nested
        // map built by fcToolConfigMap.
        Map<String, String> fcParameters = new HashMap<>();

        // Proposal code and PI are resolved before the instrument, so a missing code or PI fails
        // before any instrument lookup.
        fcParameters.put("proposal_code", proposalCode(observation));
        fcParameters.put("principal_investigator", pi(observation));

        // Adds mode, target, right_ascension, declination, image_survey and, for every mode except
        // MOS, position_angle, plus any mode-specific keys.
        addInstrumentParameters(observation, imageServer, fcParameters);

        // Stored as given, after the instrument entries.
        fcParameters.put("output_format", outputFormat);

        return fcParameters;
    }

    /**
     * Only Salticam, RSS, HRS and NIR are handled here; any other instrument type, BVIT included,
     * throws IllegalArgumentException, even though mode() maps BVIT to imaging.
     */
    private static void addInstrumentParameters(Observation observation, ImageServer imageServer, Map<String, String> parameters) {
        XmlElement instrument = instrument(observation);

        // Determine the parameters based on the instrument type.
        if (instrument instanceof Salticam) {
            addSalticamParameters((Salticam) instrument, observation, imageServer, parameters);
        } else if (instrument instanceof Rss) {
            addRssParameters((Rss) instrument, observation, imageServer, parameters);
        } else if (instrument instanceof Hrs) {
            addHrsParameters((Hrs) instrument, observation, imageServer, parameters);
        } else if (instrument instanceof Nir) {
            addNirParameters((Nir) instrument, observation, imageServer, parameters);
        } else {
            throw new IllegalArgumentException("Unsupported instrument: " + instrument);
        }
    }

    /**
     * Reuses the sidereal target map and converts its values to strings, so a right ascension
     * angle of 150.25 becomes "150.25d", and a dummy target gives "0d" for both coordinates.
     */
    private static void addTargetParameters(Observation observation, Map<String, String> parameters) {
        // No covered interval is given, so only sidereal targets are supported here.
        Map<String, Object> targetConfig = targetConfig(observation, null);
        parameters.put("target", targetConfig.get("name").toString());
        parameters.put("right_ascension", targetConfig.get("ra").toString());
        parameters.put("declination", targetConfig.get("dec").toString());
    }

    /**
     * Slot mode gets the slot-mode parameters; every other detector mode gets the imaging
     * parameters.
     */
    private static void addSalticamParameters(Salticam salticam, Observation observation, ImageServer imageServer, Map<String, String> parameters) {
        if (salticam.getSalticamDetector().getDetMode().equals(SalticamDetMode.SLOT_MODE)) {
            addSlotModeParameters(observation, imageServer, parameters);
        } else {
            addImagingParameters(observation, imageServer, parameters);
        }
    }

    /**
     * Branches on which child of the RSS mode is set rather than on the detector, so an RSS setup
     * in slot mode gets the parameters of its imaging or spectroscopy setup here, while mode()
     * returns "slotmode" for it.
     */
    private static void addRssParameters(Rss rss, Observation observation, ImageServer imageServer, Map<String, String> parameters) {
        RssMode mode = rss.getRssConfig().getMode();
        // Imaging is checked before spectroscopy, so a mode with both children set is treated as
        // imaging.
        if (mode.getImaging() != null || mode.getFabryPerot() != null) {
            // Fabry-Perot setups are treated like imaging.
            addImagingParameters(observation, imageServer, parameters);
        } else if (mode.getSpectroscopy() != null) {
            if (rss.isMosSetup()) {
                // Within spectroscopy, MOS is checked before SMI, and longslit is the fallback for
                // anything that is neither.
                try {
                    addMOSParameters(rss, observation, imageServer, parameters);
                } catch (Exception e) {
                    // The checked exception from the MOS path is wrapped, because this method
                    // declares none.
                    throw new RuntimeException(e);
                }
            } else if (rss.isSMISetup()) {
                addSMIParameters(rss, observation, imageServer, parameters);
            } else {
                addLongslitParameters(rss, observation, imageServer, parameters);
            }
        } else {
            throw new RuntimeException("Unsupported RSS mode");
        }
    }

    /**
     * Uses the same keys as imaging apart from the mode name.
     */
    private static void addHrsParameters(Hrs hrs, Observation observation, ImageServer imageServer, Map<String, String> parameters) {
        parameters.put("mode", HRS_MODE);
        addTargetParameters(observation, parameters);
        parameters.put("position_angle", positionAngle(observation));
        parameters.put("image_survey", imageServer.getServer());
    }

    /**
     * Imaging keys plus the NIR bundle separation.
     */
    private static void addNirParameters(Nir nir, Observation observation, ImageServer imageServer, Map<String, String> parameters) {
        parameters.put("mode", NIR_MODE);
        addTargetParameters(observation, parameters);
        parameters.put("position_angle", positionAngle(observation));
        parameters.put("image_survey", imageServer.getServer());
        // Formatted with String.valueOf and an " arcsec" suffix, so the unit travels with the
        // value.
        String bundleSeparation = String.valueOf(nir.getNirConfig().getBundleSeparation()) + " arcsec";
        parameters.put("nir_bundle_separation", bundleSeparation);
    }

    /**
     * The slot-mode method below differs from this one only in the mode string.
     */
    private static void addImagingParameters(Observation observation, ImageServer imageServer, Map<String, String> parameters) {
        parameters.put("mode", IMAGING_MODE);
        addTargetParameters(observation, parameters);
        parameters.put("position_angle", positionAngle(observation));
        parameters.put("image_survey", imageServer.getServer());
    }

    private static void addSlotModeParameters(Observation observation, ImageServer imageServer, Map<String, String> parameters) {
        parameters.put("mode", SLOT_MODE);
        addTargetParameters(observation, parameters);
        parameters.put("position_angle", positionAngle(observation));
        parameters.put("image_survey", imageServer.getServer());
    }

    /**
     * Imaging-style keys plus the slit width.
     */
    private static void addLongslitParameters(Rss rss, Observation observation, ImageServer imageServer, Map<String, String> parameters) {
        parameters.put("mode", LONGSLIT_MODE);
        addTargetParameters(observation, parameters);
        parameters.put("position_angle", positionAngle(observation));
        parameters.put("image_survey", imageServer.getServer());

        RssDalneTra dalneTra = rss.getRssConfig().getDalneTra();
        // The width comes from the slit mask by way of RssDalneTraProperties and is given in
        // arcseconds.
        String slitWidth = String.valueOf(RssDalneTraProperties.slitWidthFromMask(dalneTra)) + " arcsec";
        parameters.put("slit_width", slitWidth);
    }

    /**
     * This is the only mode that writes no position_angle; instead it passes the slit mask file's
     * XML content to the tool.
     */
    private static void addMOSParameters(Rss rss, Observation observation, ImageServer imageServer, Map<String, String> parameters) throws Exception {
        parameters.put("mode", MOS_MODE);
        addTargetParameters(observation, parameters);
        parameters.put("image_survey", imageServer.getServer());

        RssDalneTra.MOS mos = rss.getRssConfig().getDalneTra().getMOS();
        RssDalneTra.MOS.DalneTraFile dalneTraFile = mos.getDalneTraFile();
        // The file element, its attachment and the attached file must all be present; a missing
        // link at any level throws IllegalArgumentException.
        if (dalneTraFile != null && dalneTraFile.getAttachment() != null && dalneTraFile.getAttachment().getAttachmentFile() != null) {
            parameters.put("mos_mask_xml", RsmtFile.extractDalnetraXml(dalneTraFile.getAttachment().getAttachmentFile()));
        } else {
            throw new IllegalArgumentException("No slit mask file has been added to the MOS setup.");
        }
    }

    /**
     * Imaging-style keys plus the SMI barcode.
     */
    private static void addSMIParameters(Rss rss, Observation observation, ImageServer imageServer, Map<String, String> parameters) {
        parameters.put("mode", SMI_MODE);
        addTargetParameters(observation, parameters);
        parameters.put("position_angle", positionAngle(observation));
        parameters.put("image_survey", imageServer.getServer());

        RssDalneTra dalneTra = rss.getRssConfig().getDalneTra();
        // The barcode is copied unchanged from the SMI element of the mask configuration.
        parameters.put("smi_barcode", dalneTra.getSMI().getBarcode());
    }

    /**
     * Create a map with the finding chart tool configuration parameters as keys and their values for the observation as the values.
     *
     * @param observation The observation for which the parameters must be determined.
     * @param imageServer The image server to use.
     * @param coveredInterval The interval that must be covered in the observation.
     * @return The configuration map for the finding chart tool.
     */
    public static Map<String, Object> fcToolConfigMap(Observation observation, ImageServer imageServer, Interval<Date> coveredInterval) {

        // The telescope is always SALT.
        Map<String, Object> config = new HashMap<>();
        // Top-level keys are telescope, pi-family-name, position-angle, proposal-code, target,
        // fits-source and instrument; target, fits-source and instrument hold nested maps, which
        // become nested mappings when fcToolConfig dumps them.
        config.put("telescope", "SALT");

        // Use the surname of the Principal Investigator of the proposal as the required pi-family-name parameter.
        String pi = null;
        // Gravitational wave event proposals skip the lookup and get the fixed value "GW"; for any
        // other proposal, the PI's email selects the first investigator whose email equals it
        // exactly (case-sensitive).
        IProposal proposal = observation.proposal();
        if (proposal.getProposalType() != ProposalType.GRAVITATIONAL_WAVE_EVENT) {
            String piEmail = proposal.getPrincipalInvestigator();
            if (piEmail != null) {
                // The loop stops at the first match, so with duplicate emails the earliest
                // investigator's surname is used.
                for (Investigator investigator : proposal.getInvestigators(true).getInvestigator()) {
                    if (piEmail.equals(investigator.getEmail())) {
                        pi = investigator.getSurname();
                        break;
                    }
                }
            }

            // The checks run after the loop: a null email gives the first error, and an email with
            // no matching investigator, or a match whose surname is null, gives the second.
            if (piEmail == null) {
                throw new IllegalArgumentException("No Principal Investigator has been chosen for the proposal.");
            } else if (pi == null) {
                throw new IllegalArgumentException("No name has been chosen for the Principal Investigator of the proposal.");
            }
        } else {
            pi = "GW";
        }
        // Unlike the covered interval passed to targetConfig below, the PI is always required, so
        // this entry is never null.
        config.put("pi-family-name", pi);

        // The position angle that is used for all the instruments is the on-sky position angle of the first telescope configuration.
        // If a telescope configuration doesn't have an on-sky position angle value, an on-sky position angle of 0 is used.
        config.put("position-angle", FindingChartParameters.positionAngle(observation));

        // The proposal code.
        config.put("proposal-code", proposalCode(observation));

        // The target information.
        config.put("target", targetConfig(observation, coveredInterval));

        // The image server that is used for the finding chart.
        String imageSurvey = imageServer.getServer();
        // The image survey goes into its own nested fits-source map rather than at the top level.
        Map<String, Object> fitsSource = new HashMap<>();
        fitsSource.put("image-survey", imageSurvey);
        config.put("fits-source", fitsSource);

        // The instrument mode parameters.
        config.put("instrument", instrumentConfig(observation));

        return config;
    }

    /**
     * Retrieve the surname of the Principal Investigator of the proposal.
     *
     * @param observation The observation for which the Principal Investigator must be determined.
     * @return The surname of the Principal Investigator of the proposal.
     */
    public static String pi(Observation observation) {
        // Applies the same rules as the PI block in fcToolConfigMap and supplies the
        // principal_investigator value of the flat parameter map.
        String pi = null;
        IProposal proposal = observation.proposal();
        if (proposal.getProposalType() != ProposalType.GRAVITATIONAL_WAVE_EVENT) {
            String piEmail = proposal.getPrincipalInvestigator();
            if (piEmail != null) {
                for (Investigator investigator : proposal.getInvestigators(true).getInvestigator()) {
                    if (piEmail.equals(investigator.getEmail())) {
                        pi = investigator.getSurname();
                        break;
                    }
                }
            }

            if (piEmail == null) {
                throw new IllegalArgumentException("No Principal Investigator has been chosen for the proposal.");
            } else if (pi == null) {
                throw new IllegalArgumentException("No name has been chosen for the Principal Investigator of the proposal.");
            }
        } else {
            pi = "GW";
        }

        return pi;
    }

    /**
     * Only null is rejected; an empty code is returned as it is.
     */
    private static String proposalCode(Observation observation) {
        IProposal proposal = observation.proposal();
        String proposalCode = proposal.getCode();
        if (proposalCode == null) {
            throw new IllegalArgumentException("No proposal code is set for the proposal.");
        }
        return proposalCode;
    }

    /**
     * Reads index 0 directly, so an empty telescope configuration list gives an
     * IndexOutOfBoundsException here instead of the IllegalArgumentException that instrument()
     * would raise.
     */
    private static String positionAngle(Observation observation) {
        // The position angle that is used for all the instruments is the on-sky position angle of the first telescope configuration.
        // If a telescope configuration doesn't have an on-sky position angle value, an on-sky position angle of 0 is used.
        TelescopeConfig tc = observation.getTelescopeConfig().get(0);
        TelescopeConfig.OnSkyPositionAngle positionAngle = tc.getOnSkyPositionAngle();
        double pa = 0.0;
        if (positionAngle != null && positionAngle.getValue() != null) {
            pa = positionAngle.getValue();
        }
        // The double is concatenated with "d": a value of 30 gives "30.0d", and a missing angle
        // gives "0.0d".
        return pa + "d";
    }

    /**
     * The YAML text comes from fcToolConfigMap; because the maps are HashMaps, the order of keys
     * in the output is not specified.
     */
    public static String fcToolConfig(Observation observation, ImageServer imageServer, Interval<Date> coveredInterval) {
        Map<String, Object> config = fcToolConfigMap(observation, imageServer, coveredInterval);

        // A new SnakeYAML instance with default settings is created on each call.
        Yaml yaml = new Yaml();
        return yaml.dump(config);
    }

    /**
     * A target with Horizons ephemerides counts as non-sidereal and needs a covered interval; a
     * sidereal target ignores the interval, so null is allowed only for sidereal targets.
     */
    private static Map<String, Object> targetConfig(Observation observation, Interval<Date> coveredInterval) {
        if (observation.getAcquisition() == null) {
            throw new IllegalArgumentException("The observation has no acquisition.");
        }
        Acquisition acquisition = observation.getAcquisition();
        if (acquisition.getTarget() == null) {
            throw new IllegalArgumentException("No target has been chosen in the acquisition.");
        }
        Target target = acquisition.getTarget();

        // This check decides which of the two target map shapes is returned, and their keys
        // differ.
        if (target.getHorizonsEphemerides() != null) {
            // The target is non-sidereal.
            if (coveredInterval == null) {
                throw new RuntimeException("The covered interval must be non-null for a non-sidereal target.");
            }

            return nonSiderealTargetConfig(target, coveredInterval);
        } else {
            // The target is sidereal.
            return siderealTargetConfig(target);
        }
    }

    /**
     * Produces the keys name, ra, dec and magnitude-range; ra and dec are strings of degrees with
     * a "d" suffix.
     */
    private static Map<String, Object> siderealTargetConfig(Target target) {
        Map<String, Object> config = new HashMap<>();

        // The target identifier.
        config.put("name", target.getName());

        // A dummy target has no usable coordinates, so both are fixed at "0d" and the coordinate
        // objects are never read.
        if (target.getDummyTarget() == null) {
            // The target coordinates are defined.
            Coordinates coordinates = target.getCoordinates();
            RightAscension rightAscension = coordinates.getRightAscension();
            // The right ascension angle with a "d" suffix.
            String ra = rightAscension.toAngle() + "d";
            config.put("ra", ra);

            Declination declination = coordinates.getDeclination();
            // The declination angle with a "d" suffix.
            String dec = declination.toAngle() + "d";
            config.put("dec", dec);
        } else {
            // No target coordinates are defined.
            config.put("ra", "0d");
            config.put("dec", "0d");
        }

        // The magnitude range of the target is defined.
        MagnitudeRange magnitudeRange = target.getMagnitudeRange();
        // Minimum and maximum are stored unconverted, not as strings, while the bandpass is stored
        // as its value() string.
        Map<String, Object> mr = new HashMap<>();
        mr.put("minimum", magnitudeRange.getMinimum());
        mr.put("maximum", magnitudeRange.getMaximum());
        mr.put("bandpass", magnitudeRange.getBandpass().value());
        config.put("magnitude-range", mr);

        return config;
    }

    /**
     * Produces the keys name, horizons-id, start-time, end-time and ephemeris-stepsize, with no
     * coordinates or magnitude range, so the tool works the position out from the ephemerides.
     */
    private static Map<String, Object> nonSiderealTargetConfig(Target target, Interval<Date> coveredInterval) {
        Map<String, Object> config = new HashMap<>();

        // The target name.
        String name = target.getName();
        config.put("name", name);

        // The identifier of the Horizons ephemerides.
        HorizonsEphemerides horizonsEphemerides = target.getHorizonsEphemerides();
        config.put("horizons-id", horizonsEphemerides.getIdentifier());

        // The start time and end time of the ephemerides, taken from the covered interval.
        DateFormat iso8601 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        iso8601.setTimeZone(AstronomicalData.UT);

        // The start and end come straight from the covered interval, with no check that the start
        // precedes the end.
        String startTime = iso8601.format(coveredInterval.getFrom());
        config.put("start-time", startTime);
        String endTime = iso8601.format(coveredInterval.getTo());
        config.put("end-time", endTime);

        // The step size of the ephemerides.
        String stepSize = horizonsEphemerides.getOutputInterval().getValue() + "min";
        config.put("ephemeris-stepsize", stepSize);

        return config;
    }

    /**
     * Returns a map with a single key naming the instrument type; its value is that instrument's
     * own configuration map.
     */
    private static Map<String, Object> instrumentConfig(Observation observation) {
        Map<String, Object> config = new HashMap<>();

        XmlElement instrument = instrument(observation);
        // Dispatches the same four types as addInstrumentParameters; any other type throws
        // IllegalArgumentException.
        if (instrument instanceof Salticam) {
            config.put("salticam", salticamConfig((Salticam) instrument));
        } else if (instrument instanceof Rss) {
            config.put("rss", rssConfig((Rss) instrument));
        } else if (instrument instanceof Hrs) {
            config.put("hrs", hrsConfig((Hrs) instrument));
        } else if (instrument instanceof Nir) {
            config.put("nir", nirConfig((Nir) instrument));
        } else {
            throw new IllegalArgumentException("Unsupported instrument: " + instrument);
        }

        return config;
    }

    /**
     * Salticam is described only by a boolean slot-mode flag.
     */
    private static Map<String, Object> salticamConfig(Salticam salticam) {
        Map<String, Object> config = new HashMap<>();

        if (salticam.getSalticamDetector() == null || salticam.getSalticamDetector().getDetMode() == null) {
            throw new IllegalArgumentException("No detector mode is defined in the instrument configuration.");
        }

        // Any detector mode other than slot mode gives false.
        boolean isSlotMode = salticam.getSalticamDetector().getDetMode() == SalticamDetMode.SLOT_MODE;
        config.put("slot-mode", isSlotMode);

        return config;
    }

    /**
     * Checked in the order imaging, spectroscopy, Fabry-Perot; unlike addRssParameters, imaging
     * wins over Fabry-Perot only by order, and SMI and longslit share one spectroscopy map.
     */
    private static Map<String, Object> rssConfig(Rss rss) {
        RssImaging imaging = rss.getRssConfig().getMode().getImaging();
        RssSpectroscopy spectroscopy = rss.getRssConfig().getMode().getSpectroscopy();
        RssFabryPerot fabryPerot = rss.getRssConfig().getMode().getFabryPerot();
        RssDetector detector = rss.getRssDetector();
        // Only the imaging map reports slot mode; a spectroscopy or Fabry-Perot setup carries no
        // slot-mode flag.
        if (imaging != null) {
            return rssImagingConfig(imaging, detector);
        } else if (spectroscopy != null) {
            RssDalneTra dalneTra = rss.getRssConfig().getDalneTra();
            // MOS is checked first within spectroscopy; every other spectroscopy setup is
            // described by the slit dimensions of its mask.
            if (rss.isMosSetup()) {
                return rssMOSConfig(dalneTra.getMOS());
            } else {
                return rssSpectroscopyConfig(spectroscopy, dalneTra);
            }
        } else if (fabryPerot != null) {
            return rssFabryPerotConfig(fabryPerot);
        } else {
            throw new RuntimeException("Unsupported RSS configuration: " + rss);
        }
    }

    /**
     * The imaging argument is not read; only the detector decides the slot-mode flag.
     */
    private static Map<String, Object> rssImagingConfig(RssImaging imaging, RssDetector detector) {
        Map<String, Object> config = new HashMap<>();

        config.put("mode", "imaging");
        boolean isSlotMode = detector.getDetMode() == RssDetMode.SLOT_MODE;
        config.put("slot-mode", isSlotMode);

        return config;
    }

    /**
     * The spectroscopy argument is not read; both dimensions come from the slit mask.
     */
    private static Map<String, Object> rssSpectroscopyConfig(RssSpectroscopy spectroscopy, RssDalneTra dalneTra) {
        Map<String, Object> config = new HashMap<>();

        config.put("mode", "spectroscopy");

        // Width and height use different units: the width is in arcseconds, the height in
        // arcminutes.
        String slitWidth = String.valueOf(RssDalneTraProperties.slitWidthFromMask(dalneTra)) + " arcsec";
        config.put("slit-width", slitWidth);
        String slitHeight = String.valueOf(RssDalneTraProperties.slitHeightFromMask(dalneTra)) + " arcmin";
        config.put("slit-height", slitHeight);

        return config;
    }

    /**
     * Gives the tool the absolute path of the slit mask file, not its content as the flat MOS
     * parameters do. The mode string is "MOS", in upper case, unlike the lower-case names used
     * elsewhere.
     */
    private static Map<String, Object> rssMOSConfig(RssDalneTra.MOS mos) {
        Map<String, Object> config = new HashMap<>();

        config.put("mode", "MOS");

        RssDalneTra.MOS.DalneTraFile dalneTraFile = mos.getDalneTraFile();
        // IOException from the path lookup is wrapped in RuntimeException, because this method
        // declares no checked exceptions.
        try {
            // The location from where the slit mask file can be read.
            String filePath = dalneTraFile.getAttachment().getAttachmentFile().getAbsolutePath();
            config.put("file", filePath);
        } catch (IOException ioe) {
            throw new RuntimeException(ioe);
        }

        return config;
    }

    /**
     * Only the mode name is written; no Fabry-Perot settings are passed on.
     */
    private static Map<String, Object> rssFabryPerotConfig(RssFabryPerot fabryPerot) {
        Map<String, Object> config = new HashMap<>();

        config.put("mode", "Fabry-Perot");

        return config;
    }

    /**
     * Returns an empty map, so HRS adds only its key under instrument.
     */
    private static Map<String, Object> hrsConfig(Hrs hrs) {
        Map<String, Object> config = new HashMap<>();

        return config;
    }

    /**
     * NIR passes only the bundle separation.
     */
    private static Map<String, Object> nirConfig(Nir nir) {
        Map<String, Object> config = new HashMap<>();

        // Uses the same format as the flat parameter map, but under the key bundle-separation
        // instead of nir_bundle_separation.
        String bundleSeparation = String.valueOf(nir.getNirConfig().getBundleSeparation()) + " arcsec";
        config.put("bundle-separation", bundleSeparation);

        return config;
    }

}
