/*
 * Models the alarm voice configuration reply. The generic base holds the error and a Content,
 * which lists one ChannelInfo per channel, each with a whistle list of stored voice files. Data
 * only flows from the parsed reply into getters, and nothing here validates or computes.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;
import java.util.List;

public class DeviceAlarmVoiceConfigResp extends QvBaseJsonRespond<DeviceAlarmVoiceConfigResp.Content> {

    public static class Content {
        private List<ChannelInfo> channel;
        public List<ChannelInfo> getChannel() { return channel; }
    }

    public static class ChannelInfo {
        private int id;
        private WhistleListInfo whistlelist;
        public int getId() { return id; }
        public WhistleListInfo getWhistlelist() { return whistlelist; }
    }

    /**
     * The boxed fields (alarmlink, freespace, maxspace, uploadmax) stay null when their key is
     * missing, while the int fields read 0. Only the boxed ones let a caller tell an absent value
     * from a real one.
     */
    public static class WhistleListInfo {
        private Boolean alarmlink;
        private int filemax;
        private Long freespace;
        private Long maxspace;
        private int namemax;
        private int filenum;
        private Integer uploadmax;
        private List<FileInfo> file;
        public Boolean getAlarmlink() { return alarmlink; }
        public int getFilemax() { return filemax; }
        public Long getFreespace() { return freespace; }
        public Long getMaxspace() { return maxspace; }
        public int getNamemax() { return namemax; }
        public int getFilenum() { return filenum; }
        public Integer getUploadmax() { return uploadmax; }
        public List<FileInfo> getFile() { return file; }
    }

    public static class FileInfo {
        private String name;
        private boolean readonly;
        private long size;
        private boolean select;
        public String getName() { return name; }
        public boolean isReadonly() { return readonly; }
        public long getSize() { return size; }
        public boolean isSelect() { return select; }
    }
}
