package net.jalvovia.legacy;

import javax.net.ssl.SSLSession;

/**
 * A client connection that can expose its SSL session.
 */
public interface SslAwareConnection extends httpcore.ClientConnection, httpcore.InetConnection {
    SSLSession getSslSession();
}
