/*
 * Interrupted-I/O exception for connection timeouts. Its only constructor takes a message and
 * leaves host null.
 */
package net.jalvovia.legacy;

import java.io.InterruptedIOException;

public class ConnectionTimeoutException extends InterruptedIOException {
    private final org.apache.http.HttpHost host;

    public ConnectionTimeoutException(String message) {
        super(message);
        this.host = null;
    }
}
