/*
 * Every request body is made through of, which copies the client id, type, unique id and language
 * from QvAlarmCore at call time, so later changes there reach only new requests.
 */
package com.taltalia.qvweb.Alarm.bean.request;

import com.taltalia.core.QvAlarmCore;

/**
 * Body of every alarm service request: the client's identity from QvAlarmCore and the request's content.
 */
public class AlarmReq<T> {
    private String clientId;
    private int clientType;
    private String uniqueId;
    private String lang;
    private T content;

    public static <T> AlarmReq<T> of(T content) {
        QvAlarmCore core = QvAlarmCore.getInstance();
        AlarmReq<T> req = new AlarmReq<>();
        req.clientId = core.getClientId();
        req.clientType = core.getClientType();
        req.uniqueId = core.getUniqueId();
        req.lang = core.getLanguage();
        req.content = content;
        return req;
    }
}
