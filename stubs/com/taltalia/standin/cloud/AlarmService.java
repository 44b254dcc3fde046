// Stands in for the cloud alarm service (device alarm status and switches, the account's push settings,
// push registration, alarm records, app call alarms) and for the LT devices' cloud (/lt/...: their alarm
// status, push and records), all kept in memory. Records are posted by a test or run with postMessage.
package com.taltalia.standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiFunction;
import java.util.function.Predicate;

/**
 * Requests are {clientId, clientType, uniqueId, lang, content}; answers {code, data}. Account calls need
 * an access token issued by the OAuth stand-in (else code -10016). Status and switches are kept per
 * account and device; LT ones per device. Account record calls reach only the records of the devices the
 * account holds (CloudDeviceHandlers).
 */
public class AlarmService {
    public static final int NOT_LOGGED_IN = -10016;
    public static final int NOT_FOUND = -1;
    private static final long LT_PUSH_ON = (1L << 18) | (1L << 19);

    private final CloudStandIn cloud;
    private final AtomicLong ids = new AtomicLong();
    private final List<Msg> messages = new ArrayList<>();
    private final Map<String, Long> statuses = new ConcurrentHashMap<>();
    // open switch per account|device|channel; settings V2 per account|device, push settings per account (and client)
    private final Map<String, Integer> openStatuses = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> settings = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> pushTimes = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> registrations = new ConcurrentHashMap<>();
    private final Map<String, Boolean> updateToken = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> appCalls = new ConcurrentHashMap<>();

    /** An alarm record; cloudType 3 records belong to the LT cloud. */
    public static final class Msg {
        public final String id;
        public final String alarmId;
        public final String devId;
        public final String subSymbolId;
        public final String productId;
        public final String alarmType;
        public final String time;
        public final int cloudType;
        public volatile int read;
        public volatile int state;

        Msg(String id, String devId, String subSymbolId, String productId, String alarmType, String time, int cloudType) {
            this.id = id;
            this.alarmId = UUID.randomUUID().toString();
            this.devId = devId;
            this.subSymbolId = subSymbolId;
            this.productId = productId;
            this.alarmType = alarmType;
            this.time = time;
            this.cloudType = cloudType;
        }
    }

    private interface Handler {
        Object answer(String account, JsonObject req, JsonObject content);
    }

