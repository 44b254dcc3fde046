/*
 * Turns each device command into an OkHttp request body by routing its arguments through a few
 * private builders. req and reqCh handle flat key/value data, reqBean merges an entity's fields
 * with extra pairs, chan, chanList and setChan shape per-channel sections, and nest and with build
 * nested objects. Every path ends in build, which takes the user and password from the QvDevice,
 * and then in envelope, which writes the common fields and serializes once. The only shared state
 * is the Gson, the media type and the NONE marker, and no method changes them, so calls are
 * independent and can come in any order. Throughout, null values are dropped rather than sent as
 * JSON null, and a negative channel or type means the field is absent.
 */
package com.taltalia.qvweb.device;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.qvplayer.publico.entity.QvSearchParam;
import com.taltalia.qvweb.device.bean.requset.AlarmEventhandlerContent;
import com.taltalia.qvweb.device.bean.requset.AlarmProgramScheduleContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaIntrusionInfoContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaLineCrossingContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaRegionEntranceInfoContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaRegionExitInfoContent;
import com.taltalia.qvweb.device.bean.requset.DeletePTZPresetContent;
import com.taltalia.qvweb.device.bean.requset.DeviceFillLightModeRequest;
import com.taltalia.qvweb.device.bean.requset.DeviceUnBindRequest;
import com.taltalia.qvweb.device.bean.requset.SetAddUserInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetAudioCodecInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetCryingDetectionContent;
import com.taltalia.qvweb.device.bean.requset.SetDDNSInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetFpsContent;
import com.taltalia.qvweb.device.bean.requset.SetNetWorkAccessControlInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetNetWorkHttpsInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetNetworkCloudContent;
import com.taltalia.qvweb.device.bean.requset.SetPTZPresetPositionContent;
import com.taltalia.qvweb.device.bean.requset.SetSystemConfigDefaultContent;
import com.taltalia.qvweb.device.bean.requset.SetTimeZoneContent;
import com.taltalia.qvweb.device.bean.requset.SetUserAuthInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetUserDeleteInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetUserInfoContent;
import com.taltalia.qvweb.device.bean.requset.VideoProgramContent;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkEmailInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkNtpResp;
import com.taltalia.qvweb.device.entity.QvAlarmInputInfo;
import com.taltalia.qvweb.device.entity.QvAlarmMotionDetectionVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVoiceInfo;
import com.taltalia.qvweb.device.entity.QvChannelFpsInfo;
import com.taltalia.qvweb.device.entity.QvDeviceGeneralSettingInfo;
import com.taltalia.qvweb.device.entity.QvDeviceRecordConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSoundLightControlInfo;
import com.taltalia.qvweb.device.entity.QvDeviceTruenScheduleInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVSUAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvNetworkConfigurationInfo;
import com.taltalia.qvweb.device.entity.QvVideoConfigInfo;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds the JSON bodies DeviceApi posts. One envelope for every command:
 * {"version":"1.0","method":"verb.area.command","user":..,"password":..,"channel":n,"type":t,"data":{..}}
 * The verb is get, set or an action (add, delete, update, ctrl, check, search, login, logout, sync);
 * "channel" and "type" are present only when the command has them. A setting is one
 * (command, channel, type); a set's "data" has the shape of the content its get answers with
 * (e.g. {"channel":{"id":1,"videolost":{..}}}), and "data.copyTo" lists further channels that take
 * the same values.
 */
public final class DeviceRequestHelp {
    /**
     * Gson with default settings, so toJsonTree leaves out null bean fields and only the fields
     * that are set reach the camera.
     */
    private static final Gson GSON = new Gson();
    /**
     * Every body is sent with this content type, and RequestBody.create encodes the string in the
     * charset it names, UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Marker for an absent channel or type. envelope writes those fields only when they are 0 or
     * more, so any negative value, not just -1, leaves them out.
     */
    private static final int NONE = -1;

    private DeviceRequestHelp() {
    }

    /**
     * Every body passes through here. data is always written, even when it is an empty {}, so the
     * camera always receives a "data" member.
     */
    private static RequestBody envelope(String user, String password, String method, int channel, int type, JsonObject data) {
        JsonObject root = new JsonObject();
        root.addProperty("version", "1.0");
        root.addProperty("method", method);
        // Null credentials are left out of the envelope rather than sent as JSON null.
        if (user != null) root.addProperty("user", user);
        if (password != null) root.addProperty("password", password);
        // Channel 0 is a real channel and is written; only negative numbers mean absent. Example:
        // channel 0 gives "channel":0, and channel -1 gives no channel field at all.
        if (channel >= 0) root.addProperty("channel", channel);
        if (type >= 0) root.addProperty("type", type);
        root.add("data", data);
        // The body is the compact JSON text of root, built once after all members are in place.
        return RequestBody.create(JSON, root.toString());
    }

    /**
     * Takes the credentials from the device on every call, so device must not be null: its getters
     * run before anything is built.
     */
    private static RequestBody build(QvDevice device, String method, int channel, int type, JsonObject data) {
        return envelope(device.getUsername(), device.getPassword(), method, channel, type, data);
    }

