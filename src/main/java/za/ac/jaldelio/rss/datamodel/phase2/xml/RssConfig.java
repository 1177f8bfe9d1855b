/*
 * Adds a focus default and advisory filter and slit checks to the generated RSS configuration
 * binding. customInit gives the focus position a value of 1000 when none is set. collectWarnings
 * inspects the chosen mode (imaging, spectroscopy or Fabry-Perot), the filter id and, for
 * spectroscopy, the slit and grating setup, recording messages in nonSchemaWarnings under the key
 * constants. Because these checks read nested elements, any descendant change triggers a warning
 * update.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.CameraStations;
import za.ac.jaldelio.pipt.common.FilterIds;
import za.ac.jaldelio.proposal.datamodel.xml.RssGratingAngle;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssGrating;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.RssConfigImpl;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.Grating;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.RssFilterId;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssConfig")
public class RssConfig extends RssConfigImpl {

    public static final String NO_SLIT_WARNING = "NoSlitWarning";
    public static final String SLIT_MASK_WARNING = "DalneTraWarning";
    public static final String IMAGING_FILTER_WARNING = "ImagingFilterWarning";
    public static final String SPECTROSCOPY_FILTER_WARNING = "SpectroscopyFilterWarning";
    public static final String FP_FILTER_WARNING = "FabryPerotFilterWarning";

    public RssConfig() {
        init();
    }

    @Override
    protected void customInit() {
        if (getFocusPosition(true).getValue() == null) {
            getFocusPosition().setValue(1000L);
        }
    }

    /**
     * Filters are recognised by the prefix of their string form: pc ids warn for imaging and
     * Fabry-Perot, pi ids for spectroscopy.
     */
    @Override
    protected void collectWarnings() {
        // A null parent counts as not being in a calibration, so the imaging filter check still
        // runs.
        Rss rss = (Rss) getParent();
        if (getMode(true).getImaging() != null &&
                getFilterId() != null &&
                getFilterId().toString().startsWith("pc") &&
                (rss == null || !rss.isInCalibration())) {
            String filterWarning = "A broadband filter has been chosen for an imaging setup. This leads to a degraded image quality.";
            nonSchemaWarnings.put(IMAGING_FILTER_WARNING, filterWarning);
        }
        if (getMode(true).getSpectroscopy() != null) {

            // The slit warning fires only when neither a predefined mask nor MOS is set.
            if (getDalneTra(true).getPredefinedMask() == null &&
                    getDalneTra(true).getMOS() == null) {
                String noSlitWarning = "A spectroscopy setup with no slit is requested.";
                nonSchemaWarnings.put(NO_SLIT_WARNING, noSlitWarning);
            }
            if (getFilterId() != null) {
                // Both filter messages share SPECTROSCOPY_FILTER_WARNING, and the pi case skips
                // the recommended-filter comparison, so at most one of them is recorded.
                if (getFilterId().toString().startsWith("pi")) {
                    String filterWarning = "An interference filter has been chosen for a spectroscopy setup.";
                    nonSchemaWarnings.put(SPECTROSCOPY_FILTER_WARNING, filterWarning);
                } else {
                    RssSpectroscopy spectroscopy = getMode().getSpectroscopy();
                    Grating grating = spectroscopy.getGrating();
                    Double cameraAngle = CameraStations.cameraAngle(spectroscopy.getArtStation());
                    // The comparison is skipped when there is no grating or no camera angle for
                    // the chosen station.
                    if (grating != null && cameraAngle != null) {
                        // FilterIds works on the grating types of the newer data model.
                        RssGratingAngle gratingAngle = XmlElement.newInstance(RssGratingAngle.class);
                        gratingAngle._setValue(spectroscopy.getGratingAngle(true).getValue());
                        // The grating and the recommended filter cross between the two data models
                        // by their string values, so each enum pair must share those values.
                        RssFilterId recommendedFilter = RssFilterId.fromValue(FilterIds.getRecommendedFilterId(
                                RssGrating.fromValue(grating.value()), gratingAngle, cameraAngle).value());
                        if (!getFilterId().equals(recommendedFilter)) {
                            String  filterWarning = "A non-default filter has been chosen for a spectroscopy setup.\n" +
                                    "The default filter for the setup is " + recommendedFilter + ".";
                            nonSchemaWarnings.put(SPECTROSCOPY_FILTER_WARNING, filterWarning);
                        }
                    }
                }
            }

        }
        if (getMode(true).getFabryPerot() != null &&
                getFilterId() != null &&
                getFilterId().toString().startsWith("pc")) {
            String filterWarning = "A cutoff filter has been chosen for a Fabry-Perot setup.";
            nonSchemaWarnings.put(FP_FILTER_WARNING, filterWarning);
        }
    }

    @Override
    protected void onDescendantChange(XmlElement descendant) {
        // Any nested change, such as a new grating angle or mask, can alter the outcome of
        // collectWarnings, so the warnings are rebuilt here.
        performWarningUpdate();
    }

    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "FakeType-40")
    public static class FocusPosition extends FocusPositionImpl {
        public FocusPosition() {
            init();
        }

        @Override
        protected void customInit() {
        }
    }
}
