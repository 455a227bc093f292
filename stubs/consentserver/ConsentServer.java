package consentserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
 * loopback. It answers the applies request (GET) with the region and the app block of its own
 * settings, and a sync (POST) with a GPP answer. The consent code reaches it through its base-URL setting (ConsentConfig.baseUrl).
 */
public final class ConsentServer {

    /** The region it answers, as the server names it: eu, us_ca, other, opt_in. */
    public volatile String region = "other";

    /** The app block it answers: none, npa or blocked; enabled turns it on. */
    public volatile String agateMode = "none";
    public volatile boolean agateEnabled = false;

    /** The GPP answer to a sync (string and section ids); null to answer from the request. */
    public volatile String gppString = null;
    public volatile String gppSid = "";

    /** The HTTP status of its answers. */
    public volatile int status = 200;

    /** The headers of the last sync. */
    public volatile java.util.Map<String, java.util.List<String>> syncHeaders = java.util.Map.of();

    /** What it received: method, path and body of each request. */
    public final List<String> received = new CopyOnWriteArrayList<>();

    private final HttpServer server;

    /** Listens on the port of the consent code's base-URL setting (system property consent.server.url). */
    public ConsentServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                java.net.URI.create(System.getProperty("consent.server.url", "http://127.0.0.1:0")).getPort()), 0);
        server.createContext("/api/v3/applies", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + body);
            String answer;
            if ("POST".equals(exchange.getRequestMethod())) {
                syncHeaders = new java.util.TreeMap<>(exchange.getRequestHeaders());
                // A sync: the GPP answer of its settings, or else the US privacy section of the
                // state it received.
                String gpp = gppString;
                String sid = gppSid;
                JsonObject usp = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("usp");
                if (gpp == null && usp != null) {
                    gpp = "DBABTA~" + usp.get("state").getAsString();
                    sid = "6";
                }
                JsonObject json = new JsonObject();
                if (gpp != null) {
                    json.addProperty("IABGPP_HDR_GppString", gpp);
                    json.addProperty("IABGPP_GppSID", sid);
                }
                answer = json.toString();
            } else {
                answer = "{\"region\":\"" + region + "\",\"clearGdpr\":false,\"clearOptIn\":false,"
                        + "\"agate\":{\"enabled\":" + agateEnabled + ",\"mode\":\"" + agateMode + "\"}}";
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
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
