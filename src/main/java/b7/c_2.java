package b7;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds per-route connection limits and falls back to a default limit.
 */
@Deprecated
public final class c_2 implements org.apache.http.conn.params.ConnPerRoute {

    private final ConcurrentHashMap<org.apache.http.conn.routing.HttpRoute, Integer> a;
    /**
     * volatile, so a new default set through b is seen by other threads.
     */
    private volatile int b;
    public c_2() {
        this(2);
    }

    public c_2(final int maxPerHost) {
        this.a = new ConcurrentHashMap();
        b(maxPerHost);
    }

    @Override
    public int getMaxForRoute(final org.apache.http.conn.routing.HttpRoute route) {
        org.apache.http.util.Args.notNull(route, "HTTP route");
        final Integer max = this.a.get(route);
        // Routes without their own entry get the default, which is 2 unless changed.
        return max != null ? max.intValue() : b;
    }

    public void b(final int max) {
        org.apache.http.util.Args.positive(max, "Defautl max per route");
        b = max;
    }

    @Override
    public String toString() {
        return this.a.toString();
    }
}
