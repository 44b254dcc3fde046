/*
 * Response for pending share requests; unlike the list responses, the envelope content here is an
 * object, and its data field holds the requests.
 */
package com.taltalia.qvweb.userauth.bean.json.response;

import java.util.List;

/** Share requests sent to the account and not answered yet. */
public class GetShareApplyDeviceListResp extends UserAuthResp<GetShareApplyDeviceListResp.Content> {
    public static class Content {
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        /**
         * One pending request: id and cid are the pair that an answer sends back in
         * IsAcceptShareRepContent.ItemsBean, and time is a raw long whose unit is set by the
         * answer.
         */
        public static class DataBean {
            private String id;
            private String cid;
            private String deviceName;
            private String fromAccount;
            private int cloudType;
            private long time;

            public String getId() { return id; }
            public String getCid() { return cid; }
            public String getDeviceName() { return deviceName; }
            public String getFromAccount() { return fromAccount; }
            public int getCloudType() { return cloudType; }
            public long getTime() { return time; }
        }
    }
}
