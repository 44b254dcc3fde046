/*
 * Keeps the linkage subtree untyped and hands it on as AlarmEventhandlerContent through a JSON
 * round trip, so no field-by-field mapping has to follow the camera's layout.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.taltalia.qvweb.device.bean.requset.AlarmEventhandlerContent;

/** Alarm linkage (event handler) of motion detection; the other *HandlerResp share its Content. */
public class GetAlarmMotionDetectionHandlerResp extends QvBaseResp<GetAlarmMotionDetectionHandlerResp.Body> {

    public static class Body extends QvRespBody<Content> {
    }

    /** The handler content as the camera keeps it: {"channel": ...}, the same shape the setter sends. */
    public static class Content {
        private JsonElement channel;
        public JsonElement getChannel() { return channel; }

        public AlarmEventhandlerContent toEventhandlerContent() {
            // Gson writes this object to a tree and reads that tree back as the target type. With
            // default settings a null channel is left out of the tree, so the result then has its
            // channel unset.
            Gson gson = new Gson();
            return gson.fromJson(gson.toJsonTree(this), AlarmEventhandlerContent.class);
        }
    }

    public AlarmEventhandlerContent convertToQvAlarmAlarmEventhandlerContentInfo() {
        return getBody().getContent().toEventhandlerContent();
    }
}
