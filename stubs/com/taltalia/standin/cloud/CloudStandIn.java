// Stands in for the vendor's cloud service (service location, OAuth, log report, accounts and their
// devices, alarms): a loopback HTTP server that keeps its state in memory and answers in JSON.
package com.taltalia.standin.cloud;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Service type N lives under /svc/N/; a route is registered once by its path below that prefix
 * (e.g. "/oauth/token") and serves every type. Each endpoint file installs its routes with
 * {@link #addHandler}; add a line to the constructor for a new one.
 */
public class CloudStandIn {
    private static final Pattern SERVICE_PREFIX = Pattern.compile("^/svc/\\d+(/.*)$");
    final Gson gson = new Gson();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    // account name -> {id, password}
    private final Map<String, String[]> accounts = new ConcurrentHashMap<>();
    public final LocationService location;
    public final OAuthService oauth;
    public final ReportService report;
    public final AlarmService alarm;
    public final CloudAccountHandlers account;
    public final CloudDeviceHandlers device;

    /** Answers a request with a bean (sent as JSON, status 200) or a {@link Reply}. */
    public interface Route {
        Object answer(Request request) throws Exception;
    }

    public static final class Reply {
        final int status;
        final Object body;

        public Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    public static final class Part {
        public final String filename;
        public final byte[] data;

        Part(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        // url-encoded form fields and multipart parts
        public final Map<String, String> form = new HashMap<>();
        public final Map<String, Part> parts = new HashMap<>();
        public final byte[] body;
        public final String authorization;

        Request(HttpExchange ex, String path) throws IOException {
            method = ex.getRequestMethod();
            this.path = path;
            query = decode(ex.getRequestURI().getRawQuery());
            body = ex.getRequestBody().readAllBytes();
            authorization = ex.getRequestHeaders().getFirst("Authorization");
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                form.putAll(decode(new String(body, StandardCharsets.UTF_8)));
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(type.substring(type.indexOf("boundary=") + 9));
            }
        }

        public <T> T json(Class<T> type) {
            return new Gson().fromJson(new String(body, StandardCharsets.UTF_8), type);
        }

        private void parseMultipart(String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String chunk : all.split("--" + Pattern.quote(boundary))) {
                int split = chunk.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = chunk.substring(0, split);
                String content = chunk.substring(split + 4, chunk.length() - 2);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
                if (file.find()) {
                    parts.put(name.group(1), new Part(file.group(1), data));
                } else {
                    form.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
        }
    }

    public static CloudStandIn start() throws IOException {
        return new CloudStandIn(0);
    }

    public CloudStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        location = new LocationService(this);
        oauth = new OAuthService(this);
        report = new ReportService(this);
        alarm = new AlarmService(this);
        account = new CloudAccountHandlers(this);
        device = new CloudDeviceHandlers(this, account);
        server.start();
    }

    public void addHandler(String path, Route route) {
        routes.put(path, route);
    }

    public String host() {
        return server.getAddress().getAddress().getHostAddress();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String serviceUrl(int type) {
        return "http://" + host() + ":" + port() + "/svc/" + type + "/";
    }

    /** Adds an account and returns its id. */
    public String registerAccount(String account, String pwd) {
        String id = UUID.randomUUID().toString().replace("-", "");
        accounts.put(account, new String[]{id, pwd});
        return id;
    }

    /** Sets an account's password (or adds it) under the given id. */
    public void putAccount(String account, String id, String pwd) {
        accounts.put(account, new String[]{id, pwd});
    }

    public void removeAccount(String account) {
        accounts.remove(account);
    }

    /** The account's id when pwd is its password, else null. */
    public String checkAccount(String account, String pwd) {
        String[] entry = account == null ? null : accounts.get(account);
        return entry != null && entry[1].equals(pwd) ? entry[0] : null;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Matcher m = SERVICE_PREFIX.matcher(path);
        if (m.matches()) path = m.group(1);
        Route route = routes.get(path);
        Reply reply;
        try {
            Object answer = route == null ? new Reply(404, null) : route.answer(new Request(ex, path));
            reply = answer instanceof Reply ? (Reply) answer : new Reply(200, answer);
        } catch (Exception e) {
            reply = new Reply(500, null);
        }
        byte[] out = reply.body == null ? new byte[0] : gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static Map<String, String> decode(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
