/*
 * Immutable request describing one broadcast entry; every value is set once in the constructor and
 * read back through getters, with no range check on volume or playTimes.
 */
package com.taltalia.qvweb.device.bean.json.request;

/**
 * One broadcast (announcement) entry: audio file, volume and how often it plays.
 */
public class DeviceBroadCastInfoContentRequest {
    /**
     * Position of the entry, the number SetDeviceBroadCastPriorityContent uses to order entries.
     */
    private int index;
    private String name;
    private String fileUrl;
    private int volume;
    private int playTimes;

    public DeviceBroadCastInfoContentRequest(int index, String name, String fileUrl, int volume, int playTimes) {
        this.index = index;
        this.name = name;
        this.fileUrl = fileUrl;
        this.volume = volume;
        this.playTimes = playTimes;
    }

    public int getIndex() { return index; }
    public String getName() { return name; }
    public String getFileUrl() { return fileUrl; }
    public int getVolume() { return volume; }
    public int getPlayTimes() { return playTimes; }
}