    /** Key/value pairs; null values are left out. */
    private static JsonObject keyValues(Object... pairs) {
        // Reads pairs two at a time as (String key, value). A trailing odd key is ignored, a
        // non-String key throws ClassCastException, and a later duplicate key replaces the earlier
        // one. Example: ("a",1,"b",null,"c") gives {"a":1}.
        JsonObject object = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            // Values go through Gson, so a String becomes a JSON string, a number stays a number,
            // a bean becomes an object and a JsonElement stays as it is.
            if (pairs[i + 1] != null) object.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        }
        return object;
    }

    /** The bean's fields plus the pairs. */
    private static JsonObject bean(Object bean, Object... pairs) {
        // The pairs are added first and the bean's fields after them, so a bean field with the
        // same name overwrites a pair. Example: bean(request, "id", 3) sends the request's own id
        // when it is non-null, and 3 otherwise.
        JsonObject object = keyValues(pairs);
        JsonElement element = bean == null ? null : GSON.toJsonTree(bean);
        // A bean that serializes to something other than an object (null, a string, an array) adds
        // nothing, so only the pairs remain.
        if (element != null && element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) object.add(entry.getKey(), entry.getValue());
        }
        return object;
    }

    /**
     * Gson tree of any value. Unlike keyValues and with, it does not skip null: a null value
     * becomes JSON null.
     */
    private static JsonElement json(Object value) {
        return GSON.toJsonTree(value);
    }

    /** The channel id a setting entity carries ("id"), else fallback. */
    private static int idOf(JsonElement element, int fallback) {
        // An explicit channel (0 or more) always wins. The entity's id is read only when the
        // caller passes a negative fallback. Example: fallback 2 returns 2 even for {"id":5},
        // while fallback -1 returns 5.
        if (fallback < 0 && element != null && element.isJsonObject() && element.getAsJsonObject().has("id")) {
            try {
                return element.getAsJsonObject().get("id").getAsInt();
            } catch (RuntimeException notANumber) {
                return fallback;
            }
        }
        return fallback;
    }

    /** {"channel":{"id":id, section:value}}, the per-channel shape of the camera's answers. */
    private static JsonObject chan(int id, String section, JsonElement value) {
        JsonObject channelObject = new JsonObject();
        // A negative id leaves "id" out, so the section is sent with no channel id at all.
        if (id >= 0) channelObject.addProperty("id", id);
        channelObject.add(section, value);
        JsonObject object = new JsonObject();
        object.add("channel", channelObject);
        return object;
    }

    /** {"channel":[{"id":id, section:value}]} for commands whose answers list channels. */
    private static JsonObject chanList(int id, String section, JsonElement value) {
        JsonArray list = new JsonArray();
        // Reuses chan's inner object, so the single list entry has exactly the same {"id",
        // section} shape.
        list.add(chan(id, section, value).get("channel"));
        JsonObject object = new JsonObject();
        object.add("channel", list);
        return object;
    }

    /** {outer:{inner:value}}. */
    private static JsonObject nest(String outer, String inner, Object value) {
        JsonObject object = new JsonObject();
        // A null value leaves the inner key out and gives {outer:{}}. This happens, for example,
        // in setHumanDetection when the config's getEnable() is null.
        object.add(outer, keyValues(inner, value));
        return object;
    }

    /** A per-channel setting from an entity; the channel comes from the argument or the entity's id. */
    private static RequestBody setChan(QvDevice device, String method, int channel, String section, Object entity, boolean list) {
        // A null entity becomes JSON null. idOf then returns the channel argument unchanged, and
        // the section is sent as null.
        JsonElement element = json(entity);
        // Example: channel -1 and an entity that serializes to {"id":2,..} give envelope channel 2
        // and {"channel":{"id":2,section:{"id":2,..}}}, so the id appears both beside and inside
        // the section.
        int channelId = idOf(element, channel);
        return build(device, method, channelId, NONE, list ? chanList(channelId, section, element) : chan(channelId, section, element));
    }

    private static JsonObject with(JsonObject object, String key, Object value) {
        // Null values are skipped, so optional parts such as copyTo vanish instead of being sent
        // as null. It returns the same object, which allows chained calls such as with(with(..)).
        if (value != null) object.add(key, json(value));
        return object;
    }

    /**
     * Flat key/value data with neither a channel nor a type in the envelope.
     */
    private static RequestBody req(QvDevice device, String method, Object... pairs) {
        return build(device, method, NONE, NONE, keyValues(pairs));
    }

    /**
     * Like req, but with the channel in the envelope, which is still left out when negative.
     */
    private static RequestBody reqCh(QvDevice device, String method, int channel, Object... pairs) {
        return build(device, method, channel, NONE, keyValues(pairs));
    }

    /**
     * Merges a bean's fields with extra pairs into data; bean decides which side wins on a shared
     * key.
     */
    private static RequestBody reqBean(QvDevice device, String method, int channel, Object bean, Object... pairs) {
        return build(device, method, channel, NONE, bean(bean, pairs));
    }

    /** Event-handler command per event type: 1 motion, 2 line crossing, 3 area intrusion, 4 region entrance, else region exiting. */
    private static String eventHandler(int type) {
        // Any type outside 1 to 4, including 0 and negative values, falls to region exiting.
        // Example: type 3 makes setAlarmEventHandler send "set.smart.areaintrusion.eventhandler".
        switch (type) {
            case 1: return "alarm.motiondetection.eventhandler";
            case 2: return "smart.linecrossing.eventhandler";
            case 3: return "smart.areaintrusion.eventhandler";
            case 4: return "smart.regionentrance.eventhandler";
            default: return "smart.regionexiting.eventhandler";
        }
    }

    /**
     * The caller supplies the full command name, and data is {}. The overload that follows adds
     * only the envelope channel.
     */
    public static RequestBody initSimpleEnvelope(QvDevice device, String method) {
        return req(device, method);
    }

    public static RequestBody initSimpleEnvelope(QvDevice device, String method, int channel) {
        return reqCh(device, method, channel);
    }

    // ---- session, lock, secrets

    public static RequestBody LoginDevice(QvDevice device, String password) {
        // The password argument goes into data, while the envelope still carries the device's
        // stored user and password from build.
        return req(device, "login.session", "password", password);
    }

    public static RequestBody LogoutDevice(QvDevice device) {
        return req(device, "logout.session");
    }

    /**
     * The unlock password travels in data as "password", beside the envelope's own device
     * password.
     */
    public static RequestBody CheckUnlockPassword(QvDevice device, String unlockPassword) {
        return req(device, "check.lock.password", "password", unlockPassword);
    }

    public static RequestBody SetUnlockPassword(QvDevice device, String oldPassword, String newPassword) {
        return req(device, "set.lock.password", "oldPassword", oldPassword, "password", newPassword);
    }

    public static RequestBody deviceUnlock(QvDevice device, int lockMode, int lockType, String devicePassword, String lockPassword) {
        // lockMode is sent under the key "mode". Both passwords sit in data, and a null one is
        // left out.
        return req(device, "ctrl.lock.unlock", "mode", lockMode, "lockType", lockType, "devicePassword", devicePassword, "lockPassword", lockPassword);
    }

    public static RequestBody openLock(QvDevice device, int lockIndex, String code) {
        // The lock index travels as the envelope channel, so a negative index leaves it out.
        return reqCh(device, "ctrl.lock.open", lockIndex, "code", code);
    }

    public static RequestBody resetOpenDoorPassword(QvDevice device, String oldPassword, String newPassword) {
        return req(device, "set.lock.doorpassword", "oldPassword", oldPassword, "password", newPassword);
    }

    public static RequestBody getSecret(QvDevice device) {
        return req(device, "get.system.secret");
    }

    public static RequestBody modifyDevOuterAuthCode(QvDevice device, String oldAuthCode, String streamKey, String newAuthCode) {
        // The overloads that follow send the same command with extra keys added in order: "flag",
        // then "extra" (dropped when null), then "authType".
        return req(device, "set.system.authcode", "oldAuthCode", oldAuthCode, "streamKey", streamKey, "newAuthCode", newAuthCode);
    }

    public static RequestBody modifyDevOuterAuthCode(QvDevice device, String oldAuthCode, String streamKey, String newAuthCode, boolean flag) {
        return req(device, "set.system.authcode", "oldAuthCode", oldAuthCode, "streamKey", streamKey, "newAuthCode", newAuthCode, "flag", flag);
    }

    public static RequestBody modifyDevOuterAuthCode(QvDevice device, String oldAuthCode, String streamKey, String newAuthCode, boolean flag, String extra) {
        return req(device, "set.system.authcode", "oldAuthCode", oldAuthCode, "streamKey", streamKey, "newAuthCode", newAuthCode, "flag", flag, "extra", extra);
    }

    public static RequestBody modifyDevOuterAuthCode(QvDevice device, String oldAuthCode, String streamKey, String newAuthCode, boolean flag, int type) {
        // The int parameter is sent as "authType" in data, not as the envelope's type field.
        return req(device, "set.system.authcode", "oldAuthCode", oldAuthCode, "streamKey", streamKey, "newAuthCode", newAuthCode, "flag", flag, "authType", type);
    }

    public static RequestBody modifyDevOuterAuthCode(QvDevice device, String oldAuthCode, String streamKey, String newAuthCode, boolean flag, String extra, int type) {
        return req(device, "set.system.authcode", "oldAuthCode", oldAuthCode, "streamKey", streamKey, "newAuthCode", newAuthCode, "flag", flag, "extra", extra, "authType", type);
    }

    // ---- system

    public static RequestBody getSystemAbilityInfo(QvDevice device) {
        return req(device, "get.system.ability");
    }

    public static RequestBody getSystemAudioAbility(QvDevice device) {
        return req(device, "get.system.newability");
    }

    public static RequestBody getSystemAudioAbility(QvDevice device, int channel) {
        return reqCh(device, "get.system.newability", channel);
    }

    public static RequestBody getDeviceSecureAbilityInfo(QvDevice device, int channel) {
        return reqCh(device, "get.system.secureability", channel);
    }

    public static RequestBody getDeviceAllInfo(QvDevice device) {
        return req(device, "get.system.allinfo");
    }

    public static RequestBody getDeviceInfo(QvDevice device) {
        return req(device, "get.system.deviceinfo");
    }

    public static RequestBody getDeviceSystemInfo(QvDevice device) {
        return req(device, "get.system.info");
    }

    public static RequestBody getDeviceSystemInfo(QvDevice device, int channel) {
        return reqCh(device, "get.system.info", channel);
    }

    public static RequestBody getDeviceQrCode(QvDevice device) {
        return req(device, "get.system.qrcode");
    }

    public static RequestBody getAttachmentInfo(QvDevice device) {
        return req(device, "get.system.attachment");
    }

    public static RequestBody getIpAddDeviceOnLineState(QvDevice device) {
        return req(device, "get.system.online");
    }

    public static RequestBody getIpDeviceHeader(QvDevice device) {
        return req(device, "get.system.header");
    }

    public static RequestBody getDeviceGeneralSettingInfo(QvDevice device) {
        return req(device, "get.system.general");
    }

    public static RequestBody getDeviceGeneralSettingInfo(QvDevice device, int channel) {
        return reqCh(device, "get.system.general", channel);
    }

    public static RequestBody setDeviceGeneralSettingInfo(QvDevice device, QvDeviceGeneralSettingInfo info) {
        // data is {"system":{"general":{..}}}, and a null info leaves {"system":{}}.
        return build(device, "set.system.general", NONE, NONE, nest("system", "general", info));
    }

    public static RequestBody setDeviceGeneralSettingInfo(QvDevice device, int channel, QvDeviceGeneralSettingInfo info) {
        return build(device, "set.system.general", channel, NONE, nest("system", "general", info));
    }

    public static RequestBody getAutoRebootConfig(QvDevice device) {
        return req(device, "get.system.autoreboot");
    }

    /**
     * autoStatus is sent as the number "enabled", and a null time is left out.
     */
    public static RequestBody setAutoRebootConfig(QvDevice device, int autoStatus, String time) {
        return req(device, "set.system.autoreboot", "enabled", autoStatus, "time", time);
    }

    public static RequestBody getTimeZone(QvDevice device) {
        return req(device, "get.system.timezone");
    }

    /** The device's time zone; devId names the device the setting is for. */
    public static RequestBody setTimeZone(QvDevice device, String devId, String timeZone) {
        // Delegates with a null dateTime, which keyValues drops, so only the zone is sent.
        return setTimeZone(device, devId, timeZone, null);
    }

    /** With the camera's clock ("yyyy-MM-ddTHH:mm:ss") too, when dateTime is given. */
    public static RequestBody setTimeZone(QvDevice device, String devId, String timeZone, String dateTime) {
        // Example: devId "D", zone "Z" and no dateTime give {"devId":"D","time":{"timeZone":"Z"}}.
        // When dateTime is present, its key is "datetime" in lower case.
        return build(device, "set.system.timezone", NONE, NONE,
                with(keyValues("devId", devId), "time", keyValues("timeZone", timeZone, "datetime", dateTime)));
    }

    public static RequestBody setTimeZone(QvDevice device, SetTimeZoneContent.Dstset dstset) {
        // The Dstset is wrapped in SetTimeZoneContent and serialized under "time"; no devId is
        // sent on this path.
        return build(device, "set.system.timezone", NONE, NONE, with(new JsonObject(), "time", new SetTimeZoneContent(dstset)));
    }

    public static RequestBody setSummerTime(QvDevice device, int state) {
        return req(device, "set.system.summertime", "enabled", state);
    }

    public static RequestBody setSystemConfigDefault(QvDevice device, int channel, SetSystemConfigDefaultContent.System.Config config) {
        // The config is wrapped in SetSystemConfigDefaultContent, whose fields become the top
        // level of data.
        return reqBean(device, "ctrl.system.default", channel, new SetSystemConfigDefaultContent(config));
    }

    public static RequestBody setSystemConfigFactory(QvDevice device, int channel) {
        return reqCh(device, "ctrl.system.factory", channel);
    }

    public static RequestBody setDeviceUnBindState(DeviceUnBindRequest request) {
        // The credentials come from the request instead of a QvDevice, and data holds the
        // request's own non-null fields.
        return envelope(request.getUser(), request.getPassword(), "ctrl.system.unbind", NONE, NONE, bean(request));
    }

    public static RequestBody setDebugSyncTime(QvDevice device, String direction, String time) {
        return req(device, "sync.debug.time", "direction", direction, "time", time);
    }

    public static RequestBody getChannelManagement(QvDevice device, int channel) {
        return reqCh(device, "get.channel.management", channel);
    }

    public static RequestBody setChannelManagement(QvDevice device, int channel, int onoff) {
        // onoff is sent as "enabled", with the channel in the envelope.
        return reqCh(device, "set.channel.management", channel, "enabled", onoff);
    }

    // ---- upgrade

    public static RequestBody getDeviceLatestVersion(QvDevice device) {
        return req(device, "get.upgrade.version");
    }

    public static RequestBody getDeviceLatestVersion(QvDevice device, int channel) {
        return reqCh(device, "get.upgrade.version", channel);
    }

    public static RequestBody getDeviceUpgradeProcess(QvDevice device) {
        return req(device, "get.upgrade.process");
    }

    public static RequestBody getDeviceUpgradeProcess(QvDevice device, int channel) {
        return reqCh(device, "get.upgrade.process", channel);
    }

    public static RequestBody getDeviceUpgradeStatus(QvDevice device) {
        return req(device, "get.upgrade.status");
    }

    public static RequestBody getDeviceUpgradeStatus(QvDevice device, int channel) {
        return reqCh(device, "get.upgrade.status", channel);
    }

    public static RequestBody setDeviceUpgrade(QvDevice device) {
        // The start command carries no channel and no data keys, so data is {}.
        return req(device, "ctrl.upgrade.start");
    }

    // ---- users

    public static RequestBody getDeviceUserInfo(QvDevice device, int channel) {
        return reqCh(device, "get.user.info", channel);
    }

    public static RequestBody setDeviceUserInfo(QvDevice device, int channel, SetUserInfoContent content) {
        // The content's fields form data directly, with the channel in the envelope. The add,
        // delete and auth user commands that follow use the same pattern.
        return reqBean(device, "set.user.info", channel, content);
    }

    public static RequestBody setDeviceAddUserInfo(QvDevice device, int channel, SetAddUserInfoContent content) {
        return reqBean(device, "add.user.info", channel, content);
    }

    public static RequestBody setDeviceUserDeleteInfo(QvDevice device, int channel, SetUserDeleteInfoContent content) {
        return reqBean(device, "delete.user.info", channel, content);
    }

    public static RequestBody getDeviceUserGroupInfo(QvDevice device, int channel) {
        return reqCh(device, "get.user.group", channel);
    }

    public static RequestBody getDeviceUserAuthInfo(QvDevice device, int channel) {
        return reqCh(device, "get.user.auth", channel);
    }

    public static RequestBody setDeviceUserAuthInfo(QvDevice device, int channel, SetUserAuthInfoContent content) {
        return reqBean(device, "set.user.auth", channel, content);
    }

    // ---- network

    public static RequestBody GetNetworkConfig(QvDevice device) {
        return req(device, "get.network.config");
    }

    public static RequestBody GetNetworkConfigEx(QvDevice device, String wanType) {
        // Same command as GetNetworkConfig, with wanType added. A null wanType sends exactly
        // GetNetworkConfig's body.
        return req(device, "get.network.config", "wanType", wanType);
    }

    public static RequestBody GetNetworkConfigEx(QvDevice device, String wanType, int channel) {
        return reqCh(device, "get.network.config", channel, "wanType", wanType);
    }

    /** The address the app reaches the device at. */
    public static RequestBody setNetworkConfig(QvDevice device) {
        // Reads ip and httpPort from the same QvDevice that supplies the credentials, and either
        // key is left out when its value is null.
        return req(device, "set.network.config", "ip", device.getIp(), "httpPort", device.getHttpPort());
    }

    public static RequestBody setNetworkConfiguration(QvDevice device, int netMode) {
        return req(device, "set.network.config", "netMode", netMode);
    }

    public static RequestBody setNetworkConfiguration(QvDevice device, int netMode, int netType) {
        return req(device, "set.network.config", "netMode", netMode, "netType", netType);
    }

    public static RequestBody setVsuNetworkAllConfigInfo(QvDevice device, int channel, QvNetworkConfigurationInfo info) {
        // The info's fields form data; this shares set.network.config with the two simpler
        // overloads before it.
        return reqBean(device, "set.network.config", channel, info);
    }

    public static RequestBody setConnectMode(QvDevice device, int mode) {
        return req(device, "set.network.connectmode", "mode", mode);
    }

    public static RequestBody getWifiList(QvDevice device) {
        return req(device, "get.network.wifilist");
    }

    public static RequestBody setWifiInfo(QvDevice device, String ssid, String password) {
        // This "password" sits in data, separate from the envelope's device password taken from
        // the QvDevice.
        return req(device, "set.network.wifi", "ssid", ssid, "password", password);
    }

    public static RequestBody setF1State(QvDevice device, String f1Ip) {
        return req(device, "set.network.f1", "ip", f1Ip);
    }

    public static RequestBody getDeviceDDNSInfo(QvDevice device, int channel) {
        return reqCh(device, "get.network.ddns", channel);
    }

    public static RequestBody setDeviceDDNSInfo(QvDevice device, int channel, SetDDNSInfoContent content) {
        return reqBean(device, "set.network.ddns", channel, content);
    }

    public static RequestBody getDeviceNetWorkCLoud(QvDevice device) {
        return req(device, "get.network.cloud");
    }

    public static RequestBody getDeviceNetWorkCLoud(QvDevice device, int channel) {
        return reqCh(device, "get.network.cloud", channel);
    }

    public static RequestBody setDeviceNetWorkCLoud(QvDevice device, int channel, SetNetworkCloudContent content) {
        // data is {"network":{"cloud":{..}}}, built with nest.
        return build(device, "set.network.cloud", channel, NONE, nest("network", "cloud", content));
    }

    public static RequestBody getDeviceNetworkAccessControlInfo(QvDevice device, int channel) {
        return reqCh(device, "get.network.accesscontrol", channel);
    }

    public static RequestBody setDeviceNetworkAccessControlInfo(QvDevice device, int channel, SetNetWorkAccessControlInfoContent content) {
        return reqBean(device, "set.network.accesscontrol", channel, content);
    }

    public static RequestBody getDeviceNetworkEmailInfo(QvDevice device, int channel) {
        return reqCh(device, "get.network.email", channel);
    }

    public static RequestBody setDeviceNetworkEmailInfo(QvDevice device, int channel, DeviceNetworkEmailInfoResp.Network content) {
        // The Network content is serialized whole under "network", and a null content leaves data
        // as {}.
        return build(device, "set.network.email", channel, NONE, with(new JsonObject(), "network", content));
    }

    public static RequestBody getDeviceNetworkHttpsStateInfo(QvDevice device, int channel) {
        return reqCh(device, "get.network.https", channel);
    }

    public static RequestBody setDeviceNetworkHttpsStateInfo(QvDevice device, int channel, SetNetWorkHttpsInfoContent content) {
        return reqBean(device, "set.network.https", channel, content);
    }

    public static RequestBody getNetWorkNtpInfo(QvDevice device, int channel) {
        return reqCh(device, "get.network.ntp", channel);
    }

    public static RequestBody setNetWorkNtpInfo(QvDevice device, int channel, DeviceNetworkNtpResp.Ntp ntp) {
        // data is {"network":{"ntp":{..}}}, following the same nest pattern as the cloud setting.
        return build(device, "set.network.ntp", channel, NONE, nest("network", "ntp", ntp));
    }

    // ---- image, video, audio

    public static RequestBody GetTimeTitle(QvDevice device) {
        return req(device, "get.image.timetitle");
    }

    public static RequestBody getScreenFlipState(QvDevice device) {
        return req(device, "get.image.flip");
    }

    public static RequestBody setScreenFlipState(QvDevice device, int state, int channel) {
        // Only state 1 maps to "up_down"; every other value, 0 included, sends "normal". Example:
        // state 2 gives {"mirror":{"value":"normal"}}.
        return build(device, "set.image.flip", channel, NONE, nest("mirror", "value", state == 1 ? "up_down" : "normal"));
    }

    public static RequestBody getDeviceFishEyeState(QvDevice device) {
        return req(device, "get.image.fisheye");
    }

    /** {"channel":{"id","sensorId","status"}}, the shape get.image.fisheye answers in. */
    public static RequestBody setDeviceFishEyeState(QvDevice device, int channel, String sensorId, String status) {
        // The id in data is the channel argument even when it is negative, while the envelope then
        // drops its channel. A null sensorId or status is left out.
        return build(device, "set.image.fisheye", channel, NONE, with(new JsonObject(), "channel", keyValues("id", channel, "sensorId", sensorId, "status", status)));
    }

    /** The same setting, as the second fisheye settings screen sends it. */
    public static RequestBody setDeviceFishEyeStateV2(QvDevice device, int channel, String sensorId, String status) {
        return setDeviceFishEyeState(device, channel, sensorId, status);
    }

    public static RequestBody getDeviceFillLightModeState(QvDevice device, int channel) {
        return reqCh(device, "get.image.filllight", channel);
    }

    public static RequestBody setDeviceFillLightModeState(QvDevice device, DeviceFillLightModeRequest request) {
        // The request object becomes data.channel whole, with no envelope channel, so any id must
        // come from the request itself.
        return build(device, "set.image.filllight", NONE, NONE, with(new JsonObject(), "channel", request));
    }

    public static RequestBody setDeviceFillLightModeState(QvDevice device, int channel, DeviceFillLightModeRequest request) {
        // The channel argument is written as "id" first and then replaced by the request's own id
        // when that field is set.
        return build(device, "set.image.filllight", channel, NONE, with(new JsonObject(), "channel", bean(request, "id", channel)));
    }

    public static RequestBody getIsSupportFillLightModeInfo(QvDevice device, int channel) {
        return reqCh(device, "get.image.filllightability", channel);
    }

    public static RequestBody getNvrIsSupportFillLightModeInfo(QvDevice device, int channel) {
        // Same command as getIsSupportFillLightModeInfo, with "nvr":true added to data.
        return reqCh(device, "get.image.filllightability", channel, "nvr", true);
    }

    public static RequestBody getIsSupportSmartLight(QvDevice device, int channel) {
        return reqCh(device, "get.image.smartlightability", channel);
    }

    public static RequestBody getSmartLightInfo(QvDevice device, int channel) {
        return reqCh(device, "get.image.smartlight", channel);
    }

    /** One light of get.image.smartlight's list: {"list":[{"name","state":mode,"num":value}],"duration"}. */
    public static RequestBody setSmartLightInfo(QvDevice device, String lightName, int mode, int value, long duration) {
        JsonArray list = new JsonArray();
        list.add(keyValues("name", lightName, "state", mode, "num", value));
        // Example: ("L",1,50,30) gives {"duration":30,"list":[{"name":"L","state":1,"num":50}]}.
        // duration comes first because with adds list after keyValues has built the object.
        return build(device, "set.image.smartlight", NONE, NONE, with(keyValues("duration", duration), "list", list));
    }

    public static RequestBody setSmartLightMode(QvDevice device, int channel, int mode, int value) {
        // Unlike setSmartLightInfo, this sends flat mode and value keys, with the channel in the
        // envelope.
        return reqCh(device, "set.image.smartlight", channel, "mode", mode, "value", value);
    }

    public static RequestBody getVideoCodeConfig(QvDevice device, Boolean ability, String method, String stream) {
        // The caller names the command, and a null ability or stream is left out, so the camera
        // receives only the keys that are given.
        return req(device, method, "ability", ability, "stream", stream);
    }

    /** get.encode answers every channel in one list, so a set sends its channel as an entry of that list (by id). */
    public static RequestBody setVideoCodeConfig(QvDevice device, QvVideoConfigInfo.Channel channel) {
        JsonArray list = new JsonArray();
        // The channel entity is the list entry as it serializes. Since the envelope has no
        // channel, the entity's own id, if set, identifies the channel.
        list.add(json(channel));
        return build(device, "set.encode", NONE, NONE, with(new JsonObject(), "channel", list));
    }

    public static RequestBody setVideoCodeConfig(QvDevice device, int channelNum, QvVideoConfigInfo.Channel channel) {
        // getAsJsonObject throws when channel is null, so a non-null entity is required here.
        JsonObject element = json(channel).getAsJsonObject();
        // A channelNum of 0 or more overrides the entity's id; a negative one keeps the id as
        // serialized.
        if (channelNum >= 0) element.addProperty("id", channelNum);
        JsonArray list = new JsonArray();
        list.add(element);
        return build(device, "set.encode", NONE, NONE, with(new JsonObject(), "channel", list));
    }

    public static RequestBody getFps(QvDevice device, int channel, int stream) {
        return reqCh(device, "get.encode.fps", channel, "stream", stream);
    }

    /**
     * For the channel (all channels when negative), in get.encode.fps's shape: {"channels":[{"fps":[..]}]}, one
     * entry per channel id in order, each fps array indexed by stream (streams not given are 0).
     */
    public static RequestBody setFps(QvDevice device, List<SetFpsContent.Channel> channels, int channel) {
        // The TreeMaps sort channel ids and streams in ascending order, which fixes the order of
        // the output list and of each fps array.
        java.util.TreeMap<Integer, java.util.TreeMap<Integer, Integer>> byId = new java.util.TreeMap<>();
        for (SetFpsContent.Channel fpsChannel : channels) {
            JsonObject object = json(fpsChannel).getAsJsonObject();
            // Each entity must serialize with numeric id, stream and fps. A missing one makes get
            // return null, and the call throws. A repeated (id, stream) keeps the last fps.
            byId.computeIfAbsent(object.get("id").getAsInt(), id -> new java.util.TreeMap<>())
                    .put(object.get("stream").getAsInt(), object.get("fps").getAsInt());
        }
        JsonArray list = new JsonArray();
        for (java.util.TreeMap<Integer, Integer> streams : byId.values()) {
            // The array length is the highest stream plus one, and gaps are 0. Example: (id 1,
            // stream 0, 25), (id 1, stream 2, 15) and (id 0, stream 1, 10) give
            // [{"fps":[0,10]},{"fps":[25,0,15]}].
            int[] fps = new int[streams.isEmpty() ? 0 : streams.lastKey() + 1];
            // Stream numbers must be 0 or more; a negative one indexes outside the array and
            // throws.
            for (Map.Entry<Integer, Integer> stream : streams.entrySet()) fps[stream.getKey()] = stream.getValue();
            // Ids are not written, only the order is. Ids 0 and 3 alone, for example, give two
            // consecutive entries.
            list.add(keyValues("fps", fps));
        }
        return build(device, "set.encode.fps", channel, NONE, with(new JsonObject(), "channels", list));
    }

    public static RequestBody getVideoFpsConfig(QvDevice device, QvChannelFpsInfo.Content content) {
        // The content's fields are the query's data; this overload sends no envelope channel.
        return reqBean(device, "get.encode.fpsinfo", NONE, content);
    }

    public static RequestBody getVideoFpsConfig(QvDevice device, int channel, QvChannelFpsInfo.Content content) {
        return reqBean(device, "get.encode.fpsinfo", channel, content);
    }

    public static RequestBody getConfigFpsRangeConfig(QvDevice device, String resolution) {
        return req(device, "get.encode.fpsrange", "resolution", resolution);
    }

    public static RequestBody getDeviceVideoProgram(QvDevice device) {
        return req(device, "get.video.program");
    }

    public static RequestBody setDeviceVideoProgram(QvDevice device, VideoProgramContent content) {
        return reqBean(device, "set.video.program", NONE, content);
    }

    public static RequestBody getVideoSwitch(QvDevice device) {
        return req(device, "get.video.switch");
    }

    public static RequestBody setVideoSwitch(QvDevice device, int state) {
        // Only state 1 means "video_on"; any other value sends "video_off".
        return build(device, "set.video.switch", NONE, NONE, nest("vionoff", "value", state == 1 ? "video_on" : "video_off"));
    }

    public static RequestBody getAudioCodecInfo(QvDevice device, int channel) {
        return reqCh(device, "get.audio.codec", channel);
    }

    public static RequestBody setAudioCodecInfo(QvDevice device, SetAudioCodecInfoContent content) {
        return reqBean(device, "set.audio.codec", NONE, content);
    }

    public static RequestBody setAudioCodecInfo(QvDevice device, int channel, SetAudioCodecInfoContent content) {
        return reqBean(device, "set.audio.codec", channel, content);
    }

    // ---- alarms

    public static RequestBody getDeviceAlarmAbilityByCgi(QvDevice device, int channel) {
        return reqCh(device, "get.alarm.ability", channel);
    }

    public static RequestBody getAlarmChannelInfo(QvDevice device) {
        return req(device, "get.alarm.channel");
    }

    public static RequestBody getAlarmChannelInfo(QvDevice device, int channel) {
        return reqCh(device, "get.alarm.channel", channel);
    }

    /** The name of one channel of get.alarm.channel's list: {"channel":[{"id":alarmId,"name":alarmWindow}]}. */
    public static RequestBody setAlarmChannelInfo(QvDevice device, String alarmWindow, String alarmId) {
        // Starts as the raw text, so the catch block can fall back to it.
        Object id = alarmId;
        try {
            // Spaces are trimmed only for parsing. " 7 " is sent as the number 7, while "A7" stays
            // the untrimmed string "A7". A null alarmId throws on trim, is caught, and keyValues
            // then drops "id".
            id = Integer.parseInt(alarmId.trim());
        } catch (NumberFormatException | NullPointerException notANumber) {
            // an id that is no number is sent as the text given
        }
        JsonArray list = new JsonArray();
        list.add(keyValues("id", id, "name", alarmWindow));
        return build(device, "set.alarm.channel", NONE, NONE, with(new JsonObject(), "channel", list));
    }

    /** Alarm-input style query: method names the command, e.g. "get.alarm.alarmin". */
    public static RequestBody getAlarmVideoInputV(String method, QvDevice device, int channel) {
        return reqCh(device, method, channel);
    }

    public static RequestBody getShareNvrAlarmInputInfo(String method, QvDevice device, int channel, int num, boolean isLocal) {
        // num and local go in data beside the command the caller names, and the channel goes in
        // the envelope.
        return reqCh(device, method, channel, "num", num, "local", isLocal);
    }

    public static RequestBody setAlarmInputConfig(QvDevice device, QvAlarmInputInfo info) {
        // No envelope channel is sent, so only the info's own fields, its id if it has one,
        // identify the input.
        return setAlarmInputConfig(device, NONE, info);
    }

    /** {"channel":[{"id":input,"alarmin":{..}}]} for the channel that get.alarm.alarmin reads. */
    public static RequestBody setAlarmInputConfig(QvDevice device, int channel, QvAlarmInputInfo info) {
        JsonArray list = new JsonArray();
        // The info is the single list entry as it serializes; the channel argument sets only the
        // envelope.
        list.add(json(info));
        return build(device, "set.alarm.alarmin", channel, NONE, with(new JsonObject(), "channel", list));
    }

    /** Several alarm inputs at once, each an entry ({id, alarmin}) of its own. */
    public static RequestBody setCopyToAlarmInput(QvDevice device, int channel, List<?> inputs) {
        // inputs are serialized as given. A null list drops "channel" and leaves data as {}.
        return build(device, "set.alarm.alarmin", channel, NONE, with(new JsonObject(), "channel", inputs));
    }

    /** Per-channel alarm query; method names the command, e.g. "get.alarm.videolost" or an event handler. */
    public static RequestBody getAlarmVideoLostV(String method, QvDevice device, int channel) {
        return reqCh(device, method, channel);
    }

    public static RequestBody setAlarmVideoLostV(QvDevice device, QvAlarmVideoLostVInfo info) {
        // The channel comes from the info's id. Without a numeric id, neither the envelope nor the
        // section carries one.
        return setChan(device, "set.alarm.videolost", NONE, "videolost", info, false);
    }

    public static RequestBody setCopyToAlarmVideoLost(QvDevice device, int channel, List<?> copyTo, int instance, QvAlarmVideoLostInfo info) {
        // The channel argument is written as "id" and then replaced by the info's own non-null id,
        // if it has one.
        JsonObject channelObject = bean(info, "id", channel);
        // copyTo is dropped when null, while instance is always written, because it is a primitive
        // int.
        return build(device, "set.alarm.videolost", channel, NONE,
                with(with(with(new JsonObject(), "channel", channelObject), "copyTo", copyTo), "instance", instance));
    }

    public static RequestBody setAlarmEventHandler(QvDevice device, int channel, int type, AlarmEventhandlerContent content) {
        // The content's fields form data, and eventHandler picks the command from type.
        return reqBean(device, "set." + eventHandler(type), channel, content);
    }

    public static RequestBody setCopyToEventHandler(QvDevice device, int channel, int type, List<?> copyTo, AlarmEventhandlerContent content) {
        // copyTo is added as a pair, so a content field named copyTo would replace it. A null
        // copyTo list is left out.
        return reqBean(device, "set." + eventHandler(type), channel, content, "copyTo", copyTo);
    }

    public static RequestBody getAlarmMotionDetectionV(QvDevice device, int channel) {
        return reqCh(device, "get.alarm.motiondetection", channel);
    }

    public static RequestBody setAlarmMotionDetectionV(QvDevice device, QvAlarmMotionDetectionVInfo info) {
        // Goes through setChan, so the channel comes from the info's id here, and in the next
        // overload from the argument whenever that is 0 or more.
        return setChan(device, "set.alarm.motiondetection", NONE, "motiondetection", info, false);
    }

    public static RequestBody setAlarmMotionDetectionV(QvDevice device, int channel, QvAlarmMotionDetectionVInfo info) {
        return setChan(device, "set.alarm.motiondetection", channel, "motiondetection", info, false);
    }

    /** Same setting; the camera also switches off detections that cannot run together with it. */
    public static RequestBody setAlarmMotionDetectionContentSupportMutex(QvDevice device, QvAlarmMotionDetectionVInfo info) {
        JsonElement element = json(info);
        // The channel comes only from the info's id, and data gets "mutex":true beside "channel".
        int channelId = idOf(element, NONE);
        return build(device, "set.alarm.motiondetection", channelId, NONE, with(chan(channelId, "motiondetection", element), "mutex", true));
    }

    public static RequestBody setCopyToAlarmMotionDetection(QvDevice device, List<?> copyTo, int channel, QvAlarmMotionDetectionVInfo info) {
        // The channel argument is used directly for the envelope and the section id, without
        // reading the info's id. A null copyTo is dropped.
        return build(device, "set.alarm.motiondetection", channel, NONE, with(chan(channel, "motiondetection", json(info)), "copyTo", copyTo));
    }

    public static RequestBody getMotionDetection(QvDevice device) {
        return req(device, "get.alarm.motiondetection.enable");
    }

    public static RequestBody setMotionDetection(QvDevice device, int channel, boolean enabled) {
        // The section key here is camel-case "motionDetection", not the "motiondetection" of
        // set.alarm.motiondetection, so keep it as written. The enabled value is whatever
        // HttpBaseManager.toCgiBoolean returns.
        return build(device, "set.alarm.motiondetection.enable", channel, NONE,
                chan(channel, "motionDetection", keyValues("enabled", HttpBaseManager.toCgiBoolean(enabled))));
    }

    /** Enable and sensitivity of motion detection, from the alarm configuration. */
    public static RequestBody setMotionDetectionSensitivity(QvDevice device, QvAlarmConfig config) {
        // Neither the envelope nor the section carries a channel. A null getEnable() skips
        // toCgiBoolean and drops "enabled", and a null sensitivity is dropped the same way.
        return build(device, "set.alarm.motiondetection.enable", NONE, NONE, chan(NONE, "motionDetection",
                keyValues("enabled", config.getEnable() == null ? null : HttpBaseManager.toCgiBoolean(config.getEnable()),
                        "sensitivity", config.getSensitivity())));
    }

    public static RequestBody setMotionDetectionSensitivity(QvDevice device, int channel, boolean enabled, int sensitivity) {
        // Both values are always present here, and the channel appears in both the envelope and
        // the section.
        return build(device, "set.alarm.motiondetection.enable", channel, NONE, chan(channel, "motionDetection",
                keyValues("enabled", HttpBaseManager.toCgiBoolean(enabled), "sensitivity", sensitivity)));
    }

    public static RequestBody getMoveDetectionInfo(QvDevice device) {
        return req(device, "get.alarm.movedetection");
    }

    public static RequestBody setMoveDetectionInfo(QvDevice device, boolean enabled) {
        // enabled is sent as a plain JSON boolean, not passed through toCgiBoolean as in the
        // motion detection setters.
        return req(device, "set.alarm.movedetection", "enabled", enabled);
    }

    public static RequestBody getHumanDetection(QvDevice device) {
        return req(device, "get.alarm.humandetection");
    }

    public static RequestBody setHumanDetection(QvDevice device, QvAlarmConfig config) {
        // config.getEnable() goes in unconverted, and a null value gives {"humandetection":{}}.
        return build(device, "set.alarm.humandetection", NONE, NONE, nest("humandetection", "enabled", config.getEnable()));
    }

    public static RequestBody setHumanDetection(QvDevice device, boolean enabled) {
        return build(device, "set.alarm.humandetection", NONE, NONE, nest("humandetection", "enabled", enabled));
    }

    public static RequestBody getCryingDetection(QvDevice device) {
        return req(device, "get.alarm.crydetection");
    }

    public static RequestBody setCryingDetection(QvDevice device, SetCryingDetectionContent content) {
        return reqBean(device, "set.alarm.crydetection", NONE, content);
    }

    public static RequestBody getAlarmProgram(QvDevice device) {
        return req(device, "get.alarm.schedule");
    }

    public static RequestBody setAlarmProgram(QvDevice device, AlarmProgramScheduleContent content) {
        return reqBean(device, "set.alarm.schedule", NONE, content);
    }

    public static RequestBody getVSUAlarmProgram(QvDevice device, int channel, int alarmType) {
        // alarmType becomes the envelope's type field and is left out when negative; data is {}.
        return build(device, "get.alarm.schedule", channel, alarmType, keyValues());
    }

    public static RequestBody setVSUAlarmProgram(QvDevice device, List<?> programs, int alarmType) {
        // Without a channel, the schedule envelope carries only the type.
        return setVSUAlarmProgram(device, NONE, programs, alarmType);
    }

    public static RequestBody setVSUAlarmProgram(QvDevice device, int channel, List<?> programs, int alarmType) {
        // data becomes {"channel":{"motiondetection":{"schedule":{day:{..}}}}}. programs must not
        // be null, because week iterates over it.
        JsonObject motionDetection = new JsonObject();
        motionDetection.add("schedule", week(programs));
        return build(device, "set.alarm.schedule", channel, alarmType, nest("channel", "motiondetection", motionDetection));
    }

    public static RequestBody setVSUAlarmProgramTruen(QvDevice device, int channel, QvDeviceTruenScheduleInfo schedule, int alarmType) {
        // A null truenSchedule is dropped, and the weekly schedule is added only when its list is
        // non-null, so either part can be sent alone.
        JsonObject motionDetection = keyValues("truenschedule", schedule.truenSchedule);
        if (schedule.qvDeviceVSUAlarmProgramInfoList != null) motionDetection.add("schedule", week(schedule.qvDeviceVSUAlarmProgramInfoList));
        return build(device, "set.alarm.schedule", channel, alarmType, nest("channel", "motiondetection", motionDetection));
    }

    /**
     * Indexed by QvDeviceVSUAlarmProgramInfo.getDay(), from 0 (Sunday) through 6 (Saturday).
     */
    private static final String[] WEEK = {"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"};

    /**
     * Weekly slots in the shape get.alarm.schedule answers in: {"monday":{"time1":{"enabled":"true","start":..,"end":..},..},..};
     * day 0 is Sunday, a day's slots are time1..time6 in list order. Null entries (days left out) are skipped.
     */
    private static JsonObject week(List<?> programs) {
        JsonObject week = new JsonObject();
        // Null entries and entries of any other type fail the instanceof test and are skipped.
        for (Object program : programs) {
            if (!(program instanceof QvDeviceVSUAlarmProgramInfo)) continue;
            QvDeviceVSUAlarmProgramInfo info = (QvDeviceVSUAlarmProgramInfo) program;
            JsonObject day = new JsonObject();
            List<QvDeviceVSUAlarmProgramInfo.DateTime> slots = info.getDateTimeList();
            // A day holds at most six slots: the seventh and later are dropped, and a null slot
            // list leaves the day as {}.
            for (int i = 0; slots != null && i < slots.size() && i < 6; i++) {
                QvDeviceVSUAlarmProgramInfo.DateTime slot = slots.get(i);
                // Example: a day-1 program with two slots gives
                // "monday":{"time1":{..},"time2":{..}}, numbered from 1 in list order.
                day.add("time" + (i + 1), keyValues("enabled", HttpBaseManager.toCgiBoolean(slot.isEnabled()), "start", slot.getStart(), "end", slot.getEnd()));
            }
            // getDay() must be 0 to 6 or the array lookup throws. A second program for the same
            // day replaces the first.
            week.add(WEEK[info.getDay()], day);
        }
        return week;
    }

    /** Both parts (video loss and tampering) of a channel; alarmType tells which one the caller wants. */
    public static RequestBody getVideoLostConfig(QvDevice device, int alarmType, int channel) {
        // alarmType is a data key here, not the envelope's type field as in the schedule commands.
        return reqCh(device, "get.alarm.videolostshelter", channel, "alarmType", alarmType);
    }

    /** isVideoLost 1 sets the video-loss part, otherwise the tampering (shelter) part. */
    public static RequestBody setVideoLostConfig(QvDevice device, int isVideoLost, QvAlarmVideoLostInfo info) {
        return setVideoLostConfig(device, NONE, isVideoLost, info);
    }

    public static RequestBody setVideoLostConfig(QvDevice device, int channel, int isVideoLost, QvAlarmVideoLostInfo info) {
        // Any isVideoLost other than 1 selects the shelter part. A null part drops the key and
        // leaves {"channel":{}}.
        Object part = isVideoLost == 1 ? info.getVideolost() : info.getVideoshelter();
        return build(device, "set.alarm.videolostshelter", channel, NONE,
                with(new JsonObject(), "channel", keyValues(isVideoLost == 1 ? "videolost" : "videoshelter", part)));
    }

    public static RequestBody setAlarmSmdOrPpEnable(QvDevice device, int channel, boolean enabled, int type) {
        // type goes to the envelope's type field and is left out when negative; enabled is a JSON
        // boolean in data.
        return build(device, "set.smart.smdenable", channel, type, keyValues("enabled", enabled));
    }

    public static RequestBody getAlarmVoiceConfig(QvDevice device, int channel) {
        return reqCh(device, "get.alarm.voice", channel);
    }

    public static RequestBody setAlarmVoiceConfig(QvDevice device, QvAlarmVoiceInfo info) {
        // The info's getId() supplies the channel for both the envelope and the list entry.
        return setAlarmVoiceConfig(device, info.getId(), info);
    }

    /** {"channel":[{"id":channel,"whistlelist":{"alarmlink":..,"selectFile":..}}]}, the shape get.alarm.voice answers in. */
    public static RequestBody setAlarmVoiceConfig(QvDevice device, int channel, QvAlarmVoiceInfo info) {
        // Example: channel 0, alarmlink true and file "f" give
        // {"channel":[{"id":0,"whistlelist":{"alarmlink":true,"selectFile":"f"}}]}.
        JsonObject whistle = keyValues("alarmlink", info.isAlarmlink(), "selectFile", info.getFileName());
        return build(device, "set.alarm.voice", channel, NONE, chanList(channel, "whistlelist", whistle));
    }

    public static RequestBody getAlarmVoiceFile(QvDevice device, QvAlarmVoiceInfo info) {
        return reqBean(device, "get.alarm.voicefile", NONE, info);
    }

    public static RequestBody getAlarmVoiceFile(QvDevice device, int channel, QvAlarmVoiceInfo info) {
        return reqBean(device, "get.alarm.voicefile", channel, info);
    }

    public static RequestBody getIsSupportAlarmVoiceInfo(QvDevice device, int channel) {
        return reqCh(device, "get.alarm.voiceability", channel);
    }

    public static RequestBody getPlayAlarmAudio(QvDevice device, int channel) {
        return reqCh(device, "get.alarm.playaudio", channel);
    }

    public static RequestBody setPlayAlarmAudio(QvDevice device, int state) {
        return req(device, "set.alarm.playaudio", "state", state);
    }

    public static RequestBody getNewAlarmOutConfig(QvDevice device, int channel) {
        return reqCh(device, "get.alarm.alarmout", channel);
    }

    /** The channel's alarm output as get.alarm.alarmout answers it: {"channel":{"id","alarmout":{"name","status","delay":{"value"}}}}. */
    public static RequestBody setNewAlarmOutConfig(QvDevice device, int channel, int switchKey, int duration, String name) {
        // status is the switch value as text, so 1 becomes "1". Example: channel 2, switch 1,
        // duration 10 and a null name give
        // {"channel":{"id":2,"alarmout":{"status":"1","delay":{"value":10}}}}.
        JsonObject out = keyValues("name", name, "status", String.valueOf(switchKey), "delay", keyValues("value", duration));
        return build(device, "set.alarm.alarmout", channel, NONE, chan(channel, "alarmout", out));
    }

    public static RequestBody getIpcNewAlarmOutConfig(QvDevice device, int channel) {
        return reqCh(device, "get.alarm.ipcalarmout", channel);
    }

    public static RequestBody getSoundLightConfig(QvDevice device, int channel) {
        return reqCh(device, "get.alarm.soundlight", channel);
    }

    public static RequestBody getSoundLightConfig(QvDevice device, int channel, int index) {
        // index adds a data key to the same command as the simpler overload.
        return reqCh(device, "get.alarm.soundlight", channel, "index", index);
    }

    public static RequestBody setSoundLightConfig(QvDevice device, QvDeviceSoundLightControlInfo info) {
        // Delegates with no channel, so the first list entry's id becomes the envelope channel.
        return setSoundLightConfig(device, NONE, info);
    }

    /**
     * {"channel":[{"id":..,"soundAndLightOneKeyCtrl":..}, ..]}, the control's channels in the shape
     * get.alarm.soundlight answers in; without a channel the first listed one is the envelope's.
     */
    public static RequestBody setSoundLightConfig(QvDevice device, int channel, QvDeviceSoundLightControlInfo info) {
        // A null channel list sends "channel":[]. Otherwise the list serializes as a JSON array in
        // its own order.
        JsonArray list = info.getChannelList() == null ? new JsonArray() : json(info.getChannelList()).getAsJsonArray();
        // An explicit channel wins. With a negative one, the first entry's numeric id is used, and
        // an empty list or a missing id leaves the envelope channel out. Example: -1 with entry
        // ids 4 and 5 gives channel 4.
        int channelId = channel >= 0 || list.size() == 0 ? channel : idOf(list.get(0), NONE);
        return build(device, "set.alarm.soundlight", channelId, NONE, with(new JsonObject(), "channel", list));
    }

    public static RequestBody setIotSoundLightConfig(QvDevice device, QvDeviceSoundLightControlInfo info) {
        // Builds the same body as setSoundLightConfig(device, info).
        return setSoundLightConfig(device, NONE, info);
    }

    // ---- smart events

    public static RequestBody getDeviceSmartPlanInfo(QvDevice device, int channel) {
        return reqCh(device, "get.smart.plan", channel);
    }

    public static RequestBody getDeviceSmartAreaIntrusion(QvDevice device, int channel) {
        return reqCh(device, "get.smart.areaintrusion", channel);
    }

    public static RequestBody setDeviceSmartAreaIntrusion(QvDevice device, int channel, AlarmSmartAreaIntrusionInfoContent content) {
        // data is a one-entry list {"channel":[{"id":channel,"areaIntrusion":{..}}]}. The other
        // three smart events use the same pattern, each with its own section key.
        return build(device, "set.smart.areaintrusion", channel, NONE, chanList(channel, "areaIntrusion", json(content)));
    }

    public static RequestBody setCopyToAlarmSmartAreaIntrusion(QvDevice device, int channel, List<?> copyTo, AlarmSmartAreaIntrusionInfoContent content) {
        // copyTo sits beside the channel list and is dropped when null.
        return build(device, "set.smart.areaintrusion", channel, NONE, with(chanList(channel, "areaIntrusion", json(content)), "copyTo", copyTo));
    }

    public static RequestBody getDeviceSmartAreaLineCrossing(QvDevice device, int channel) {
        return reqCh(device, "get.smart.linecrossing", channel);
    }

    public static RequestBody setDeviceSmartAreaLineCrossing(QvDevice device, int channel, AlarmSmartAreaLineCrossingContent content) {
        return build(device, "set.smart.linecrossing", channel, NONE, chanList(channel, "lineCrossing", json(content)));
    }

    public static RequestBody setCopyToAlarmSmartAreaLineCrossing(QvDevice device, int channel, List<?> copyTo, AlarmSmartAreaLineCrossingContent content) {
        return build(device, "set.smart.linecrossing", channel, NONE, with(chanList(channel, "lineCrossing", json(content)), "copyTo", copyTo));
    }

    public static RequestBody getDeviceSmartAreaRegionEntrance(QvDevice device, int channel) {
        return reqCh(device, "get.smart.regionentrance", channel);
    }

    public static RequestBody setDeviceSmartAreaRegionEntrance(QvDevice device, int channel, AlarmSmartAreaRegionEntranceInfoContent content) {
        // The section key "regionentrance" is all lower case, unlike the camel-case keys of the
        // other three smart events. JSON keys are case-sensitive, so keep it as written.
        return build(device, "set.smart.regionentrance", channel, NONE, chanList(channel, "regionentrance", json(content)));
    }

    public static RequestBody setCopyToAlarmSmartAreaRegionEntrance(QvDevice device, int channel, List<?> copyTo, AlarmSmartAreaRegionEntranceInfoContent content) {
        return build(device, "set.smart.regionentrance", channel, NONE, with(chanList(channel, "regionentrance", json(content)), "copyTo", copyTo));
    }

    public static RequestBody getDeviceSmartAreaRegionExiting(QvDevice device, int channel) {
        return reqCh(device, "get.smart.regionexiting", channel);
    }

    public static RequestBody setDeviceSmartAreaRegionExiting(QvDevice device, int channel, AlarmSmartAreaRegionExitInfoContent content) {
        return build(device, "set.smart.regionexiting", channel, NONE, chanList(channel, "regionExiting", json(content)));
    }

    public static RequestBody setCopyToAlarmSmartAreaRegionExiting(QvDevice device, int channel, List<?> copyTo, AlarmSmartAreaRegionExitInfoContent content) {
        return build(device, "set.smart.regionexiting", channel, NONE, with(chanList(channel, "regionExiting", json(content)), "copyTo", copyTo));
    }

    // ---- PTZ

    /** action: "up", "down", "left", "right" or "stop". */
    public static RequestBody setPTZ(QvDevice device, String action) {
        // action goes in data, and the envelope has no channel.
        return req(device, "ctrl.ptz.move", "action", action);
    }

    /** The speed is the step get.ptz.state answers: {"position":{"step":speed}}. */
    public static RequestBody setPTZSpeed(QvDevice device, int speed) {
        return build(device, "set.ptz.state", NONE, NONE, nest("position", "step", speed));
    }

    public static RequestBody getPTZ(QvDevice device) {
        return req(device, "get.ptz.state");
    }

    public static RequestBody getPTZPreset(QvDevice device) {
        return req(device, "get.ptz.preset");
    }

    public static RequestBody setPTZPreset(QvDevice device, String name) {
        return req(device, "add.ptz.preset", "name", name);
    }

    public static RequestBody updatePTZPreset(QvDevice device, int channel, String name, int index) {
        // name and index both go in data, and the channel goes in the envelope.
        return reqCh(device, "update.ptz.preset", channel, "name", name, "index", index);
    }

    public static RequestBody deletePTZPreset(QvDevice device, List<DeletePTZPresetContent.Preset> presets) {
        // The preset list is wrapped in DeletePTZPresetContent, whose fields become data.
        return reqBean(device, "delete.ptz.preset", NONE, new DeletePTZPresetContent(presets));
    }

    public static RequestBody setPTZPresetPosition(QvDevice device, SetPTZPresetPositionContent.Ptz ptz) {
        return reqBean(device, "ctrl.ptz.preset", NONE, new SetPTZPresetPositionContent(ptz));
    }

    public static RequestBody setPtzTourStart(QvDevice device, int channel, int tour) {
        // Start and stop share ctrl.ptz.tour and differ only in the "action" value.
        return reqCh(device, "ctrl.ptz.tour", channel, "action", "start", "tour", tour);
    }

    public static RequestBody setPtzTourStop(QvDevice device, int channel, int tour) {
        return reqCh(device, "ctrl.ptz.tour", channel, "action", "stop", "tour", tour);
    }

    public static RequestBody getHumanTraceInfo(QvDevice device) {
        return req(device, "get.ptz.humantrace");
    }

    public static RequestBody setHumanTraceInfo(QvDevice device, boolean enabled) {
        return req(device, "set.ptz.humantrace", "enabled", enabled);
    }

    // ---- storage and recording

    public static RequestBody getTfCardInfo(QvDevice device) {
        return req(device, "get.storage.tfcard");
    }

    public static RequestBody setDeviceTfCardFormat(QvDevice device, int disk) {
        // The disk index travels in the envelope's channel field, so a negative disk leaves it
        // out.
        return reqCh(device, "ctrl.storage.format", disk);
    }

    public static RequestBody setCardFormat(QvDevice device, String fileSystem) {
        // Same command as setDeviceTfCardFormat, with fileSystem in data and no channel.
        return req(device, "ctrl.storage.format", "fileSystem", fileSystem);
    }

    public static RequestBody getDeviceRecordConfigInfo(QvDevice device, int channel) {
        return reqCh(device, "get.record.config", channel);
    }

    public static RequestBody setDeviceRecordConfigInfo(QvDevice device, QvDeviceRecordConfigInfo info) {
        // The channel comes from the info's own id, under the section key "recordconfig".
        return setChan(device, "set.record.config", NONE, "recordconfig", info, false);
    }

    public static RequestBody setDeviceVsuRecordConfigInfo(QvDevice device, List<?> configs) {
        // configs is serialized under "configs", and a null list gives data {}.
        return req(device, "set.record.config", "configs", configs);
    }

    public static RequestBody setDeviceVsuRecordConfigInfo(QvDevice device, int channel, List<?> configs) {
        return reqCh(device, "set.record.config", channel, "configs", configs);
    }

    /** Recording search; the camera answers with the XML record list. Channels count from 1 on the camera. */
    public static RequestBody getRecordAlarm(QvDevice device, QvSearchParam param) {
        // chNo is shifted by one: chNo 0 is sent as channel 1, and chNo -1 becomes 0, which is
        // still written.
        return build(device, "search.record.alarm", param.getChNo() + 1, NONE, search(param));
    }

    /** Opens a paged recording search; the answer carries the session id for getRecordMessage. */
    public static RequestBody getRecordSession(QvDevice device, QvSearchParam param) {
        // Uses the same channel shift and search keys as getRecordAlarm.
        return build(device, "search.record.session", param.getChNo() + 1, NONE, search(param));
    }

    private static JsonObject search(QvSearchParam p) {
        // The start and end times go through parseXml(), and a null time drops its key.
        return keyValues("stream", p.getStreamType(), "recordType", p.getRecordType(),
                "start", p.getStartTime() == null ? null : p.getStartTime().parseXml(),
                "end", p.getEndTime() == null ? null : p.getEndTime().parseXml());
    }

    /** Next page (XML record list) of an open search session. */
    public static RequestBody getRecordMessage(QvDevice device, int channel, Object sessionId) {
        // The channel is sent as given, without the +1 of the two searches. sessionId is
        // serialized as whatever type the caller passes.
        return reqCh(device, "search.record.page", channel, "session", sessionId);
    }

    /** Days with recordings of a channel (counting from 1) in the month of startTime, in the device's time zone offset. */
    public static RequestBody getRecordSearch(QvDevice device, String timeZoneOffset, int channel, String startTime, String endTime) {
        // timeZone, start and end are passed through as strings, and the channel is not shifted
        // here.
        return reqCh(device, "search.record.day", channel, "timeZone", timeZoneOffset, "start", startTime, "end", endTime);
    }
}
