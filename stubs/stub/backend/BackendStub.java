// Stand-in for the app's backend, which can't be had here: a small HTTP server (the JDK's) on
// loopback. It keeps what is posted (or put) to a path and answers a GET of that path with it,
// 404 when it holds nothing there. The app's host setting (string app_host) points at it.
package stub.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BackendStub {
    public static final int PORT = 18080;
    private final Map<String, byte[]> held = new ConcurrentHashMap<>();
    private final Map<String, byte[]> replies = new ConcurrentHashMap<>();
    private HttpServer server;

    public synchronized BackendStub start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            server.createContext("/", this::handle);
            server.start();
        }
        return this;
    }

    /** Stops the server; it then holds nothing. */
    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            held.clear();
            replies.clear();
        }
    }

    /** What was last posted to path, or null. */
    public String posted(String path) {
        byte[] body = held.get(path);
        return body == null ? null : new String(body, java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Makes GET path answer body, as a post would. */
    public void hold(String path, String body) {
        held.put(path, body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Makes a POST to path answer body (what is posted is still kept). */
    public void reply(String path, String body) {
        replies.put(path, body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] answer;
        int code = 200;
        if ("GET".equals(exchange.getRequestMethod())) {
            answer = held.get(path);
            if (answer == null) {
                code = 404;
                answer = new byte[0];
            }
        } else {
            answer = readAll(exchange.getRequestBody());
            held.put(path, answer);
            answer = replies.getOrDefault(path, answer);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        new BackendStub().start();
        System.out.println("backend stand-in on http://127.0.0.1:" + PORT);
    }
}
