/*
 * Reads the region entrance linkage answer into the Content shared with motion detection and
 * converts it to AlarmEventhandlerContent by the same JSON round trip.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.requset.AlarmEventhandlerContent;

public class GetAlarmRegionentranceHandlerResp extends QvBaseResp<GetAlarmRegionentranceHandlerResp.Body> {

    public static class Body extends QvRespBody<GetAlarmMotionDetectionHandlerResp.Content> {
    }

    public AlarmEventhandlerContent convertToQvAlarmAlarmEventhandlerContentInfo() {
        return getBody().getContent().toEventhandlerContent();
    }
}
