package za.ac.jaldelio.pipt.common;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import za.ac.jaldelio.pipt.manager.LocalDataStorage;

/**
 * Collects the error output of the application, so that it can be saved to the error log
 * (ErrorLog.txt in the temporary directory) when the application quits.
 */
public class ErrorStream extends PrintStream {

    public static final String ERROR_LOG = "ErrorLog.txt";

    private static ErrorStream instance;

    private final ByteArrayOutputStream buffer;

    private ErrorStream(ByteArrayOutputStream buffer) {
        super(buffer, true);
        this.buffer = buffer;
    }

    public static synchronized ErrorStream getInstance() {
        if (instance == null) {
            instance = new ErrorStream(new ByteArrayOutputStream());
        }
        return instance;
    }

    /** Writes the collected output to the error log, if there is any. */
    public synchronized void save() throws IOException {
        flush();
        if (buffer.size() == 0) {
            return;
        }
        File file = new File(LocalDataStorage.getTemporaryBaseDirectory(), ERROR_LOG);
        FileOutputStream out = new FileOutputStream(file);
        try {
            buffer.writeTo(out);
        } finally {
            out.close();
        }
    }
}
