// Stands in for the cloud's device side of the account service (service type 1): bound devices,
// sharing between accounts (requests, apply list, history), share-access devices added by IP or cloud
// id, sub devices, IPS devices, device areas, online state, dynamic passwords and cloud-doorbell
// licences (none unless a test adds one), all kept in memory per account.
package com.taltalia.standin.cloud;

import static com.taltalia.standin.cloud.CloudAccountHandlers.PARAM;
import static com.taltalia.standin.cloud.CloudAccountHandlers.bool;
import static com.taltalia.standin.cloud.CloudAccountHandlers.map;
import static com.taltalia.standin.cloud.CloudAccountHandlers.need;
import static com.taltalia.standin.cloud.CloudAccountHandlers.num;
import static com.taltalia.standin.cloud.CloudAccountHandlers.str;
import static com.taltalia.standin.cloud.CloudAccountHandlers.strs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltalia.standin.cloud.CloudAccountHandlers.Account;
import com.taltalia.standin.cloud.CloudAccountHandlers.Fail;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A device is bound to one account (its owner) until unbound; a share request shows in the other
 * account's apply list and in both histories, and an accepted one puts the device in that account's
 * list (fromShare 1). cloudType: 1 cloud, 2 HS, 3 LT, 4 share-access by cloud id, 5 by IP.
 */
public class CloudDeviceHandlers {
    public static final int DEVICE_BOUND = 100102001;
    public static final int DEVICE_NOT_FOUND = 100102002;
    public static final int SHARE_NOT_FOUND = 100103001;
    public static final int SHARE_EXISTS = 100103002;

    private final CloudAccountHandlers accounts;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    // cid -> sharee account id -> the sharee's name of the device
    private final Map<String, Map<String, String>> shares = new HashMap<>();
    private final List<Apply> applies = new ArrayList<>();
    // account id -> umid -> share-access device
    private final Map<String, Map<String, Map<String, Object>>> access = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> subDevices = new HashMap<>();
    private final Map<String, Map<String, Map<String, Object>>> ips = new HashMap<>();
    private final Map<String, Map<String, Map<String, Object>>> areas = new HashMap<>();
    private final List<String[]> licenses = new ArrayList<>();
    private final Set<String> online = new HashSet<>();
    private final Map<String, String> dynamicPwds = new HashMap<>();
    private final Map<String, Integer> reportAlarm = new HashMap<>();
    private int nextId;

    public static final class Device {
        public final String cid;
        public volatile String owner;
        public volatile String name;
        public volatile int cloudType;
        public volatile String authCode;
        public volatile String resetCode;
        public volatile String username;
        public volatile String password;
        public volatile int channelNum = 1;
        public volatile String model;
        public volatile String ability;
        public volatile int category;
        public volatile int deviceModel;
        public volatile int accessSwitch;

        Device(String cid) {
            this.cid = cid;
        }
    }

    private static final class Apply {
        final String id;
        final String cid;
        final Account from;
        final Account to;
        final String deviceName;
        final int cloudType;
        final long time = System.currentTimeMillis();
        String status = "0";
        final Set<String> hiddenFor = new HashSet<>();

        Apply(String id, String cid, Account from, Account to, String deviceName, int cloudType) {
            this.id = id;
            this.cid = cid;
            this.from = from;
            this.to = to;
            this.deviceName = deviceName;
            this.cloudType = cloudType;
        }
    }

