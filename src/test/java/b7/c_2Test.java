package b7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.apache.http.HttpHost;
import org.apache.http.conn.routing.HttpRoute;
import org.junit.Test;

public class c_2Test {

    private final HttpRoute route = new HttpRoute(new HttpHost("example.test"));

    @Test
    public void routesGetTheDefaultLimit() {
        c_2 limits = new c_2();
        assertEquals(2, limits.getMaxForRoute(route));
        limits.b(7);
        assertEquals(7, limits.getMaxForRoute(route));
    }

    @Test
    public void nullRouteAndNonPositiveLimitAreRejected() {
        assertThrows(IllegalArgumentException.class, () -> new c_2().getMaxForRoute(null));
        assertThrows(IllegalArgumentException.class, () -> new c_2(0));
        assertThrows(IllegalArgumentException.class, () -> new c_2().b(-1));
    }
}
