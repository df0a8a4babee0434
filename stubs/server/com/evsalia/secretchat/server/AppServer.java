// Server replacement for the app's backend: one process on the JDK's HttpServer + Gson, state in memory.
// Answers {"code":0,"msg":"ok","data":...}; each area registers its endpoints in registerAll().
package com.evsalia.secretchat.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class AppServer {
    /** The port of the app's base URL setting (http://127.0.0.1:8686/). */
    private static final int APP_PORT = 8686;
    public static final Gson GSON = new Gson();
    private static AppServer running;

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, byte[]> media = new ConcurrentHashMap<>();

    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    private AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(executor);
        http.createContext("/", this::serveApi);
        registerAll();
        http.start();
        log("listening on http://127.0.0.1:" + port() + "/");
    }

    public static synchronized AppServer start(int port) {
        if (running == null) {
            try {
                running = new AppServer(port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    public static synchronized AppServer get() {
        return running;
    }

    /** For the app's Robolectric tests: the server on the app's port, once per JVM. */
    public static AppServer ensureStarted() {
        return start(APP_PORT);
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : APP_PORT);
    }

    public void stop() {
        http.stop(0);
        executor.shutdown();
        synchronized (AppServer.class) {
            if (running == this) {
                running = null;
            }
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    static void log(String line) {
        System.out.println("[server] " + line);
    }

    /** Page `page` (from 1) of `size` rows; a page past the end is empty. */
    static <T> List<T> page(List<T> all, int page, int size) {
        return all.stream().skip((long) Math.max(page - 1, 0) * size).limit(size).collect(Collectors.toList());
    }

    private void registerAll() {
        route("/api/upload", this::upload);
        UserEndpoints.register(this);
        StartEndpoints.register(this);
        LoginEndpoints.register(this);
        HomeEndpoints.register(this);
        ProfileEndpoints.register(this);
        MomentEndpoints.register(this);
        MineEndpoints.register(this);
        WalletEndpoints.register(this);
        RelayEndpoints.register(this);
        ChatEndpoints.register(this);
        OtherVersionEndpoints.register(this);

        http.createContext("/media/", this::serveMedia);
        http.createContext("/web/", this::serveWeb);
    }

    public void route(String path, Handler h) {
        routes.put(path, h);
    }

    public String issueToken(String uid) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, uid);
        return token;
    }

    public String uidOf(String token) {
        return token == null ? null : sessions.get(token);
    }

    public String storeMedia(byte[] data, String name) {
        String key = UUID.randomUUID().toString().replace("-", "")
                + (name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        media.put(key, data);
        return key;
    }

    private Object upload(Call call) {
        String key = call.file() != null ? storeMedia(call.file(), call.fileName()) : storeMedia(call.bytes(), call.query("name"));
        Map<String, String> data = new HashMap<>();
        data.put("key", key);
        data.put("url", "http://127.0.0.1:" + port() + "/media/" + key);
        return data;
    }

    private void serveApi(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, Object> out = new LinkedHashMap<>();
        try {
            Handler handler = routes.get(path);
            if (handler == null) {
                throw new ApiError(404, "no such api: " + path);
            }
            Object data = handler.handle(new Call(this, exchange));
            out.put("code", 0);
            out.put("msg", "ok");
            out.put("data", data);
        } catch (ApiError e) {
            out.put("code", e.code);
            out.put("msg", e.getMessage());
        } catch (Exception e) {
            log(path + " failed: " + e);
            e.printStackTrace(System.out);
            out.put("code", 500);
            out.put("msg", String.valueOf(e.getMessage()));
        }
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(UTF_8));
    }

    private void serveMedia(HttpExchange exchange) throws IOException {
        byte[] data = media.get(exchange.getRequestURI().getPath().substring("/media/".length()));
        if (data == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(UTF_8));
        } else {
            send(exchange, 200, "application/octet-stream", data);
        }
    }

    private void serveWeb(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        send(exchange, 200, "text/html; charset=utf-8",
                ("<html><head><title>" + path + "</title></head><body><h1>" + path + "</h1></body></html>").getBytes(UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }
}
