/*
 * Socket address that also keeps the HttpHost it belongs to, so toString shows the host name and
 * port instead of the raw address.
 */
package net.jalvovia.legacy;

import java.net.InetAddress;
import java.net.InetSocketAddress;

@Deprecated
public class HttpInetSocketAddress extends InetSocketAddress {
    private final org.apache.http.HttpHost httpHost;

    public HttpInetSocketAddress(org.apache.http.HttpHost httpHost, InetAddress addr, int port) {
        super(addr, port);
        org.apache.http.util.Args.notNull(httpHost, "HTTP host");
        this.httpHost = httpHost;
    }

    public org.apache.http.HttpHost getHttpHost() {
        return this.httpHost;
    }

    @Override
    public String toString() {
        // For example, host name api with port 443 prints api:443.
        return this.httpHost.getHostName() + ":" + this.getPort();
    }
}
