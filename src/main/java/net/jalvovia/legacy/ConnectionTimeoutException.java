package net.jalvovia.legacy;

import java.io.InterruptedIOException;

public class ConnectionTimeoutException extends InterruptedIOException {
    /**
     * The only constructor leaves host null.
     */
    private final httpcore.Host host;

    public ConnectionTimeoutException(String message) {
        super(message);
        this.host = null;
    }
}
