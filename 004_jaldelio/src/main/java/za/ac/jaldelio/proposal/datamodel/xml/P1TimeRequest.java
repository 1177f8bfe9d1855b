/*
 * Binds a Phase 1 time request for JAXB and adds warnings when its total requested time or its
 * minimum useful time is positive but below 700 seconds. The threshold test and the warning text
 * are public static helpers, so other code can apply the same rule and wording.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.P1TimeRequestImpl;

@XmlType(namespace = "", name = "P1TimeRequest")
@XmlRootElement(namespace = "", name="TimeRequest")
public class P1TimeRequest
        extends P1TimeRequestImpl {

    /**
     * Warning keys; each check writes at most one entry under its key.
     */
    public static final String REQUESTED_TIME_WARNING = "RequestedTimeWarning";
    public static final String MINIMUM_USEFUL_TIME_WARNING = "MinimumUsefulTimeWarning";

    public P1TimeRequest() {
       init();
    }

    protected void customInit() {
    }

    @Override
    protected void collectWarnings() {
        if (P1TimeRequest.isRequestedTimeTooShort(this.getTotalRequestedTime(true).getValue())) {
            nonSchemaWarnings.put(
                    REQUESTED_TIME_WARNING,
                    P1TimeRequest.requestedTimeTooShortWarning("requested bright time"));
        }
        // The minimum useful time is optional and is skipped when absent.
        if ((this.getMinimumUsefulTime() != null) && P1TimeRequest.isRequestedTimeTooShort(this.getMinimumUsefulTime().getValue())) {
            nonSchemaWarnings.put(
                    MINIMUM_USEFUL_TIME_WARNING,
                    P1TimeRequest.requestedTimeTooShortWarning("minimum useful time"));
        }
    }

    // Standard acquisition time (600 s) plus 100 s
    public static boolean isRequestedTimeTooShort (Double time) {
        // Null, zero and negative times are not flagged; for example, 650 is too short, while 700
        // and 0 are not.
        return ((time != null) && ((time > 0) && (time < 700.0)));
    }

    public static String requestedTimeTooShortWarning (String requestedTimeType) {
        // Builds the message around the given label, such as "minimum useful time".
        return "The " + requestedTimeType + " is less than the standard acquisition time (" + 600L + " seconds) plus " + 100L + " seconds.";
    }
}
