/*
 * Builds finding chart parameters for one observation in two shapes: a flat string map from
 * fcParameters, and a nested map from fcToolConfigMap that fcToolConfig dumps as YAML. Both paths
 * resolve the instrument from the first telescope, payload and instrument entries through
 * instrument(). They then dispatch on its concrete type to helpers that fill in mode, target,
 * position angle, image survey and instrument-specific values. Target data is either sidereal
 * (coordinates and magnitude range) or non-sidereal (Horizons identifier plus a time window), and
 * the non-sidereal case needs a covered interval, which only the nested path passes on. mode()
 * separately classifies an observation into an observing-mode string, and missing configuration
 * surfaces as IllegalArgumentException or RuntimeException rather than as partial output.
 */
package za.ac.jaldelio.pipt.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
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
 * Facade for finding chart parameters for a given observation
 * 
 */
public class FindingChartParameters {
    // Instrument modes
    private static final String IMAGING_MODE   = "imaging";
    private static final String LONGSLIT_MODE  = "longslit";
    /**
     * Holds the same string as LONGSLIT_MODE, so mode() reports an SMI setup as "longslit".
     */
    private static final String SMI_MODE       = "longslit";
    private static final String MOS_MODE       = "mos";
    private static final String SLOT_MODE      = "slotmode";
    private static final String HRS_MODE       = "hrs";
    private static final String NIR_MODE       = "nir";

    /**
     * The fixed US locale keeps output independent of the default locale; the static block that
     * follows sets the time zone to UT once, when the class loads.
     */
    public static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    static {
        DATE_FORMAT.setTimeZone(AstronomicalData.UT);
    }

    /**
     * Pretty-printing Jackson writer, created once in the static block below and shared by the
     * class.
     */
    private static ObjectWriter JSON_WRITER;
    static {
        // Use Jackson
        JSON_WRITER = new ObjectMapper().writer()
                .withDefaultPrettyPrinter();
    }

    /**
     * Get the "observing" mode for an observation. For SALTICAM, this
     * is either imaging or slot mode. For RSS, it is one of slot mode,
     * imaging, longslit or mos. For NIR, it is "nir". For HRS, it is "hrs".
     * For Bvit, it is "imaging". If the observation does not have any of these
     * instruments, or if the instrument does not have a mode chosen,
     * an exception is thrown.
     *
     * @param observation an observation
     * @return the observing mode
     */
    public static String mode(Observation observation) {
        // Retrieve the instrument
        XmlElement instrument = instrument(observation);

        // instrument() has already thrown if any of the first telescope, payload or instrument
        // lists is empty.
        if (instrument instanceof Salticam) {
            Salticam salticam = (Salticam) instrument;
            // Both the detector and its mode must be set, otherwise no mode can be decided and an
            // IllegalArgumentException is thrown.
            if (salticam.getSalticamDetector() == null || salticam.getSalticamDetector().getDetMode() == null) {
                throw new IllegalArgumentException("No detector mode is defined in the instrument configuration.");
            }
            // Any detector mode other than SLOT_MODE counts as imaging, so only slot mode yields
            // "slotmode".
            return salticam.getSalticamDetector().getDetMode() != SalticamDetMode.SLOT_MODE ? IMAGING_MODE : SLOT_MODE;
        }
        else if (instrument instanceof Rss) {
            Rss rss = (Rss) instrument;
            if (rss.getRssDetector() == null || rss.getRssDetector().getDetMode() == null) {
                throw new IllegalArgumentException("No detector mode is defined in the instrument configuration.");
            }
            // Slot mode is tested before the setup predicates, so an RSS in slot mode reports
            // "slotmode" whatever its optical setup.
            if (rss.getRssDetector().getDetMode() == RssDetMode.SLOT_MODE) {
                return SLOT_MODE;
            }
            // The setup checks run in a fixed order and the first true one wins; reordering them
            // changes the result for a setup where more than one predicate holds.
            if (rss.isImagingSetup()) {
                return IMAGING_MODE;
            }
            if (rss.isLongslitSetup()) {
                return LONGSLIT_MODE;
            }
            if (rss.isMosSetup()) {
                return MOS_MODE;
            }
            if (rss.isSMISetup()) {
                return SMI_MODE;
            }
            // A Fabry-Perot setup is treated as imaging for the finding chart.
            if (rss.isFabryPerotSetup()) {
                return IMAGING_MODE;
            }
            // Reached when the detector mode is set but none of the setup predicates is true.
            throw new IllegalArgumentException("The RSS setup isn't fully configured.");
        }
        else if (instrument instanceof Nir) {
            return NIR_MODE;
        }
        else if (instrument instanceof Hrs) {
            return HRS_MODE;
        }
        else if (instrument instanceof Bvit) {
            return IMAGING_MODE;
            }
        else {
            // Only the simple class name goes into the message.
            throw new IllegalArgumentException("Instrument type not supported: " + instrument.getClass().getSimpleName());
        }
    }

