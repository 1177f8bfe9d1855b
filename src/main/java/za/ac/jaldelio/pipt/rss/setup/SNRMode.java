/*
 * Chooses whether the SNR is given per bin or per resolution element.
 */
package za.ac.jaldelio.pipt.rss.setup;

public enum SNRMode {
	PER_BIN,
	PER_RESOLUTION_ELEMENT;
}
