/*
 * Decides from a device's ability answers whether it lacks the encrypted or the new encrypted CGI
 * protocol. It also turns a CGI ability object into JSON text tagged with the ability version, CGI
 * type and scheme. Both converters share toTransparent and differ only in the version they pass.
 */
package com.taltalia.core;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltalia.qvnet.device.QvNetDeviceCoreHelper;
import com.taltalia.qvweb.device.bean.respond.SystemAbilityInfoResp;
import com.taltalia.qvweb.device.bean.respond.SystemNewAbilityInfoResp;

/**
 * CGI protocol decisions made while a device is first reached: which encrypted protocol it speaks,
 * and its CGI ability turned into the transparent ability text the SDK keeps on the device.
 */
public class QvDeviceCgiCtrlCore {
    /**
     * Error a device answers when it cannot read a request in the protocol it was sent in.
     */
    public static final int ERROR_PROTOCOL_NOT_SUPPORTED = -10;

    private static final Gson GSON = new Gson();

    private QvDeviceCgiCtrlCore() {
    }

    public static int convertCgiError(int error) {
        return QvNetDeviceCoreHelper.convertCgiError(error);
    }

    public static boolean isNoSupportEncryptProtocol(SystemAbilityInfoResp resp) {
        // A missing response or body counts as unsupported as well, not only the -10 error.
        return resp == null || resp.getBody() == null || resp.getBody().getError() == ERROR_PROTOCOL_NOT_SUPPORTED;
    }

    public static boolean isNoSupportNewEncryptProtocol(SystemNewAbilityInfoResp resp) {
        return resp == null || resp.getBody() == null || resp.getBody().getError() == ERROR_PROTOCOL_NOT_SUPPORTED;
    }

    /**
     * The ability as JSON, with the CGI type and scheme it was read over added as "cgiType" and
     * "cgiScheme".
     */
    public static String convertToTransparentAbility(Object ability, int cgiType, int cgiScheme) {
        return toTransparent(ability, cgiType, cgiScheme, 1);
    }

    /**
     * As convertToTransparentAbility, for the new ability format ("abilityVersion" 2).
     */
    public static String convertToTransparentNewAbility(Object ability, int cgiType, int cgiScheme) {
        return toTransparent(ability, cgiType, cgiScheme, 2);
    }

    private static String toTransparent(Object ability, int cgiType, int cgiScheme, int version) {
        // A JSON object gains the three fields. For example, {"a":1} with type 2, scheme 1 and
        // version 1 gives {"a":1,"abilityVersion":1,"cgiType":2,"cgiScheme":1}, and existing keys
        // of those names are overwritten. Any other tree, including the JSON null a null ability
        // becomes, is first wrapped under "ability".
        JsonElement tree = GSON.toJsonTree(ability);
        JsonObject json;
        if (tree != null && tree.isJsonObject()) {
            json = tree.getAsJsonObject();
        } else {
            json = new JsonObject();
            json.add("ability", tree);
        }
        json.addProperty("abilityVersion", version);
        json.addProperty("cgiType", cgiType);
        json.addProperty("cgiScheme", cgiScheme);
        return json.toString();
    }
}
