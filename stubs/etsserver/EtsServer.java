package etsserver;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for ETS, the app's event server, which can't be had here: a small HTTP server on this
 * machine's loopback. It takes a POSTed event (200) and refuses a request that holds none (400).
 * The app reaches it through its ETS base-URL setting (system property ets.server.url).
 */
public final class EtsServer {

    /** The bodies of the events it took. */
    public final List<String> received = new CopyOnWriteArrayList<>();

    private final HttpServer server;

    public EtsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                URI.create(System.getProperty("ets.server.url", "http://127.0.0.1:0")).getPort()), 0);
        server.createContext("/events", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            boolean event;
            try {
                event = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("payload").has("name");
            } catch (RuntimeException notAnEvent) {
                event = false;
            }
            if (event) {
                received.add(body);
            }
            exchange.sendResponseHeaders(event ? 200 : 400, -1);
            exchange.close();
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
