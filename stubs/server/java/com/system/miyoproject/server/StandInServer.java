/*
 * A stand-in for the app's backend, which can't be had here: in-memory, written from the app's
 * calls (its Retrofit services and the beans its screens parse). smsCode and lastKept are there for
 * tests: they show what the phone and the backend's operators would see.
 */
package com.system.miyoproject.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in server on 127.0.0.1: every app endpoint is POST /&lt;path&gt; with a JSON body and
 * answers {code, msg, data} (code 1 = success). It also takes Qiniu form uploads (POST / with
 * multipart file, key, token) and serves the uploaded files under /files/.
 */
public final class StandInServer {

    private static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNk+A8AAQUBAScY42YAAAAASUVORK5CYII=");

    private final HttpServer http;
    private final ExecutorService pool;
    private final State state;
    private final Api api;

    private StandInServer(HttpServer http, ExecutorService pool, State state) {
        this.http = http;
        this.pool = pool;
        this.state = state;
        this.api = new Api(state, baseUrl());
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) with the catalogues of seed.json. */
    public static StandInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        State state = new State(Json.parseObject(State.loadSeedText().replace("{base}", base)));
        StandInServer server = new StandInServer(http, pool, state);
        http.createContext("/", server::handle);
        http.setExecutor(pool);
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The app's base URL for this server, ending with "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The code index/sms last sent to the phone, as the phone would show it; null when none is pending. */
    public String smsCode(String phone) {
        synchronized (state) {
            String[] issued = state.smsCodes.get(phone);
            return issued == null ? null : issued[0];
        }
    }

    /** The item last kept in a box ("bug", "feedback", "report"), with the sender's user_id; null when none. */
    public Map<String, Object> lastKept(String box) {
        synchronized (state) {
            List<Map<String, Object>> kept = state.inbox.get(box);
            return kept == null ? null : kept.get(kept.size() - 1);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if ("GET".equals(method) && path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
            } else if ("POST".equals(method) && "/".equals(path)) {
                upload(ex);
            } else if ("POST".equals(method)) {
                String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
                JsonObject params = Json.parseObject(body);
                Map<String, Object> answer;
                synchronized (state) {
                    answer = api.call(path.substring(1), params);
                }
                if (answer == null) {
                    send(ex, 404, "application/json; charset=utf-8",
                            Json.write(Json.obj("code", 0, "msg", "no such endpoint: " + path, "data", null)));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", Json.write(answer));
                }
            } else {
                send(ex, 404, "text/plain", "not found");
            }
        } catch (RuntimeException e) {
            send(ex, 500, "application/json; charset=utf-8",
                    Json.write(Json.obj("code", 0, "msg", "server error: " + e, "data", null)));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String key) throws IOException {
        State.Upload file;
        synchronized (state) {
            file = state.uploads.get(key);
        }
        if (file != null) {
            send(ex, 200, file.type, file.data);
        } else if (key.startsWith("seed/") && key.matches(".*\\.(png|jpg|gif|webp)$")) {
            send(ex, 200, "image/png", PIXEL);
        } else if (key.startsWith("seed/") && key.endsWith(".mp3")) {
            // Every listed song is the same one-second tone (song.mp3 beside seed.json).
            try (InputStream in = StandInServer.class.getResourceAsStream("/song.mp3")) {
                send(ex, 200, "audio/mpeg", readAll(in));
            }
        } else {
            send(ex, 404, "text/plain", "not found");
        }
    }

    /** Qiniu form upload: multipart fields token, key and file; answers {key, hash}. */
    private void upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            send(ex, 400, "application/json", Json.write(Json.obj("error", "multipart expected")));
            return;
        }
        String boundary = type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        Map<String, byte[]> fields = new HashMap<>();
        Map<String, String> types = new HashMap<>();
        multipart(readAll(ex.getRequestBody()), boundary, fields, types);
        String token = fields.containsKey("token") ? new String(fields.get("token"), StandardCharsets.UTF_8) : null;
        byte[] data = fields.get("file");
        int status;
        Map<String, Object> answer;
        synchronized (state) {
            Long deadline = token == null ? null : state.uploadTokens.get(token);
            if (deadline == null || deadline < System.currentTimeMillis() / 1000) {
                status = 401;
                answer = Json.obj("error", "bad token");
            } else if (data == null) {
                status = 400;
                answer = Json.obj("error", "file is empty");
            } else {
                State.Upload file = new State.Upload();
                file.data = data;
                file.type = types.containsKey("file") ? types.get("file") : "application/octet-stream";
                file.hash = etag(data);
                String key = fields.containsKey("key") ? new String(fields.get("key"), StandardCharsets.UTF_8) : file.hash;
                state.uploads.put(key, file);
                status = 200;
                answer = Json.obj("key", key, "hash", file.hash);
            }
        }
        ex.getResponseHeaders().set("X-Reqid", State.randomToken(8));
        send(ex, status, "application/json", Json.write(answer));
    }

    /** Splits a multipart body into named fields (and each part's content type). */
    private static void multipart(byte[] body, String boundary, Map<String, byte[]> fields, Map<String, String> types) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                return;
            }
            int headEnd = indexOf(body, blank, start);
            int next = indexOf(body, delimiter, start);
            if (headEnd < 0 || next < 0) {
                return;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int end = next - 2 >= headEnd + 4 ? next - 2 : next;
            String name = null;
            String contentType = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    int n = lower.indexOf("name=\"");
                    if (n >= 0) {
                        name = line.substring(n + 6, line.indexOf('"', n + 6));
                    }
                } else if (lower.startsWith("content-type:")) {
                    contentType = line.substring(13).trim();
                }
            }
            if (name != null) {
                fields.put(name, Arrays.copyOfRange(body, headEnd + 4, end));
                if (contentType != null) {
                    types.put(name, contentType);
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Qiniu's etag for one block: 0x16 and the SHA-1 of the data, in URL-safe base64. */
    static String etag(byte[] data) {
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(data);
            byte[] out = new byte[sha1.length + 1];
            out[0] = 0x16;
            System.arraycopy(sha1, 0, out, 1, sha1.length);
            return Base64.getUrlEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
