/*
 * Extends the generated detector binding with defaults, a binning warning and a readout time
 * estimate. The constructor calls init() from the generated base, and customInit fills in a
 * science exposure type and no detector calculation only where those fields are still unset.
 * collectWarnings stores a message under SUSPICIOUS_BINNING_WARNING, and readoutTime returns null
 * until its inputs are complete.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.DetectorCalculation;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.ExposureType;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.RssDetectorImpl;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.DetMode;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9",name = "RssDetector")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssDetector")
public class RssDetector extends RssDetectorImpl {

    /**
     * Key under which the binning message is put into nonSchemaWarnings; other code can look the
     * warning up by this name.
     */
    public static final String SUSPICIOUS_BINNING_WARNING =
            "SuspiciousBinningWarning";

    public RssDetector() {
        init();
    }

    /**
     * Sets default values for the exposure type and detector calculation.
     */
    @Override
    protected void customInit() {
        // Each default is applied only when the field is null, so a value already set on the
        // object is kept.
        if (getExposureType() == null) {
            setExposureType(ExposureType.SCIENCE);
        }
        if (getDetectorCalculation() == null) {
            setDetectorCalculation(DetectorCalculation.NONE);
        }
    }

    @Override
    protected void collectWarnings() {

        // Both null checks come first because the comparison unboxes the values. For example, 1
        // binned row with 2 binned columns gives a warning, while 2 and 2 give none.
        if (getPreBinRows() != null && getPreBinCols() != null) {
            if (getPreBinRows() < getPreBinCols()) {
                String w = "The number of binned columns is greater than the number of binned rows.";
                nonSchemaWarnings.put(SUSPICIOUS_BINNING_WARNING, w);
            }
        }
    }

    public Double readoutTime() {
        // Null means unknown: mode or speed is missing, or a window exists without a height. No
        // window at all does not block the result.
        if (getDetMode() == null
                || getReadoutSpeed() == null
                || (getRssDetectorWindow() != null && getRssDetectorWindow().getHeight() == null)) {
            return null;
        }
        // Once the inputs are present, the value depends only on the mode: NORMAL gives 1000.0 and
        // any other mode gives 0.0.
        if (getDetMode() == DetMode.NORMAL) {
            return 1000.0;
        }
        else {
            return 0.0;
        }
    }

    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name="FakeType-43")
    public static class RssDetectorWindow extends RssDetectorWindowImpl {

        public RssDetectorWindow() {
            init();
        }

        @Override
        protected void customInit() {
        }

        @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name="FakeType-44")
        public static class Height extends HeightImpl {

            public Height() {
                init();
            }

            @Override
            protected void customInit() {
            }
        }

    }
}
