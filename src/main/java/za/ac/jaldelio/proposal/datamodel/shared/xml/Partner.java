/*
 * Adds validation rules to the generated PartnerImpl. The time shares of all partners under one
 * Partners parent must total exactly 100. Each TimeDistribution rejects a nonzero share for the
 * OTHER partner and any total above 100. Warnings are recorded for an inconsistent total, or when
 * Investigator.isForbiddenPI flags the enclosing proposal. The checks walk up the parent chain
 * (TimeDistribution to Partner to Partners), so they only take effect once the objects are
 * attached to that tree; getPartnerCode separately maps each PartnerName to a short code.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.PartnerImpl;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.PartnerName;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "Partner")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "Partner")
public class Partner extends PartnerImpl {
    /**
     * Keys for the entries this class puts into nonSchemaWarnings, so callers can test for a
     * specific warning.
     */
    public static final String TIMES_DONT_ADD_UP_WARNING = "TimesDontAddUpWarning";
    public static final String FORBIDDEN_PI_WARNING = "ForbiddenPIWarning";

    public Partner() {
        init();
    }

    protected void customInit() {
    }

    /**
     * Because the check sums the whole Partners list, every Partner in an inconsistent list raises
     * the same exception. A Partner without a Partners parent always passes.
     */
    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        // if the time distribution is not consistent i.e. it doesn't add up to 100%, we raise an exception
        if (!isTimeDistributionConsistent()) {
            String message = "The time distributions for all partners don't add up to 100 %.";
            throw new NonSchemaValidationException(message, false);
        }
    }

    @Override
    protected void collectWarnings() {
        // Same total check as performNonSchemaChecking, but recorded as a warning instead of
        // thrown.
        if (!isTimeDistributionConsistent()) {
            String message = "The time distributions for all partners don't add up to 100 %.";
            nonSchemaWarnings.put(TIMES_DONT_ADD_UP_WARNING, "The time distributions for all partners don't add up to 100 %.");
        }
        // This warning depends only on the enclosing Proposal found by ancestor, not on this
        // partner's own values, so every Partner of the same proposal records it alike.
        if (Investigator.isForbiddenPI(ancestor(za.ac.jaldelio.datamodel.Proposal.class))) {
            String message = "The time distribution for South Africa can be at most 50 %, as the Principal Investigator is not from South Africa.";
            nonSchemaWarnings.put(FORBIDDEN_PI_WARNING, "The time distribution for South Africa can be at most 50 %, as the Principal Investigator is not from South Africa.");
        }
    }

    /**
     * Checks whether the time distributions of all partners adds up to 100 %.
     *
     * @return <code>true</code> if the time distribution is consistent, otherwise <tt>false</tt>.
     */
    @XmlTransient
    private boolean isTimeDistributionConsistent() {
        // get the parent of this instance, which are the partners
        if (getParent() == null || !(getParent() instanceof Partners)) {
            // if there's no parent, we can't check, so we assume it's ok
            return true;
        }
        // The parent test above guarantees this cast succeeds.
        Partners partners = (Partners) getParent();
        // now iterate over all partners
        long totalTimeDistribution = 0;
        // Sums as a long and treats a missing TimeDistribution or value as 0. For example, shares
        // 60, 40 and a blank give 100 and pass, while 60 and 30 give 90 and fail.
        for (Partner partner : partners.getPartner()) {
            TimeDistribution timeDistribution = partner.getTimeDistribution();
            if (timeDistribution != null && timeDistribution.getValue() != null)
                totalTimeDistribution += timeDistribution.getValue();
        }
        // Exact equality, so both under and over 100 count as inconsistent.
        return totalTimeDistribution == 100;
    }

    /**
     * Maps each PartnerName constant to a short code, for example SOUTH_AFRICA to "RSA" and OTHER
     * to "OTH". A null argument throws NullPointerException at the switch, and the trailing throw
     * is reached only by a constant without a case.
     */
    public static String getPartnerCode(PartnerName partnerName) {
        switch (partnerName) {
            case SOUTH_AFRICA:
                return "RSA";
            case POLAND:
                return "POL";
            case GEORG_MINUS_AUGUST_MINUS_UNIVERSITT_GTTINGEN:
                return "GU";
            case RUTGERS_UNIVERSITY:
                return "RU";
            case UNIVERSITY_OF_CANTERBURY:
                return "UC";
            case UNIVERSITY_OF_WISCONSIN_MINUS_MADISON:
                return "UW";
            case DARTMOUTH_COLLEGE:
                return "DC";
            case UK_SALT_CONSORTIUM:
                return "UKSC";
            case UNIVERSITY_OF_NORTH_CAROLINA_MINUS_CHAPEL_HILL:
                return "UNC";
            case CARNEGIE_MELLON_UNIVERSITY:
                return "CMU";
            case HOBBY_EBERLY_TELESCOPE_BOARD:
                return "HET";
            case AMERICAN_MUSEUM_OF_NATURAL_HISTORY:
                return "AMNH";
            case INTER_MINUS_UNIVERSITY_CENTRE_FOR_ASTRONOMY_AMPERSAND_ASTROPHYSICS:
                return "IUCAA";
            case OTHER:
                return "OTH";
        }
        throw new IllegalArgumentException("Unknown partner name: " + partnerName.value());
    }

    /**
     * One partner's share of observing time. Its checks read the enclosing Partner and the
     * Partners list above it through getParent.
     */
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "FakeType-12")
    public static class TimeDistribution extends TimeDistributionImpl {

        public TimeDistribution() {
            init();
        }

        protected void customInit() {

        }

        @Override
        public void performNonSchemaChecking() throws NonSchemaValidationException {
            // A partner named OTHER may hold only a null or zero share. For example, a value of 5
            // on such a partner throws here, before the total is checked.
            if (getParent() != null &&
                    ((Partner) getParent()).getName() == PartnerName.OTHER &&
                    getValue() != null && getValue() != 0) {
                String message = "This partner cannot contribute any observing time.";
                throw new NonSchemaValidationException("This partner cannot contribute any observing time.", true);
            }
            // the total time distribution for all partners must not exceed 100%
            if (getParent() != null && getParent().getParent() != null &&
                    getParent().getParent() instanceof Partners) {
                // get the parent of this instance's partner, which are the partners
                Partners partners = (Partners) getParent().getParent();
                // now iterate over all partners
                long totalTimeDistribution = 0;
                // Unlike the exact-100 rule in Partner, this only rejects totals above 100. Shares
                // 70 and 40 (110) fail here, while 70 and 20 (90) pass this check and are caught
                // by Partner instead.
                for (Partner partner : partners.getPartner()) {
                    TimeDistribution timeDistribution = partner.getTimeDistribution();
                    if (timeDistribution != null && timeDistribution.getValue() != null)
                        totalTimeDistribution += timeDistribution.getValue();
                }
                if (totalTimeDistribution > 100) {
                    String message = "The total time distribution for all partners exceeds 100 %.";
                    throw new NonSchemaValidationException("The total time distribution for all partners exceeds 100 %.", true);
                }
            }
        }

    }
}
