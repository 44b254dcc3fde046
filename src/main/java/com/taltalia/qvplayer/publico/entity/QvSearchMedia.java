/*
 * Holds the raw file list of one search, the parameters it used and a count. Each call for a main
 * or sub stream view or count filters the list again by streamType.
 */
package com.taltalia.qvplayer.publico.entity;

import java.util.ArrayList;
import java.util.List;

/** Recordings found by a search; the main and sub stream lists are taken from the file list. */
public class QvSearchMedia {
    private List<QvMediaFile> fileList;
    private QvSearchParam searchParam;
    /**
     * count is set separately and is never checked against the size of fileList.
     */
    private int count;

    public List<QvMediaFile> getFileList() { return fileList; }
    public void setFileList(List<QvMediaFile> fileList) { this.fileList = fileList; }
    public void setSearchParam(QvSearchParam searchParam) { this.searchParam = searchParam; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }

    /** The main stream files in list order, null when there are none. */
    public List<QvMediaFile> getMainStreamFileList() {
        return ofStream(1);
    }

    /** The sub stream files in list order, null when there are none. */
    public List<QvMediaFile> getSubStreamFileList() {
        return ofStream(2);
    }

    public int getMainStreamCount() {
        List<QvMediaFile> list = ofStream(1);
        return list == null ? 0 : list.size();
    }

    public int getSubStreamCount() {
        List<QvMediaFile> list = ofStream(2);
        return list == null ? 0 : list.size();
    }

    /**
     * A new list is built on every call, so changing it leaves fileList untouched; files whose
     * streamType is neither 1 nor 2 appear in no view.
     */
    private List<QvMediaFile> ofStream(int streamType) {
        if (fileList == null) return null;
        List<QvMediaFile> list = new ArrayList<>();
        for (QvMediaFile f : fileList) {
            if (f.getStreamType() == streamType) list.add(f);
        }
        // An empty result gives null rather than an empty list, which is why the count methods
        // test for null.
        return list.isEmpty() ? null : list;
    }
}