    /**
     * Retrieves the instrument for a given observation
     * @param observation an observation
     * @return the instrument
     */
    private static XmlElement instrument(Observation observation) {
        // Only the first telescope configuration, first payload configuration and first instrument
        // are used, and any further entries are ignored. An empty list at any level throws
        // IllegalArgumentException with a message naming that level.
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
        XmlElement instrument = pc.getSalticamOrRssOrHrs().get(0);
        return instrument;
    }

    /**
     * Obtains the finding chart parameters as a map with non-hierarchical
     * keys.
     * @param observation an observation
     * @param imageServer the requested image server
     * @param outputFormat the requested output format
     * @param coveredInterval the covered interval
     * @return the finding chart parameters
     * @throws Exception in case something goes wrong
     */
    public static Map<String, String> fcParameters(Observation observation, ImageServer imageServer,
                                             String outputFormat, Interval<Date> coveredInterval) throws Exception {
        // Flat map with underscore keys, in contrast to the hyphenated nested map of
        // fcToolConfigMap; every value is a string.
        Map<String, String> fcParameters = new HashMap<>();

        // Proposal code and PI are resolved first, so a missing code or PI fails before any
        // instrument checks run.
        fcParameters.put("proposal_code", proposalCode(observation));
        fcParameters.put("principal_investigator", pi(observation));
        // Adds mode, target, position angle, image survey and any instrument-specific keys; it
        // throws for unsupported instruments or setups, in which case no map is returned.
        addInstrumentParameters(observation, imageServer, fcParameters);
        // outputFormat is stored as given, including null.
        fcParameters.put("output_format", outputFormat);

        return fcParameters;
    }

    /**
     * Dispatches on the concrete type of the first instrument. Only SALTICAM, RSS, HRS and NIR are
     * handled; any other type, including Bvit, which mode() accepts, reaches the exception below.
     */
    private static void addInstrumentParameters(Observation observation, ImageServer imageServer, Map<String, String> parameters) {
        XmlElement instrument = instrument(observation);

        if (instrument instanceof Salticam) {
            addSalticamParameters((Salticam) instrument, observation, imageServer, parameters);
        }
        else if (instrument instanceof Rss) {
            addRssParameters((Rss) instrument, observation, imageServer, parameters);
        }
        else if (instrument instanceof Hrs) {
            addHrsParameters((Hrs) instrument, observation, imageServer, parameters);
        }
        else if (instrument instanceof Nir) {
            addNirParameters((Nir) instrument, observation, imageServer, parameters);
        }
        else
            {
            throw new IllegalArgumentException("Unsupported instrument: " + instrument);
        }
    }

    private static void addTargetParameters(Observation observation, Map<String, String> parameters) {
        // A null interval is passed, so a target with Horizons ephemerides makes targetConfig
        // throw; only sidereal targets can be used in the flat map.
        Map<String, Object> targetConfig = targetConfig(observation, null);
        parameters.put("target", targetConfig.get("name").toString());
        // The ra and dec values already carry the "d" suffix added by siderealTargetConfig.
        parameters.put("right_ascension", targetConfig.get("ra").toString());
        parameters.put("declination", targetConfig.get("dec").toString());
    }

    private static void addSalticamParameters(Salticam salticam, Observation observation,
                                              ImageServer imageServer, Map<String, String> parameters) {
        // Slot mode gets the slot-mode keys; every other detector mode gets the imaging keys.
        if (salticam.getSalticamDetector().getDetMode().equals(SalticamDetMode.SLOT_MODE)) {
            addSlotModeParameters(observation, imageServer, parameters);
        } else {
            addImagingParameters(observation, imageServer, parameters);
        }
    }

