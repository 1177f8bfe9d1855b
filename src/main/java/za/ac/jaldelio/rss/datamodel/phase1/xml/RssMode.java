/*
 * Maps the RssMode element of the Phase1 RSS schema to Java. It declares keys for imaging,
 * spectroscopy and Fabry-Perot filter warnings. It reruns performWarningUpdate whenever any
 * element below the mode changes, so warnings follow edits to the chosen mode.
 */
package za.ac.jaldelio.rss.datamodel.phase1.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.rss.datamodel.phase1.xml.generated.RssModeImpl;

@XmlType(name = "RssMode", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.12")
@XmlRootElement(name = "RssMode", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.12")
public class RssMode extends RssModeImpl {

    // Warning keys
    public static final String IMAGING_FILTER_WARNING = "ImagingFilterWarning";
    public static final String SPECTROSCOPY_FILTER_WARNING = "SpectroscopyFilterWarning";
    public static final String FP_FILTER_WARNING = "FabryPerotFilterWarning";

    public RssMode() {
        init();
    }

    @Override
    protected void customInit() {
        // Nothing to do here
    }

    /**
     * The changed descendant is not inspected: any change below the mode triggers a full warning
     * update.
     */
    @Override
    protected void onDescendantChange(XmlElement descendant) {
        performWarningUpdate();
    }
}
