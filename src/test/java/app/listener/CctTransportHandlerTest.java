/*
 * Starts a loopback HTTP server with three paths and sends one request to each through
 * CctTransportHandler. The server checks that the body arrives gzip-compressed and that the API
 * key header is sent. The test checks how each reply is mapped: a compressed success with a wait
 * time, a redirect with its Location, and a not-found status. A final request to a port where
 * nothing listens must come back as 500.
 */
package app.listener;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** sendRequest posts gzip JSON to a local server and maps each reply. */
@RunWith(RobolectricTestRunner.class)
public class CctTransportHandlerTest {
    /**
     * Written on the server's handler thread and read by the test only after send has returned.
     */
    private final String[] received = new String[2];

    /**
     * Sends the map {logSource: 7} and the key "key-1" to base + path through a new handler, and
     * casts the reply to the result type.
     */
    private k4.b_2.b_3 send(String base, String path) throws Exception {
        CctTransportHandler handler = new CctTransportHandler(new k4.b_2(k4.b_2.JSON, 5000));
        return (k4.b_2.b_3) handler.sendRequest(new k4.b_2.a_2(new URL(base + path),
                Collections.singletonMap("logSource", 7), "key-1"));
    }

    @Test
    public void mapsRepliesOfALocalServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back before any request is
        // made.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ok", exchange -> {
            // The request body is gunzipped before being compared, so the handler must compress
            // what it sends.
            received[0] = new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), StandardCharsets.UTF_8);
            received[1] = exchange.getRequestHeaders().getFirst("X-Goog-Api-Key");
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (OutputStream gzip = new GZIPOutputStream(body)) {
                // The reply is gzipped and marked with Content-Encoding. The wait time is a quoted
                // string, and the extra key other is there to be skipped.
                gzip.write("{\"other\":[1],\"nextRequestWaitMillis\":\"1234\"}".getBytes(StandardCharsets.UTF_8));
            }
            exchange.getResponseHeaders().add("Content-Encoding", "gzip");
            exchange.sendResponseHeaders(200, body.size());
            exchange.getResponseBody().write(body.toByteArray());
            exchange.close();
        });
        server.createContext("/moved", exchange -> {
            exchange.getResponseHeaders().add("Location", "http://127.0.0.1/elsewhere");
            // A length of -1 sends the 302 with no body.
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        // The root context catches every path that no longer prefix matches, so /missing gets a
        // 404.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            k4.b_2.b_3 ok = send(base, "/ok");
            assertEquals(200, ok.a);
            // The quoted "1234" from the reply body must arrive as the long 1234.
            assertEquals(1234L, ok.c);
            // The map must be sent as compact JSON with no spaces.
            assertEquals("{\"logSource\":7}", received[0]);
            assertEquals("key-1", received[1]);

            k4.b_2.b_3 moved = send(base, "/moved");
            assertEquals(302, moved.a);
            // The Location header must come back parsed into a URL.
            assertEquals(new URL("http://127.0.0.1/elsewhere"), moved.b);

            k4.b_2.b_3 missing = send(base, "/missing");
            assertEquals(404, missing.a);
        } finally {
            // stop(0) shuts the server down at once, even if an assertion failed.
            server.stop(0);
        }
        int closedPort;
        // Closing the socket frees the port, so nothing is listening on it when the last request
        // is sent.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        // A connection that cannot be made must be reported as status 500, not thrown.
        assertEquals(500, send("http://127.0.0.1:" + closedPort, "/ok").a);
    }
}
