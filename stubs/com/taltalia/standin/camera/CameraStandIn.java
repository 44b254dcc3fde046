// Stands in for an IP camera's CGI service (the HTTP API the SDK's DeviceApi and the transparent channel of
// QvDeviceCtrlCoreHelper talk to): a loopback HTTP server that keeps the camera's state in memory.
package com.taltalia.standin.camera;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.taltalia.qvweb.device.api.DeviceApi;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.http.POST;

/**
 * Answers every path of DeviceApi plus API/Transparent/Request. Requests are the envelopes of
 * DeviceRequestHelp ({"method":"verb.area.command","user","password","channel","type","data"}); answers are
 * {"body":{"error":n,"content":{..}}}, or XML where the SDK reads XML. Errors are the camera's CGI codes:
 * -2 bad parameter, -3 wrong user or password, -5 not supported (unknown command, or nothing known to answer).
 * <p>
 * Starting state (JSON; every member optional):
 * <pre>
 * {"user":"admin","password":"123456",          login account (default admin / "")
 *  "users":{"guest":"pwd"},                       further accounts
 *  "uid":"CAM1",                                  device id it answers LAN searches with (UDP 34569); none without
 *  "authCode":"abc",                              outer auth code that set.system.authcode must name as old;
 *                                                 it makes the account adminapp2 with the code's MD5 as password
 *  "pageSize":20,                                 records per page of a paged recording search
 *  "oldApi":true,                                 old firmware: only the transparent channel answers; every
 *                                                 other path answers -10 (protocol not supported); its
 *                                                 loginDevice, formatDeviceStorage, getFormatProgress, startUpgrade
 *                                                 and getUpgradeProcess act as login.session, ctrl.storage.format
 *                                                 and ctrl.upgrade.start with their reads
 *  "settings":{"system.info":{..},                content answered by get.system.info
 *              "alarm.motiondetection#2":{..},     .. for channel 2
 *              "alarm.schedule#2#1":{..},          .. for channel 2, type 1 ("alarm.schedule##1": channel 0)
 *              "ptz.preset":{"presetList":{"presetsList":[{"presetId":1,"presetName":"door"}]}},
 *              "lock.password":{"password":"1234"},
 *              "transparent.DeviceNightVision":{..}},   content of transparent getDeviceNightVision
 *  "recordings":[{"channel":1,"stream":1,"type":1,"start":"2024-05-01T10:00:00",
 *                 "end":"2024-05-01T10:05:00","size":1048576,"name":"a.mp4"}],   channel counts from 1
 *  "xml":{"system.attachment":"&lt;envelope&gt;..&lt;/envelope&gt;"}}             raw XML answered by that get
 * </pre>
 * No channel is channel 0 ("#0" may be left out). A get answers the content held for (command, channel, type),
 * else for (command, channel), else what channel 0 (the device as a whole) holds for that type, else for any. A set
 * merges its data (less copyTo and mutex) into that content (objects field by field, lists of entries with an
 * "id" entry by entry) and stores it for each channel of data.copyTo too. Transparent commands keep setX data under "transparent.X"
 * (with "#channel" when the data names a channel): a lone object or list argument is kept as it is, else
 * the arguments object; getX answers it. The commands of LISTS add, change and delete the entries of the list
 * that their getX answers (an empty list before any); getRecordFileUrl answers where a recording is served;
 * deviceSetLedState is kept as setLedState, deviceHoldOpenUnlock (checked like ctrl.lock.unlock) under
 * HoldOpenUnlock; modifyAuthCode is set.system.authcode; those of ACKS answer 0 when their arguments are given.
 * Any other transparent command, and any add/delete/update/ctrl command not handled below, answers -5.
 * ctrl.ptz.move steps ptz.state's position, ctrl.ptz.tour keeps ptz.tour#channel, ctrl.lock.open/unlock check
 * their PIN (code, devicePassword) against lock.password when it holds one, sync.debug.time sets system.timezone's
 * datetime, and ctrl.system.unbind drops the auth code and its app account. A get on an API/FishEye/ path answers
 * one channel's content as a list, as a fish-eye camera lists its eyes.
 * login.session checks the password it is given, getPrivatePassword the userName's login password (loginPwd, as held or
 * as the SHA-256 that a user's password is held as). get.encode.fps naming data.stream answers each channel's fps
 * list cut to that stream's rate.
 */
public class CameraStandIn {
    static final int ERR_PARAM = -2;
    static final int ERR_AUTH = -3;
    static final int ERR_UNSUPPORTED = -5;
    static final int ERR_PROTOCOL = -10;
    private static final String TRANSPARENT = "API/Transparent/Request";
    /** The UDP port the SDK's LAN search (QvOnlineDeviceHelper) sends its probes to. */
    private static final int LAN_SEARCH_PORT = 34569;
    /** The app's account of a camera with an auth code; its password is the code's MD5 (lowercase hex). */
    private static final String APP_USER = "adminapp2";
    private static final Set<String> KNOWN = new HashSet<>();

    static {
        for (Method m : DeviceApi.class.getMethods()) {
            POST post = m.getAnnotation(POST.class);
            if (post != null) KNOWN.add(post.value());
        }
        KNOWN.add(TRANSPARENT);
    }

