/*
 * Client connection that exposes the SSLSession it uses.
 */
package net.jalvovia.legacy;

import javax.net.ssl.SSLSession;

public interface SslAwareConnection extends org.apache.http.HttpClientConnection, org.apache.http.HttpInetConnection {
    SSLSession getSslSession();
}
