package net.jalvovia.legacy;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds per-route connection limits and falls back to a default limit.
 */
@Deprecated
public final class ConnPerRouteBean implements org.apache.http.conn.params.ConnPerRoute {

    private final ConcurrentHashMap<org.apache.http.conn.routing.HttpRoute, Integer> maxPerHostMap;
    /**
     * volatile, so a new default set through setDefaultMaxPerRoute is seen by other threads.
     */
    private volatile int defaultMaxPerRoute;
    public ConnPerRouteBean() {
        this(2);
    }

    public ConnPerRouteBean(final int maxPerHost) {
        this.maxPerHostMap = new ConcurrentHashMap();
        setDefaultMaxPerRoute(maxPerHost);
    }

    @Override
    public int getMaxForRoute(final org.apache.http.conn.routing.HttpRoute route) {
        org.apache.http.util.Args.notNull(route, "HTTP route");
        final Integer max = this.maxPerHostMap.get(route);
        // Routes without their own entry get the default, which is 2 unless changed.
        return max != null ? max.intValue() : defaultMaxPerRoute;
    }

    public void setDefaultMaxPerRoute(final int max) {
        org.apache.http.util.Args.positive(max, "Defautl max per route");
        defaultMaxPerRoute = max;
    }

    @Override
    public String toString() {
        return this.maxPerHostMap.toString();
    }
}
