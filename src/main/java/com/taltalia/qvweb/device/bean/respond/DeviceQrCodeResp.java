/*
 * Maps the QR code reply. The base type carries the error, and the content holds the code as one
 * string.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;

public class DeviceQrCodeResp extends QvBaseJsonRespond<DeviceQrCodeResp.Content> {

    public static class Content {
        private String qrCode;
        public String getQrCode() { return qrCode; }
    }
}