    public CloudDeviceHandlers(CloudStandIn cloud, CloudAccountHandlers accounts) {
        this.accounts = accounts;
        accounts.onRemove = this::accountRemoved;
        accounts.route("device/list", (b, r) -> {
            Account a = accounts.user(r);
            List<Object> list = new ArrayList<>();
            for (Device d : devices.values()) {
                if (a.id.equals(d.owner)) list.add(json(d, 0, d.name));
                String alias = shares.getOrDefault(d.cid, new HashMap<>()).get(a.id);
                if (alias != null) list.add(json(d, 1, alias));
            }
            for (Map<String, Object> x : access(a).values()) {
                if ((int) x.get("cloudType") == 4) {
                    list.add(map("cid", x.get("umid"), "name", x.get("name"), "cloudType", 4,
                            "username", x.get("username"), "password", x.get("password"), "channelNum", 1));
                }
            }
            return list;
        });
        accounts.route("device/licenses", (b, r) -> {
            Account a = accounts.user(r);
            List<Object> list = new ArrayList<>();
            for (String[] l : licenses) {
                if (visible(a, l[0])) list.add(map("cid", l[0], "imei", l[1]));
            }
            return list;
        });
        accounts.route("device/bind", (b, r) -> {
            Device d = bindable(accounts.user(r), need(b, "cid"));
            d.cloudType = 1;
            d.name = str(b, "name");
            d.authCode = str(b, "authCode");
            d.resetCode = str(b, "resetCode");
            return json(d, 0, d.name);
        });
        accounts.route("device/bind_hs", (b, r) -> {
            Device d = bindable(accounts.user(r), need(b, "cid"));
            d.cloudType = num(b, "cloudType") == 0 ? 2 : num(b, "cloudType");
            d.name = str(b, "name");
            d.username = str(b, "username");
            d.password = str(b, "password");
            d.channelNum = Math.max(1, num(b, "channelNum"));
            d.model = str(b, "model");
            d.ability = str(b, "ability");
            d.category = num(b, "category");
            d.deviceModel = num(b, "deviceModel");
            return null;
        });
        accounts.route("device/update_hs", (b, r) -> {
            Device d = own(accounts.user(r), str(b, "cid"));
            d.model = str(b, "model");
            d.ability = str(b, "ability");
            d.username = str(b, "username");
            d.password = str(b, "password");
            d.channelNum = Math.max(1, num(b, "channelNum"));
            return null;
        });
        accounts.route("device/name", (b, r) -> {
            Account a = accounts.user(r);
            String cid = need(b, "cid");
            String name = need(b, "name");
            Map<String, String> sharees = shares.get(cid);
            Map<String, Object> x = access(a).get(cid);
            if (sharees != null && sharees.containsKey(a.id) && (bool(b, "share") || !owns(a, cid))) {
                sharees.put(a.id, name);
            } else if (owns(a, cid)) {
                devices.get(cid).name = name;
            } else if (x != null) {
                x.put("name", name);
            } else {
                throw new Fail(DEVICE_NOT_FOUND);
            }
            return null;
        });
        accounts.route("device/unbind", (b, r) -> {
            Account a = accounts.user(r);
            String cid = need(b, "cid");
            boolean shared = shares.getOrDefault(cid, new HashMap<>()).containsKey(a.id);
            if (shared && (bool(b, "share") || !owns(a, cid))) {
                shares.get(cid).remove(a.id);
            } else if (owns(a, cid)) {
                unbind(cid);
            } else {
                throw new Fail(DEVICE_NOT_FOUND);
            }
            return null;
        });
        accounts.route("device/share/unbind_list", (b, r) -> {
            Account a = accounts.user(r);
            List<String> cids = strs(b, "cids");
            for (String cid : cids) {
                if (!shares.getOrDefault(cid, new HashMap<>()).containsKey(a.id)) throw new Fail(SHARE_NOT_FOUND);
            }
            for (String cid : cids) shares.get(cid).remove(a.id);
            return null;
        });
        accounts.route("device/bind_status", (b, r) -> {
            Account a = accounts.user(r);
            String cid = need(b, "cid");
            String owner = null;
            if (num(b, "type") == 2) {
                for (Map.Entry<String, Map<String, Map<String, Object>>> e : access.entrySet()) {
                    Map<String, Object> x = e.getValue().get(cid);
                    if (x != null && (int) x.get("cloudType") == 5) owner = e.getKey();
                }
            } else if (devices.containsKey(cid)) {
                owner = devices.get(cid).owner;
            }
            return map("upperLimit", owner != null && !owner.equals(a.id), "bindCount", owner == null ? 0 : 1,
                    "maxBindCount", 1, "bound", owner != null);
        });
        accounts.route("device/online", (b, r) -> {
            accounts.user(r);
            return online.contains(need(b, "cid")) ? 1 : 0;
        });
        accounts.route("device/dynamic_pwd", (b, r) -> {
            String cid = need(b, "cid");
            if (!visible(accounts.user(r), cid)) throw new Fail(DEVICE_NOT_FOUND);
            String pwd = String.format("%08d", random.nextInt(100000000));
            dynamicPwds.put(cid + "/" + num(b, "type"), pwd);
            return pwd;
        });
        accounts.route("device/report_alarm", (b, r) -> {
            Account a = accounts.user(r);
            String cid = need(b, "cid");
            if (!visible(a, cid)) throw new Fail(DEVICE_NOT_FOUND);
            reportAlarm.put(a.id + "/" + cid, num(b, "status"));
            return null;
        });
        accounts.route("device/sub/list", (b, r) -> {
            Account a = accounts.user(r);
            List<String> ids = strs(b, "ids");
            List<String> types = strs(b, "cloudTypes");
            if (ids.isEmpty()) {
                for (Device d : devices.values()) if (visible(a, d.cid)) ids.add(d.cid);
            }
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ids.size(); i++) {
                String cid = ids.get(i);
                boolean typeOk = types.size() != ids.size() || !devices.containsKey(cid)
                        || String.valueOf(devices.get(cid).cloudType).equals(types.get(i));
                if (visible(a, cid) && typeOk) {
                    List<Object> subs = new ArrayList<>();
                    for (Map<String, Object> sub : subDevices.getOrDefault(cid, new ArrayList<>())) {
                        Map<String, Object> copy = new LinkedHashMap<>(sub);
                        copy.put("online", online.contains(cid));
                        subs.add(copy);
                    }
                    list.add(map("umid", cid, "subDeviceList", subs));
                }
            }
            return list;
        });
        accounts.route("device/sub/visibility", (b, r) -> {
            String umid = need(b, "umid");
            if (!visible(accounts.user(r), umid)) throw new Fail(DEVICE_NOT_FOUND);
            Map<String, Boolean> wanted = new HashMap<>();
            JsonElement list = b.get("list");
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    wanted.put(str(o, "subDeviceId"), bool(o, "visible"));
                }
            }
            List<Map<String, Object>> subs = subDevices.getOrDefault(umid, new ArrayList<>());
            Set<String> known = new HashSet<>();
            for (Map<String, Object> s : subs) known.add((String) s.get("subDeviceId"));
            if (!known.containsAll(wanted.keySet())) throw new Fail(CloudAccountHandlers.NOT_FOUND);
            for (Map<String, Object> s : subs) {
                if (wanted.containsKey(s.get("subDeviceId"))) s.put("visible", wanted.get(s.get("subDeviceId")));
            }
            return null;
        });
        accounts.route("device/ips/list", (b, r) -> {
            List<String> ids = strs(b, "ids");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> x : of(ips, accounts.user(r)).values()) {
                if (ids.isEmpty() || ids.contains(x.get("deviceId"))) list.add(x);
            }
            return list;
        });
        accounts.route("device/ips/link", (b, r) -> {
            Account a = accounts.user(r);
            Map<String, Object> x = of(ips, a).get(need(b, "deviceId"));
            String link = str(b, "linkDeviceId");
            if (x == null || link != null && !link.isEmpty() && !visible(a, link)) throw new Fail(DEVICE_NOT_FOUND);
            x.put("linkDeviceId", link == null || link.isEmpty() ? null : link);
            return null;
        });
        accounts.route("device/area/list", (b, r) -> {
            List<String> ids = strs(b, "ids");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> area : of(areas, accounts.user(r)).values()) {
                List<?> inArea = (List<?>) area.get("deviceIds");
                boolean match = ids.isEmpty();
                for (String id : ids) match |= inArea.contains(id);
                if (match) list.add(area);
            }
            return list;
        });
        accounts.route("device/area/add", (b, r) -> {
            String id = String.valueOf(++nextId);
            of(areas, accounts.user(r)).put(id, map("id", id, "name", need(b, "name"), "deviceIds", strs(b, "deviceIds")));
            return id;
        });
        accounts.route("device/area/update", (b, r) -> {
            Map<String, Object> area = of(areas, accounts.user(r)).get(need(b, "id"));
            if (area == null) throw new Fail(CloudAccountHandlers.NOT_FOUND);
            area.put("name", need(b, "name"));
            area.put("deviceIds", strs(b, "deviceIds"));
            return null;
        });
        accounts.route("device/area/delete", (b, r) -> {
            Map<String, Map<String, Object>> mine = of(areas, accounts.user(r));
            List<String> ids = strs(b, "ids");
            if (ids.isEmpty() || !mine.keySet().containsAll(ids)) throw new Fail(CloudAccountHandlers.NOT_FOUND);
            mine.keySet().removeAll(ids);
            return null;
        });
        accounts.route("share/send", (b, r) -> {
            Apply apply = apply(accounts.user(r), str(b, "account"), str(b, "cid"), num(b, "cloudType"));
            applies.add(apply);
            return apply.id;
        });
        accounts.route("share/multi", (b, r) -> {
            Account a = accounts.user(r);
            List<Apply> made = new ArrayList<>();
            JsonElement list = b.get("list");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new Fail(PARAM);
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                made.add(apply(a, str(o, "account"), str(o, "cid"), num(o, "cloudType")));
            }
            applies.addAll(made);
            return null;
        });
        accounts.route("share/apply_list", (b, r) -> {
            Account a = accounts.user(r);
            List<Object> data = new ArrayList<>();
            for (Apply p : applies) {
                if (p.to == a && "0".equals(p.status) && owns(p.from, p.cid)) {
                    data.add(map("id", p.id, "cid", p.cid, "deviceName", p.deviceName, "fromAccount", p.from.name,
                            "cloudType", p.cloudType, "time", p.time));
                }
            }
            return map("data", data);
        });
        accounts.route("share/accept", (b, r) -> {
            Account a = accounts.user(r);
            int status = num(b, "status");
            if (status != 1 && status != 2) throw new Fail(PARAM);
            List<Apply> answered = new ArrayList<>();
            JsonElement items = b.get("items");
            if (items == null || !items.isJsonArray()) throw new Fail(PARAM);
            for (JsonElement e : items.getAsJsonArray()) {
                String id = str(e.getAsJsonObject(), "id");
                Apply found = null;
                for (Apply p : applies) {
                    if (p.id.equals(id) && p.to == a && "0".equals(p.status) && owns(p.from, p.cid)) found = p;
                }
                if (found == null) throw new Fail(SHARE_NOT_FOUND);
                answered.add(found);
            }
            for (Apply p : answered) {
                p.status = String.valueOf(status);
                if (status == 1) shares.computeIfAbsent(p.cid, k -> new LinkedHashMap<>()).put(a.id, p.deviceName);
            }
            return null;
        });
        accounts.route("share/history", (b, r) -> {
            Account a = accounts.user(r);
            String type = str(b, "type");
            List<Object> list = new ArrayList<>();
            for (int i = applies.size() - 1; i >= 0; i--) {
                Apply p = applies.get(i);
                boolean mine = "1".equals(type) ? p.from == a : "2".equals(type) ? p.to == a : p.from == a || p.to == a;
                if (mine && !p.hiddenFor.contains(a.id)) {
                    list.add(map("id", p.id, "cid", p.cid, "deviceName", p.deviceName, "fromAccount", p.from.name,
                            "toAccount", p.to.name, "status", p.status, "cloudType", p.cloudType, "time", p.time));
                }
            }
            return map("list", list);
        });
        accounts.route("share/history/delete", (b, r) -> {
            Account a = accounts.user(r);
            List<String> types = strs(b, "cloudTypes");
            String status = str(b, "status");
            for (Apply p : applies) {
                if ((p.from == a || p.to == a) && (types.isEmpty() || types.contains(String.valueOf(p.cloudType)))
                        && (status == null || status.isEmpty() || status.equals(p.status))) {
                    p.hiddenFor.add(a.id);
                }
            }
            return null;
        });
        accounts.route("share/access/switch/get", (b, r) -> map("status", own(accounts.user(r), str(b, "cid")).accessSwitch));
        accounts.route("share/access/switch/set", (b, r) -> {
            own(accounts.user(r), str(b, "cid")).accessSwitch = num(b, "status");
            return null;
        });
        accounts.route("share/access/ip/add", (b, r) -> {
            String host = need(b, "host");
            access(accounts.user(r)).put(host, map("umid", host, "cloudType", 5, "name", str(b, "name"),
                    "port", num(b, "port"), "domain", host, "username", str(b, "username"), "password", str(b, "password")));
            return map("umid", host);
        });
        accounts.route("share/access/cloud/add", (b, r) -> {
            String cid = need(b, "cid");
            access(accounts.user(r)).put(cid, map("umid", cid, "cloudType", 4, "name", str(b, "name"),
                    "username", str(b, "username"), "password", str(b, "password")));
            return map("umid", cid);
        });
        accounts.route("share/access/ip/delete", (b, r) -> {
            Account a = accounts.user(r);
            access(a).remove(accessDevice(a, b, 5).get("umid"));
            return null;
        });
        accounts.route("share/access/cloud/delete", (b, r) -> {
            Account a = accounts.user(r);
            access(a).remove(accessDevice(a, b, 4).get("umid"));
            return null;
        });
        accounts.route("share/access/ip/modify", (b, r) -> {
            Map<String, Object> x = accessDevice(accounts.user(r), b, 5);
            x.put("name", str(b, "name"));
            x.put("port", num(b, "port"));
            x.put("domain", str(b, "domain"));
            x.put("username", str(b, "username"));
            x.put("password", str(b, "password"));
            return null;
        });
        accounts.route("share/access/cloud/modify", (b, r) -> {
            Map<String, Object> x = accessDevice(accounts.user(r), b, 4);
            x.put("name", str(b, "name"));
            x.put("group", str(b, "group"));
            x.put("remark", str(b, "remark"));
            return null;
        });
    }

    // ---- for tests and runs

    public Device device(String cid) {
        synchronized (accounts) {
            return devices.get(cid);
        }
    }

    /** Binds a cloud device (cloudType 1) to the account, as device/bind does; the app reaches it with authCode. */
    public void bind(String account, String cid, String name, String authCode) {
        synchronized (accounts) {
            Device d = devices.computeIfAbsent(cid, Device::new);
            d.owner = accounts.account(account).id;
            d.cloudType = 1;
            d.name = name;
            d.authCode = authCode;
        }
    }

    public void addLicense(String cid, String imei) {
        synchronized (accounts) {
            licenses.add(new String[]{cid, imei});
        }
    }

    public void removeLicense(String cid, String imei) {
        synchronized (accounts) {
            licenses.removeIf(l -> l[0].equals(cid) && l[1].equals(imei));
        }
    }

    public void setOnline(String cid, boolean isOnline) {
        synchronized (accounts) {
            if (isOnline) online.add(cid); else online.remove(cid);
        }
    }

    public void addSubDevice(String cid, String subDeviceId, String name, int type, int channel) {
        synchronized (accounts) {
            subDevices.computeIfAbsent(cid, k -> new ArrayList<>()).add(map("subDeviceId", subDeviceId, "name", name,
                    "type", type, "channel", channel, "visible", true));
        }
    }

    public void addIpsDevice(String account, String deviceId, String name, String model, int status) {
        synchronized (accounts) {
            ips.computeIfAbsent(accounts.account(account).id, k -> new LinkedHashMap<>())
                    .put(deviceId, map("deviceId", deviceId, "name", name, "model", model, "status", status));
        }
    }

    /** The last dynamic password given out for the device and type, or null. */
    public String dynamicPwd(String cid, int type) {
        synchronized (accounts) {
            return dynamicPwds.get(cid + "/" + type);
        }
    }

    /** The report-alarm switch the account set for the device, or null. */
    public Integer reportAlarm(String account, String cid) {
        synchronized (accounts) {
            return reportAlarm.get(accounts.account(account).id + "/" + cid);
        }
    }

    /** The ids of the devices the account (by id) owns, has shared with it or added by cloud id. */
    Set<String> held(String accountId) {
        synchronized (accounts) {
            Set<String> cids = new HashSet<>();
            for (Device d : devices.values()) {
                if (accountId.equals(d.owner) || shares.getOrDefault(d.cid, new HashMap<>()).containsKey(accountId)) {
                    cids.add(d.cid);
                }
            }
            cids.addAll(access.getOrDefault(accountId, new HashMap<>()).keySet());
            return cids;
        }
    }

    // ---- state

    private Map<String, Object> json(Device d, int fromShare, String name) {
        return map("cid", d.cid, "name", name, "cloudType", d.cloudType, "fromShare", fromShare, "authCode", d.authCode,
                "username", d.username, "password", d.password, "channelNum", d.channelNum, "model", d.model,
                "ability", d.ability, "category", d.category, "deviceModel", d.deviceModel);
    }

    private boolean owns(Account a, String cid) {
        Device d = cid == null ? null : devices.get(cid);
        return d != null && a.id.equals(d.owner);
    }

    private boolean visible(Account a, String cid) {
        return owns(a, cid) || shares.getOrDefault(cid, new HashMap<>()).containsKey(a.id);
    }

    private Device own(Account a, String cid) throws Fail {
        if (!owns(a, cid)) throw new Fail(DEVICE_NOT_FOUND);
        return devices.get(cid);
    }

    /** The device record the account may (re)bind: new, or already its own. */
    private Device bindable(Account a, String cid) throws Fail {
        Device d = devices.get(cid);
        if (d != null && !a.id.equals(d.owner)) throw new Fail(DEVICE_BOUND);
        if (d == null) {
            d = new Device(cid);
            d.owner = a.id;
            devices.put(cid, d);
        }
        return d;
    }

    private void unbind(String cid) {
        devices.remove(cid);
        shares.remove(cid);
        subDevices.remove(cid);
        dynamicPwds.keySet().removeIf(k -> k.startsWith(cid + "/"));
    }

    private Apply apply(Account a, String account, String cid, int cloudType) throws Fail {
        Device d = own(a, cid);
        Account to = accounts.find(account);
        if (to == a) throw new Fail(PARAM);
        if (shares.getOrDefault(cid, new HashMap<>()).containsKey(to.id)) throw new Fail(SHARE_EXISTS);
        return new Apply("s" + (++nextId), cid, a, to, d.name, cloudType == 0 ? d.cloudType : cloudType);
    }

    private Map<String, Map<String, Object>> access(Account a) {
        return of(access, a);
    }

    private static Map<String, Map<String, Object>> of(Map<String, Map<String, Map<String, Object>>> all, Account a) {
        return all.computeIfAbsent(a.id, k -> new LinkedHashMap<>());
    }

    /** The account's share-access device of this type named by umid (a cloud id may end in "_4"). */
    private Map<String, Object> accessDevice(Account a, JsonObject b, int cloudType) throws Fail {
        String umid = need(b, "umid");
        if (cloudType == 4 && umid.endsWith("_4")) umid = umid.substring(0, umid.length() - 2);
        Map<String, Object> x = access(a).get(umid);
        if (x == null || (int) x.get("cloudType") != cloudType) throw new Fail(DEVICE_NOT_FOUND);
        return x;
    }

    private void accountRemoved(String id) {
        for (String cid : new ArrayList<>(devices.keySet())) {
            if (id.equals(devices.get(cid).owner)) unbind(cid);
        }
        for (Map<String, String> sharees : shares.values()) sharees.remove(id);
        applies.removeIf(p -> p.from.id.equals(id) || p.to.id.equals(id));
        access.remove(id);
        ips.remove(id);
        areas.remove(id);
        reportAlarm.keySet().removeIf(k -> k.startsWith(id + "/"));
    }
}
