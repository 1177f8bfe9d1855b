package za.ac.jaldelio.pipt.common;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Writes the content of streams to temporary files.
 */
public class StreamToFileConverter {

    /**
     * Writes the content of the given stream to a new temporary file with the given suffix (e.g. "pdf"),
     * which is deleted when the virtual machine exits. The stream is closed.
     */
    public static File streamToFile(InputStream in, String suffix) throws IOException {
        File file = File.createTempFile("stream", "." + suffix);
        file.deleteOnExit();
        try {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } finally {
            in.close();
        }
        return file;
    }
}