    private static void addRssParameters(Rss rss, Observation observation, ImageServer imageServer,
                                         Map<String, String> parameters) {
        // Branches on which RSS mode element is present: imaging or Fabry-Perot produce imaging
        // keys, spectroscopy produces MOS or longslit keys, and a mode with none of them throws.
        // Unlike mode(), the detector's slot mode is not checked, so an RSS imaging setup in slot
        // mode is reported as "imaging" here.
        RssMode mode = rss.getRssConfig().getMode();
        if (mode.getImaging() != null || mode.getFabryPerot() != null) {
            addImagingParameters(observation, imageServer, parameters);
        }
        else if (mode.getSpectroscopy() != null) {
            if (rss.isMosSetup()) {
                try {
                    // addMOSParameters declares a checked exception, which is wrapped in a
                    // RuntimeException because this method declares none.
                    addMOSParameters(rss, observation, imageServer, parameters);
                }
                catch (Exception e) {
                    throw new RuntimeException(e);
                }
            } else {
                // Every non-MOS spectroscopy setup, SMI included, is treated as longslit.
                addLongslitParameters(rss, observation, imageServer, parameters);
            }
        }
        else {
            throw new RuntimeException("Unsupported RSS mode");
        }
    }

    private static void addHrsParameters(Hrs hrs, Observation observation, ImageServer imageServer, Map<String, String> parameters) {
        // The HRS, NIR, imaging, slot-mode and longslit helpers all add the same keys: mode, the
        // three target keys, position_angle and image_survey. They differ only in the mode string
        // and any extra keys.
        parameters.put("mode", HRS_MODE);
        addTargetParameters(observation, parameters);
        parameters.put("position_angle", positionAngle(observation));
        parameters.put("image_survey", imageServer.getServer());
    }

    private static void addNirParameters(Nir nir, Observation observation, ImageServer imageServer, Map<String, String> parameters) {
        parameters.put("mode", NIR_MODE);
        addTargetParameters(observation, parameters);
        parameters.put("position_angle", positionAngle(observation));
        parameters.put("image_survey", imageServer.getServer());

        // The bundle separation is given an " arcsec" unit, so a value of 30 becomes "30 arcsec".
        String bundleSeparation = nir.getNirConfig().getBundleSeparation() + " arcsec";
        parameters.put("nir_bundle_separation", bundleSeparation);
    }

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

    private static void addLongslitParameters(Rss rss, Observation observation, ImageServer imageServer, Map<String, String> parameters) {
        parameters.put("mode", LONGSLIT_MODE);
        addTargetParameters(observation, parameters);
        parameters.put("position_angle", positionAngle(observation));
        parameters.put("image_survey", imageServer.getServer());

        RssDalneTra dalneTra = rss.getRssConfig().getDalneTra();
        // The slit width is derived from the slit mask by RssDalneTraProperties and given an "
        // arcsec" unit.
        String slitWidth = RssDalneTraProperties.slitWidthFromMask(dalneTra) + " arcsec";
        parameters.put("slit_width", slitWidth);
    }

    /**
     * Unlike the other modes, MOS adds no position_angle key.
     */
    private static void addMOSParameters(Rss rss, Observation observation, ImageServer imageServer, Map<String, String> parameters) throws Exception {
        parameters.put("mode", MOS_MODE);
        addTargetParameters(observation, parameters);
        parameters.put("image_survey", imageServer.getServer());

        RssDalneTra.MOS mos = rss.getRssConfig().getDalneTra().getMOS();
        RssDalneTra.MOS.DalneTraFile dalneTraFile = mos.getDalneTraFile();

        // Each link from the MOS file to the attached file must be present; a missing link throws
        // IllegalArgumentException before extraction is attempted.
        if (dalneTraFile == null || dalneTraFile.getAttachment() == null ||
            dalneTraFile.getAttachment().getAttachmentFile() == null) {
            throw new IllegalArgumentException("No slit mask file has been added to the MOS setup.");
        }

        // The mask XML is extracted from the attached file and stored as a string. Checked
        // exceptions from this call chain propagate through the throws clause to addRssParameters.
        parameters.put("mos_mask_xml", RsmtFile.extractDalnetraXml(dalneTraFile.getAttachment().getAttachmentFile()));
    }

