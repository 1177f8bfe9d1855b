package za.ac.jaldelio.pipt.common;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads data given in columns. Empty lines and lines starting with '#' are ignored. The values of
 * each line are separated by the column separator (by default whitespace), and each value is turned
 * into an object by a parser. Skipped columns are read but not returned.
 */
public class ColumnDataReader<T> {

    /**
     * Turns the text of a column value into an object.
     */
    public interface ColumnValueParser<T> {

        /**
         * @param column the index of the column in the line (counting from 0, skipped columns included)
         * @param value the text of the value
         */
        T parseValue(int column, String value);
    }

    private final ColumnValueParser<T> parser;

    private String columnSeparator = "\\s+";

    private final Set<Integer> skippedColumns = new HashSet<Integer>();

    public ColumnDataReader(ColumnValueParser<T> parser) {
        this.parser = parser;
    }

    /** Sets the regular expression separating the columns. */
    public void setColumnSeparator(String columnSeparator) {
        this.columnSeparator = columnSeparator;
    }

    /** Sets the columns (counting from 0) whose values are not returned. */
    public void setSkippedColumns(int... columns) {
        skippedColumns.clear();
        for (int column : columns) {
            skippedColumns.add(column);
        }
    }

    /**
     * Reads the data. The stream is closed afterwards.
     *
     * @param in the stream with the data
     * @param columnCount the number of columns each line must have
     * @return a list with one list of values for each column that is not skipped
     * @throws IOException if the data can't be read or a line has the wrong number of columns
     */
    public List<List<T>> readData(InputStream in, int columnCount) throws IOException {
        if (in == null) {
            throw new IOException("No input stream to read the column data from");
        }
        List<List<T>> data = new ArrayList<List<T>>();
        for (int i = 0; i < columnCount; i++) {
            if (!skippedColumns.contains(i)) {
                data.add(new ArrayList<T>());
            }
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        try {
            String line;
            int lineNumber = 0;
            while ((line = reader.readLine()) != null) {
                lineNumber++;
                String trimmed = line.trim();
                if (trimmed.isEmpty() || trimmed.startsWith("#")) {
                    continue;
                }
                String[] values = trimmed.split(columnSeparator);
                if (values.length != columnCount) {
                    throw new IOException("Line " + lineNumber + " has " + values.length + " columns instead of "
                            + columnCount + ": " + line);
                }
                int dataIndex = 0;
                for (int column = 0; column < columnCount; column++) {
                    if (!skippedColumns.contains(column)) {
                        data.get(dataIndex++).add(parser.parseValue(column, values[column]));
                    }
                }
            }
        } finally {
            reader.close();
        }
        return data;
    }

    /**
     * Reads columns of floating point numbers.
     *
     * @return one array of values for each column
     */
    public static List<double[]> readDoubleData(InputStream in, int columnCount) throws IOException {
        ColumnDataReader<Double> reader = new ColumnDataReader<Double>(new ColumnValueParser<Double>() {
            @Override
            public Double parseValue(int column, String value) {
                return Double.parseDouble(value);
            }
        });
        List<double[]> result = new ArrayList<double[]>();
        for (List<Double> column : reader.readData(in, columnCount)) {
            double[] values = new double[column.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = column.get(i);
            }
            result.add(values);
        }
        return result;
    }
}
