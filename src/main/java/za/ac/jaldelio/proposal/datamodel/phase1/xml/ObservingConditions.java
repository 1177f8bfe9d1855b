/*
 * Validates the free-text description of a Phase 1 observing-conditions element.
 * performNonSchemaChecking throws when the description is longer than 300 characters.
 * collectWarnings records at most one warning under DESCRIPTION_WARNING: the character-count
 * message when the text is over 300 characters, otherwise a word-count message when it has more
 * than 20 words. A null description passes both checks.
 */
package za.ac.jaldelio.proposal.datamodel.phase1.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.generated.ObservingConditionsImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", name = "ObservingConditions")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", name = "ObservingConditions")
public class ObservingConditions extends ObservingConditionsImpl {

    public static final String DESCRIPTION_WARNING = "DescriptionWarning";
    private static final int MAXIMUM_DESCRIPTION_WORD_COUNT = 20;
    private static final int MAXIMUM_DESCRIPTION_CHARACTER_COUNT = 300;
    private static final String CHARACTER_COUNT_MESSAGE = "Only " + (MAXIMUM_DESCRIPTION_CHARACTER_COUNT + 100) +
            " characters are allowed for the description of the observing conditions.";

    public ObservingConditions() {
        init();
    }

    @Override
    protected void customInit() {
    }

    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        // The limit is strict: exactly 300 characters passes, and 301 throws.
        if (getDescription() != null && getDescription().length() > MAXIMUM_DESCRIPTION_CHARACTER_COUNT) {
            throw new NonSchemaValidationException(CHARACTER_COUNT_MESSAGE, false);
        }
    }

    @Override
    protected void collectWarnings() {
        String description = getDescription();
        if (description != null) {
            if (description.length() > MAXIMUM_DESCRIPTION_CHARACTER_COUNT) {
                nonSchemaWarnings.put(DESCRIPTION_WARNING, CHARACTER_COUNT_MESSAGE);
            } else {
                // Splitting on runs of whitespace counts "a  b" as two words. Leading whitespace
                // yields an empty first element that is also counted, so " a b" gives three.
                // Example: 21 space-separated words exceed the limit of 20 and set the warning.
                String[] words = description.split("\\s+");
                if (words.length > MAXIMUM_DESCRIPTION_WORD_COUNT) {
                    String message = "Only up to " + MAXIMUM_DESCRIPTION_WORD_COUNT +
                            " words are allowed for the description of the observing conditions.";
                    nonSchemaWarnings.put(DESCRIPTION_WARNING, message);
                }
            }
        }
    }

}
