/*
 * Binds the XML root element TimeRestriction to the inherited model and adds one check beyond the
 * schema: when both ends are set, the end time must fall after the start time.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.proposal.datamodel.xml.generated.TimeRestrictionImpl;

@XmlType(namespace = "", name = "TimeRestriction")
@XmlRootElement(namespace = "", name = "TimeRestriction")
public class TimeRestriction extends TimeRestrictionImpl {

    public TimeRestriction() {
        init();
    }

    @Override
    protected void customInit() {
    }

    /**
     * Both times are turned into millisecond instants, so differing zone offsets compare as points
     * in time: a start of 10:00+02:00 is 08:00Z, earlier than an end of 09:00Z, so no exception is
     * thrown.
     */
    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        // The order is checked only when both ends are given. Equal start and end times are
        // rejected as well.
        if (getTimeStart() != null && getTimeEnd() != null
                && getTimeStart().toGregorianCalendar().getTimeInMillis() >= getTimeEnd().toGregorianCalendar().getTimeInMillis()) {
            String message = "The end time " + getTimeEnd() + " is not later than the start time " + getTimeStart() + ".";
            throw new NonSchemaValidationException(message, false);
        }
    }
}
