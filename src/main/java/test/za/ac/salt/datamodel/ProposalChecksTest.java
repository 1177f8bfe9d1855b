/*
 * Pins the limits that ProposalChecks enforces on proposal titles and abstracts: each test puts
 * text exactly on a limit and then one unit past it. Word checks return a boolean, while length
 * checks signal failure by throwing NonSchemaValidationException.
 */
package test.za.ac.salt.datamodel;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.datamodel.ProposalChecks;

public class ProposalChecksTest {

	/**
	 * The first title has 16 words and the second, with one "and" replaced by a comma, has 15, so
	 * more than 15 words counts as too many.
	 */
	@Test
	public void testIsTitleWithTooManyWords() {
		// yes
		Assert.assertTrue(ProposalChecks
				.isTitleWithTooManyWords("Metallicities and Kinematics of the Oldest Populations in the LMC and the Carina Dwarf Spheroidal Galaxy"));
		// no
		Assert.assertFalse(ProposalChecks
				.isTitleWithTooManyWords("Metallicities, Kinematics of the Oldest Populations in the LMC and the Carina Dwarf Spheroidal Galaxy"));
		// Sixteen dashes separated by single spaces count as 16 words, so punctuation-only tokens
		// are words too.
		Assert.assertTrue(ProposalChecks.isTitleWithTooManyWords("- - - - - - - - - - - - - - - -"));
		// Fifteen dashes with mixed runs of spaces, a tab and a trailing newline give false, so a
		// whitespace run is one separator and leading or trailing whitespace adds no word.
		Assert.assertFalse(ProposalChecks.isTitleWithTooManyWords("   - - -   - - -  - - - - - -\t - - - \n"));
	}

	@Test
	public void testTitleTooLong() {
		StringBuilder text = new StringBuilder();
		// 120 characters must pass and 121 must throw, so the title limit is 120 characters.
		for (int i = 0; i < 120; i++) {
			text.append("-");
		}
		// not too long test
		boolean tooLong = false;
		try {
			ProposalChecks.checkTitleTooLong(text.toString());
		} catch (NonSchemaValidationException nsve) {
			tooLong = true;
		}
		Assert.assertFalse(tooLong);

		// one more character and the text is too long
		text.append("a");
		tooLong = false;
		try {
			ProposalChecks.checkTitleTooLong(text.toString());
		} catch (NonSchemaValidationException nsve) {
			tooLong = true;
		}
		Assert.assertTrue(tooLong);
	}

	@Test
	public void testIsAbstractWithTooManyWords() {
		// counts words, not characters
		StringBuilder text1 = new StringBuilder();
		for (int i = 0; i < 200; i++) {
			text1.append(" blah");
		}
		// no
		Assert.assertFalse(ProposalChecks.isAbstractWithTooManyWords(text1.toString()));
		// one more word
		text1.append(" blah");
		// yes
		Assert.assertTrue(ProposalChecks.isAbstractWithTooManyWords(text1.toString()));

		// Each chunk adds one "---" token wrapped in spaces, a tab and a newline, checking that
		// the 200-word limit holds however the whitespace is mixed.
		StringBuilder text2 = new StringBuilder();
		for (int i = 0; i < 200; i++) {
			text2.append(" \t\n ---  ");
		}
		// no
		Assert.assertFalse(ProposalChecks.isAbstractWithTooManyWords(text2.toString()));
		// one more word
		text2.append(" \t\n ---  ");
		// yes
		Assert.assertTrue(ProposalChecks.isAbstractWithTooManyWords(text2.toString()));
	}

	@Test
	public void testAbstractTooLong() {
		StringBuilder text = new StringBuilder();
		// Same boundary check as for titles, with the abstract limit at 1200 characters.
		for (int i = 0; i < 1200; i++) {
			text.append("-");
		}
		// not too long test
		boolean tooLong = false;
		try {
			ProposalChecks.checkAbstractTooLong(text.toString());
		} catch (NonSchemaValidationException nsve) {
			tooLong = true;
		}
		Assert.assertFalse(tooLong);

		// one more character and the text is too long
		text.append("a");
		tooLong = false;
		try {
			ProposalChecks.checkAbstractTooLong(text.toString());
		} catch (NonSchemaValidationException nsve) {
			tooLong = true;
		}
		Assert.assertTrue(tooLong);
	}

}
