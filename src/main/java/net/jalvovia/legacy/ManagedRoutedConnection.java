package net.jalvovia.legacy;

/**
 * A connection that can report its route key.
 */
@Deprecated
public interface ManagedRoutedConnection extends httpcore.InetConnection {
    httproute.RouteKey getRoute();
}
