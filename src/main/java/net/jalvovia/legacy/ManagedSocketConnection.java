/*
 * Client connection over an exposed socket. It can bind or connect a given socket to a target
 * host, report whether it is secure, and update that security from HTTP parameters.
 */
package net.jalvovia.legacy;

import java.io.InterruptedIOException;
import java.net.Socket;
import java.net.SocketException;

@Deprecated
public interface ManagedSocketConnection extends org.apache.http.HttpClientConnection, org.apache.http.HttpInetConnection {
    void updateSocketSecurity(boolean secure, org.apache.http.params.HttpParams params) throws SocketException;

    Socket getSocket();

    boolean isSecure();

    void bindSocket(Socket socket, org.apache.http.HttpHost target, boolean secure, org.apache.http.params.HttpParams params) throws SocketException;

    void connectSocket(Socket socket, org.apache.http.HttpHost target) throws InterruptedIOException;
}
