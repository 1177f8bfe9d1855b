/*
 * Checks a requested contribution's partner and percentage value beyond the schema. A positive
 * value for a partner in nonTimeAllocatingPartners is an error in performNonSchemaChecking and
 * also a warning in collectWarnings, while a value outside 0 to 100 only gives a warning.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.proposal.datamodel.xml.generated.P1RequestedContributionImpl;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Partner;

/**
 *
 * @implNote Generated code is in {@link za.ac.jaldelio.proposal.datamodel.xml.generated.P1RequestedContributionImpl}
 */
@XmlType(namespace = "", name = "P1RequestedContribution")
@XmlRootElement(namespace = "", name = "P1RequestedContribution")
public class P1RequestedContribution extends P1RequestedContributionImpl {
    public static final String INVALID_PERCENTAGE_WARNING = "InvalidPercentageWarning";
    public static final String NON_TIME_ALLOCATING_PARTNER_WARNING = "NonTimeAllocatingPartnerWarning";

    public P1RequestedContribution() {
        init();
    }

    @Override
    protected void customInit() {
        // no customizations required
    }

    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        // Zero or null is allowed even for such a partner; for example OTHER with 0 passes, while
        // OTHER with 5 throws.
        if (nonTimeAllocatingPartners().contains(partner)
                && value != null && value > 0) {
            throw new NonSchemaValidationException(nonTimeAllocatingPartnerMessage(), false);
        }
    }

    @Override
    public void collectWarnings() {
        // The bounds are inclusive: 0 and 100 pass, while -1 and 101 warn.
        if (getValue() != null &&
                (getValue() < 0 || getValue() > 100)) {
            nonSchemaWarnings.put(INVALID_PERCENTAGE_WARNING, "The percentage must be between 0 and 100.");
        }

        // The two warnings use different keys, so one value can produce both, such as OTHER with
        // 150.
        if (nonTimeAllocatingPartners().contains(partner)
                && value != null && value > 0) {
            nonSchemaWarnings.put(NON_TIME_ALLOCATING_PARTNER_WARNING, nonTimeAllocatingPartnerMessage());
        }
    }


    /**
     * Partners from which no time can be requested.
     */
    private List<Partner> nonTimeAllocatingPartners() {
        // Only Partner.OTHER is listed, and the returned list is immutable.
        return Collections.singletonList(Partner.OTHER);
    }

    private String nonTimeAllocatingPartnerMessage() {
        // Built from the partner's string form and shared by the error and the warning, so both
        // show the same text.
        return "No time can be requested from the partner " + partner;
    }
}
