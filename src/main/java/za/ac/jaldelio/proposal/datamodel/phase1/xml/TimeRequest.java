package za.ac.jaldelio.proposal.datamodel.phase1.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.phase1.xml.generated.TimeRequestImpl;

/**
 * Time should be requested in the smallest entity that has a single scheduling constraint. The TAC can then package together an entire allocation consisting of all
 * its affiliated scheduling information (visits, and multiple time constraints (exclusive ranges), etc...). TimeRequest is designed to be broken by an Application to
 * break an observation into different scheduling periods and give it an appropriate Priority; these will be passed to as separate scheduling constraints to the TAC
 * during the Allocation phase, for allocating.
 *
 */
@XmlType(name = "TimeRequest", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/3.2")
@XmlRootElement(name = "TimeRequest", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/3.2")
public class TimeRequest extends TimeRequestImpl {

    public static final String REQUESTED_TIME_WARNING = "RequestedTimeWarning";
    public static final String MINIMUM_USEFUL_TIME_WARNING = "MinimumUsefulTimeWarning";

    public TimeRequest() {
        init();
    }

    @Override
    protected void customInit() {

    }

    @Override
    protected void collectWarnings() {

        // The value may be null. isRequestedTimeTooShort treats null as not too short, so no
        // warning is raised.
        if (isRequestedTimeTooShort(getTotalRequestedTime(true).getValue())) {

            nonSchemaWarnings.put(REQUESTED_TIME_WARNING, requestedTimeTooShortWarning("requested bright time"));
        }

        // The minimum useful time is optional and is only checked when present.
        if (getMinimumUsefulTime() != null && isRequestedTimeTooShort(getMinimumUsefulTime().getValue())) {

            nonSchemaWarnings.put(MINIMUM_USEFUL_TIME_WARNING, requestedTimeTooShortWarning("minimum useful time"));
        }
    }

    /**
     * Null, zero and negative times never count as too short, so unset values raise no warning.
     * The threshold is 700 s: 699.9 returns true and 700.0 returns false.
     */
    public static boolean isRequestedTimeTooShort(Double time) {

        if (time == null || time <= 0) return false;

        // standard acquisition time (600 seconds) plus 100 seconds
        return time < 700.0;
    }

    /**
     * The message spells out 600 and 100 separately. It must stay in step with the 700 threshold
     * here and in Observation.collectWarnings.
     */
    public static String requestedTimeTooShortWarning(String requestedTimeType) {

        return "The " + requestedTimeType + " is less than the standard acquisition time ("
                + 600L + " seconds) plus " + 100L + " seconds.";
    }
}
