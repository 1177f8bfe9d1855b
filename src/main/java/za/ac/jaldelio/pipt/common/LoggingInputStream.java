/*
 * Wraps a stream so that each byte a caller reads is also written to a print stream; closing
 * flushes the log but leaves it open.
 */
package za.ac.jaldelio.pipt.common;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

/**
 * An input stream which copies everything read from it to a print stream.
 */
public class LoggingInputStream extends FilterInputStream {

    private final PrintStream log;

    public LoggingInputStream(InputStream in, PrintStream log) {
        super(in);
        this.log = log;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        // The end-of-stream marker -1 is not a byte, so it is not logged.
        if (b != -1) {
            log.write(b);
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int count = super.read(buffer, offset, length);
        // Only the bytes actually read are logged, so -1 at end of stream or a count of 0 writes
        // nothing.
        if (count > 0) {
            log.write(buffer, offset, count);
        }
        return count;
    }

    @Override
    public void close() throws IOException {
        log.flush();
        super.close();
    }
}
