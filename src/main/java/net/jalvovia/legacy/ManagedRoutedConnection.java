/*
 * Internet connection that can report the HttpRoute it was opened for.
 */
package net.jalvovia.legacy;

@Deprecated
public interface ManagedRoutedConnection extends org.apache.http.HttpInetConnection {
    org.apache.http.conn.routing.HttpRoute getRoute();
}
