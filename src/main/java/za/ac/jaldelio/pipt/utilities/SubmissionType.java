package za.ac.jaldelio.pipt.utilities;

/**
 * The kinds of submission the mapping service handles.
 */
public enum SubmissionType {
	/** A whole proposal. */
	PROPOSAL_SUBMISSION,

	/** One or more blocks of a previously submitted proposal. */
	BLOCK_SUBMISSION,

	/** Blocks to be removed from a previously submitted proposal. */
	BLOCK_REMOVAL
}
