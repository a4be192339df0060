// Stand-in for the app's backend: a small HTTP server (JDK com.sun.net.httpserver) that answers
// the endpoints of the app's Api from in-memory state seeded from stubs/server/data.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {
    /** Answers one endpoint: the returned object is written as JSON (a String as an HTML page). */
    public interface Handler {
        Object handle(Req req);
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    public final Store store;

    private StubServer(int port, String dataDir) throws IOException {
        store = new Store(dataDir);
        Routes.registerAll(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    /** Starts the server on the port (0: a free one) with the seed data in stubs/server/data. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, System.getProperty("stub.data", "stubs/server/data"));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's api.server setting, e.g. http://127.0.0.1:8089/ */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers the handler of an endpoint (the last path segment of the request). */
    public void on(String endpoint, Handler handler) {
        routes.put(endpoint, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] file = Files.serve(store, path);
            if (file != null) {
                send(ex, 200, Files.type(path), file);
                return;
            }
            String endpoint = path.substring(path.lastIndexOf('/') + 1);
            Handler h = routes.get(endpoint);
            if (h == null) {
                send(ex, 404, "application/json", json(fail(4004, "接口不存在: " + endpoint)));
                return;
            }
            Req req = Req.parse(ex, endpoint);
            Object out;
            synchronized (store) {
                out = h.handle(req);
            }
            System.out.println("[server] " + endpoint + " " + req.params + " -> " + abbreviate(json(out)));
            if (out instanceof String) {
                send(ex, 200, "text/html;charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "application/json;charset=utf-8", absolute(json(out)));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", json(fail(4000, "服务器错误")));
        }
    }

    /** Paths of served files in a reply become this server's URLs, which the app loads as they are. */
    private byte[] absolute(byte[] reply) {
        String s = new String(reply, StandardCharsets.UTF_8);
        for (String dir : new String[]{"images/", "upload/", "public/"}) {
            s = s.replace("\"/" + dir, "\"" + url() + dir);
        }
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static String abbreviate(byte[] b) {
        String s = new String(b, StandardCharsets.UTF_8);
        return s.length() > 300 ? s.substring(0, 300) + "…" : s;
    }

    private static byte[] json(Object o) {
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** The envelope every bean reads: retcode 2000, a message, and data when there is some. */
    public static JsonObject ok(String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("retcode", 2000);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", GSON.toJsonTree(data));
        }
        return o;
    }

    public static JsonObject ok(Object data) {
        return ok("成功", data);
    }

    /** A failure with one of the codes the app checks (4000, 4003, 4004) and a message it shows. */
    public static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("retcode", code);
        o.addProperty("msg", msg);
        return o;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend stand-in on " + s.url() + " (set -Dapi.server=" + s.url() + ")");
    }
}
