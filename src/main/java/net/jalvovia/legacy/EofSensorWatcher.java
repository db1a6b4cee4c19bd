/*
 * Told of a stream's end, close or abort; a true return asks the caller to close the stream.
 */
package net.jalvovia.legacy;

import java.io.IOException;
import java.io.InputStream;

public interface EofSensorWatcher {
    boolean eofDetected(InputStream in) throws IOException;

    boolean streamClosed(InputStream in) throws IOException;

    boolean streamAborted(InputStream in);
}
