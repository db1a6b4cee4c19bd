package net.jalvovia.legacy;

import java.net.InetAddress;
import java.net.InetSocketAddress;

@Deprecated
public class HttpInetSocketAddress extends InetSocketAddress {
    private final httpcore.Host httpHost;

    /**
     * A null host is rejected here because toString dereferences it.
     */
    public HttpInetSocketAddress(httpcore.Host httpHost, InetAddress addr, int port) {
        super(addr, port);
        util.ArgumentChecks.notNull(httpHost, "HTTP host");
        this.httpHost = httpHost;
    }

    public httpcore.Host getHttpHost() {
        return this.httpHost;
    }

    @Override
    public String toString() {
        return this.httpHost.getHostName() + ":" + this.getPort();
    }
}
