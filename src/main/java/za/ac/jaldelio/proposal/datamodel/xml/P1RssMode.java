/*
 * Binds the RSS mode element to its generated implementation. It keeps its warnings current by
 * re-running the warning update whenever any descendant element changes. The three constants hold
 * the keys of its filter warnings.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.P1RssModeImpl;

@XmlType(namespace = "", name = "P1RssMode")
@XmlRootElement(namespace = "", name = "RssMode")
public class P1RssMode extends P1RssModeImpl {
    public static final String IMAGING_FILTER_WARNING = "ImagingFilterWarning";
    public static final String SPECTROSCOPY_FILTER_WARNING = "SpectroscopyFilterWarning";
    public static final String FP_FILTER_WARNING = "FabryPerotFilterWarning";

    public P1RssMode() {
        init();
    }

    @Override
    protected void customInit() {
    }

    @Override
    protected void onDescendantChange(XmlElement descendant) {
        performWarningUpdate();
    }
}
