/*
 * Response for the account's device list: the envelope's content is a list of Device records, each
 * holding a cid, access data and model data exactly as the JSON gives them. License is a separate
 * record that pairs a device cid with an imei.
 */
package com.taltalia.qvweb.userauth.bean.json.response;

import java.util.List;

/** The devices of an account (own, shared to it, share-access by id) and the cloud-doorbell licences. */
public class DeviceListResp extends UserAuthResp<List<DeviceListResp.Device>> {
    /**
     * One device entry; cloudType, fromShare, category and deviceModel are numeric codes passed
     * through as sent, and username, password and authCode come straight from the answer with no
     * transformation.
     */
    public static class Device {
        private String cid;
        private String name;
        private int cloudType;
        private int fromShare;
        private String authCode;
        private String username;
        private String password;
        private int channelNum;
        private String model;
        private String ability;
        private int category;
        private int deviceModel;

        public String getCid() { return cid; }
        public String getName() { return name; }
        public int getCloudType() { return cloudType; }
        public int getFromShare() { return fromShare; }
        public String getAuthCode() { return authCode; }
        public String getUsername() { return username; }
        public String getPassword() { return password; }
        public int getChannelNum() { return channelNum; }
        public String getModel() { return model; }
        public String getAbility() { return ability; }
        public int getCategory() { return category; }
        public int getDeviceModel() { return deviceModel; }
    }

    /** A cloud-doorbell licence of a device, for the entrance with this imei. */
    public static class License {
        private String cid;
        private String imei;

        public String getCid() { return cid; }
        public String getImei() { return imei; }
    }
}
