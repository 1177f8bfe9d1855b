/*
 * Extends the generated RSS configuration with a focus default, mutually exclusive filter setters
 * and warning collection. collectWarnings looks at the mode (imaging, spectroscopy or
 * Fabry-Perot), the slit choice and the filter identifier and stores messages in nonSchemaWarnings
 * under the key constants declared here. Any change to a descendant element triggers
 * performWarningUpdate, so warnings are refreshed after edits to nested mode, mask or filter
 * values.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.ArticulationStations;
import za.ac.jaldelio.pipt.common.FilterIds;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssConfigImpl;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssFilterId;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssGrating;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamFilterName;

@XmlType(namespace = "", name = "RssConfig")
public class RssConfig extends RssConfigImpl {

    /**
     * Keys into nonSchemaWarnings; a key holds one message, so a later put under the same key
     * replaces an earlier one.
     */
    public static final String NO_SLIT_WARNING = "NoSlitWarning";
    public static final String SLIT_MASK_WARNING = "DalneTraWarning";
    public static final String IMAGING_FILTER_WARNING = "ImagingFilterWarning";
    public static final String SPECTROSCOPY_FILTER_WARNING =
            "SpectroscopyFilterWarning";
    public static final String FP_FILTER_WARNING = "FabryPerotFilterWarning";

    public RssConfig() {
        super();
        init();
    }

    /**
     * The focus position defaults to 1000 only when it has no value.
     */
    @Override
    protected void customInit() {
        if (this.getFocusPosition(true).getValue() == null) {
            this.getFocusPosition().setValue(1000L);
        }
    }


    /**
     * Each check adds its warning independently of the others; none throws, and several warnings
     * can be present at once.
     */
    @SuppressWarnings("SpellCheckingInspection")
    @Override
    protected void collectWarnings() {

        // check for a broadband filter in an imaging setup

        final String IMAGING_FILTER_NAME = "pc";

        // A null parent counts as not being in a calibration, so an imaging setup with a filter
        // identifier starting with the imaging prefix is still warned about.
        Rss rss = (Rss) getParent();
        if (getMode(true).getImaging() != null &&
                getFilterId() != null && getFilterId().toString().startsWith(
                IMAGING_FILTER_NAME) && (rss == null || !rss.isInCalibration())) {
            String filterWarning = "A broadband filter has been chosen for " +
                    "an imaging setup. This leads to a degraded image quality.";
            nonSchemaWarnings.put(IMAGING_FILTER_WARNING, filterWarning);
        }

        // checks for the spectroscopy mode
        Double cameraAngle;

        final String INTERFERENCE_FILTER_NAME = "pi";

        // The spectroscopy checks run only when a spectroscopy mode is present, and the slit check
        // runs even when no filter is set.
        if (getMode(true).getSpectroscopy() != null) {

            // warn if neither a predefined mask, a MOS mask nor a SMI is chosen

            if ( (!(getDalneTra(true).getPredefinedMask() != null ||
                    getDalneTra(true).getMOS() != null) &&
                    getDalneTra(true).getSMI() == null)) {

                String noSlitWarning = "A spectroscopy setup with no slit " +
                        "is requested.";
                nonSchemaWarnings.put(NO_SLIT_WARNING, noSlitWarning);

            }

            // A filter starting with the interference prefix gets one warning; any other filter is
            // compared with the recommendation instead, and both warnings share one key.
            if (getFilterId() != null) {
                if (getFilterId().toString().startsWith(
                        INTERFERENCE_FILTER_NAME)) {
                    String filterWarning = "An interference filter has been " +
                            "chosen for a spectroscopy setup.";
                    nonSchemaWarnings.put(
                            SPECTROSCOPY_FILTER_WARNING, filterWarning);
                } else {

                    // compare the chosen filter with the recommended filter
                    // for the grating and grating angle

                    RssSpectroscopy spectroscopy =
                            getMode().getSpectroscopy();
                    RssGrating grating = spectroscopy.getGrating();
                    RssGratingAngle gratingAngle =
                            spectroscopy.getGratingAngle();
                    // Without an articulation station the camera angle stays null and is passed on
                    // as such for PG_0700.
                    if (spectroscopy.getArtStation() != null) {
                        cameraAngle = ArticulationStations.getCameraAngle(
                                spectroscopy.getArtStation());
                    } else {
                        cameraAngle = null;
                    }
                    // No recommendation is looked up unless both grating and grating angle are
                    // set.
                    if (grating != null && gratingAngle != null) {

                        RssFilterId recommendedFilter;

                        // PG_0700 is the only grating whose recommended filter also depends on
                        // camera angle.
                        if (grating != RssGrating.PG_0700) {

                            recommendedFilter = FilterIds.getRecommendedFilterId(
                                    grating, gratingAngle);

                        } else {

                            recommendedFilter =
                                    FilterIds.getRecommendedFilterId(
                                    grating, gratingAngle, cameraAngle);
                        }


                        // A null recommendation never equals the chosen filter, so it also
                        // produces the warning.
                        if (!getFilterId().equals(recommendedFilter)) {
                            String filterWarning =
                                    "A non-default filter has been chosen " +
                                    "for a spectroscopy setup." +
                                    "\nThe default filter for the setup is " +
                                    recommendedFilter + ".";
                            nonSchemaWarnings.put(
                                    SPECTROSCOPY_FILTER_WARNING, filterWarning);
                        }
                    }
                }
            }
        }

        // check for the Fabry-Perot filter

        if (getMode(true).getFabryPerot() != null && getFilterId() != null &&
                getFilterId().toString().startsWith(IMAGING_FILTER_NAME)) {

            // Fabry-Perot setups are warned about the same prefix as the imaging check, but
            // whether or not the parent is in a calibration.
            String filterWarning = "A cutoff filter has been chosen for " +
                    "a Fabry-Perot setup.";
            nonSchemaWarnings.put(FP_FILTER_WARNING, filterWarning);

        }

    }

    /**
     * Returns the RSS filter identifier if set, else the SALTICAM filter, which may itself be
     * null.
     */
    public Object getFilter() {
        return getFilterId() != null ? getFilterId() : getSalticamFilter();
    }

    /**
     * A non-null value clears the SALTICAM filter first, while null clears only this field; for
     * setFilterId(X), the nested setSalticamFilter(null) skips its own clearing because its value
     * is null, so the two overrides never loop.
     */
    @Override
    public void setFilterId(RssFilterId value) throws IllegalArgumentException {
        if (value != null) {
            setSalticamFilter(null);
        }
        super.setFilterId(value);
    }

    /**
     * Mirror of setFilterId: a non-null SALTICAM filter clears the RSS filter identifier.
     */
    @Override
    public void setSalticamFilter(SalticamFilterName value) throws IllegalArgumentException {
        if (value != null) {
            setFilterId(null);
        }
        super.setSalticamFilter(value);
    }

    /**
     * False both when getDalneTra() returns null and when it has no SMI.
     */
    public boolean isSMI() {
        return getDalneTra() != null && getDalneTra().getSMI() != null;
    }

    /**
     * Recomputes warnings on every descendant change, since they depend on nested mode, mask and
     * filter values.
     */
    @Override
    protected void onDescendantChange(XmlElement descendant) {
        performWarningUpdate();
    }

    @XmlType(namespace = "", name = "FakeType-186")
    public static class FocusPosition extends FocusPositionImpl {

        public  FocusPosition() {
            super();
            init();
        }

        @Override
        protected void customInit() {
            // nothing
        }

    }

}
