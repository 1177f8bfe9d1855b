package za.ac.jaldelio.proposal.datamodel.xml;

import java.util.Objects;
import java.util.Optional;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.RssInterferenceFilter;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssEtalonPatternImpl;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssFilterId;

@XmlType(namespace = "", name = "RssEtalonPattern")
@XmlRootElement(namespace = "", name = "RssEtalonPattern")
public class RssEtalonPattern extends RssEtalonPatternImpl {

    public RssEtalonPattern() {
        init();
    }

    @Override
    protected void customInit() {
    }

    /**
     * The smallest wavelength of this scan, if there is any wavelength with a value.
     */
    public Optional<Double> minimumWavelength() {
        return getWavelength().stream().map(RssEtalonWavelength::getValue).filter(Objects::nonNull).min(Double::compare);
    }

    /**
     * The largest wavelength of this scan, if there is any wavelength with a value.
     */
    public Optional<Double> maximumWavelength() {
        return getWavelength().stream().map(RssEtalonWavelength::getValue).filter(Objects::nonNull).max(Double::compare);
    }

    /**
     * The standard filter of this wavelength scan: the interference filter whose central wavelength
     * is closest to the mean wavelength of the scan. Empty if no wavelength has a value.
     */
    public Optional<RssFilterId> standardFilter() {
        double sum = 0;
        int n = 0;
        for (RssEtalonWavelength wavelength : getWavelength()) {
            if (wavelength.getValue() != null) {
                sum += wavelength.getValue();
                n++;
            }
        }
        if (n == 0) {
            return Optional.empty();
        }
        double mean = sum / n;
        RssFilterId standardFilter = null;
        for (RssFilterId filter : RssFilterId.values()) {
            if (filter.value().toLowerCase().startsWith("pi") && (standardFilter == null
                    || Math.abs(RssInterferenceFilter.centralWavelength(filter.value()) - mean)
                    < Math.abs(RssInterferenceFilter.centralWavelength(standardFilter.value()) - mean))) {
                standardFilter = filter;
            }
        }
        return Optional.ofNullable(standardFilter);
    }
}
