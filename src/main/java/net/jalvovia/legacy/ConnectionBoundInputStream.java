/*
 * Wraps an input stream so that end of stream, close and read failures each let go of the wrapped
 * stream at most once. Each path asks the optional EofSensorWatcher, through eofDetected,
 * streamClosed or streamAborted, whether this class should close the stream itself; a missing
 * watcher counts as yes. Each path then nulls wrappedStream, so later reads return -1 and
 * available returns 0. close and abortConnection also set closed, after which any read or
 * available call throws.
 */
package net.jalvovia.legacy;

import java.io.IOException;
import java.io.InputStream;

public class ConnectionBoundInputStream extends InputStream implements ConnectionReleaseTrigger {
    protected InputStream wrappedStream;
    private boolean closed;
    private final EofSensorWatcher eofWatcher;

    public ConnectionBoundInputStream(InputStream inputStream, EofSensorWatcher watcher) {
        org.apache.http.util.Args.notNull(inputStream, "Wrapped stream");
        wrappedStream = inputStream;
        closed = false;
        eofWatcher = watcher;
    }

    /**
     * Throws only after close or abort. A stream released at EOF or after a failure is merely
     * null, so reads return -1 instead of throwing.
     */
    protected boolean isWrappedStreamAvailable() throws IOException {
        if (closed)
            throw new IOException("Attempted read on closed stream.");
        return (wrappedStream != null);
    }

    public int available() throws IOException {
        int result = 0;
        if (isWrappedStreamAvailable()) {
            try {
                result = wrappedStream.available();
            } catch (IOException ex) {
                // A failed call goes through the abort path, so the watcher hears streamAborted
                // rather than streamClosed.
                abortStream();
                throw ex;
            }
        }
        return result;
    }

    protected void abortStream() throws IOException {
        if (wrappedStream != null)
            try {
                boolean scws = true;
                // A true answer, or no watcher, means this class closes the stream; false means
                // the watcher has handled it.
                if (eofWatcher != null)
                    scws = eofWatcher.streamAborted(wrappedStream);
                if (scws)
                    wrappedStream.close();
            } finally {
                // Nulling in finally drops the stream even if the watcher or close throws, so this
                // release cannot run twice.
                wrappedStream = null;
            }
    }

    public void close() throws IOException {
        // closed is set before releasing, so later reads fail even if the release throws.
        closed = true;
        releaseStream();
    }

    protected void releaseStream() throws IOException {
        if (wrappedStream != null)
            try {
                boolean scws = true;
                if (eofWatcher != null)
                    scws = eofWatcher.streamClosed(wrappedStream);
                if (scws)
                    wrappedStream.close();
            } finally {
                wrappedStream = null;
            }
    }

    public int read() throws IOException {
        int l = -1;
        if (isWrappedStreamAvailable())
            try {
                l = wrappedStream.read();
                handleReadResult(l);
            } catch (IOException ex) {
                abortStream();
                throw ex;
            }
        return l;
    }

    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    public int read(byte[] b, int off, int len) throws IOException {
        int l = -1;
        if (isWrappedStreamAvailable())
            try {
                l = wrappedStream.read(b, off, len);
                handleReadResult(l);
            } catch (IOException ex) {
                abortStream();
                throw ex;
            }
        return l;
    }

    protected void handleReadResult(int readResult) throws IOException {
        // Only a negative result, meaning end of stream, triggers release; a read of 0 bytes keeps
        // the stream.
        if (wrappedStream != null && readResult < 0)
            try {
                boolean scws = true;
                if (eofWatcher != null)
                    scws = eofWatcher.eofDetected(wrappedStream);
                if (scws)
                    wrappedStream.close();
            } finally {
                wrappedStream = null;
            }
    }

    @Override
    public void releaseConnection() {
        try {
            close();
        } catch (IOException e) {
            // The trigger methods declare no checked exceptions, so the IOException is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void abortConnection() {
        closed = true;
        try {
            abortStream();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
