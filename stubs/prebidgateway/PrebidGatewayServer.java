// Stand-in for the prebid gateway server (not to be had here): a small HTTP server on 127.0.0.1.
// POST /app/prebid?adunitId=... with the SDK's device JSON gets one bid for that unit, computed
// from the request; a blank unit id or a body that isn't the device JSON gets success false.
package prebidgateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

/**
 * Serves a JSON bid endpoint on a loopback port the system picks: start binds it, url gives its
 * base address, and close stops it. Only a POST to /app/prebid gets status 200; other paths get
 * 404 and other methods 405. A body lacking an os key or a positive ad_width and ad_height, or a
 * blank adunitId, gets success false. The cpm is width times height over 1000, doubled for a
 * non-empty ifa, so 320 by 50 gives 16, sent as 0.16.
 */
public final class PrebidGatewayServer {
    private final HttpServer server;

    private PrebidGatewayServer(HttpServer server) {
        this.server = server;
    }

    /** Binds 127.0.0.1 on a free port and starts answering. */
    public static PrebidGatewayServer start() {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", PrebidGatewayServer::handle);
            server.start();
            return new PrebidGatewayServer(server);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void close() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"/app/prebid".equals(exchange.getRequestURI().getPath())) {
                send(exchange, 404, "{\"success\":false,\"msg\":\"not found\"}");
            } else if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "{\"success\":false,\"msg\":\"POST only\"}");
            } else {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                send(exchange, 200, answer(queryParam(exchange.getRequestURI().getQuery(), "adunitId"), body).toString());
            }
        } catch (JSONException e) {
            send(exchange, 500, "{\"success\":false,\"msg\":\"server error\"}");
        } finally {
            exchange.close();
        }
    }

    private static JSONObject answer(String adUnitId, String body) throws JSONException {
        JSONObject result = new JSONObject();
        JSONObject device;
        try {
            device = new JSONObject(body);
        } catch (JSONException e) {
            device = null;
        }
        int width = device == null ? 0 : parseInt(device.optString("ad_width"));
        int height = device == null ? 0 : parseInt(device.optString("ad_height"));
        if (device == null || !device.has("os") || width <= 0 || height <= 0) {
            return result.put("success", false).put("msg", "bad device parameters");
        }
        if (adUnitId == null || adUnitId.trim().isEmpty()) {
            return result.put("success", false).put("msg", "no bid for this ad unit");
        }
        // Price in cents: one cent per thousand pixels of the slot, doubled for a device that
        // sends an advertising id.
        int cpm = width * height / 1000;
        if (!device.optString("ifa").isEmpty()) {
            cpm *= 2;
        }
        JSONObject data = new JSONObject()
                .put("ad_id", UUID.randomUUID().toString())
                .put("adapter_code", "gateway")
                .put("cpm", cpm)
                .put("cache_key", UUID.randomUUID().toString())
                .put("cache_type", "banner")
                .put("ttl", 300)
                .put("currency", "USD")
                .put("width", String.valueOf(width))
                .put("height", String.valueOf(height))
                .put("cpm_key", "hb_pb")
                .put("cpm_value", String.format(Locale.US, "%.2f", cpm / 100.0))
                .put("adunit_id", adUnitId);
        return result.put("success", true).put("data", data);
    }

    private static String queryParam(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return pair.substring(name.length() + 1);
                }
            }
        }
        return null;
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
