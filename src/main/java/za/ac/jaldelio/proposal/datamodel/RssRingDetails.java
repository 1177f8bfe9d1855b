package za.ac.jaldelio.proposal.datamodel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.ManagerJsonRequest;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssEtalonPattern;
import za.ac.jaldelio.proposal.datamodel.xml.RssEtalonWavelength;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssArcLamp;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssFabryPerotMode;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssFilterId;

/**
 * The details of the Fabry-Perot ring calibrations: for each Fabry-Perot mode the wavelength regions
 * which can be calibrated, with the lamp, the wavelength observed and the exposure time of the
 * calibration. The details are downloaded from the server by {@link #update()} and kept in a file
 * of the general data directory, one region per line:
 * <pre>mode,minimum wavelength,maximum wavelength,lamp,observed wavelength,exposure time</pre>
 */
public class RssRingDetails {

    private static final File RING_DETAILS_FILE = new File(LocalDataStorage.getGeneralDataDirectory(),
            "RssRingDetails.txt");

    private static List<CalibrationRegion> regions;

    /**
     * How much of a wavelength scan a calibration region covers.
     */
    public enum Coverage {
        NONE, PARTIAL, FULL
    }

    /**
     * The parameters of a ring calibration.
     */
    public static class RingParameters {
        private final RssArcLamp lamp;
        private final double obsWavelength;
        private final double exposureTime;

        public RingParameters(RssArcLamp lamp, double obsWavelength, double exposureTime) {
            this.lamp = lamp;
            this.obsWavelength = obsWavelength;
            this.exposureTime = exposureTime;
        }

        public RssArcLamp getLamp() {
            return lamp;
        }

        public double getObsWavelength() {
            return obsWavelength;
        }

        public double getExposureTime() {
            return exposureTime;
        }
    }

    /**
     * A wavelength region (bounds included) of a Fabry-Perot mode which can be calibrated with the
     * given lamp.
     */
    public static class CalibrationRegion {
        private final RssFabryPerotMode mode;
        private final double minimumWavelength;
        private final double maximumWavelength;
        private final RssArcLamp lamp;
        private final double exposureTime;
        private final boolean valid;
        private final Double obsWavelength;

        public CalibrationRegion(RssFabryPerotMode mode, double minimumWavelength, double maximumWavelength,
                RssArcLamp lamp, double exposureTime, boolean valid) {
            this(mode, minimumWavelength, maximumWavelength, lamp, exposureTime, valid, null);
        }

        private CalibrationRegion(RssFabryPerotMode mode, double minimumWavelength, double maximumWavelength,
                RssArcLamp lamp, double exposureTime, boolean valid, Double obsWavelength) {
            this.mode = mode;
            this.minimumWavelength = minimumWavelength;
            this.maximumWavelength = maximumWavelength;
            this.lamp = lamp;
            this.exposureTime = exposureTime;
            this.valid = valid;
            this.obsWavelength = obsWavelength;
        }

        private boolean contains(double wavelength) {
            return wavelength >= minimumWavelength && wavelength <= maximumWavelength;
        }

        /**
         * NONE if no wavelength of the pattern lies in the region, FULL if all do, PARTIAL
         * otherwise. Wavelengths without a value are ignored.
         */
        public Coverage coverage(RssEtalonPattern pattern) {
            int inside = 0;
            int total = 0;
            for (RssEtalonWavelength wavelength : pattern.getWavelength()) {
                if (wavelength.getValue() != null) {
                    total++;
                    if (contains(wavelength.getValue())) {
                        inside++;
                    }
                }
            }
            if (inside == 0) {
                return Coverage.NONE;
            }
            return inside == total ? Coverage.FULL : Coverage.PARTIAL;
        }
    }

