package za.ac.jaldelio.pipt.utilities.mapper;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import za.ac.jaldelio.pipt.utilities.library.Table;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;

/**
 * Constructs a Barcode for an MOS Mask configuration.
 * <p>For each mask type letter a proposal can have up to 99 masks. If the
 * first letter (N without polarimetry, P with polarimetry) is exhausted,
 * the second letter (A or Q, respectively) is used. This class keeps track
 * of the numbers using SQL queries against the SDB.</p>
 */
public class MosBarcode {


    // A barcode consists of a P, the six-digit proposal code id, the mask type letter and the sequence number.
    private static final Pattern BARCODE_PATTERN = Pattern.compile("(P(\\d{6})(P|N|A|Q)(\\d{2}))");

    /**
     * Construct a mask barcode for the given MOS mask.  The reason a
     * mask is not supplied is that a new mask is being created, and
     * therefore the barcode cannot have been supplied by the user.
     *
     * <b>This method uses data from the SDB, so must be called once
     * the proposal has been entered into the SDB!</b>
     *
     * @param rss the mask configuration
     * @param proposalCodeTable the proposal code table
     * @return the barcode
     *
     * @throws SQLException in case of database error (in retrieving
     * the information to construct the barcode).
     */

    public static String barcode(Rss rss, Table proposalCodeTable) throws SQLException {
        // Six-digit, zero-padded id, e.g. "000499".
        String idString = proposalCodeId(rss, proposalCodeTable);

        // Try the mask type letters in turn until one with a free sequence number is found
        String[] maskTypeLetters = rss.getRssConfig().getPolarimetry() == null ? new String[]{"N", "A"} : new String[]{"P", "Q"};
        // After the loop this holds the highest number found for the last letter tried; no rows
        // count as 0.
        int currentSequenceNumber = -1;
        String maskTypeLetter = "";
        // The second letter is queried only once the first letter already has 99 masks.
        for (int i = 0; i < maskTypeLetters.length; i++) {
            maskTypeLetter = maskTypeLetters[i];
            // The Barcode field in the SDB will always go like Pid+MaskType+SequenceNumber
            // e.g. P000499P01
            String queryFormat = "SELECT DISTINCT CAST(SUBSTRING(rm.Barcode FROM LENGTH(rm.Barcode) - 1) AS UNSIGNED) FROM RssMosMaskDetails AS rmmd JOIN RssMask AS rm ON rmmd.RssMask_Id = rm.RssMask_Id WHERE rm.Barcode LIKE 'P%s%s%%' ORDER BY CAST(SUBSTRING(rm.Barcode FROM LENGTH(rm.Barcode) - 1) AS UNSIGNED) DESC LIMIT 1";
            // The query reads the last two characters of each barcode, e.g. "P000499N07" gives 7,
            // and returns the largest match.
            String query = String.format(queryFormat, idString, maskTypeLetter);

            Statement statement = proposalCodeTable.getDatabase().getConnection().createStatement();
            try {
                ResultSet resultSet = statement.executeQuery(query);
                try {
                    if (resultSet.next())
                        currentSequenceNumber = resultSet.getInt(1);
                    else
                        currentSequenceNumber = 0;
                } finally {
                    resultSet.close();
                }
            } finally {
                statement.close();
            }

            if (currentSequenceNumber < 99)
                break;
        }

        // Both letters hold 99 masks, so no barcode can be assigned.
        if (currentSequenceNumber >= 99)
            throw new SQLException("No sequence number could be assigned, as there are too many masks already.");


        String maximumSequenceNumberString = String.valueOf(currentSequenceNumber + 1);

        // Pads to two digits, e.g. 7 + 1 = 8 gives "08". Values stay between 1 and 99, so at most
        // one zero is added.
        for (int i = 0; i < 2 - maximumSequenceNumberString.length(); i++) {
            maximumSequenceNumberString = "0" + maximumSequenceNumberString;
        }

        return "P" + idString + maskTypeLetter +  maximumSequenceNumberString;
    }

    /**
     *
     * @param rss the mask configuration
     * @param proposalCodeTable the proposal code table
     * @return the proposal code id, zero-padded to six digits
     * e.g. '000003'
     */
    private static String proposalCodeId(Rss rss, Table proposalCodeTable) throws SQLException {

        // Quotes are doubled and backslashes are escaped so that the code can sit inside the
        // quoted SQL literal.
        String proposalCode = rss.proposal().getCode();
        // Escape the proposal code for use in the SQL string literal
        String escapedProposalCode = proposalCode != null
                ? proposalCode.replace("\\", "\\\\").replace("'", "''")
                : null;
        Map<String, List<Object>> idMap = proposalCodeTable.select("ProposalCode_Id", "Proposal_Code='" + escapedProposalCode + "'" );
        // Uses the first matching row and fails if the proposal code has no row.
        String proposalCodeId = idMap.get("ProposalCode_Id").get(0).toString();
        String idString = "";
        // Pads to six digits, e.g. "3" becomes "000003".
        for (int i=0; i < 6 - proposalCodeId.length(); i++)
            idString += "0";
        idString += proposalCodeId;
        return idString;
    }


    /**
     * Check whether a string is a possible standard Barcode for an MOS
     * mask configuration. The Barcode does not have to correspond to
     * any current proposal for this method to return <tt>true</tt>.
     *
     * @param string the string to check.
     * @return whether the string matches the barcode pattern
     */

    public static boolean isBarcode(String string) {

        // matches() requires the whole string to fit the pattern, not just a part of it.
        Matcher matcher = BARCODE_PATTERN.matcher(string);
        return matcher.matches();
    }


    /**
     * A class containing a mask type character (P ,Q, A or N) and a
     * string representation of the corresponding sequence number
     * (between 1 and 99).  The string representation is the
     * correspondingly zero-padded integer, e.g. 02 for sequence
     * number 2, etc.  The object can be used directly in formatting
     * strings.
     */

    private static class TypeAndSequenceNumber {

        public final String typeChar;
        public final String sequenceNumber;

        public TypeAndSequenceNumber(String typeChar, int sequenceNumber) {

            this.typeChar = typeChar;

            // Zero-pad the sequence number if necessary
            this.sequenceNumber = (sequenceNumber < 10)
                ? "0"+sequenceNumber
                : String.valueOf(sequenceNumber);
        }
    }


}
