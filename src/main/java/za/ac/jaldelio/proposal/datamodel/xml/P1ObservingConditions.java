/*
 * Adds limits on the free-text description of observing conditions and on the maximum seeing.
 * performNonSchemaChecking rejects a description longer than 300 characters or a seeing judged too
 * small, while collectWarnings reports either an over-long description or one of more than 20
 * words.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.proposal.datamodel.xml.generated.P1ObservingConditionsImpl;

/**
 * @implNote Generated code is in {@link za.ac.jaldelio.proposal.datamodel.xml.generated.P1ObservingConditionsImpl}
 */
@XmlType(namespace = "", name = "P1ObservingConditions")
@XmlRootElement(namespace = "", name = "ObservingConditions")
public class P1ObservingConditions extends P1ObservingConditionsImpl {
    /**
     * Key for the description warning; the length and word-count warnings share it, and each call
     * records at most one of them.
     */
    public static final String DESCRIPTION_WARNING = "DescriptionWarning";

    private static final int MAXIMUM_DESCRIPTION_WORD_COUNT = 20;
    private static final int MAXIMUM_DESCRIPTION_CHARACTER_COUNT = 300;
    private static final String CHARACTER_COUNT_MESSAGE = "Only " + (MAXIMUM_DESCRIPTION_CHARACTER_COUNT + 100)  + " characters are allowed for the description of the observing conditions.";

    public P1ObservingConditions() {
        init();
    }

    @Override
    protected void customInit() {
        // no customizations required
    }

    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        if (getDescription() != null && getDescription().length() > MAXIMUM_DESCRIPTION_CHARACTER_COUNT) {
            throw new NonSchemaValidationException(CHARACTER_COUNT_MESSAGE, false);
        }

        // The seeing test runs only after the length test passes, so a description over the limit
        // hides a seeing problem in the same call.
        if (SeeingValue.isSeeingTooSmall(getMaximumSeeing())) {
            throw new NonSchemaValidationException("The seeing must be at least 1.5 arcseconds.", true);
        }
    }

    @Override
    protected void collectWarnings() {
        String description = getDescription();
        if (description != null) {
            // The word count is only checked when the length is within the limit, so a long
            // description reports just the length message.
            if (description.length() > MAXIMUM_DESCRIPTION_CHARACTER_COUNT) {
                nonSchemaWarnings.put(DESCRIPTION_WARNING, CHARACTER_COUNT_MESSAGE);
            } else {
               // Splits on runs of whitespace; for example "clear sky, seeing below 2" gives 5
               // words. Leading whitespace yields an empty first element, which is counted as a
               // word.
               String[] words = description.split("\\s+");
               if (words.length > MAXIMUM_DESCRIPTION_WORD_COUNT) {
                   String message = "Only up to " + MAXIMUM_DESCRIPTION_WORD_COUNT + " words are allowed for the description of the observing conditions.";
                   nonSchemaWarnings.put(DESCRIPTION_WARNING, message);
               }
            }
        }
    }
}
