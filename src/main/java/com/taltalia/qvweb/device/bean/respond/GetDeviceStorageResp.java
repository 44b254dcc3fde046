/*
 * Binds a recorder's disk report, where Base holds the totals and one Data entry per disk. Sizes
 * stay strings, so summing or comparing them needs parsing first, and any level missing from the
 * answer is null.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;
import java.util.List;

/** Disks of a recorder: content.hdd.base; sizes and exist are CGI strings. */
public class GetDeviceStorageResp extends QvBaseJsonRespond<GetDeviceStorageResp.Content> {

    public static class Content {
        private Hdd hdd;
        public Hdd getHdd() { return hdd; }
    }

    public static class Hdd {
        private Base base;
        public Base getBase() { return base; }
    }

    public static class Base {
        private String totalSum;
        private String freeSum;
        /**
         * Null, not empty, when the device sends no disk entries.
         */
        private List<Data> dataList;
        public String getTotalSum() { return totalSum; }
        public String getFreeSum() { return freeSum; }
        public List<Data> getDataList() { return dataList; }
    }

    public static class Data {
        private String exist;
        private int diskId;
        private String status;
        private String name;
        private String attr;
        private String type;
        private String total;
        private String free;
        /**
         * diskId and groupId are ints and read 0 when absent, so disk 0 and a missing id look the
         * same.
         */
        private int groupId;
        public String getExist() { return exist; }
        public int getDiskId() { return diskId; }
        public String getStatus() { return status; }
        public String getName() { return name; }
        public String getAttr() { return attr; }
        public String getType() { return type; }
        public String getTotal() { return total; }
        public String getFree() { return free; }
        public int getGroupId() { return groupId; }
    }
}
