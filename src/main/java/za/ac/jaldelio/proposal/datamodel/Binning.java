/*
 * Immutable pair of row and column binning factors with value equality. toString puts rows first,
 * so rows 2 and columns 4 print as "2x4".
 */
package za.ac.jaldelio.proposal.datamodel;

import java.util.Objects;

public class Binning {
    private final long rows;
    private final long columns;

    public Binning(long rows, long columns) {
        this.rows = rows;
        this.columns = columns;
    }

    @Override
    public String toString() {
        return rows + "x" + columns;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Binning)) {
            return false;
        }

        Binning binning = (Binning) o;
        return rows == binning.rows && columns == binning.columns;
    }

    @Override
    public int hashCode() {
        return Objects.hash(rows, columns);
    }
}
