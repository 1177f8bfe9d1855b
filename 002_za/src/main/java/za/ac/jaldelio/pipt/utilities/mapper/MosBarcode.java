package za.ac.jaldelio.pipt.utilities.mapper;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import za.ac.jaldelio.pipt.utilities.library.Table;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;

/**
 * Generates and recognises barcodes for RSS MOS masks.
 * A barcode consists of a "P", the proposal code id (padded with leading zeros to 6 digits), a mask type
 * letter and a two-digit sequence number.
 */
public class MosBarcode {

    /**
     * Group 2 holds the padded proposal code id, group 3 the mask type letter and group 4 the
     * sequence digits.
     */
    private static final Pattern BARCODE_PATTERN = Pattern.compile("(P(\\d{6})(P|N|A|Q)(\\d{2}))");

    /**
     * Builds the next free barcode, e.g. id 123, type N and highest existing sequence number 7
     * give "P000123N08". Throws SQLException when both mask types for the proposal have reached
     * 99.
     */
    public static String barcode(Rss rss, Table proposalCodeTable) throws SQLException {
        String idString = proposalCodeId(rss, proposalCodeTable);
        
        // The possible mask type letters depend on whether polarimetry is used
        String[] maskTypeLetters = null;
        if (rss.getRssConfig().getPolarimetry() == null) {
            // The first letter of each pair is tried first; the second is used only once the first
            // has reached 99.
            maskTypeLetters = new String[]{"N", "A"};
        } else {
            maskTypeLetters = new String[]{"P", "Q"};
        }
        
        // Loop through the mask types in order of priority
        int currentSequenceNumber = -1;
        String maskTypeLetter = "";
        for(int i = 0; i < maskTypeLetters.length; i++){
            maskTypeLetter = maskTypeLetters[i];
            
            // Query to find the highest sequence number already used in a barcode for
            // that proposal and mask type
            String queryFormat = "SELECT DISTINCT CAST(SUBSTRING(rm.Barcode FROM LENGTH(rm.Barcode) - 1) AS UNSIGNED) " +
                    "FROM RssMosMaskDetails AS rmmd " +
                    "JOIN RssMask AS rm ON rmmd.RssMask_Id = rm.RssMask_Id " +
                    "WHERE rm.Barcode LIKE 'P%s%s%%' " +
                    "ORDER BY CAST(SUBSTRING(rm.Barcode FROM LENGTH(rm.Barcode) - 1) AS UNSIGNED) DESC " +
                    "LIMIT 1" ;
            // "%%" in the format becomes a literal '%', so the pattern is e.g. 'P000123N%'. The
            // query casts the last two barcode characters to a number and keeps the highest.
            String query = String.format(queryFormat, idString, maskTypeLetter);
            Statement statement = proposalCodeTable.getDatabase().getConnection().createStatement();
            try {
                ResultSet resultSet = statement.executeQuery(query);
                try {
                    if(resultSet.next()){
                        // Get the result
                        currentSequenceNumber = resultSet.getInt(1);
                    }else{
                        // There are no other barcodes with this maskType yet, therefore use '0'
                        currentSequenceNumber = 0;
                    }
                } finally {
                    resultSet.close();
                }
            } finally {
                statement.close();
            }
            // If the latest two numbers assigned is less than 99, then we can use this maskType
            if(currentSequenceNumber < 99)
                break;
        }
        // Both letters have reached 99 here, because the loop only runs to the end without
        // breaking when the last letter it tried was at 99.
        if(currentSequenceNumber >= 99){
            throw new SQLException("No sequence number could be assigned, as there are too many masks already.");
        }
        
        // The new maximum number is always one more than the previous maximum,
        // then converted to a string and padded to always be two numbers long
        String maximumSequenceNumberString = String.valueOf(currentSequenceNumber + 1);
        // The sequence number is at most 99 at this point, so at most one leading zero is added,
        // e.g. "8" becomes "08".
        for(int i = 0; i < 2-maximumSequenceNumberString.length(); i++){
            maximumSequenceNumberString = '0' + maximumSequenceNumberString;
        }
        // Assemble the final barcode
        return "P" + idString + maskTypeLetter + maximumSequenceNumberString;
    }

    private static String proposalCodeId(Rss rss, Table proposalCodeTable) throws SQLException {
        String proposalCode = rss.proposal().getCode();
        Map<String, List<Object>> codeIdMap = proposalCodeTable.select("ProposalCode_Id", "Proposal_Code='" + escapeSql(proposalCode) + "'");
        // The proposal must already have a row in the table; get(0) fails on an empty result.
        String proposalCodeId = codeIdMap.get("ProposalCode_Id").get(0).toString();
        String idString = "";
        // Pads to six digits, e.g. "123" becomes "000123". Ids of six or more digits are used
        // unchanged.
        for(int i = 0; i < 6-proposalCodeId.length(); i++){
            idString += "0";
        }
        idString += proposalCodeId;
        return idString;
            
    }

    // Escapes a value for use inside a single-quoted SQL string literal
    private static String escapeSql(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "''");
    }
    
    /**
     * Is the supplied string in BARCODE format?
     * 
     * @param string The string to test.
     * @return True if the string represents a barcode.
     */
    public static boolean isBarcode(String string) {
        Matcher matcher = BARCODE_PATTERN.matcher(string);
        return matcher.matches();
    }

    private static class TypeAndSequenceNumber {
        public final String typeChar;
        public final String sequenceNumber;
        
        public TypeAndSequenceNumber(String typeChar, int sequenceNumber) {
            this.typeChar = typeChar;
            
            this.sequenceNumber = sequenceNumber < 10 ? "0" + sequenceNumber : String.valueOf(sequenceNumber);
        }
    }
}
