/*
 * Describes an HRS CCD detector. It defaults to one iteration, 1×1 prebinning and zero shuffles.
 * Validation rejects any iteration count other than 1, and any column and row binning pair that is
 * not in ALLOWED_BINNINGS. binningSupported() compares against that list, and
 * binningNotSupportedMessage() builds the text shown by both the validation error and the warning
 * collected in nonSchemaWarnings.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.proposal.datamodel.xml.generated.HrsDetectorImpl;

@XmlType(namespace = "", name = "HrsDetector")
@XmlRootElement(namespace = "", name = "HrsDetector")
public class HrsDetector extends HrsDetectorImpl {

    /**
     * Allowed binnings of the detectors. Each element contains the binning in columns and rows.
     */
    private final static List<Long[]> ALLOWED_BINNINGS = Arrays.asList(
            new Long[] {1L, 1L},
            new Long[] {2L, 2L},
            new Long[] {3L, 3L},
            new Long[] {1L, 3L},
            new Long[] {8L, 8L}
    );

    /**
     * The warning when the binning is not supported.
     */
    public final static String BINNING_WARNING = "BinningWarning";

    public HrsDetector() {
        init();
    }

    @Override
    protected void customInit() {
        if (getIterations() == null)
            _setIterations(1L);

        // If either binning value is missing, both are reset, so 2 columns with null rows become
        // 1×1.
        if (getPreBinCols() == null || getPreBinRows() == null) {
            _setPreBinCols(1L);
            _setPreBinRows(1L);
        }

        if (getPreShuffle() == null)
            _setPreShuffle(0L);

        if (getPostShuffle() == null)
            _setPostShuffle(0L);
    }

    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        // The number of iterations must be 1.
        if (getIterations() != null && getIterations() != 1L) {
            throw new NonSchemaValidationException("The number of HRS detector iterations must be 1.", false);
        }

        // Binning is only possible in the supported combinations.
        if (getPreBinCols() != null && getPreBinRows() != null) {
            if(!binningSupported()) {
                throw new NonSchemaValidationException(binningNotSupportedMessage(), false);
            }
        }
    }

    @Override
    protected void collectWarnings() {
        if (!binningSupported()) {
            nonSchemaWarnings.put(BINNING_WARNING, binningNotSupportedMessage());
        }
    }

    private boolean binningSupported() {
        for (Long[] binning : ALLOWED_BINNINGS) {
            // Order matters, with the first entry taken as columns. So 1 column by 3 rows is
            // allowed, but 3 columns by 1 row is not.
            if (binning[0].equals(getPreBinCols()) && binning[1].equals(getPreBinRows())) {
                return true;
            }
        }

        return false;
    }

    private String binningNotSupportedMessage() {
        // The list is built in the order of ALLOWED_BINNINGS, giving 1 ⨉ 1, 2 ⨉ 2, 3 ⨉ 3, 1 ⨉ 3, 8
        // ⨉ 8 after the prefix, with a comma before every entry except the first.
        StringBuilder message = new StringBuilder("Only the following binnings (columns \u2a09 rows) are supported for HRS: ");

        for (int i = 0; i < ALLOWED_BINNINGS.size(); i++) {
            Long[] binning = ALLOWED_BINNINGS.get(i);

            if (i > 0) {
                message.append(", ");
            }

            message.append(String.format("%d \u2a09 %d", binning[0], binning[1]));
        }

        return message.toString();
    }
}
