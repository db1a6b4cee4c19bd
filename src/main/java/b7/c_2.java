package b7;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds per-route connection limits and falls back to a default limit.
 */
@Deprecated
public final class c_2 implements b_2 {

    private final ConcurrentHashMap<c7.b_2, Integer> a;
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
    public int a(final c7.b_2 route) {
        w7.a_2.h(route, "HTTP route");
        final Integer max = this.a.get(route);
        // Routes without their own entry get the default, which is 2 unless changed.
        return max != null ? max.intValue() : b;
    }

    public void b(final int max) {
        w7.a_2.i(max, "Defautl max per route");
        b = max;
    }

    @Override
    public String toString() {
        return this.a.toString();
    }
}
