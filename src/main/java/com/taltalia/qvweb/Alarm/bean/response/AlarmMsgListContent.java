/*
 * Converts a page of alarm records into the shared QvAlarmMsg entity and passes maxId through
 * unchanged.
 */
package com.taltalia.qvweb.Alarm.bean.response;

import com.taltalia.publico.entity.QvAlarmMsg;
import com.taltalia.publico.entity.QvAlarmMsgItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of alarm records with the highest record id of the whole query.
 */
public class AlarmMsgListContent {
    private String maxId;
    private List<QvAlarmMsgItem> list;

    public QvAlarmMsg toAlarmMsg() {
        QvAlarmMsg msg = new QvAlarmMsg();
        msg.setMaxId(maxId);
        // A missing list becomes an empty ArrayList, so setList is never handed null.
        msg.setList(list == null ? new ArrayList<>() : list);
        return msg;
    }
}