    /**
     * The ring calibration parameters for the Fabry-Perot mode and the central wavelength of the
     * filter of the given setup; empty if the setup isn't a Fabry-Perot setup with an interference
     * filter or the wavelength cannot be calibrated.
     */
    public static Optional<RingParameters> ringParameters(Rss rss) {
        if (rss.getRssConfig() == null || rss.getRssConfig().getMode() == null
                || rss.getRssConfig().getMode().getFabryPerot() == null) {
            return Optional.empty();
        }
        RssFabryPerotMode mode = rss.getRssConfig().getMode().getFabryPerot().getFabryPerotMode();
        RssFilterId filter = rss.getRssConfig().getFilterId();
        if (mode == null || filter == null || !filter.value().toLowerCase().startsWith("pi")) {
            return Optional.empty();
        }
        double wavelength = RssInterferenceFilter.centralWavelength(filter.value());
        for (CalibrationRegion region : regions()) {
            if (region.mode == mode && region.valid && region.contains(wavelength)) {
                return Optional.of(new RingParameters(region.lamp, region.obsWavelength, region.exposureTime));
            }
        }
        return Optional.empty();
    }

    /**
     * Whether there is a ring calibration for the given setup.
     */
    public static boolean isCalibrated(Rss rss) {
        return ringParameters(rss).isPresent();
    }

    /**
     * The calibration regions of the given mode which contain at least one wavelength of the
     * pattern.
     */
    public static List<CalibrationRegion> findValidCalibrationRegions(RssFabryPerotMode mode, RssEtalonPattern pattern)
            {
        List<CalibrationRegion> result = new ArrayList<>();
        for (CalibrationRegion region : regions()) {
            if (region.mode == mode && region.valid && region.coverage(pattern) != Coverage.NONE) {
                result.add(region);
            }
        }
        return result;
    }

    private static synchronized List<CalibrationRegion> regions() {
        if (regions == null) {
            if (!RING_DETAILS_FILE.isFile()) {
                throw new UncheckedIOException(new IOException("No RSS ring details file found. Please use the menu item Online > Update "
                        + "Science Database information to create the file."));
            }
            List<CalibrationRegion> loaded = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream(RING_DETAILS_FILE), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    String[] parts = line.split(",");
                    loaded.add(new CalibrationRegion(RssFabryPerotMode.fromValue(parts[0].trim()),
                            Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[2].trim()),
                            RssArcLamp.fromValue(parts[3].trim()), Double.parseDouble(parts[5].trim()), true,
                            Double.parseDouble(parts[4].trim())));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            regions = loaded;
        }
        return regions;
    }

    /**
     * Downloads the ring details from the server and stores them in the ring details file.
     */
    public static synchronized void update() throws Exception {
        regions = null;
        ManagerJsonRequest<JsonRingDetails> request = new ManagerJsonRequest<>("RingDetails", "ringDetails",
                "ajax/ajaxRssDetails.php", JsonRingDetails.class);
        JsonRingDetails ringDetails = request.request();
        try (PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(RING_DETAILS_FILE),
                StandardCharsets.UTF_8))) {
            out.println("# mode,minimum wavelength,maximum wavelength,lamp,observed wavelength,exposure time");
            for (JsonRegion region : ringDetails.getRegions()) {
                out.println(region.getMode() + "," + region.getMin_wavelength() + "," + region.getMax_wavelength() + ","
                        + region.getLamp() + "," + region.getObs_wavelength() + "," + region.getExptime());
            }
        }
    }

    /** The JSON reply of the server. */
    public static class JsonRingDetails {
        private List<JsonRegion> regions = new ArrayList<>();

        public List<JsonRegion> getRegions() {
            return regions;
        }

        public void setRegions(List<JsonRegion> regions) {
            this.regions = regions;
        }
    }

    /** A calibration region in the JSON reply of the server. */
    public static class JsonRegion {
        private String mode;
        private double min_wavelength;
        private double max_wavelength;
        private String lamp;
        private double obs_wavelength;
        private double exptime;

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public double getMin_wavelength() {
            return min_wavelength;
        }

        public void setMin_wavelength(double min_wavelength) {
            this.min_wavelength = min_wavelength;
        }

        public double getMax_wavelength() {
            return max_wavelength;
        }

        public void setMax_wavelength(double max_wavelength) {
            this.max_wavelength = max_wavelength;
        }

        public String getLamp() {
            return lamp;
        }

        public void setLamp(String lamp) {
            this.lamp = lamp;
        }

        public double getObs_wavelength() {
            return obs_wavelength;
        }

        public void setObs_wavelength(double obs_wavelength) {
            this.obs_wavelength = obs_wavelength;
        }

        public double getExptime() {
            return exptime;
        }

        public void setExptime(double exptime) {
            this.exptime = exptime;
        }
    }
}
