package za.ac.jaldelio.pipt.common;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Compares the content of input streams.
 */
public class InputStreamComparator {

    /** Tells whether the two streams have the same content. Both streams are read (up to a difference). */
    public static boolean areEqual(InputStream in1, InputStream in2) throws IOException {
        InputStream s1 = new BufferedInputStream(in1);
        InputStream s2 = new BufferedInputStream(in2);
        while (true) {
            int b1 = s1.read();
            int b2 = s2.read();
            if (b1 != b2) {
                return false;
            }
            if (b1 == -1) {
                return true;
            }
        }
    }
}
