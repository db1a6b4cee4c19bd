/*
 * Tests ConnectionHolderEntity, which wraps a response entity with its ManagedHttpClientConnection
 * and releases that connection once the content is read to end, written out, consumed, closed or
 * released. The connection is a dynamic proxy that records every method name except isOpen, which
 * returns the test's open flag. Each test can therefore check the exact order of calls and that a
 * release or abort happens once. The reuse flag and whether the body was fully read decide whether
 * markReusable or unmarkReusable is recorded.
 */
package net.jalvovia.legacy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpHost;
import org.apache.http.entity.ByteArrayEntity;
import org.junit.Test;

public class ConnectionHolderEntityTest {

    /** Records the calls that the entity makes on its connection. */
    private final List<String> calls = new ArrayList<>();
    /**
     * Answer the proxy gives for isOpen; one test sets it false to check closing a stream on a
     * connection that is already closed.
     */
    private boolean open = true;

    /**
     * Every recorded method returns null, which works only for void or object return types; a
     * primitive-returning method other than isOpen would make the proxy throw
     * NullPointerException.
     */
    private ManagedHttpClientConnection connection() {
        return (ManagedHttpClientConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ManagedHttpClientConnection.class}, (proxy, method, args) -> {
                    if (method.getName().equals("isOpen")) {
                        return open;
                    }
                    calls.add(method.getName());
                    return null;
                });
    }

    /**
     * Wraps the body's bytes; reuse is the flag handed to the entity.
     */
    private ConnectionHolderEntity entity(String body, boolean reuse) {
        return new ConnectionHolderEntity(new ByteArrayEntity(body.getBytes()), connection(), reuse);
    }

    /**
     * Reading to EOF marks the connection reusable and releases it; the extra read at EOF, the
     * close and the explicit release add no calls.
     */
    @Test
    public void readingToEofMarksReusableAndReleasesOnce() throws IOException {
        ConnectionHolderEntity entity = entity("hello", true);
        InputStream in = entity.getContent();
        assertArrayEquals("hello".getBytes(), in.readAllBytes());
        assertEquals(-1, in.read());
        in.close();
        entity.releaseConnection();
        assertEquals(List.of("markReusable", "releaseConnection"), calls);
    }

    /**
     * writeTo copies the body and releases, and the later consumeContent adds nothing; with reuse
     * false, consuming records unmarkReusable instead.
     */
    @Test
    public void writeAndConsumeReleaseOnceAndMarkByReuse() throws IOException {
        ConnectionHolderEntity entity = entity("body", true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        entity.writeTo(out);
        entity.consumeContent();
        assertEquals("body", out.toString());
        assertEquals(List.of("markReusable", "releaseConnection"), calls);

        calls.clear();
        entity("body", false).consumeContent();
        assertEquals(List.of("unmarkReusable", "releaseConnection"), calls);
    }

    /**
     * Closing before EOF with reuse false unmarks and releases; the second close adds nothing, and
     * a read after closing throws IOException.
     */
    @Test
    public void closeBeforeEofReleasesOnceAndLaterReadsThrow() throws IOException {
        InputStream in = entity("hello", false).getContent();
        in.read();
        in.close();
        in.close();
        assertEquals(List.of("unmarkReusable", "releaseConnection"), calls);
        assertThrows(IOException.class, in::read);
    }

    /**
     * A release with the body unread records unmarkReusable even though reuse is true, and the
     * later consume releases nothing more.
     */
    @Test
    public void anEarlyReleaseUnmarksThenReleasesOnce() throws IOException {
        ConnectionHolderEntity entity = entity("hello", true);
        entity.releaseConnection();
        entity.consumeContent();
        assertEquals(List.of("unmarkReusable", "releaseConnection"), calls);
    }

    /**
     * Aborting through the stream records only abortConnection: close and consume afterwards
     * neither mark nor release, and reads throw. Aborting through the entity likewise turns a
     * later release into a no-op.
     */
    @Test
    public void abortAbortsWithoutMarkingAndReadsThrow() throws IOException {
        ConnectionHolderEntity aborted = entity("hello", true);
        ConnectionBoundInputStream in = (ConnectionBoundInputStream) aborted.getContent();
        in.abortConnection();
        in.close();
        aborted.consumeContent();
        assertEquals(List.of("abortConnection"), calls);
        assertThrows(IOException.class, in::read);

        calls.clear();
        ConnectionHolderEntity entity = entity("x", true);
        entity.abortConnection();
        entity.releaseConnection();
        assertEquals(List.of("abortConnection"), calls);
    }

    /**
     * An empty stream whose close throws SocketException, as closing a reset socket does.
     */
    private InputStream failingOnClose() {
        return new FilterInputStream(new ByteArrayInputStream(new byte[0])) {
            @Override
            public void close() throws IOException {
                throw new SocketException("reset");
            }
        };
    }

    /**
     * streamClosed releases the connection in both cases; when isOpen reports false the
     * SocketException from closing is swallowed, and when it reports true the exception reaches
     * the caller.
     */
    @Test
    public void socketExceptionOnCloseIsSwallowedOnlyWhenAlreadyClosed() throws IOException {
        ConnectionHolderEntity entity = entity("x", true);
        open = false;
        entity.streamClosed(failingOnClose());
        assertEquals(List.of("releaseConnection"), calls);

        calls.clear();
        open = true;
        ConnectionHolderEntity openEntity = entity("x", true);
        assertThrows(SocketException.class, () -> openEntity.streamClosed(failingOnClose()));
        assertEquals(List.of("releaseConnection"), calls);
    }

    /**
     * A null connection, null stream arguments and a null host are each rejected with
     * IllegalArgumentException.
     */
    @Test
    public void nullArgumentsAreRejected() {
        assertThrows(IllegalArgumentException.class, () -> new ConnectionHolderEntity(new ByteArrayEntity(new byte[0]), null, true));
        assertThrows(IllegalArgumentException.class, () -> new ConnectionBoundInputStream(null, null));
        assertThrows(IllegalArgumentException.class, () -> new HttpInetSocketAddress(null, InetAddress.getLoopbackAddress(), 80));
    }

    /**
     * toString shows the HttpHost name and the port rather than the loopback address.
     */
    @Test
    public void socketAddressShowsHostNameAndPort() {
        HttpInetSocketAddress address = new HttpInetSocketAddress(new HttpHost("example.test", 8080), InetAddress.getLoopbackAddress(), 8080);
        assertEquals("example.test:8080", address.toString());
    }
}