    public AlarmService(CloudStandIn cloud) {
        this.cloud = cloud;
        account(cloud, "/alarm/status/get", (account, req, c) -> ok(status(account, c, false)));
        account(cloud, "/alarm/status/set", (account, req, c) -> ok(setStatus(account, c)));
        account(cloud, "/alarm/device/open/get", (account, req, c) -> {
            String prefix = account + "|" + str(c, "devId") + "|";
            Map<Integer, Integer> channels = new TreeMap<>();
            for (Map.Entry<String, Integer> e : openStatuses.entrySet()) {
                if (e.getKey().startsWith(prefix)) channels.put(Integer.parseInt(e.getKey().substring(prefix.length())), e.getValue());
            }
            if (c.has("channel")) channels.keySet().retainAll(Collections.singleton(c.get("channel").getAsInt()));
            if (channels.isEmpty()) channels.put(c.has("channel") ? c.get("channel").getAsInt() : 0, 0);
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, Integer> e : channels.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("deviceId", str(c, "devId"));
                item.addProperty("channel", e.getKey());
                item.addProperty("open", e.getValue() == 1);
                list.add(item);
            }
            JsonObject config = new JsonObject();
            config.add("list", list);
            return ok(config);
        });
        account(cloud, "/alarm/device/open/set", (account, req, c) -> {
            int status = c.has("status") ? c.get("status").getAsInt() : 0;
            openStatuses.put(account + "|" + str(c, "devId") + "|" + (c.has("channel") ? c.get("channel").getAsInt() : 0), status);
            return ok(status);
        });
        account(cloud, "/alarm/settingsV2/get", (account, req, c) -> {
            JsonObject stored = settings.get("v2|" + account + "|" + str(c, "devId"));
            return ok(stored != null ? stored.deepCopy() : c);
        });
        account(cloud, "/alarm/settingsV2/set", (account, req, c) ->
                ok(merge("v2|" + account + "|" + str(c, "devId"), c)));
        account(cloud, "/alarm/push/config/get", (account, req, c) -> ok(stored("push|" + account)));
        account(cloud, "/alarm/push/config/set", (account, req, c) -> ok(merge("push|" + account, c)));
        account(cloud, "/alarm/push/configV2/get", (account, req, c) -> ok(stored("pushV2|" + account)));
        account(cloud, "/alarm/push/configV2/set", (account, req, c) -> keep("pushV2|" + account, c));
        account(cloud, "/alarm/push/state/get", (account, req, c) ->
                ok(stored("state|" + account + "|" + str(req, "uniqueId"))));
        account(cloud, "/alarm/push/state/set", (account, req, c) ->
                keep("state|" + account + "|" + str(req, "uniqueId"), c));
        account(cloud, "/alarm/push/time/get", (account, req, c) ->
                ok(pushTimes(account)));
        account(cloud, "/alarm/push/time/set", (account, req, c) -> {
            Map<String, String> times = pushTimes.computeIfAbsent(account, a -> new LinkedHashMap<>());
            synchronized (times) {
                times.put(str(c, "pushUid"), str(c, "timestamp"));
            }
            return ok(null);
        });
        cloud.addHandler("/alarm/push/token", request -> {
            String account = cloud.oauth.accountOf(request.authorization);
            JsonObject req = body(request.body);
            JsonObject c = content(req);
            String client = str(req, "uniqueId");
            if (c.has("updateToken")) {
                if (account == null) return envelope(NOT_LOGGED_IN, null);
                updateToken.put(client, c.get("updateToken").getAsBoolean());
                return ok(null);
            }
            if (account == null && !"0".equals(str(c, "userId"))) return envelope(NOT_LOGGED_IN, null);
            if (registrations.containsKey(client) && !updateToken.getOrDefault(client, true)) return ok(null);
            JsonObject registration = c.deepCopy();
            registration.addProperty("account", account);
            registration.addProperty("clientId", str(req, "clientId"));
            registration.addProperty("lang", str(req, "lang"));
            registrations.put(client, registration);
            return ok(null);
        });
        account(cloud, "/alarm/record/list", (account, req, c) -> ok(page(c, matcher(c, false).and(held(account)))));
        account(cloud, "/alarm/record/unread", (account, req, c) -> {
            boolean star = c.has("isSupportStar") && c.get("isSupportStar").getAsInt() == 1;
            return ok(page(c, held(account).and(m -> m.cloudType != 3 && (m.read == 0 || star && m.state != 0))));
        });
        account(cloud, "/alarm/record/delete", (account, req, c) -> {
            Set<String> idSet = set(c, "ids");
            return ok(remove(held(account).and(m -> m.cloudType != 3 && idSet.contains(m.id))));
        });
        account(cloud, "/alarm/record/deleteAll", (account, req, c) -> ok(remove(matcher(c, false).and(held(account)))));
        account(cloud, "/alarm/record/read", (account, req, c) -> {
            Set<String> idSet = set(c, "ids");
            for (Msg m : select(held(account).and(m -> m.cloudType != 3 && idSet.contains(m.id)))) m.read = 1;
            return ok(null);
        });
        account(cloud, "/alarm/record/state", (account, req, c) -> ok(setState(c, false, held(account))));
        account(cloud, "/alarm/appCall/push", (account, req, c) -> {
            String id = String.valueOf(ids.incrementAndGet());
            JsonObject call = c.deepCopy();
            call.addProperty("callId", id);
            call.addProperty("account", account);
            appCalls.put(id, call);
            return ok(id);
        });
        account(cloud, "/alarm/appCall/state", (account, req, c) -> {
            JsonObject call = appCalls.get(str(c, "callId"));
            if (call == null) return envelope(NOT_FOUND, null);
            for (Map.Entry<String, JsonElement> e : c.entrySet()) call.add(e.getKey(), e.getValue());
            return ok(null);
        });
        lt(cloud, "/lt/alarm/status/get", (req, c) -> ok(status("lt", c, true)));
        lt(cloud, "/lt/alarm/status/set", (req, c) -> ok(setStatus("lt", c)));
        lt(cloud, "/lt/alarm/push/init", (req, c) -> {
            statuses.putIfAbsent(statusKey("lt", str(c, "devId"), null, null), LT_PUSH_ON);
            return ok(status("lt", c, true));
        });
        lt(cloud, "/lt/record/list", (req, c) -> ok(page(c, true)));
        lt(cloud, "/lt/record/delete", (req, c) -> {
            Set<String> idSet = set(c, "ids");
            return ok(remove(m -> m.cloudType == 3 && idSet.contains(m.alarmId)));
        });
        lt(cloud, "/lt/record/deleteAll", (req, c) -> ok(remove(matcher(c, true))));
        lt(cloud, "/lt/record/state", (req, c) -> ok(setState(c, true, m -> true)));
    }

    /** Posts an alarm record (time "yyyy-MM-dd HH:mm:ss"; cloudType 3 for an LT device) and returns its id. */
    public String postMessage(String devId, String subSymbolId, String productId, String alarmType, String time,
                              int cloudType) {
        synchronized (messages) {
            String id = String.valueOf(ids.incrementAndGet());
            messages.add(new Msg(id, devId, subSymbolId, productId, alarmType, time, cloudType));
            return id;
        }
    }

    /** The record with this id, or null once deleted. */
    public Msg message(String id) {
        List<Msg> found = select(m -> m.id.equals(id));
        return found.isEmpty() ? null : found.get(0);
    }

    /** An app call alarm as pushed, with its callId and the state set since, or null. */
    public JsonObject appCall(String id) {
        return appCalls.get(id);
    }

    private void account(CloudStandIn cloud, String path, Handler handler) {
        cloud.addHandler(path, request -> {
            String account = cloud.oauth.accountOf(request.authorization);
            if (account == null) return envelope(NOT_LOGGED_IN, null);
            JsonObject req = body(request.body);
            return handler.answer(account, req, content(req));
        });
    }

    private void lt(CloudStandIn cloud, String path, BiFunction<JsonObject, JsonObject, Object> handler) {
        cloud.addHandler(path, request -> {
            JsonObject req = body(request.body);
            return handler.apply(req, content(req));
        });
    }

    private static JsonObject body(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8);
        JsonElement json = text.isEmpty() ? null : JsonParser.parseString(text);
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject content(JsonObject req) {
        return req.has("content") && req.get("content").isJsonObject() ? req.getAsJsonObject("content") : new JsonObject();
    }

    private static Map<String, Object> envelope(int code, Object data) {
        Map<String, Object> resp = new LinkedHashMap<>();
        resp.put("code", code);
        resp.put("data", data);
        return resp;
    }

    private static Map<String, Object> ok(Object data) {
        return envelope(0, data);
    }

    private static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static Set<String> set(JsonObject o, String field) {
        Set<String> values = new HashSet<>();
        if (o.has(field) && o.get(field).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(field)) values.add(e.getAsString());
        }
        return values;
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    private static String statusKey(String scope, String devId, String sub, String type) {
        return scope + "|" + devId + "|" + (sub == null ? "" : sub) + "|" + (type == null ? "*" : type);
    }

    /** The status of the type, else of all types, else 0. */
    private Map<String, Object> status(String scope, JsonObject c, boolean lt) {
        String dev = str(c, "devId");
        String sub = lt ? null : str(c, "subSymbolId");
        String type = c.has("type") ? str(c, "type") : null;
        Long status = type == null ? null : statuses.get(statusKey(scope, dev, sub, type));
        if (status == null) status = statuses.getOrDefault(statusKey(scope, dev, sub, null), 0L);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("devId", dev);
        data.put("type", type);
        data.put("status", status);
        return data;
    }

    /** Without a type the status is set for all types, dropping those set per type. */
    private Map<String, Object> setStatus(String scope, JsonObject c) {
        boolean lt = "lt".equals(scope);
        String dev = str(c, "devId");
        String sub = lt ? null : str(c, "subSymbolId");
        String type = c.has("type") ? str(c, "type") : null;
        long status = c.has("status") ? c.get("status").getAsLong() : 0L;
        if (type == null) {
            String prefix = statusKey(scope, dev, sub, "");
            statuses.keySet().removeIf(k -> k.startsWith(prefix));
        }
        statuses.put(statusKey(scope, dev, sub, type), status);
        return status(scope, c, lt);
    }

    /** The latest push time kept per push uid, in the order the uids first came. */
    private List<String> pushTimes(String account) {
        Map<String, String> times = pushTimes.getOrDefault(account, new LinkedHashMap<>());
        synchronized (times) {
            return new ArrayList<>(times.values());
        }
    }

    private Map<String, Object> keep(String key, JsonObject c) {
        settings.put(key, c);
        return ok(null);
    }

    private JsonObject stored(String key) {
        JsonObject stored = settings.get(key);
        return stored == null ? new JsonObject() : stored.deepCopy();
    }

    /** Fields sent replace those kept; fields not sent stay. */
    private JsonObject merge(String key, JsonObject c) {
        JsonObject kept = settings.computeIfAbsent(key, k -> new JsonObject());
        synchronized (kept) {
            for (Map.Entry<String, JsonElement> e : c.entrySet()) kept.add(e.getKey(), e.getValue());
            return kept.deepCopy();
        }
    }

    private List<Msg> select(Predicate<Msg> filter) {
        synchronized (messages) {
            List<Msg> found = new ArrayList<>();
            for (Msg m : messages) if (filter.test(m)) found.add(m);
            return found;
        }
    }

    private Object remove(Predicate<Msg> filter) {
        synchronized (messages) {
            messages.removeIf(filter);
        }
        return null;
    }

    /** Device, sub-devices, products, month (digits prefix of time) and types (occurAlrmType "a,b" and alarmTypeList). */
    private static Predicate<Msg> matcher(JsonObject q, boolean lt) {
        String dev = str(q, "devId");
        Set<String> subs = set(q, "subSymbolIds");
        Set<String> products = set(q, "productIds");
        Set<String> subProducts = set(q, "subProductIds");
        String month = digits(str(q, "month"));
        Set<String> types = set(q, "alarmTypeList");
        for (String type : str(q, "occurAlrmType").split(",")) if (!type.trim().isEmpty()) types.add(type.trim());
        return m -> (m.cloudType == 3) == lt
                && (dev.isEmpty() || dev.equals(m.devId))
                && (subs.isEmpty() || subs.contains(m.subSymbolId))
                && (products.isEmpty() || products.contains(m.productId))
                && (subProducts.isEmpty() || m.subSymbolId == null || subProducts.contains(m.productId))
                && (month.isEmpty() || digits(m.time).startsWith(month))
                && (types.isEmpty() || types.contains(m.alarmType));
    }

    /** The account's records: those of the devices it holds. */
    private Predicate<Msg> held(String account) {
        Set<String> cids = cloud.device.held(account);
        return m -> cids.contains(m.devId);
    }

    private Map<String, Object> page(JsonObject q, boolean lt) {
        return page(q, matcher(q, lt));
    }

    /** Newest first, below msgId when above 0, at most eventCnt when above 0; maxId over all that match. */
    private Map<String, Object> page(JsonObject q, Predicate<Msg> filter) {
        List<Msg> all = select(filter);
        all.sort((a, b) -> Long.compare(Long.parseLong(b.id), Long.parseLong(a.id)));
        long msgId = q.has("msgId") ? q.get("msgId").getAsLong() : 0;
        int cnt = q.has("eventCnt") ? q.get("eventCnt").getAsInt() : 0;
        List<Msg> list = new ArrayList<>();
        for (Msg m : all) {
            if (cnt > 0 && list.size() >= cnt) break;
            if (msgId <= 0 || Long.parseLong(m.id) < msgId) list.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("maxId", all.isEmpty() ? "0" : all.get(0).id);
        data.put("list", list);
        return data;
    }

    /** Sets state to status on the records named within scope: LT ones by alarmId, the others by id. */
    private Object setState(JsonObject c, boolean lt, Predicate<Msg> scope) {
        int status = c.has("status") ? c.get("status").getAsInt() : 0;
        Set<String> named = new HashSet<>();
        JsonArray records = c.has("recordList") ? c.getAsJsonArray("recordList") : new JsonArray();
        for (JsonElement e : records) named.add(str(e.getAsJsonObject(), lt ? "alarmId" : "id"));
        for (Msg m : select(scope.and(m -> (m.cloudType == 3) == lt && named.contains(lt ? m.alarmId : m.id)))) {
            m.state = status;
        }
        return null;
    }
}
