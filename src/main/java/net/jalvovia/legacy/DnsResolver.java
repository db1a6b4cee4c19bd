/*
 * Resolves a host name to an array of internet addresses.
 */
package net.jalvovia.legacy;

import java.net.InetAddress;

public interface DnsResolver {
    InetAddress[] resolve(String host);
}
