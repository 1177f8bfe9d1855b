package za.ac.jaldelio.datamodel;

import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.ScientificJustification;

/**
 * Checks of proposal content which the schema cannot express: the length of title and abstract, and the existence of
 * investigators, principal investigator, principal contact and scientific justification.
 */
public class ProposalChecks {

    /** The maximum number of characters of a title. */
    public static final int MAXIMUM_TITLE_LENGTH = 120;

    /** The maximum number of words of a title. */
    public static final int MAXIMUM_TITLE_WORDS = 15;

    /** The maximum number of characters of an abstract. */
    public static final int MAXIMUM_ABSTRACT_LENGTH = 1200;

    /** The maximum number of words of an abstract. */
    public static final int MAXIMUM_ABSTRACT_WORDS = 200;

    /**
     * Returns the number of words of a text, i.e. the number of non-empty parts separated by whitespace.
     */
    private static int wordCount(String text) {
        String trimmed = text.trim();
        return trimmed.isEmpty() ? 0 : trimmed.split("\\s+").length;
    }

    public static boolean isTitleWithTooManyWords(String title) {
        return wordCount(title) > MAXIMUM_TITLE_WORDS;
    }

    public static boolean isTitleTooLong(String title) {
        return title.length() > MAXIMUM_TITLE_LENGTH;
    }

    public static boolean isAbstractWithTooManyWords(String abstractText) {
        return wordCount(abstractText) > MAXIMUM_ABSTRACT_WORDS;
    }

    public static boolean isAbstractTooLong(String abstractText) {
        return abstractText.length() > MAXIMUM_ABSTRACT_LENGTH;
    }

    public static String titleHasTooManyWordsMessage(String title) {
        return "The title has " + wordCount(title) + " words, but it should have at most " + MAXIMUM_TITLE_WORDS
                + " words.";
    }

    public static String titleTooLongMessage(String title) {
        return "The title has " + title.length() + " characters, but it must have at most " + MAXIMUM_TITLE_LENGTH
                + " characters.";
    }

    public static String abstractHasTooManyWordsMessage(String abstractText) {
        return "The abstract has " + wordCount(abstractText) + " words, but it should have at most "
                + MAXIMUM_ABSTRACT_WORDS + " words.";
    }

    public static String abstractTooLongMessage(String abstractText) {
        return "The abstract has " + abstractText.length() + " characters, but it must have at most "
                + MAXIMUM_ABSTRACT_LENGTH + " characters.";
    }

    /**
     * Checks that a title isn't too long.
     *
     * @param title the title
     * @throws NonSchemaValidationException (fatal) if the title has too many characters
     */
    public static void checkTitleTooLong(String title) throws NonSchemaValidationException {
        if (isTitleTooLong(title)) {
            throw new NonSchemaValidationException(titleTooLongMessage(title), true);
        }
    }

    /**
     * Checks that an abstract isn't too long.
     *
     * @param abstractText the abstract
     * @throws NonSchemaValidationException (fatal) if the abstract has too many characters
     */
    public static void checkAbstractTooLong(String abstractText) throws NonSchemaValidationException {
        if (isAbstractTooLong(abstractText)) {
            throw new NonSchemaValidationException(abstractTooLongMessage(abstractText), true);
        }
    }

    public static void checkInvestigatorExists(P1Proposal proposal) throws NonSchemaValidationException {
        if (proposal.getInvestigators() == null || proposal.getInvestigators().getInvestigator().isEmpty()) {
            throw new NonSchemaValidationException("The proposal must have at least one investigator.", false);
        }
    }

    public static void checkPIExists(P1Proposal proposal) throws NonSchemaValidationException {
        if (proposal.principalInvestigator() == null) {
            throw new NonSchemaValidationException("The proposal must have a Principal Investigator.", false);
        }
    }

    public static void checkPCExists(P1Proposal proposal) throws NonSchemaValidationException {
        if (proposal.principalContact() == null) {
            throw new NonSchemaValidationException("The proposal must have a Principal Contact.", false);
        }
    }

    public static void checkScientificJustificationExists(P1Proposal proposal) throws NonSchemaValidationException {
        ScientificJustification scientificJustification = proposal.getScientificJustification();
        if (scientificJustification == null
                || scientificJustification.getAttachment().getAttachmentFilePathFromDataModel() == null) {
            throw new NonSchemaValidationException("The proposal must have a scientific justification.", false);
        }
    }
}
