/*
 * Checks a phase 1 time request beyond what the schema enforces. The requested time and the
 * minimum useful time must not be positive yet under 700 seconds. The partner percentages must
 * total 100 when the proposal requires a time distribution, and 0 otherwise.
 * performNonSchemaChecking throws on the first broken rule, in that order. collectWarnings instead
 * records every broken rule under its warning key, with the same messages.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.proposal.datamodel.xml.generated.P1TimeRequestImpl;

@XmlType(namespace = "", name = "P1TimeRequest")
@XmlRootElement(namespace = "", name = "TimeRequest")
public class P1TimeRequest extends P1TimeRequestImpl {

    /**
     * Keys for the warnings filled in by collectWarnings. The percentage key serves both
     * percentage messages, which can never apply at the same time.
     */
    public static final String REQUESTED_TIME_WARNING = "RequestedTimeWarning";
    public static final String MINIMUM_USEFUL_TIME_WARNING = "MinimumUsefulTimeWarning";
    public static final String TOTAL_PERCENTAGE_WARNING = "TotalPercentageWarning";

    public P1TimeRequest() {
        init();
    }

    @Override
    protected void customInit() {
    }

    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        // The total requested time is checked before the minimum useful time, so when both are too
        // short only the first message is thrown.
        if (isRequestedTimeTooShort(getTotalRequestedTime(true).getValue())) {
            String message = requestedTimeTooShortMessage("requested time");
            throw new NonSchemaValidationException(message, false);
        }
        if (isRequestedTimeTooShort(getMinimumUsefulTime(true).getValue())) {
            String message = requestedTimeTooShortMessage("minimum useful time");
            throw new NonSchemaValidationException(message, false);
        }

        if (isTimeDistributionRequired()) {
            // For example, contributions of 60 and 40 total 100 and pass, while 60 alone fails
            // with the 100% message.
            if (totalRequestedPercentage() != 100) {
                String message = totalPercentageNot100Message();
                throw new NonSchemaValidationException(message, false);
            }
        } else {
            if (totalRequestedPercentage() != 0) {
                String message = totalPercentageNot0Message();
                throw new NonSchemaValidationException(message, false);
            }
        }
    }

    @Override
    protected void collectWarnings() {
        if (isRequestedTimeTooShort(getTotalRequestedTime(true).getValue())) {
            nonSchemaWarnings.put(REQUESTED_TIME_WARNING, requestedTimeTooShortMessage("requested time"));
        }

        // Unlike the check above, the minimum useful time is read without the true argument and is
        // guarded against null.
        if ((getMinimumUsefulTime() != null)
                && isRequestedTimeTooShort(getMinimumUsefulTime().getValue())) {
            nonSchemaWarnings.put(MINIMUM_USEFUL_TIME_WARNING, requestedTimeTooShortMessage("minimum useful time"));
        }

        if (isTimeDistributionRequired()) {
            if (totalRequestedPercentage() != 100) {
                String message = totalPercentageNot100Message();
                nonSchemaWarnings.put(TOTAL_PERCENTAGE_WARNING, message);
            }
        } else {
            if (totalRequestedPercentage() != 0) {
                String message = totalPercentageNot0Message();
                nonSchemaWarnings.put(TOTAL_PERCENTAGE_WARNING, message);
            }
        }
    }

    /**
     * Zero, negative and null times don't count as too short, so an unset time passes. 699.9 is
     * too short; 700 is not.
     */
    public static boolean isRequestedTimeTooShort(Double time) {
        // 700 seconds is the standard acquisition time (600 seconds) plus 100 seconds
        return (time != null) && (time > 0) && (time < 700);
    }

    private boolean isTimeDistributionRequired() {
        final IProposal p = proposal();
        // When there is no proposal, or the proposal is not a P1Proposal, no distribution is
        // required, so the percentages must then total 0.
        return (p instanceof P1Proposal) && ((P1Proposal) p).isTimeDistributionRequired();
    }


    public static String requestedTimeTooShortMessage(String requestedTimeType) {
        return "The " + requestedTimeType + " is less than the standard acquisition time (" + 600 + " seconds) plus 100 seconds.";
    }

    private long totalRequestedPercentage() {
        long total = 0;
        for (P1RequestedContribution contribution : getRequestedContribution()) {
            // Contributions without a value count as 0, and each value is added to a long total.
            total += (contribution.getValue() != null) ? contribution.getValue() : 0;
        }
        return total;
    }

    private static String totalPercentageNot100Message() {
        return "The total percentage for all partners combined must be 100%.";
    }

    private static String totalPercentageNot0Message() {
        return "No time must be requested from any partner for this proposal. Please contact helpdesk@telescope.example.";
    }

}