    /**
     * Builds the nested map that fcToolConfig serialises to YAML, with the hyphenated keys
     * telescope, pi-family-name, position-angle, proposal-code, target, fits-source and
     * instrument. The covered interval is forwarded to targetConfig and is needed only for
     * non-sidereal targets.
     */
    public static Map<String, Object> fcToolConfigMap(Observation observation, ImageServer imageServer, Interval<Date> coveredInterval) {
        Map<String, Object> config = new HashMap<>();

        // The telescope name is a fixed constant.
        config.put("telescope", "SALT");

        //---------- Use GW as the PI name for gravitational wave event proposals ----------
        String pi = null;
        IProposal proposal = observation.proposal();
        // Gravitational wave event proposals always use "GW". Every other proposal needs a PI
        // email that matches an investigator's email, and that investigator's surname becomes the
        // name; the rules are the same as in pi().
        if (proposal.getProposalType() != ProposalType.GRAVITATIONAL_WAVE_EVENT) {
            String piEmail = proposal.getPrincipalInvestigator();
            if (piEmail != null) {
                // The first investigator whose email equals the PI email exactly (case-sensitive)
                // wins, and later matches are ignored.
                for (Investigator team : proposal.getInvestigators(true).getInvestigator()) {
                    if (piEmail.equals(team.getEmail())) {
                        pi = team.getSurname();
                        break;
                    }
                }
            }
            // A missing email and a missing match are reported separately, so the message tells
            // which one is absent.
            if (piEmail == null) {
                throw new IllegalArgumentException("No Principal Investigator has been chosen for the proposal.");
            }
            if (pi == null) {
                throw new IllegalArgumentException("No name has been chosen for the Principal Investigator of the proposal.");
            }
        } else {
            pi = "GW";
        }
        //--------------------------------------------------------------------------

        config.put("pi-family-name", pi);


        // The position angle is stored as a string such as "0.0d", not as a number.
        config.put("position-angle", positionAngle(observation));
        config.put("proposal-code", proposalCode(observation));
        config.put("target", targetConfig(observation, coveredInterval));

        String imageSurvey = imageServer.getServer();

        // The image survey is nested one level down, under fits-source.
        Map<String, Object> fitsSource = new HashMap<>();
        fitsSource.put("image-survey", imageSurvey);
        config.put("fits-source", fitsSource);

        // Holds one entry, keyed by the instrument's lowercase name.
        config.put("instrument", instrumentConfig(observation));

        return config;
    }

    /**
     * Returns the PI's surname, or "GW" for gravitational wave event proposals. It throws
     * IllegalArgumentException when the PI email is unset or matches no investigator.
     */
    public static String pi (Observation observation){

        //---------- Use GW as the PI name for gravitational wave event proposals ----------
        String pi = null;
        IProposal proposal = observation.proposal();
        if (proposal.getProposalType() != ProposalType.GRAVITATIONAL_WAVE_EVENT) {
            String piEmail = proposal.getPrincipalInvestigator();
            if (piEmail != null) {
                for (Investigator team : proposal.getInvestigators(true).getInvestigator()) {
                    if (piEmail.equals(team.getEmail())) {
                        pi = team.getSurname();
                        break;
                    }
                }
            }
            if (piEmail == null) {
                throw new IllegalArgumentException("No Principal Investigator has been chosen for the proposal.");
            }
            if (pi == null) {
                throw new IllegalArgumentException("No name has been chosen for the Principal Investigator of the proposal.");
            }
        } else {
            pi = "GW";
        }
        //--------------------------------------------------------------------------
            return pi;
    }

    /**
     * Fails with IllegalArgumentException rather than returning a null code.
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
     * A missing position angle element or value falls back to 0. The double is concatenated with
     * "d", so 0 gives "0.0d" and 45.5 gives "45.5d".
     */
    private static String positionAngle(Observation observation) {
        TelescopeConfig tc = observation.getTelescopeConfig().get(0);
        TelescopeConfig.OnSkyPositionAngle positionAngle = tc.getOnSkyPositionAngle();
        double pa = 0;
        if (positionAngle != null) {
            if (positionAngle.getValue() != null) {
                pa = positionAngle.getValue();
            }
        }
        return pa + "d";
    }

