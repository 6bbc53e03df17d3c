/*
 * Stand-in for the app's own backend: a small HTTP server on 127.0.0.1 that answers every
 * ApiService call under /api/ from the data files in stubs/data (server list, a config per server
 * IP, main-settings, FAQ by language) and stores the feedback messages it is sent.
 * Run alone: java backend.BackendServer PORT (0 takes a free port); it prints its base URL.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {

    private final HttpServer server;
    private final List<String> feedback = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::handle);
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL the app is pointed at, ending in "/api/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public List<String> feedback() {
        return feedback;
    }

    /** How many requests reached a path below /api/, such as "servers". */
    public int hits(String path) {
        return hits.getOrDefault(path, 0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        String query = exchange.getRequestURI().getRawQuery();
        hits.merge(path, 1, Integer::sum);
        String body = null;
        if (path.equals("servers")) {
            body = data("servers.json");
        } else if (path.equals("server")) {
            String ip = new String(Base64.getUrlDecoder().decode(param(query, "ip")), StandardCharsets.UTF_8);
            JsonObject configs = new Gson().fromJson(data("configs.json"), JsonObject.class);
            if (configs.has(ip)) {
                JsonObject answer = new JsonObject();
                answer.addProperty("config", configs.get(ip).getAsString());
                body = answer.toString();
            }
        } else if (path.equals("main-settings")) {
            body = data("settings.json");
        } else if (path.startsWith("faq/")) {
            body = data("faq_" + path.substring(4) + ".json");
        } else if (path.equals("main-feedback")) {
            feedback.add(param(query, "message"));
            body = "{}";
        }
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String param(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    private static String data(String name) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/stubdata/" + name)) {
            return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println(backend.url());
    }
}
