package net.jalvovia.legacy;

import java.io.InterruptedIOException;
import java.net.Socket;
import java.net.SocketException;

/**
 * A connection over an exposed socket. bindSocket attaches a socket with its target host and
 * security flag.
 */
@Deprecated
public interface ManagedSocketConnection extends httpcore.ClientConnection, httpcore.InetConnection {
    void updateSocketSecurity(boolean secure, httpparams.ConnectionParams params) throws SocketException;

    Socket getSocket();

    boolean isSecure();

    void bindSocket(Socket socket, httpcore.Host target, boolean secure, httpparams.ConnectionParams params) throws SocketException;

    void connectSocket(Socket socket, httpcore.Host target) throws InterruptedIOException;
}
