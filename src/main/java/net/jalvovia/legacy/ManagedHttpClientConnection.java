/*
 * Connection contract that combines an HTTP client connection with a route, an SSL session and
 * release and abort control. It adds reuse marking, socket updates, a state object, route opening,
 * connecting to a next host and socket timeouts. ConnectionHolderEntity calls markReusable and
 * unmarkReusable to decide whether the connection may be used again once an entity is done.
 */
package net.jalvovia.legacy;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.util.concurrent.TimeUnit;

@Deprecated
public interface ManagedHttpClientConnection extends org.apache.http.HttpClientConnection, ManagedRoutedConnection, SslAwareConnection, ConnectionReleaseTrigger {
    void unmarkReusable();

    void updateSocket(boolean isSecure, org.apache.http.params.HttpParams params) throws InterruptedIOException, SocketException;

    void setState(Object state);

    void sendRequestHeader(org.apache.http.protocol.HttpContext context, org.apache.http.params.HttpParams params) throws IOException;


    void markReusable();

    @Override
    org.apache.http.conn.routing.HttpRoute getRoute();

    void openRoute(org.apache.http.conn.routing.HttpRoute route, org.apache.http.protocol.HttpContext context, org.apache.http.params.HttpParams params);

    void connectTo(org.apache.http.HttpHost next, boolean secure, org.apache.http.params.HttpParams params) throws InterruptedIOException, SocketException;

    void setSocketTimeout(long duration, TimeUnit unit);
}
