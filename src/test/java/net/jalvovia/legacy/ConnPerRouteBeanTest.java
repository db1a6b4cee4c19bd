/*
 * Tests ConnPerRouteBean's per-route connection limits: a route with no limit of its own gets the
 * default, 2 when the bean is built with no argument, and setDefaultMaxPerRoute changes it. A null
 * route and limits of zero or below throw IllegalArgumentException.
 */
package net.jalvovia.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.apache.http.HttpHost;
import org.apache.http.conn.routing.HttpRoute;
import org.junit.Test;

public class ConnPerRouteBeanTest {

    /**
     * A route to a single host with no limit set for it, so it always reads the default.
     */
    private final HttpRoute route = new HttpRoute(new HttpHost("example.test"));

    @Test
    public void routesGetTheDefaultLimit() {
        ConnPerRouteBean limits = new ConnPerRouteBean();
        assertEquals(2, limits.getMaxForRoute(route));
        limits.setDefaultMaxPerRoute(7);
        assertEquals(7, limits.getMaxForRoute(route));
    }

    @Test
    public void nullRouteAndNonPositiveLimitAreRejected() {
        assertThrows(IllegalArgumentException.class, () -> new ConnPerRouteBean().getMaxForRoute(null));
        assertThrows(IllegalArgumentException.class, () -> new ConnPerRouteBean(0));
        assertThrows(IllegalArgumentException.class, () -> new ConnPerRouteBean().setDefaultMaxPerRoute(-1));
    }
}
