// Stands in for the cloud's service location endpoint: it tells the SDK the address of each
// service type, all served by this stand-in under /svc/<type>/, and the client's region id.
package com.taltalia.standin.cloud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LocationService {
    public volatile int regionId = 1;
    // addresses served elsewhere (e.g. the MQTT broker), by service type
    private final Map<Integer, String> urls = new ConcurrentHashMap<>();

    LocationService(CloudStandIn cloud) {
        cloud.addHandler("/location/query", request -> {
            List<Map<String, Object>> services = new ArrayList<>();
            for (String type : request.query.getOrDefault("types", "").split(",")) {
                if (!type.matches("\\d+")) continue;
                Map<String, Object> service = new HashMap<>();
                service.put("type", Integer.parseInt(type));
                service.put("url", urls.getOrDefault(Integer.parseInt(type), cloud.serviceUrl(Integer.parseInt(type))));
                services.add(service);
            }
            Map<String, Object> resp = new HashMap<>();
            resp.put("code", 0);
            resp.put("region_id", regionId);
            resp.put("services", services);
            return resp;
        });
    }

    /** Hands out url for the service type instead of this stand-in's own address. */
    public void setServiceUrl(int type, String url) {
        urls.put(type, url);
    }
}
