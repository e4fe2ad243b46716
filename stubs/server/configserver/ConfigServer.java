// Stand-in for the app's config server (test class path only, for the tests and the start): a
// JDK HttpServer on 127.0.0.1 that answers the app's POST to .../v1/get_app.php with the
// settings of the package named in the form field PHSUGSG6783019KG, read from config.json beside
// this file, and refuses an unknown package with 404.
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigServer {
    /** The system property the app reads for the config server's base URL. */
    public static final String PROPERTY = "config.server.url";

    public final JSONObject apps;
    public final HttpServer server;

    /** Starts on a free port of 127.0.0.1. */
    public ConfigServer() throws IOException, JSONException {
        try (InputStream in = ConfigServer.class.getResourceAsStream("config.json")) {
            apps = new JSONObject(new String(readAll(in), StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v1/get_app.php", this::answer);
        server.start();
    }

    /** The base URL the app appends "v1/get_app.php" to. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    void answer(HttpExchange exchange) throws IOException {
        JSONObject settings = null;
        if ("POST".equals(exchange.getRequestMethod())) {
            String packageName = form(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)).get("PHSUGSG6783019KG");
            settings = packageName == null ? null : apps.optJSONObject(packageName);
        }
        byte[] body = (settings != null ? settings.toString() : "{\"error\":\"unknown app\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(settings != null ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
