// Stands in for a camera's recording search (the record session, page, alarm and day searches of its CGI),
// answered from the recordings list of the camera stand-in's starting state.
package com.taltalia.standin.camera;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each recording is {"channel":1,"stream":1,"type":1,"start":"yyyy-MM-ddTHH:mm:ss","end":..,"size":n,"name":..}
 * (channel from 1, stream 1 main / 2 sub). A search takes the envelope's channel and data stream (1 or 2, else
 * any), recordType (a bit mask, 0 or less: any), start and end (recordings overlapping that span). A session
 * hands its matches out a page at a time, more="1" until the last page.
 */
final class CameraRecordings {
    private final List<JsonObject> all = new ArrayList<>();
    private final int pageSize;
    private final Map<String, List<JsonObject>> sessions = new HashMap<>();
    private int nextSession = 1;

    CameraRecordings(JsonArray recordings, int pageSize) {
        for (JsonElement r : recordings) all.add(r.getAsJsonObject());
        this.pageSize = Math.max(1, pageSize);
    }

    String search(String name, int channel, JsonObject data) {
        switch (name) {
            case "record.session": {
                String id = "S" + nextSession++;
                sessions.put(id, matches(channel, data));
                JsonObject record = new JsonObject();
                record.addProperty("id", id);
                JsonObject content = new JsonObject();
                content.add("record", record);
                return CameraStandIn.env(0, content);
            }
            case "record.page": {
                String id = CameraStandIn.str(data, "session", "");
                List<JsonObject> left = sessions.get(id);
                if (left == null) return error(CameraStandIn.ERR_PARAM);
                List<JsonObject> page = new ArrayList<>(left.subList(0, Math.min(pageSize, left.size())));
                left.subList(0, page.size()).clear();
                if (left.isEmpty()) sessions.remove(id);
                return list(page, !left.isEmpty());
            }
            case "record.alarm":
                return list(matches(channel, data), false);
            case "record.day":
                return day(channel, data);
            default:
                return CameraStandIn.env(CameraStandIn.ERR_UNSUPPORTED, null);
        }
    }

    /** Where the camera serves a recording (by its channel from 0 and name, as QvMediaFile has them), or null. */
    String url(JsonObject file, String base) {
        String name = CameraStandIn.str(file, "fileName", "");
        for (JsonObject r : all) {
            if (CameraStandIn.str(r, "name", "").equals(name) && num(r, "channel", 1) == num(file, "chNo", 0) + 1) {
                return base + "record/" + name;
            }
        }
        return null;
    }

    /** Days of start's month with recordings: "channels" ("1,3") or the envelope's channel, and stream. */
    private String day(int channel, JsonObject data) {
        String[] p = CameraStandIn.str(data, "start", "").trim().split("[^0-9]+");
        if (p.length < 2 || p[0].isEmpty()) return CameraStandIn.env(CameraStandIn.ERR_PARAM, null);
        YearMonth month = YearMonth.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]));
        Set<Integer> channels = new HashSet<>();
        String listed = CameraStandIn.str(data, "channels", "");
        if (listed.matches("\\d+(,\\d+)*")) {
            for (String c : listed.split(",")) channels.add(Integer.parseInt(c));
        } else if (channel >= 0) {
            channels.add(channel);
        }
        int stream = data.has("stream") ? data.get("stream").getAsInt() : -1;
        StringBuilder mask = new StringBuilder();
        for (int d = 1; d <= month.lengthOfMonth(); d++) {
            String day = month.atDay(d).toString();
            boolean any = false;
            for (JsonObject r : all) {
                any |= (channels.isEmpty() || channels.contains(num(r, "channel", 1)))
                        && (stream != 1 && stream != 2 || num(r, "stream", 1) == stream)
                        && time(r, "start").substring(0, 10).compareTo(day) <= 0
                        && time(r, "end").substring(0, 10).compareTo(day) >= 0;
            }
            mask.append(any ? '1' : '0');
        }
        JsonObject record = new JsonObject();
        record.addProperty("daymask", mask.toString());
        JsonObject content = new JsonObject();
        content.add("record", record);
        return CameraStandIn.env(0, content);
    }

    private List<JsonObject> matches(int channel, JsonObject data) {
        int stream = data.has("stream") ? data.get("stream").getAsInt() : -1;
        int type = data.has("recordType") ? data.get("recordType").getAsInt() : 0;
        String start = data.has("start") ? norm(data.get("start").getAsString()) : null;
        String end = data.has("end") ? norm(data.get("end").getAsString()) : null;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : all) {
            if ((channel < 0 || num(r, "channel", 1) == channel)
                    && (stream != 1 && stream != 2 || num(r, "stream", 1) == stream)
                    && (type <= 0 || (num(r, "type", 0) & type) != 0)
                    && (start == null || time(r, "end").compareTo(start) >= 0)
                    && (end == null || time(r, "start").compareTo(end) <= 0)) {
                out.add(r);
            }
        }
        return out;
    }

    private static String list(List<JsonObject> records, boolean more) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<RecordList error=\"0\" more=\"")
                .append(more ? 1 : 0).append("\">\n");
        for (JsonObject r : records) {
            xml.append("  <Record channel=\"").append(num(r, "channel", 1)).append("\" stream=\"").append(num(r, "stream", 1))
                    .append("\" type=\"").append(num(r, "type", 0)).append("\" start=\"").append(time(r, "start"))
                    .append("\" end=\"").append(time(r, "end")).append("\" size=\"")
                    .append(r.has("size") ? r.get("size").getAsLong() : 0).append("\" name=\"")
                    .append(escape(CameraStandIn.str(r, "name", ""))).append("\"/>\n");
        }
        return xml.append("</RecordList>\n").toString();
    }

    static String error(int code) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<RecordList error=\"" + code + "\" more=\"0\"/>\n";
    }

    private static int num(JsonObject r, String name, int fallback) {
        return r.has(name) ? r.get(name).getAsInt() : fallback;
    }

    private static String time(JsonObject r, String name) {
        return norm(CameraStandIn.str(r, name, ""));
    }

    private static String norm(String t) {
        return t.trim().replace(' ', 'T');
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }
}
