package consentserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the consent server, which can't be had here: a small HTTP server on this machine's
 * loopback that answers the applies request with the region, and the app block, of its own
 * settings. The consent code reaches it through its base-URL setting (ConsentConfig.baseUrl).
 */
public final class ConsentServer {

    /** The region it answers, as the server names it: eu, us_ca, other, opt_in. */
    public volatile String region = "other";

    /** The app block it answers: none, npa or blocked; enabled turns it on. */
    public volatile String agateMode = "none";
    public volatile boolean agateEnabled = false;

    /** What it received: method and path of each request. */
    public final List<String> received = new CopyOnWriteArrayList<>();

    private final HttpServer server;

    /** Listens on the port of the consent code's base-URL setting (system property consent.server.url). */
    public ConsentServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                java.net.URI.create(System.getProperty("consent.server.url", "http://127.0.0.1:0")).getPort()), 0);
        server.createContext("/api/v3/applies", exchange -> {
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = ("{\"region\":\"" + region + "\",\"clearGdpr\":false,\"clearOptIn\":false,"
                    + "\"agate\":{\"enabled\":" + agateEnabled + ",\"mode\":\"" + agateMode + "\"}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The base URL to give the consent code. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
