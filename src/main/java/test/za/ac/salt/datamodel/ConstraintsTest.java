/*
 * Checks the occurrence limits and defaults that elements report, the parsing of string property
 * values, and that a value failing a fatal check is refused while the earlier value stays in
 * place.
 */
package test.za.ac.salt.datamodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import za.ac.jaldelio.datamodel.InvalidValueException;
import za.ac.jaldelio.datamodel.ParseException;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.SubBlock;

/**
 * The constraints of the data model: the occurrences and defaults given by the @Constraints annotations, the
 * conversion of property values, and the rejection of values which fail a fatal check.
 */
public class ConstraintsTest {

    @Test
    public void testOccurrencesAndDefaults() {
        Proposal proposal = XmlElement.newInstance(Proposal.class);
        assertEquals(0, proposal.getMinOccurs("ScientificJustification"));
        assertEquals(1, proposal.getMinOccurs("Year"));
        assertEquals(1, proposal.getMaxOccurs("Year"));
        // An unbounded maximum is reported as Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, proposal.getMaxOccurs("ProposalSemester"));

        SubBlock subBlock = XmlElement.newInstance(SubBlock.class);
        // A new element already holds its default value of 1 without any setter call.
        assertEquals(Long.valueOf(1), subBlock.getIterations());
    }

    @Test
    public void testPropertyValuesAreConverted() {
        Proposal proposal = XmlElement.newInstance(Proposal.class);
        // setProperty parses the string into the property's type, here a Long.
        proposal.setProperty("Year", "2026");
        assertEquals(Long.valueOf(2026), proposal.getYear());
        try {
            proposal.setProperty("Year", "next year");
            fail("A value of the wrong format was accepted.");
        } catch (ParseException pe) {
            // The exception keeps the text that could not be parsed.
            assertEquals("next year", pe.getParsedValue());
        }
        // A failed parse leaves the earlier value unchanged.
        assertEquals(Long.valueOf(2026), proposal.getYear());
    }

    @Test
    public void testFatalCheckCancelsTheChange() {
        P1Proposal proposal = XmlElement.newInstance(P1Proposal.class);
        proposal.setTitle("A short title");
        StringBuilder title = new StringBuilder();
        for (int i = 0; i < 121; i++) {
            title.append('x');
        }
        try {
            proposal.setTitle(title.toString());
            fail("A title with 121 characters was accepted.");
        } catch (InvalidValueException ive) {
            // expected
        }
        // The failed check cancels the change, so the title set before remains.
        assertEquals("A short title", proposal.getTitle());
    }
}
