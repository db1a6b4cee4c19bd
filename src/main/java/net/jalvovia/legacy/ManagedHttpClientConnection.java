package net.jalvovia.legacy;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.util.concurrent.TimeUnit;

/**
 * Combines client, route, SSL and release views of one connection.
 */
@Deprecated
public interface ManagedHttpClientConnection extends httpcore.ClientConnection, ManagedRoutedConnection, SslAwareConnection, ConnectionReleaseTrigger {
    /**
     * markReusable and unmarkReusable set whether the connection may be reused.
     * ConnectionHolderEntity calls one of them before releasing.
     */
    void unmarkReusable();

    void updateSocket(boolean isSecure, httpparams.ConnectionParams params) throws InterruptedIOException, SocketException;

    void setState(Object state);

    void sendRequestHeader(httpprotocol.ExecutionContext context, httpparams.ConnectionParams params) throws IOException;


    void markReusable();

    @Override
    httproute.RouteKey getRoute();

    void openRoute(httproute.RouteKey route, httpprotocol.ExecutionContext context, httpparams.ConnectionParams params);

    void connectTo(httpcore.Host next, boolean secure, httpparams.ConnectionParams params) throws InterruptedIOException, SocketException;

    void setSocketTimeout(long duration, TimeUnit unit);
}
