/*
 * Puts the reset code two levels down, at content.resetCode.code, under QvBaseJsonRespond.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;

/** Answer to a Wi-Fi change; resetCode is present when the camera hands out a reset code. */
public class SetWifiInfoResp extends QvBaseJsonRespond<SetWifiInfoResp.Content> {

    public static class Content {
        /**
         * Null when the camera sent none, so check it before calling getCode.
         */
        private ResetCode resetCode;
        public ResetCode getResetCode() { return resetCode; }
    }

    public static class ResetCode {
        private String code;
        public String getCode() { return code; }
    }
}
