package com.taltalia.qvweb.device.bean.json.respond;

import com.taltalia.qvweb.device.bean.respond.QvBaseResp;
import com.taltalia.qvweb.device.bean.respond.QvRespBody;

/** Generic camera answer {"body": {"error", "content"}} with content of type C. */
public class QvBaseJsonRespond<C> extends QvBaseResp<QvRespBody<C>> {
}
