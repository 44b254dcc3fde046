/*
 * Plain holder filled through setters; both fields stay null until set.
 */
package com.taltalia.publico.entity;

import java.util.List;

/** One page of alarm records; maxId is the id to continue from. */
public class QvAlarmMsg {
    private List<QvAlarmMsgItem> list;
    private String maxId;

    public List<QvAlarmMsgItem> getList() { return list; }
    public void setList(List<QvAlarmMsgItem> list) { this.list = list; }
    public String getMaxId() { return maxId; }
    public void setMaxId(String maxId) { this.maxId = maxId; }
}
