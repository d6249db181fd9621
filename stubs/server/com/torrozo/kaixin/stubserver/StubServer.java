// Stand-in for the app's back end (Router.BURL, Retrofit's base; its server can't be had): a small
// working server on 127.0.0.1 (JDK HTTP server, JSON with Gson, state in memory seeded from
// stubs/server/seed.json). The app is pointed at it with -Dkaixin.server=<baseUrl()>.
// Run on its own from the project root:
//   java -cp <test classes>:<gson> com.torrozo.kaixin.stubserver.StubServer [port]
package com.torrozo.kaixin.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class StubServer {

    private static final String JSON = "application/json; charset=utf-8";

    private HttpServer http;
    private int port;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final State state;
    private final Actions actions;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /** Starts listening on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private StubServer(int port) throws IOException {
        listen(port);
        state = new State(baseUrl());
        actions = new Actions(state);
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
        this.port = http.getAddress().getPort();
    }

    /** Stops listening for a while, as a server out of reach; online() listens again on the same port. */
    public void offline() {
        http.stop(0);
    }

    public void online() throws IOException {
        listen(port);
    }

    public int port() {
        return port;
    }

    /** The form of Router.BURL: "http://127.0.0.1:PORT/", to which "Main", "FileUpload", ... are appended. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The server's data, for tests to read and change. */
    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Kaixin back-end stand-in listening on " + server.baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            // Paths are compared without their leading slash (and with doubled ones made single).
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (state) {
                if (path.equals("Main")) {
                    send(ex, 200, JSON, main(query, body));
                } else if (path.equals("Main/uuid")) {
                    send(ex, 200, "text/plain; charset=utf-8", state.serverId);
                } else if (path.equals("Main/bindings")) {
                    send(ex, 200, JSON, bindings());
                } else if (path.equals("FileUpload")) {
                    upload(ex, body);
                } else if (path.equals("app_update.jsp")) {
                    send(ex, 200, JSON, update(query.get("version")));
                } else if (path.equals("wechat/Locks_list.html")) {
                    send(ex, 200, "text/html; charset=utf-8", locksPage());
                } else if (path.startsWith("files/") && state.uploads.containsKey(path.split("/")[1])) {
                    State.Upload u = state.uploads.get(path.split("/")[1]);
                    send(ex, 200, u.contentType, u.data);
                } else if (path.matches("head/[^/]+\\.png")) {
                    send(ex, 200, "image/png", head(path));
                } else if (path.startsWith("download/")) {
                    send(ex, 200, "application/vnd.android.package-archive", apk());
                } else {
                    send(ex, 404, "text/plain; charset=utf-8", "not found: /" + path);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    /** POST Main: the {aut, name, cod, prm} envelope, or APIFactory.test's ?Parm={account, password} with no body. */
    private String main(Map<String, String> query, byte[] body) {
        JsonObject reply;
        try {
            if (query.containsKey("Parm")) {
                reply = actions.handle(10001, "", JsonParser.parseString(query.get("Parm")).getAsJsonObject());
            } else {
                JsonObject req = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                JsonElement prm = req.get("prm");
                reply = actions.handle(req.get("cod").getAsInt(), Actions.str(req, "aut"),
                        prm != null && prm.isJsonObject() ? prm.getAsJsonObject() : null);
            }
        } catch (RuntimeException e) {   // not JSON, or no cod
            reply = new JsonObject();
            reply.addProperty("ret", Actions.FAIL);
            reply.addProperty("msg", "请求格式错误");
            reply.addProperty("cod", 0);
        }
        System.out.println("stub server: Main " + reply.get("cod") + " -> " + reply.get("ret") + " " + reply.get("msg").getAsString());
        return gson.toJson(reply);
    }

    /** GET Main/bindings: the action codes this server binds, as a bare JSON array. */
    private String bindings() {
        JsonArray array = new JsonArray();
        for (Map.Entry<Integer, String> e : actions.names.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("cod", e.getKey());
            o.addProperty("name", e.getValue());
            array.add(o);
        }
        return gson.toJson(array);
    }

    /** POST FileUpload (multipart, any part name): keeps the first file and answers {fullurl, name}. */
    private void upload(HttpExchange ex, byte[] body) throws IOException {
        List<Multipart.Part> parts = Multipart.parse(ex.getRequestHeaders().getFirst("Content-Type"), body);
        Multipart.Part file = null;
        for (Multipart.Part p : parts) {
            if (file == null && p.filename != null) file = p;
        }
        if (file == null) {
            send(ex, 400, JSON, "{\"msg\":\"没有上传文件\"}");
            return;
        }
        State.Upload u = new State.Upload();
        u.name = file.filename;
        u.data = file.data;
        u.contentType = file.contentType;
        if (u.contentType == null || u.contentType.startsWith("multipart/")) {
            u.contentType = URLConnection.guessContentTypeFromName(file.filename);
        }
        if (u.contentType == null) u.contentType = "application/octet-stream";
        String id = state.nextId();
        state.uploads.put(id, u);
        JsonObject o = new JsonObject();
        o.addProperty("fullurl", baseUrl() + "files/" + id + "/" + file.filename.replaceAll("[^A-Za-z0-9._-]", "_"));
        o.addProperty("name", file.filename);
        send(ex, 200, JSON, gson.toJson(o));
    }

    /** GET app_update.jsp: "true"/"false" from comparing the app's version with the latest and minimum ones. */
    private String update(String version) {
        String v = version == null ? "0" : version;
        boolean force = compare(v, state.minVersion) < 0;
        boolean update = force || compare(v, state.latestVersion) < 0;
        JsonObject o = new JsonObject();
        o.addProperty("update", String.valueOf(update));
        o.addProperty("force", String.valueOf(force));
        o.addProperty("download", baseUrl() + "download/kaixin-" + state.latestVersion + ".apk");
        return gson.toJson(o);
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    /** The download of the latest version: an archive holding its version name. */
    private byte[] apk() throws IOException {
        // A real APK is a zip that must hold AndroidManifest.xml, compiled code and a signature;
        // this archive holds only version.txt, so Android's package installer cannot install it,
        // and it serves only to check which version was downloaded.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(state.latestVersion.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** GET wechat/Locks_list.html: a plain page listing the locksets, each a link carrying its lockset_id. */
    private String locksPage() {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>锁具列表</title></head><body><h2>锁具列表</h2><ul>");
        for (State.Lockset l : state.locksets) {
            sb.append(String.format("<li><a href=\"Locks_info.html?lockset_id=%s\"><b>%s</b></a> 价格¥%.2f 反锁¥%.2f<br>%s</li>",
                    esc(l.lockset_id), esc(l.lockset_name), l.price, l.lock_price, esc(l.lockset_synopsis)));
        }
        return sb.append("</ul></body></html>").toString();
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** GET head/<id>.png: a locksmith's picture, a disc in a colour made from the name. */
    private static byte[] head(String path) throws IOException {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 120);
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f));
        g.fillOval(10, 10, 100, 100);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
