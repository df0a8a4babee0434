// Server replacement: one request as a handler sees it (query/form/multipart fields, JSON body, token).
package com.evsalia.secretchat.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class Call {
    private static final Pattern PART_NAME = Pattern.compile("; name=\"([^\"]*)\"");
    private static final Pattern PART_FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private final AppServer server;
    private final HttpExchange exchange;
    private final byte[] body;
    private final Map<String, String> fields = new HashMap<>();
    private byte[] file;
    private String fileName;

    Call(AppServer server, HttpExchange exchange) throws IOException {
        this.server = server;
        this.exchange = exchange;
        body = exchange.getRequestBody().readAllBytes();
        parseForm(exchange.getRequestURI().getRawQuery());
        String type = header("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, UTF_8));
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        }
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    // ISO-8859-1 maps bytes to chars one to one, so file parts come back unchanged.
    private void parseMultipart(String boundary) {
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            byte[] content = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(ISO_8859_1);
            Matcher name = PART_NAME.matcher(head);
            Matcher filename = PART_FILE.matcher(head);
            if (filename.find()) {
                file = content;
                fileName = filename.group(1);
            } else if (name.find()) {
                fields.put(name.group(1), new String(content, UTF_8));
            }
        }
    }

    public String path() {
        return exchange.getRequestURI().getPath();
    }

    /** A URL query parameter or a form field (url-encoded or multipart text part). */
    public String query(String name) {
        return fields.get(name);
    }

    public <T> T body(Class<T> type) {
        return body.length == 0 ? null : AppServer.GSON.fromJson(new String(body, UTF_8), type);
    }

    public byte[] bytes() {
        return body;
    }

    /** The file part of a multipart request, or null. */
    byte[] file() {
        return file;
    }

    String fileName() {
        return fileName;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public String token() {
        return header("token");
    }

    public String uid() {
        String uid = server.uidOf(token());
        if (uid == null) {
            throw new ApiError(401, "请先登录");
        }
        return uid;
    }
}
