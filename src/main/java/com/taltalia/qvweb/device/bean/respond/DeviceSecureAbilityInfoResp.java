/*
 * Maps the secure ability reply. The base type carries the error, and the content holds a single
 * salt string, which is null when omitted.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;

public class DeviceSecureAbilityInfoResp extends QvBaseJsonRespond<DeviceSecureAbilityInfoResp.Content> {

    public static class Content {
        private String salt;
        public String getSalt() { return salt; }
    }
}
