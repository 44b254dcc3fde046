package com.taltalia.qvweb.device.bean.respond;

import com.google.gson.JsonObject;
import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;

/** Callers read only the error; the content is handed on as the camera's raw JSON object. */
public class GetAutoRebootResp extends QvBaseJsonRespond<JsonObject> {
}
