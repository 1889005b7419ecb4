/*
 * BackendServer: a stand-in replacement for the app's backend, written from the app's callers
 * (com.pelverio.hutao.api.*, utiils/http/HttpRequester + ResponseHandler and the screens that read
 * the replies). The real backend is not available; this small server keeps its state in memory,
 * seeded from /backend/seed.json, and computes every reply from that state and the request.
 *
 * Transport: one endpoint, /index.php. The action is the query parameter act=<HttpConfig constant
 * name> (see src/main/assets/url.xml). Parameters come from the query string and from the body
 * (application/x-www-form-urlencoded UTF-8, or multipart/form-data with a file part "file").
 * Every other GET path serves an image: an uploaded file, or a small generated PNG.
 *
 * Start: java -cp <classes>:<gson.jar> backend.BackendServer [port]   (or -Dbackend.port=N)
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    public static final int DEFAULT_PORT = 18640;

    /** One route per HttpConfig constant the app sends: name, code, needLogin. */
    interface Handler { Object handle(Req r) throws Exception; }

    static final class Route {
        final int code; final boolean needLogin; final Handler h;
        Route(int code, boolean needLogin, Handler h) { this.code = code; this.needLogin = needLogin; this.h = h; }
    }

    private final HttpServer http;
    final Store store;
    private final Map<String, Route> routes = new LinkedHashMap<>();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = Store.load("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        AccountHandlers.register(this, store);
        ShopHandlers.register(this, store);
        SocialHandlers.register(this, store);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(8));
    }

    void route(String action, int code, boolean needLogin, Handler h) {
        routes.put(action, new Route(code, needLogin, h));
    }

    /** Starts a server seeded from the data file; returns once it is listening. */
    public static BackendServer start(int port) {
        try {
            System.setProperty("java.awt.headless", "true");
            BackendServer s = new BackendServer(port);
            s.http.start();
            log("listening on http://127.0.0.1:" + s.port() + "/index.php (" + s.routes.size() + " actions)");
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start backend on port " + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
        log("stopped");
    }

    public static void main(String[] args) throws InterruptedException {
        int port = DEFAULT_PORT;
        String p = args.length > 0 ? args[0] : System.getProperty("backend.port");
        if (p != null && !p.isBlank()) port = Integer.parseInt(p.trim());
        start(port);
        Thread.currentThread().join();
    }

    static void log(String s) {
        System.out.println("[backend] " + s);
        System.out.flush();
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/index.php") || path.equals("/")) {
                handleApi(ex);
            } else if ("GET".equals(ex.getRequestMethod()) || "HEAD".equals(ex.getRequestMethod())) {
                byte[] file = site(path);
                byte[] img = file != null ? null : store.image(path.substring(1));
                log(ex.getRequestMethod() + " " + path + " -> " + (file != null ? file.length + " bytes"
                        : img != null ? "image " + img.length + " bytes" : "404"));
                if (file != null) send(ex, 200, path.endsWith(".apk") ? "application/vnd.android.package-archive"
                        : "text/html; charset=utf-8", file);
                else if (img == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "image/png", img);
            } else {
                send(ex, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            log("error " + e);
            e.printStackTrace(System.out);
            send(ex, 500, "application/json; charset=utf-8",
                    Json.fail("服务器错误").toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void handleApi(HttpExchange ex) throws Exception {
        Req r = new Req();
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = readAll(ex.getRequestBody());
        String ctype = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0) {
            if (ctype != null && ctype.toLowerCase().startsWith("multipart/form-data")) {
                parseMultipart(body, ctype, r);
            } else {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), r.p);
            }
        }
        r.act = r.p.getOrDefault("act", "");
        // the confirm screen asks for postage at index.php?controller=block&action=order_delivery
        if (r.act.isEmpty() && "block".equals(r.p.get("controller"))) r.act = r.p.getOrDefault("action", "");
        int q = r.act.indexOf('?'); // "act=x?k=v" if a client appends its params with a second '?'
        if (q >= 0) {
            parseUrlEncoded(r.act.substring(q + 1), r.p);
            r.act = r.act.substring(0, q);
        }
        Route route = routes.get(r.act);
        Object out;
        synchronized (store) {
            if (route == null) {
                out = Json.fail("未知的请求: " + r.act);
            } else {
                r.user = store.userByToken(r.p.get("oauth_token"), r.p.get("oauth_token_secret"));
                if (route.needLogin && r.user == null) {
                    out = Json.fail("请先登录");
                } else {
                    out = route.h.handle(r);
                }
            }
        }
        String text = out instanceof JsonElement ? Json.GSON.toJson((JsonElement) out) : String.valueOf(out);
        log(ex.getRequestMethod() + " " + r.act + (r.user != null ? " uid=" + Json.s(r.user, "id") : "")
                + " -> " + (text.length() > 160 ? text.substring(0, 160) + "..." : text));
        send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** A file of the site under /backend/site: the app's update package and a web page. */
    private static byte[] site(String path) throws IOException {
        if (path.contains("..")) return null;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/site" + path)) {
            return in == null ? null : readAll(in);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    /** Decodes k=v&k=v (percent-encoded UTF-8). */
    static void parseUrlEncoded(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            // a repeated "k[]" key keeps every value, comma-joined
            String key = decode(k);
            if (key.endsWith("[]")) into.merge(key, decode(v), (a, b) -> a + "," + b);
            else into.put(key, decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** multipart/form-data: text parts become params, parts with a filename become files. */
    static void parseMultipart(byte[] body, String ctype, Req r) {
        String boundary = null;
        for (String part : ctype.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) break;
            int dataEnd = next - 2; // CRLF before the delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, dataEnd));
            String name = headerParam(headers, "name");
            String filename = headerParam(headers, "filename");
            if (name != null) {
                if (filename != null) {
                    r.files.put(name, data);
                    r.fileNames.put(name, filename);
                } else if (!r.files.containsKey(name)) {
                    r.p.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) continue;
            for (String seg : line.split(";")) {
                seg = seg.trim();
                if (seg.startsWith(key + "=")) return seg.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ request

    /** One API request: action, params (query + body), uploaded files, the user behind the token. */
    static final class Req {
        String act;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        JsonObject user;

        String p(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }

        int pi(String k, int def) {
            try { return Integer.parseInt(p(k)); } catch (NumberFormatException e) { return def; }
        }

        String uid() { return user == null ? "" : Json.s(user, "id"); }
    }
}
