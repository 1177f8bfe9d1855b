/*
 * Looks up fixed wavelengths at which an RSS filter reaches 1%, 10%, 50% or 100% transmission. Any
 * filter without a table entry, and any input that is not an RssFilterId, gives positive infinity.
 */
package za.ac.jaldelio.pipt.rss.setup;

import za.ac.jaldelio.proposal.datamodel.xml.generated.RssFilterId;

public class OrderContamination {

    /**
     * Null whenever the constructor received something other than an RssFilterId.
     */
    private RssFilterId filter;

    /**
     * Anything other than an RssFilterId is stored as null, and every getter then returns
     * infinity.
     */
    public OrderContamination(Object filter) {
        if (filter instanceof RssFilterId) {
            this.filter = (RssFilterId) filter;
        } else {
            this.filter = null;
        }
    }

    public double get1PercentTransmission() {
        if (filter == null) return Double.POSITIVE_INFINITY;
        // Only the four PC filters listed have values; their thresholds rise with the transmission
        // level, e.g. PC_03400 gives 3220, 3280 and 3380.
        switch (filter) {
            case PC_03200:
                return 3010.;
            case PC_03400:
                return 3220.;
            case PC_03850:
                return 3800.;
            case PC_04600:
                return 4430.;
            default:
                return Double.POSITIVE_INFINITY;
        }
    }

    public double get10PercentTransmission() {
        if (filter == null) return Double.POSITIVE_INFINITY;
        switch (filter) {
            case PC_03200:
                return 3080.;
            case PC_03400:
                return 3280.;
            case PC_03850:
                return 3820.;
            case PC_04600:
                return 4500.;
            default:
                return Double.POSITIVE_INFINITY;
        }
    }

    public double get50PercentTransmission() {
        if (filter == null) return Double.POSITIVE_INFINITY;
        switch (filter) {
            case PC_03200:
                return 3200.;
            case PC_03400:
                return 3380.;
            case PC_03850:
                return 3870.;
            case PC_04600:
                return 4620.;
            default:
                return Double.POSITIVE_INFINITY;
        }
    }

    /**
     * Only PC_00000 has a value here; every other filter, including the four with lower
     * thresholds, gives infinity.
     */
    public double get100PercentTransmission() {
        if (filter == null) return Double.POSITIVE_INFINITY;
        switch (filter) {
            case PC_00000:
                return 3000.;
            default:
                return Double.POSITIVE_INFINITY;
        }
    }
}
