// Stands in for the cloud's log report service: a status per client id (1 while a log demand is
// open, with its id) and a multipart upload that keeps the file under the demand id.
package com.taltalia.standin.cloud;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ReportService {
    // client id -> open demand id
    private final Map<String, String> demands = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    ReportService(CloudStandIn cloud) {
        cloud.addHandler("/report/status", request -> {
            String demand = demands.get(request.query.getOrDefault("client_id", ""));
            Map<String, Object> data = new HashMap<>();
            data.put("status", demand == null ? 0 : 1);
            data.put("logDemandId", demand);
            return envelope(0, data);
        });
        cloud.addHandler("/report/upload", request -> {
            String demand = request.form.get("log_demand_id");
            CloudStandIn.Part file = request.parts.get("file");
            if (demand == null || file == null || !demands.containsValue(demand)) return envelope(1, null);
            uploads.put(demand, file.data);
            demands.values().remove(demand);
            return envelope(0, null);
        });
    }

    /** Opens a log demand for the client and returns its id. */
    public String demandLog(String clientId) {
        String demand = UUID.randomUUID().toString();
        demands.put(clientId, demand);
        return demand;
    }

    /** The file uploaded for a demand, or null. */
    public byte[] uploaded(String demandId) {
        return uploads.get(demandId);
    }

    private static Map<String, Object> envelope(int code, Object data) {
        Map<String, Object> resp = new HashMap<>();
        resp.put("code", code);
        resp.put("data", data);
        return resp;
    }
}