    private final String stateJson;
    private final Map<String, String> users = new HashMap<>();
    private final Map<String, Integer> groups = new HashMap<>();
    private final Map<String, JsonElement> settings = new HashMap<>();
    private final Map<String, String> xml = new HashMap<>();
    private String authCode;
    private boolean oldApi;
    private CameraRecordings recordings;
    private HttpServer server;
    private ExecutorService executor;
    private DatagramSocket lanSocket;

    public CameraStandIn(File stateJson) throws IOException {
        this(new String(Files.readAllBytes(stateJson.toPath()), StandardCharsets.UTF_8));
    }

    public CameraStandIn(String stateJson) {
        this.stateJson = stateJson;
        load(true);
    }

    public synchronized void start() throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        String uid = str(JsonParser.parseString(stateJson).getAsJsonObject(), "uid", null);
        if (uid != null) answerLanSearch(uid);
    }

    public synchronized void stop() {
        if (server == null) return;
        if (lanSocket != null) lanSocket.close();
        lanSocket = null;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    /**
     * Answers each LAN search probe ({"cmd":"search"}) with the camera's id and where it serves (loopback
     * address and port). Several cameras share the port, as devices on one LAN do.
     */
    private void answerLanSearch(String uid) throws IOException {
        DatagramSocket socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(LAN_SEARCH_PORT));
        lanSocket = socket;
        JsonObject info = new JsonObject();
        info.addProperty("uid", uid);
        info.addProperty("ip", InetAddress.getLoopbackAddress().getHostAddress());
        info.addProperty("port", getPort());
        info.addProperty("directMode", 1);
        byte[] answer = info.toString().getBytes(StandardCharsets.UTF_8);
        executor.execute(() -> {
            byte[] buf = new byte[512];
            while (!socket.isClosed()) {
                DatagramPacket probe = new DatagramPacket(buf, buf.length);
                try {
                    socket.receive(probe);
                    String text = new String(buf, 0, probe.getLength(), StandardCharsets.UTF_8);
                    if ("search".equals(str(JsonParser.parseString(text).getAsJsonObject(), "cmd", null))) {
                        socket.send(new DatagramPacket(answer, answer.length, probe.getSocketAddress()));
                    }
                } catch (IOException | RuntimeException notAProbe) {
                    // closed by stop, or a datagram that is no search probe
                }
            }
        });
    }

    /** The loopback port, 0 before start. */
    public synchronized int getPort() {
        return server == null ? 0 : server.getAddress().getPort();
    }

    /** What the camera holds under a state key (as in "settings"), as JSON text, or null. */
    public synchronized String getSetting(String key) {
        JsonElement e = settings.get(norm(key));
        return e == null ? null : e.toString();
    }

    /** (Re)reads the starting state: everything, or only the settings (restore defaults). */
    private void load(boolean all) {
        JsonObject s = JsonParser.parseString(stateJson).getAsJsonObject();
        settings.clear();
        for (Map.Entry<String, JsonElement> e : obj(s, "settings").entrySet()) {
            settings.put(norm(e.getKey()), e.getValue().deepCopy());
        }
        if (!all) return;
        users.clear();
        groups.clear();
        xml.clear();
        users.put(str(s, "user", "admin"), str(s, "password", ""));
        for (Map.Entry<String, JsonElement> e : obj(s, "users").entrySet()) users.put(e.getKey(), e.getValue().getAsString());
        for (Map.Entry<String, JsonElement> e : obj(s, "xml").entrySet()) xml.put(e.getKey(), e.getValue().getAsString());
        authCode = str(s, "authCode", null);
        oldApi = s.has("oldApi") && s.get("oldApi").getAsBoolean();
        if (authCode != null) users.put(APP_USER, hash("MD5", authCode));
        recordings = new CameraRecordings(s.has("recordings") ? s.getAsJsonArray("recordings") : new JsonArray(),
                s.has("pageSize") ? s.get("pageSize").getAsInt() : 20);
    }

    private void handle(HttpExchange ex) throws IOException {
        String answer;
        try {
            String path = ex.getRequestURI().getPath();
            int at = path.indexOf("API/");
            JsonObject req = JsonParser.parseString(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject();
            synchronized (this) {
                answer = answer(at < 0 ? path : path.substring(at), req);
            }
        } catch (RuntimeException badRequest) {
            answer = env(ERR_PARAM, null);
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (answer.startsWith("<") ? "text/xml" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private String answer(String api, JsonObject req) {
        String method = str(req, "method", "");
        boolean xmlList = method.equals("search.record.page") || method.equals("search.record.alarm");
        if (!KNOWN.contains(api)) return env(ERR_UNSUPPORTED, null);
        if (oldApi && !api.equals(TRANSPARENT)) return env(ERR_PROTOCOL, null);
        if (!authorized(req)) return xmlList ? CameraRecordings.error(ERR_AUTH) : env(ERR_AUTH, null);
        JsonObject data = obj(req, "data");
        if (api.equals(TRANSPARENT)) return transparent(method, data);
        int dot = method.indexOf('.');
        if (dot <= 0) return env(ERR_PARAM, null);
        String verb = method.substring(0, dot);
        String name = method.substring(dot + 1);
        int ch = req.has("channel") ? req.get("channel").getAsInt() : -1;
        int type = req.has("type") ? req.get("type").getAsInt() : -1;
        if (method.equals("login.session")) {
            return env(users.get(str(req, "user", "")).equals(str(data, "password", null)) ? 0 : ERR_AUTH, new JsonObject());
        }
        switch (verb) {
            case "get":
                // a fish-eye camera answers its eyes as a channel list
                return api.startsWith("API/FishEye/") ? eyes(get(name, ch, type, data)) : get(name, ch, type, data);
            case "set":
                return set(name, ch, type, data);
            case "search":
                return recordings.search(name, ch, data);
            case "add":
            case "delete":
            case "update":
            case "ctrl":
            case "check":
            case "login":
            case "logout":
            case "sync":
                return action(verb, name, ch, type, data);
            default:
                return env(ERR_UNSUPPORTED, null);
        }
    }

    /** The envelope's user and password (RetrofitUtil's device clients send no other credentials). */
    private boolean authorized(JsonObject req) {
        String user = str(req, "user", null);
        String password = str(req, "password", null);
        return user != null && password != null && password.equals(users.get(user));
    }

    private String get(String name, int ch, int type, JsonObject data) {
        switch (name) {
            case "encode.fps": {
                // the frame rates of each channel by stream; a request naming a stream gets that stream's alone
                JsonElement stored = lookup(name, ch, type);
                int stream = data.has("stream") ? data.get("stream").getAsInt() : -1;
                if (stored == null || stream < 0) return stored == null ? env(ERR_UNSUPPORTED, null) : env(0, stored);
                JsonObject c = stored.getAsJsonObject().deepCopy();
                for (JsonElement channel : c.getAsJsonArray("channels")) {
                    JsonArray all = channel.getAsJsonObject().getAsJsonArray("fps");
                    JsonArray one = new JsonArray();
                    if (stream < all.size()) one.add(all.get(stream));
                    channel.getAsJsonObject().add("fps", one);
                }
                return env(0, c);
            }
            case "system.online":
                return env(0, new JsonObject());
            case "storage.tfcard": {
                // a format started by ctrl.storage.format is reported once, then it has ended
                JsonElement card = settings.get(name);
                if (!(card instanceof JsonObject)) return env(ERR_UNSUPPORTED, null);
                String answer = env(0, card);
                card.getAsJsonObject().addProperty("formatting", "false");
                return answer;
            }
            case "upgrade.process": {
                // an upgrade started by ctrl.upgrade.start advances by half at each read
                JsonElement p = settings.get(name);
                if (!(p instanceof JsonObject)) return env(ERR_UNSUPPORTED, null);
                p.getAsJsonObject().addProperty("process", Math.min(100, p.getAsJsonObject().get("process").getAsInt() + 50));
                return env(0, p);
            }
            case "ptz.preset":
                return env(0, presets());
            case "user.info": {
                JsonElement stored = lookup(name, ch, type);
                JsonObject c = stored instanceof JsonObject ? stored.getAsJsonObject().deepCopy() : new JsonObject();
                JsonArray list = new JsonArray();
                for (String u : users.keySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("userName", u);
                    o.addProperty("group", groups.getOrDefault(u, 0));
                    list.add(o);
                }
                c.add("users", list);
                return env(0, c);
            }
            default:
                if (xml.containsKey(name)) return xml.get(name);
                JsonElement c = lookup(name, ch, type);
                return c == null ? env(ERR_UNSUPPORTED, null) : env(0, c);
        }
    }

    private String set(String name, int ch, int type, JsonObject data) {
        if (name.equals("user.info")) {
            String user = str(data, "userName", null);
            if (user == null || !users.containsKey(user)) return env(ERR_PARAM, null);
            if (!users.get(user).equals(str(data, "oldPassword", null))) return env(ERR_AUTH, null);
            users.put(user, str(data, "newPassword", ""));
            return env(0, new JsonObject());
        }
        if (name.equals("system.authcode")) {
            if (authCode != null && !authCode.equals(str(data, "oldAuthCode", null))) return env(ERR_AUTH, null);
            authCode = str(data, "newAuthCode", null);
            if (authCode == null) return env(ERR_PARAM, null);
            users.put(APP_USER, hash("MD5", authCode));
            JsonObject secret = new JsonObject();
            secret.addProperty("tdc", "");
            return env(0, secret);
        }
        JsonElement old = lookup(name, ch, type);
        if (data.has("oldPassword")) {
            String current = old instanceof JsonObject ? str(old.getAsJsonObject(), "password", null) : null;
            if (current != null && !current.equals(str(data, "oldPassword", null))) return env(ERR_AUTH, null);
            data.remove("oldPassword");
        }
        JsonElement copyTo = data.remove("copyTo");
        data.remove("mutex");
        JsonElement merged = merge(old, data);
        if (name.equals("alarm.voice") && !selectVoiceFile(merged)) return env(ERR_PARAM, null);
        settings.put(key(name, ch, type), merged);
        if (copyTo != null && copyTo.isJsonArray()) {
            for (JsonElement c : copyTo.getAsJsonArray()) {
                int to = c.isJsonObject() ? c.getAsJsonObject().get("id").getAsInt() : c.getAsInt();
                settings.put(key(name, to, type), merge(lookup(name, to, type), withChannelId(data, to)));
            }
        }
        return env(0, new JsonObject());
    }

    private String action(String verb, String name, int ch, int type, JsonObject data) {
        String cmd = verb + "." + name;
        switch (cmd) {
            case "add.ptz.preset":
                return env(0, presetIdAnswer(addPreset(str(data, "name", ""), -1)));
            case "update.ptz.preset": {
                int index = data.get("index").getAsInt();
                JsonObject p = findPreset("presetId", new JsonPrimitive(index));
                if (p == null) addPreset(str(data, "name", ""), index);
                else p.addProperty("presetName", str(data, "name", ""));
                return env(0, new JsonObject());
            }
            case "delete.ptz.preset":
                for (JsonElement p : data.has("preset") ? data.getAsJsonArray("preset") : new JsonArray()) {
                    JsonObject found = findPreset("presetName", p.getAsJsonObject().get("name"));
                    if (found != null) presetList().remove(found);
                }
                return env(0, new JsonObject());
            case "ctrl.ptz.preset": {
                JsonElement target = obj(data, "ptz").get("preset");
                return env(target != null && findPreset("presetName", target) != null ? 0 : ERR_PARAM, new JsonObject());
            }
            case "add.user.info": {
                String user = str(data, "userName", null);
                if (user == null || users.containsKey(user)) return env(ERR_PARAM, null);
                users.put(user, str(data, "password", ""));
                groups.put(user, data.has("group") ? data.get("group").getAsInt() : 0);
                return env(0, new JsonObject());
            }
            case "delete.user.info": {
                String user = str(data, "userName", null);
                if (user == null || users.remove(user) == null) return env(ERR_PARAM, null);
                groups.remove(user);
                return env(0, new JsonObject());
            }
            case "check.lock.password":
                return lockCheck("lock.password", str(data, "password", null));
            case "ctrl.lock.unlock":
            case "ctrl.lock.open": {
                // a lock PIN, when one is set, must be given
                JsonElement lock = settings.get("lock.password");
                String pin = lock instanceof JsonObject ? str(lock.getAsJsonObject(), "password", null) : null;
                if (pin != null && !pin.equals(str(data, name.equals("lock.open") ? "code" : "devicePassword", null))) {
                    return env(ERR_AUTH, new JsonObject());
                }
                return env(0, new JsonObject());
            }
            case "ctrl.system.unbind": {
                // the camera leaves its account: the app user of its auth code is gone with the code
                String uid = str(JsonParser.parseString(stateJson).getAsJsonObject(), "uid", null);
                String devId = str(data, "devId", null);
                if (devId == null || uid != null && !uid.equals(devId)) return env(ERR_PARAM, null);
                authCode = null;
                users.remove(APP_USER);
                return env(0, new JsonObject());
            }
            case "sync.debug.time": {
                // "send" and "recv" each carry the phone's time ("yyyy-MM-dd HH:mm:ss SSS"): the camera's clock takes it
                String time = str(data, "time", "");
                String direction = str(data, "direction", "");
                if (!time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d \\d{3}") || !direction.matches("send|recv")) {
                    return env(ERR_PARAM, null);
                }
                // Only the stored datetime of system.timezone changes; no clock runs here, so
                // later reads give the same time until the next sync.
                JsonObject clock = new JsonObject();
                clock.add("time", new JsonObject());
                clock.getAsJsonObject("time").addProperty("datetime", time.substring(0, 19).replace(' ', 'T'));
                settings.put("system.timezone", merge(settings.get("system.timezone"), clock));
                return env(0, new JsonObject());
            }
            case "ctrl.ptz.move": {
                // up/down tilt (positionY), left/right pan (positionX) by one step within the axis range
                int dir = Arrays.asList("down", "up", "left", "right", "stop").indexOf(str(data, "action", ""));
                JsonElement ptz = settings.get("ptz.state");
                if (!(ptz instanceof JsonObject)) return env(ERR_UNSUPPORTED, null);
                if (dir < 0) return env(ERR_PARAM, null);
                // Stop answers 0 and changes nothing, because each move here is one step applied
                // at once and nothing keeps moving afterwards.
                if (dir == 4) return env(0, new JsonObject());
                JsonObject position = ptz.getAsJsonObject().getAsJsonObject("position");
                JsonObject axis = position.getAsJsonObject(dir < 2 ? "positionY" : "positionX");
                String[] range = axis.get("range").getAsString().split(",");
                int step = position.has("step") ? position.get("step").getAsInt() : 1;
                int value = axis.get("value").getAsInt() + (dir % 2 == 0 ? -step : step);
                axis.addProperty("value", Math.max(Integer.parseInt(range[0]), Math.min(Integer.parseInt(range[1]), value)));
                return env(0, new JsonObject());
            }
            case "ctrl.ptz.tour": {
                // the tour a channel runs: ptz.tour#channel {"tour":n,"running":true|false}
                String action = str(data, "action", "");
                if (!data.has("tour") || !action.matches("start|stop")) return env(ERR_PARAM, null);
                JsonObject tour = new JsonObject();
                tour.add("tour", data.get("tour"));
                tour.addProperty("running", action.equals("start"));
                settings.put(key("ptz.tour", ch, -1), tour);
                return env(0, new JsonObject());
            }
            case "ctrl.system.factory":
                load(true);
                return env(0, new JsonObject());
            case "ctrl.system.default":
                load(false);
                return env(0, new JsonObject());
            case "ctrl.storage.format":
                return format(ch, data);
            // No firmware is sent or written here: starting an upgrade only sets a progress of 0,
            // which each get.upgrade.process then raises by 50, so the second read reaches 100
            // whatever time has passed.
            case "ctrl.upgrade.start": {
                JsonObject p = new JsonObject();
                p.addProperty("process", 0);
                settings.put("upgrade.process", p);
                return env(0, new JsonObject());
            }
            case "logout.session":
                return env(0, new JsonObject());
            default:
                return env(ERR_UNSUPPORTED, null);
        }
    }

    /**
     * Formats disk ch of storage.tfcard (every disk when no channel is given; a fileSystem given is kept):
     * its space is free again, and the next storage read reports the format.
     */
    private String format(int ch, JsonObject data) {
        // Formatting ends at once: each chosen disk gets its free space set to its total and its
        // status set to normal, and only the formatting flag, reported by one later read, shows
        // that a format ran.
        JsonElement card = settings.get("storage.tfcard");
        if (!(card instanceof JsonObject)) return env(ERR_UNSUPPORTED, null);
        boolean found = false;
        for (JsonElement d : obj(card.getAsJsonObject(), "dataList").getAsJsonArray("dataList")) {
            JsonObject disk = d.getAsJsonObject();
            if (ch >= 0 && disk.get("diskId").getAsInt() != ch) continue;
            disk.add("free", disk.get("total"));
            disk.addProperty("status", "normal");
            found = true;
        }
        if (!found) return env(ERR_PARAM, null);
        if (data.has("fileSystem")) card.getAsJsonObject().add("fileSystem", data.get("fileSystem"));
        card.getAsJsonObject().addProperty("formatting", "true");
        JsonObject answer = new JsonObject();
        answer.addProperty("formatting", "false");
        return env(0, answer);
    }

    /** Marks the file that a channel's whistlelist.selectFile names as the one selected; false when it has no such file. */
    private static boolean selectVoiceFile(JsonElement content) {
        JsonElement channels = content.getAsJsonObject().get("channel");
        for (JsonElement c : channels != null && channels.isJsonArray() ? channels.getAsJsonArray() : new JsonArray()) {
            JsonObject whistle = obj(c.getAsJsonObject(), "whistlelist");
            JsonElement chosen = whistle.remove("selectFile");
            if (chosen == null || chosen.isJsonNull()) continue;
            boolean found = false;
            for (JsonElement f : whistle.getAsJsonArray("file")) {
                boolean select = f.getAsJsonObject().get("name").equals(chosen);
                f.getAsJsonObject().addProperty("select", select);
                found |= select;
            }
            if (!found) return false;
        }
        return true;
    }

    private String lockCheck(String key, String password) {
        JsonElement lock = settings.get(key);
        if (!(lock instanceof JsonObject) || !lock.getAsJsonObject().has("password")) return env(ERR_UNSUPPORTED, null);
        return env(str(lock.getAsJsonObject(), "password", "").equals(password) ? 0 : ERR_AUTH, new JsonObject());
    }

    private String transparent(String cmd, JsonObject data) {
        JsonElement chEl = data.remove("channel");
        int ch = chEl != null && chEl.isJsonPrimitive() && chEl.getAsJsonPrimitive().isNumber() ? chEl.getAsInt() : -1;
        switch (oldApi ? cmd : "") {
            // old firmware's login, format and upgrade (QvDeviceOldApi) act on the state of the new API's commands
            case "loginDevice":
                return env(str(data, "password", "").equals(users.get(str(data, "account", ""))) ? 0 : ERR_AUTH, new JsonObject());
            case "formatDeviceStorage":
                return format(data.get("storageNo").getAsInt(), data);
            case "startUpgrade":
                return action("ctrl", "upgrade.start", -1, -1, data);
            case "getUpgradeProcess":
            case "getFormatProgress": {
                // a number: the upgrade's process, or 100 when the format is reported done (101 when none was started)
                String read = get(cmd.equals("getFormatProgress") ? "storage.tfcard" : "upgrade.process", -1, -1, data);
                JsonObject body = JsonParser.parseString(read).getAsJsonObject().getAsJsonObject("body");
                if (body.get("error").getAsInt() != 0) return read;
                JsonObject c = body.getAsJsonObject("content");
                return env(0, new JsonPrimitive(c.has("process") ? c.get("process").getAsInt() : c.get("formatting").getAsBoolean() ? 100 : 101));
            }
        }
        if (cmd.equals("addPreset")) {
            int id = data.get("presetId").getAsInt();
            if (findPreset("presetId", new JsonPrimitive(id)) == null) addPreset("preset" + id, id);
            return env(0, new JsonObject());
        }
        if (cmd.equals("deletePreset")) {
            JsonObject found = findPreset("presetId", data.get("presetIndex"));
            if (found != null) presetList().remove(found);
            return env(0, new JsonObject());
        }
        String loginPwd = str(data, "loginPwd", ""), held = users.get(str(data, "userName", ""));
        if (cmd.equals("getPrivatePassword") && !loginPwd.equals(held) && !hash("SHA-256", loginPwd).equals(held)) {
            return env(ERR_AUTH, null);
        }
        if (cmd.equals("getRecordFileUrl")) {
            String url = recordings.url(obj(data, "file"), "http://127.0.0.1:" + getPort() + "/");
            return url == null ? env(ERR_PARAM, null) : env(0, new JsonPrimitive(url));
        }
        if (cmd.equals("modifyAuthCode")) {
            data.add("oldAuthCode", data.get("oldCode"));
            data.add("newAuthCode", data.get("newCode"));
            return set("system.authcode", -1, -1, data);
        }
        if (cmd.equals("deviceHoldOpenUnlock")) {
            String check = lockCheck("lock.password", str(data, "lockPassword", null));
            data.remove("lockPassword");
            if (!check.contains("\"error\":0")) return check;
            settings.put(key("transparent.HoldOpenUnlock", ch, -1), data);
            return env(0, data.get("unlockTime"));
        }
        String listed = null;
        for (String[] op : LISTS) {
            if (op[0].equals(cmd)) listed = listCommand(op, data.deepCopy());
        }
        if (listed != null) return listed;
        // These commands, deviceReboot among them, only have their named arguments checked;
        // nothing restarts, moves or changes state here.
        for (String[] ack : ACKS) {
            if (!ack[0].equals(cmd)) continue;
            for (int i = 1; i < ack.length; i++) {
                if (!data.has(ack[i]) || data.get(ack[i]).isJsonNull()) return env(ERR_PARAM, null);
            }
            return env(0, new JsonObject());
        }
        if (cmd.equals("deviceSetLedState")) cmd = "setLedState";
        boolean get = cmd.length() > 3 && cmd.startsWith("get") && Character.isUpperCase(cmd.charAt(3));
        boolean set = cmd.length() > 3 && cmd.startsWith("set") && Character.isUpperCase(cmd.charAt(3));
        if (!get && !set) return env(ERR_UNSUPPORTED, null);
        String name = "transparent." + cmd.substring(3);
        if (get) {
            JsonElement c = lookup(name, ch, -1);
            if (c == null) c = emptyList(cmd.substring(3));
            return c == null ? env(ERR_UNSUPPORTED, null) : env(0, c);
        }
        JsonElement value = data;
        if (data.size() == 1) {
            JsonElement only = data.entrySet().iterator().next().getValue();
            if (only.isJsonObject() || only.isJsonArray()) value = only;
        }
        settings.put(key(name, ch, -1), merge(lookup(name, ch, -1), value));
        return env(0, new JsonObject());
    }

    // ---- lists of the transparent channel, kept as the content of their get

    /**
     * Commands that change a list a transparent get answers: command, store (the get's command less "get"),
     * the store's list member ("" when the store is the list), the key member of its entries, the argument
     * with the entry or entries ("" for the data itself; for del the keys or entries), and the operation:
     * add (a new key, given or the next number; answers the key), new (add answering the entry), put (merged
     * into the entry of that key), del, or either (add, or del when data.add is false); a seventh member names
     * the argument's member that holds the key when it is not the key member. A command of several rows
     * changes each of their lists.
     */
    private static final String[][] LISTS = {
            {"addOnvifDevice", "OnvifDevices", "", "id", "info", "add"},
            {"updateOnvifDevice", "OnvifDevices", "", "id", "info", "put"},
            {"deleteOnvifDevices", "OnvifDevices", "", "id", "uuids", "del"},
            {"createUnlockQrCodeInfo", "UnlockQrCodeInfo", "qrCodeList", "index", "info", "new"},
            {"modifyUnlockQrCodeName", "UnlockQrCodeInfo", "qrCodeList", "index", "name", "put"},
            {"deleteUnlockQrCodes", "UnlockQrCodeInfo", "qrCodeList", "index", "numbers", "del"},
            {"createTempPwdUnlockInfo", "TempPwdUnlockInfo", "pwdList", "index", "info", "add"},
            {"updateTempPwdUnlockInfo", "TempPwdUnlockInfo", "pwdList", "index", "infos", "put"},
            {"deleteTempPwdUnlockInfo", "TempPwdUnlockInfo", "pwdList", "index", "numbers", "del"},
            {"createRFID", "RFIDList", "rfidList", "id", "rfid", "add"},
            {"modifyRFIDInfo", "RFIDList", "rfidList", "id", "rfid", "put"},
            {"deleteRFIDsInfo", "RFIDList", "rfidList", "id", "numbers", "del"},
            {"createProxCardUnlockInfo", "ProxCardUnlockInfo", "cardList", "cardNo", "info", "add"},
            {"deleteProxCardUnlockInfo", "ProxCardUnlockInfo", "cardList", "cardNo", "numbers", "del"},
            {"createFingerPrint", "FingerPrintList", "fingerPrintList", "id", "fingerPrint", "add"},
            {"deleteFingerPrintsInfo", "FingerPrintList", "fingerPrintList", "id", "numbers", "del"},
            {"uploadFaceUnlockFile", "FaceUnlockInfo", "facepicsList", "id", "info", "add"},
            {"modifyFaceUnlockInfo", "FaceUnlockInfo", "facepicsList", "id", "facepics", "put"},
            {"deleteFaceUnlockInfo", "FaceUnlockInfo", "facepicsList", "id", "numbers", "del"},
            {"createSIPParamInfo", "SIPParamList", "sipParamList", "name", "info", "add"},
            {"modifySIPParamInfo", "SIPParamList", "sipParamList", "name", "info", "put"},
            {"setSIPParamEnable", "SIPParamList", "sipParamList", "name", "", "put"},
            {"setSIPParamMaster", "SIPParamList", "sipParamList", "name", "", "put"},
            {"deleteSIPParamInfo", "SIPParamList", "sipParamList", "name", "numbers", "del"},
            {"addSmartSwitch", "DeviceSmartSwitchInfo", "switchList", "switchNo", "", "add"},
            {"modifySmartSwitchName", "DeviceSmartSwitchInfo", "switchList", "switchNo", "name", "put"},
            {"smartSwitchControl", "DeviceSmartSwitchInfo", "switchList", "switchNo", "control", "put"},
            {"deleteSmartSwitch", "DeviceSmartSwitchInfo", "switchList", "switchNo", "", "del"},
            {"addOrDeleteRoom", "DeviceSmartSwitchInfo", "roomList", "room", "", "either"},
            {"modifyDeviceRoomName", "DeviceSmartSwitchInfo", "roomList", "room", "names", "put"},
            {"modifyDeviceRoomLightName", "DeviceSmartSwitchInfo", "switchList", "switchNo", "names", "put", "lightNo"},
            {"addBroadCastInfo", "BroadCastListInfo", "list", "id", "request", "add", "index"},
            {"addBroadCastInfo", "BroadCastInfo", "list", "id", "request", "add", "index"},
            {"modifyBroadCastInfo", "BroadCastListInfo", "list", "id", "request", "put", "index"},
            {"modifyBroadCastInfo", "BroadCastInfo", "list", "id", "request", "put", "index"},
            {"deleteBroadCastInfo", "BroadCastListInfo", "list", "id", "number", "del"},
            {"deleteBroadCastInfo", "BroadCastInfo", "list", "id", "number", "del"},
            {"uploadRingtoneFile", "UploadRingtoneList", "ringtoneList", "name", "", "add", "fileKey"},
            {"modifyRingtoneInfo", "UploadRingtoneList", "ringtoneList", "name", "", "put", "id"},
            {"deleteRingtoneInfo", "UploadRingtoneList", "ringtoneList", "name", "numbers", "del"},
            {"addVoiceFile", "VoiceInfo", "fileList", "name", "", "add", "fileName"},
            {"modifyVoiceInfoName", "VoiceInfo", "fileList", "name", "files", "put"},
            {"deleteVoiceInfo", "VoiceInfo", "fileList", "name", "files", "del"},
            {"setPTZPreset", "PTZPreset", "", "id", "", "add"},
            {"deletePTZPreset", "PTZPreset", "", "name", "presets", "del"},
            {"bindChannelDevice", "ChannelDevice", "", "channelId", "", "add"}};

    /** Commands that change nothing kept here, answered 0 when they carry each named argument. */
    private static final String[][] ACKS = {{"deviceReboot"}, {"callElevator", "floor"}, {"ptzReSet", "direction"},
            {"closeDefenseZoneAlarmTriggered", "password"}};

    private String listCommand(String[] op, JsonObject data) {
        String name = "transparent." + op[1];
        JsonElement store = settings.containsKey(name) ? settings.get(name).deepCopy() : emptyList(op[1]);
        JsonArray list = op[2].isEmpty() ? store.getAsJsonArray() : store.getAsJsonObject().getAsJsonArray(op[2]);
        if (list == null) store.getAsJsonObject().add(op[2], list = new JsonArray());
        String verb = op[5].equals("either") ? (data.remove("add").getAsBoolean() ? "add" : "del") : op[5];
        JsonElement arg = op[4].isEmpty() ? data : data.get(op[4]);
        if (arg == null) return env(ERR_PARAM, null);
        JsonArray items = arg.isJsonArray() ? arg.getAsJsonArray() : new JsonArray();
        if (!arg.isJsonArray()) items.add(arg);
        JsonElement answer = new JsonObject();
        for (JsonElement item : items) {
            JsonElement key = !item.isJsonObject() ? item : op.length > 6 ? item.getAsJsonObject().remove(op[6]) : item.getAsJsonObject().get(op[3]);
            int at = -1;
            for (int i = 0; i < list.size() && key != null && at < 0; i++) {
                JsonElement k = list.get(i).getAsJsonObject().get(op[3]);
                if (k != null && k.getAsString().equals(key.getAsString())) at = i;
            }
            if (verb.equals("del") || verb.equals("put")) {
                if (at < 0) return env(ERR_PARAM, null);
                if (verb.equals("del")) list.remove(at);
                else list.set(at, merge(list.get(at), item));
                continue;
            }
            if (at >= 0 || !item.isJsonObject()) return env(ERR_PARAM, null);
            JsonObject entry = item.getAsJsonObject().deepCopy();
            if (key == null) {
                int next = 1;
                for (JsonElement e : list) next = Math.max(next, e.getAsJsonObject().get(op[3]).getAsInt() + 1);
                entry.addProperty(op[3], next);
            } else {
                entry.add(op[3], key);
            }
            list.add(entry);
            answer = verb.equals("new") ? entry : new JsonPrimitive(entry.get(op[3]).getAsString());
        }
        if (store.isJsonObject()) store.getAsJsonObject().addProperty("total", list.size());
        settings.put(name, store);
        return env(0, answer);
    }

    /** The empty content of a list store of LISTS, or null when it is none. */
    private static JsonElement emptyList(String store) {
        for (String[] op : LISTS) {
            if (!op[1].equals(store)) continue;
            if (op[2].isEmpty()) return new JsonArray();
            JsonObject o = new JsonObject();
            o.add(op[2], new JsonArray());
            return o;
        }
        return null;
    }

    // ---- PTZ presets, kept as the content of get.ptz.preset

    private JsonObject presets() {
        JsonElement c = settings.get("ptz.preset");
        if (!(c instanceof JsonObject)) {
            c = new JsonObject();
            settings.put("ptz.preset", c);
        }
        JsonObject o = c.getAsJsonObject();
        if (!o.has("presetList")) o.add("presetList", new JsonObject());
        if (!o.getAsJsonObject("presetList").has("presetsList")) o.getAsJsonObject("presetList").add("presetsList", new JsonArray());
        return o;
    }

    private JsonArray presetList() {
        return presets().getAsJsonObject("presetList").getAsJsonArray("presetsList");
    }

    private JsonObject findPreset(String field, JsonElement value) {
        if (value == null) return null;
        for (JsonElement p : presetList()) {
            JsonElement v = p.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value.getAsString())) return p.getAsJsonObject();
        }
        return null;
    }

    /** Adds a preset under id, or under the next free id when id is negative; gives the id. */
    private int addPreset(String name, int id) {
        if (id < 0) {
            id = 1;
            for (JsonElement p : presetList()) id = Math.max(id, p.getAsJsonObject().get("presetId").getAsInt() + 1);
        }
        JsonObject p = new JsonObject();
        p.addProperty("presetId", id);
        p.addProperty("presetName", name);
        presetList().add(p);
        return id;
    }

    private static JsonObject presetIdAnswer(int id) {
        JsonObject o = new JsonObject();
        o.addProperty("presetId", String.valueOf(id));
        return o;
    }

    // ---- settings store

    /** "name[#channel[#type]]"; no channel is channel 0. */
    private static String key(String name, int ch, int type) {
        String c = ch > 0 ? String.valueOf(ch) : "";
        return name + (c.isEmpty() && type < 0 ? "" : "#" + c) + (type >= 0 ? "#" + type : "");
    }

    /** A state file key in the form key() gives. */
    private static String norm(String stateKey) {
        String[] p = stateKey.split("#", -1);
        return key(p[0], p.length > 1 && !p[1].isEmpty() ? Integer.parseInt(p[1]) : -1,
                p.length > 2 && !p[2].isEmpty() ? Integer.parseInt(p[2]) : -1);
    }

    /** The channel's content (for its type, else for any type), else the device-wide content (channel 0). */
    private JsonElement lookup(String name, int ch, int type) {
        for (String k : new String[]{key(name, ch, type), key(name, ch, -1), key(name, -1, type), name}) {
            if (settings.containsKey(k)) return settings.get(k);
        }
        return null;
    }

    /**
     * update merged into a copy of base: objects field by field, lists whose update items all carry an
     * "id" item by item (matched on id, new ids appended), anything else replaced.
     */
    private static JsonElement merge(JsonElement base, JsonElement update) {
        if (base != null && base.isJsonArray() && update.isJsonArray() && allHaveId(update.getAsJsonArray())) {
            JsonArray out = base.getAsJsonArray().deepCopy();
            for (JsonElement item : update.getAsJsonArray()) {
                int at = -1;
                for (int i = 0; i < out.size() && at < 0; i++) {
                    JsonElement o = out.get(i);
                    if (o.isJsonObject() && item.getAsJsonObject().get("id").equals(o.getAsJsonObject().get("id"))) at = i;
                }
                if (at < 0) out.add(item.deepCopy());
                else out.set(at, merge(out.get(at), item));
            }
            return out;
        }
        if (base == null || !base.isJsonObject() || !update.isJsonObject()) return update.deepCopy();
        JsonObject out = base.getAsJsonObject().deepCopy();
        for (Map.Entry<String, JsonElement> e : update.getAsJsonObject().entrySet()) {
            out.add(e.getKey(), merge(out.get(e.getKey()), e.getValue()));
        }
        return out;
    }

    private static boolean allHaveId(JsonArray items) {
        if (items.size() == 0) return false;
        for (JsonElement e : items) {
            if (!e.isJsonObject() || !e.getAsJsonObject().has("id")) return false;
        }
        return true;
    }

    /** data with its channel entries ("channel":{"id"} or "channel":[{"id"}]) renumbered to ch. */
    private static JsonObject withChannelId(JsonObject data, int ch) {
        JsonObject copy = data.deepCopy();
        JsonElement c = copy.get("channel");
        JsonArray items = new JsonArray();
        if (c != null && c.isJsonArray()) items = c.getAsJsonArray();
        else if (c != null) items.add(c);
        for (JsonElement e : items) {
            if (e.isJsonObject() && e.getAsJsonObject().has("id")) e.getAsJsonObject().addProperty("id", ch);
        }
        return copy;
    }

    // ---- helpers

    /** The answer with its content's one channel object put in a list. */
    private static String eyes(String answer) {
        JsonObject root = JsonParser.parseString(answer).getAsJsonObject();
        JsonElement content = root.getAsJsonObject("body").get("content");
        if (content instanceof JsonObject && content.getAsJsonObject().get("channel") instanceof JsonObject) {
            JsonArray list = new JsonArray();
            list.add(content.getAsJsonObject().remove("channel"));
            content.getAsJsonObject().add("channel", list);
        }
        return root.toString();
    }

    /** {"body":{"error":error[,"content":content]}}. */
    static String env(int error, JsonElement content) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        if (content != null) body.add("content", content);
        JsonObject root = new JsonObject();
        root.add("body", body);
        return root.toString();
    }

    static String str(JsonObject o, String name, String fallback) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }

    static JsonObject obj(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String hash(String algorithm, String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
