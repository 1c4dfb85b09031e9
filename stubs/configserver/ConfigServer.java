// Stand-in for the maker's ad-config server (RiskConfigApi): answers its two endpoints from
// ad_blocks.json beside this file and keeps every body it was sent, so a run shows what the app reported.
package configserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConfigServer {
    public static final File DATA_FILE = new File("stubs/configserver/ad_blocks.json");
    private static final Gson GSON = new Gson();

    private final JsonObject data;
    private final List<JsonObject> received = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private int port;

    public ConfigServer(File dataFile) throws IOException {
        data = GSON.fromJson(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8), JsonObject.class);
    }

    /** Starts on the port (0: any free one) of this machine's loopback address. */
    public ConfigServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/images/api/config/ad_blocks", exchange -> answer(exchange, data.get("config")));
        server.createContext("/images/api/blockLog", exchange -> answer(exchange, null));
        server.start();
        this.port = server.getAddress().getPort();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + port;
    }

    /** Bodies received so far, each with the "path" it was posted to. */
    public List<JsonObject> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    private void answer(HttpExchange exchange, Object config) throws IOException {
        JsonObject body = GSON.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        if (body == null) {
            body = new JsonObject();
        }
        body.addProperty("path", exchange.getRequestURI().getPath());
        received.add(body);
        System.out.println("[config-server] " + body);
        JsonObject response = new JsonObject();
        response.addProperty("retCode", 1);
        response.addProperty("retMsg", "ok");
        if (config != null) {
            response.add("data", data.get("config"));
        } else if (body.has("eventID") && "client_device_info_event".equals(body.get("eventID").getAsString())) {
            response.add("data", data.get("adjust"));
        }
        byte[] bytes = GSON.toJson(response).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