    /**
     * SnakeYAML renders the nested maps as YAML mappings and the slot-mode flags as booleans; a
     * new Yaml instance is made on each call.
     */
    public static String fcToolConfig(Observation observation, ImageServer imageServer, Interval<Date> coveredInterval) {
        Map<String, Object> config = fcToolConfigMap(observation, imageServer, coveredInterval);

        Yaml yaml = new Yaml();
        return yaml.dump(config);
    }

    /**
     * Chooses the target shape. A target with Horizons ephemerides is non-sidereal and needs a
     * non-null covered interval; otherwise coordinates and magnitude range are used. A missing
     * acquisition or target throws IllegalArgumentException.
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
        if (target.getHorizonsEphemerides() != null) {
            // The interval supplies the ephemeris start and end times, so it cannot be absent
            // here.
            if (coveredInterval == null) {
                throw new RuntimeException("The covered interval must be non-null for a non-sidereal target.");
            }
            return nonSiderealTargetConfig(target, coveredInterval);
        }
        else {
            return siderealTargetConfig(target);
        }
    }

    private static Map<String, Object> siderealTargetConfig(Target target) {
        Map<String, Object> config = new HashMap<>();
        // The sidereal map has name, ra, dec and magnitude-range, and addTargetParameters depends
        // on the first three keys.
        config.put("name", target.getName());

        Coordinates coordinates = target.getCoordinates();
        RightAscension rightAscension = coordinates.getRightAscension();
        // Right ascension and declination are converted to angles and suffixed with "d", the same
        // unit marker the position angle uses.
        String ra = rightAscension.toAngle() + "d";
        config.put("ra", ra);

        Declination declination = coordinates.getDeclination();
        String dec = declination.toAngle() + "d";
        config.put("dec", dec);

        // Obtain the magnitude
        MagnitudeRange magnitudeRange = target.getMagnitudeRange();
        // The magnitude bounds are stored as returned, and the bandpass as its value() string.
        Map<String, Object> mr = new HashMap<>();
        mr.put("minimum", magnitudeRange.getMinimum());
        mr.put("maximum", magnitudeRange.getMaximum());
        mr.put("bandpass", magnitudeRange.getBandpass().value());
        config.put("magnitude-range", mr);

        return config;
    }

    private static Map<String, Object> nonSiderealTargetConfig(Target target, Interval<Date> coveredInterval) {
        // The non-sidereal map holds name, horizons-id, start-time, end-time and
        // ephemeris-stepsize; it has no ra or dec keys.
        Map<String, Object> config = new HashMap<>();

        String name = target.getName();
        config.put("name", name);

        HorizonsEphemerides horizonsEphemerides = target.getHorizonsEphemerides();
        config.put("horizons-id", horizonsEphemerides.getIdentifier());

        // A fresh formatter is made on each call and set to UT, so the Z pattern letter writes the
        // offset as +0000.
        DateFormat iso8601 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        iso8601.setTimeZone(AstronomicalData.UT);

        // Start and end come from the interval's from and to dates, in that order.
        String startTime = iso8601.format(coveredInterval.getFrom());
        config.put("start-time", startTime);

        String endTime = iso8601.format(coveredInterval.getTo());
        config.put("end-time", endTime);

        // The step size is the output interval value followed by "min", so a value of 10 gives
        // "10min".
        String stepSize = horizonsEphemerides.getOutputInterval().getValue() + "min";
        config.put("ephemeris-stepsize", stepSize);

        return config;
    }

    private static Map<String, Object> instrumentConfig(Observation observation) {
        Map<String, Object> config = new HashMap<>();

        // Uses the same instrument resolution as the flat path; Bvit and any other type reach the
        // exception.
        XmlElement instrument = instrument(observation);

        if (instrument instanceof Salticam) {
            config.put("salticam", salticamConfig((Salticam) instrument));
        }
        else if (instrument instanceof Rss) {
            config.put("rss", rssConfig((Rss) instrument));
        }
        else if (instrument instanceof Hrs) {
            config.put("hrs", hrsConfig((Hrs) instrument));
        }
        else if (instrument instanceof Nir) {
            config.put("nir", nirConfig((Nir) instrument));
        }
        else{
            throw new IllegalArgumentException("Unsupported instrument: " + instrument);
        }

        return config;
    }

    private static Map<String, Object> salticamConfig(Salticam salticam) {
        Map<String, Object> config = new HashMap<>();

        // Unlike the other instrument maps, SALTICAM checks its detector mode and throws when it
        // is unset.
        if (salticam.getSalticamDetector() == null || salticam.getSalticamDetector().getDetMode() == null) {
            throw new IllegalArgumentException("No detector mode is defined in the instrument configuration.");
        }

        // Only the exact SLOT_MODE value gives true.
        boolean isSlotMode = salticam.getSalticamDetector().getDetMode() == SalticamDetMode.SLOT_MODE;
        config.put("slot-mode", isSlotMode);

        return config;
    }

    private static Map<String, Object> rssConfig(Rss rss) {
        // Checks run imaging first, then spectroscopy, then Fabry-Perot. The first mode present
        // decides the map, and if none is present the method throws.
        RssImaging imaging = rss.getRssConfig().getMode().getImaging();
        RssSpectroscopy spectroscopy = rss.getRssConfig().getMode().getSpectroscopy();
        RssFabryPerot fabryPerot = rss.getRssConfig().getMode().getFabryPerot();
        RssDetector detector = rss.getRssDetector();

        if (imaging != null) {
            return rssImagingConfig(imaging, detector);
        }

        if (spectroscopy != null) {
            // For spectroscopy, isMosSetup() picks between the MOS file map and the slit-based
            // map.
            RssDalneTra dalneTra = rss.getRssConfig().getDalneTra();
            if (rss.isMosSetup()) {
                return rssMOSConfig(dalneTra.getMOS());
            }
            else {
                return rssSpectroscopyConfig(spectroscopy, dalneTra);
            }
        }
        if (fabryPerot != null) {
            return rssFabryPerotConfig(fabryPerot);
        }

        throw new RuntimeException("Unsupported RSS configuration: " + rss);
    }

    private static Map<String, Object> rssImagingConfig(RssImaging imaging, RssDetector detector) {
        Map<String, Object> config = new HashMap<>();

        config.put("mode", "imaging");

        // Unlike addRssParameters, the nested path records slot mode for RSS imaging, as a
        // boolean.
        boolean isSlotMode = detector.getDetMode() == RssDetMode.SLOT_MODE;
        config.put("slot-mode", isSlotMode);

        return config;
    }

    private static Map<String, Object> rssSpectroscopyConfig(RssSpectroscopy spectroscopy, RssDalneTra dalneTra) {
        Map<String, Object> config = new HashMap<>();

        config.put("mode", "spectroscopy");

        // Width in arcsec and height in arcmin, both derived from the slit mask.
        String slitWidth = RssDalneTraProperties.slitWidthFromMask(dalneTra) + " arcsec";
        config.put("slit-width", slitWidth);

        String slitHeight = RssDalneTraProperties.slitHeightFromMask(dalneTra) + " arcmin";
        config.put("slit-height", slitHeight);

        return config;
    }

    private static Map<String, Object> rssMOSConfig(RssDalneTra.MOS mos) {
        Map<String, Object> config = new HashMap<>();

        config.put("mode", "MOS");

        RssDalneTra.MOS.DalneTraFile dalneTraFile = mos.getDalneTraFile();
        try {
            // The attached file's absolute path is stored, not its contents. An IOException from
            // this chain is rethrown unchecked because the method declares no checked exceptions.
            String filePath = dalneTraFile.getAttachment().getAttachmentFile().getAbsolutePath();
            config.put("file", filePath);
        }
        catch (IOException ioe) {
            throw new RuntimeException(ioe);
        }

        return config;
    }

    private static Map<String, Object> rssFabryPerotConfig(RssFabryPerot fabryPerot) {
        Map<String, Object> config = new HashMap<>();
        // Only the mode name is recorded for Fabry-Perot.
        config.put("mode", "Fabry-Perot");
        return config;
    }

    private static Map<String, Object> hrsConfig(Hrs hrs) {
        // HRS needs no settings, so its map stays empty and appears as an empty mapping under
        // "hrs".
        Map<String, Object> config = new HashMap<>();

        return config;
    }

    private static Map<String, Object> nirConfig(Nir nir) {
        Map<String, Object> config = new HashMap<>();

        // Uses the same arcsec formatting as nir_bundle_separation in the flat map.
        String bundleSeparation = nir.getNirConfig().getBundleSeparation() + " arcsec";
        config.put("bundle-separation", bundleSeparation);

        return config;
    }
}
