package za.ac.jaldelio.pipt.common.contact;

/**
 * A contact detail whose value in the database differs from that given for an investigator.
 */
public class ContactDetailsDifference {

    private final String name;

    private final Object value;

    private final Object investigatorValue;

    /**
     * @param name the name of the contact detail, e.g. "email address"
     * @param value the value in the database
     * @param investigatorValue the value given for the investigator
     */
    public ContactDetailsDifference(String name, Object value, Object investigatorValue) {
        this.name = name;
        this.value = value;
        this.investigatorValue = investigatorValue;
    }

    @Override
    public String toString() {
        return name + ": " + investigatorValue + " (database: " + value + ")";
    }
}
