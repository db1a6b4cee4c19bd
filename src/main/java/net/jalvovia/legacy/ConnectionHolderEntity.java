/*
 * Wraps an HTTP entity so that writing, consuming or reading its content hands the connection
 * back. The connection is marked reusable only when reuseConnection is set; otherwise it is marked
 * not reusable. getContent returns a ConnectionBoundInputStream with this entity as its watcher,
 * so EOF, close and abort on that stream arrive at eofDetected, streamClosed and streamAborted.
 * Every path ends in detachConnection or abortConnection, which null the connection, so later
 * calls do nothing.
 */
package net.jalvovia.legacy;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

@Deprecated
public class ConnectionHolderEntity extends org.apache.http.entity.HttpEntityWrapper implements ConnectionReleaseTrigger, EofSensorWatcher {


    protected final boolean reuseConnection;

    protected ManagedHttpClientConnection connection;

    public ConnectionHolderEntity(org.apache.http.HttpEntity wrapped, ManagedHttpClientConnection connection, boolean reuse) {
        super(wrapped);
        org.apache.http.util.Args.notNull(connection, "Connection");
        this.connection = connection;
        this.reuseConnection = reuse;
    }

    private void finishConnection() throws IOException {
        if (connection == null) {
            return;
        }

        try {
            if (reuseConnection) {
                // The remaining body is consumed before the connection is marked reusable; unread
                // bytes would otherwise stay on the connection.
                org.apache.http.util.EntityUtils.consume(wrappedEntity);

                connection.markReusable();
            } else {
                connection.unmarkReusable();
            }
        } finally {
            // Runs in finally so the connection is detached even if consuming the body throws.
            detachConnection();
        }

    }

    @Override
    public void writeTo(OutputStream stream) throws IOException {
        super.writeTo(stream);
        finishConnection();
    }

    @Override
    public boolean eofDetected(InputStream wrapped) throws IOException {
        try {
            if (connection != null) {
                if (reuseConnection) {
                    wrapped.close();
                    connection.markReusable();
                } else {
                    connection.unmarkReusable();
                }

            }
        } finally {
            detachConnection();
        }
        // Returning false tells the stream not to close it again, since this method has already
        // handled it.
        return false;
    }

    @Override
    public boolean isRepeatable() {
        // The content is tied to one connection, so this entity reports it cannot be produced
        // twice.
        return false;
    }

    @Override
    public boolean streamClosed(InputStream wrapped) throws IOException {
        try {
            if (connection != null) {
                if (reuseConnection) {
                    // Openness is read before closing. A SocketException from close is rethrown
                    // only if the connection was open beforehand, and is swallowed if it was
                    // already closed.
                    boolean open = connection.isOpen();

                    try {
                        wrapped.close();
                        connection.markReusable();
                    } catch (SocketException e) {
                        if (open) {
                            throw e;
                        }
                    }

                } else {
                    connection.unmarkReusable();
                }
            }
        } finally {
            detachConnection();
        }

        return false;
    }

    @Override
    public boolean streamAborted(InputStream wrapped) {
        // An aborted read aborts the connection rather than trying to reuse it.
        abortConnection();
        return false;
    }

    @Override
    @Deprecated
    public void consumeContent() throws IOException {
        finishConnection();
    }

    protected void detachConnection() {
        ConnectionReleaseTrigger conn = connection;

        if (conn != null) {
            try {
                conn.releaseConnection();
            } finally {
                connection = null;
            }
        }
    }

    @Override
    public void releaseConnection() {
        if (connection != null) {
            // An outside release always gives up reuse before detaching.
            connection.unmarkReusable();
        }
        detachConnection();
    }

    @Override
    public void abortConnection() {
        if (connection != null) {
            try {
                connection.abortConnection();
            } finally {
                // Nulled in finally so a failing abort still leaves the entity detached.
                connection = null;
            }
        }
    }

    @Override
    public InputStream getContent() throws IOException {
        // Each call wraps a fresh content stream, with this entity as its watcher.
        return new ConnectionBoundInputStream(wrappedEntity.getContent(), this);
    }
}
