/*
 * Models the TF card answer under QvBaseJsonRespond: content holds a formatting flag, card totals
 * and a wrapped list of per-card data, with sizes kept as long so large cards fit.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;
import java.util.List;

/** TF cards; formatting and exist are CGI strings, status "normal" when usable. */
public class TfCardInfoResp extends QvBaseJsonRespond<TfCardInfoResp.Content> {

    public static class Content {
        private String formatting;
        private DataList dataList;
        private long totalSum;
        /**
         * Summed figures, given separately from the per-card totals; nothing here checks that they
         * add up.
         */
        private long freeSum;
        public String getFormatting() { return formatting; }
        public DataList getDataList() { return dataList; }
        public long getTotalSum() { return totalSum; }
        public long getFreeSum() { return freeSum; }
    }

    public static class DataList {
        /**
         * A second dataList inside the first: content.getDataList().getDataList() reaches the
         * cards.
         */
        private List<Data> dataList;
        public List<Data> getDataList() { return dataList; }
    }

    public static class Data {
        /**
         * Text, not boolean, so it is tested with equals on the string.
         */
        private String exist;
        private int diskId;
        private String status;
        private long total;
        private long free;
        public String getExist() { return exist; }
        public int getDiskId() { return diskId; }
        public String getStatus() { return status; }
        public long getTotal() { return total; }
        public long getFree() { return free; }
    }
}
