/*
 * Keeps a map from service type to address, filled from one location service that is reached over
 * the shared JSON Retrofit client. A miss in getCurrentUrl or getCurrentService leads to query,
 * which asks in one request for the missing type plus every type registered with true. keep then
 * stores all returned addresses with the region id. located runs before every read and lookup and
 * compares the configured address with the one in use; when they differ it clears the map and
 * builds a new api, so an old service's addresses are not returned. The synchronized methods guard
 * locationUrl and api; the maps are concurrent and read without the lock.
 */
package com.taltalia.qvweb.userauth;

import android.text.TextUtils;

import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.qvweb.publico.utils.RetrofitUtil;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Finds the address of each cloud service type (3 app info, 4 OAuth, 7 log report, 10 SSO ...)
 * through the location service at SDKVariates.SERVICE_ADDRESS:SERVICE_PORT, and keeps them with
 * the region id it answers until that address changes or a type is searched again.
 */
public class QvLocationManager {
    /**
     * Filled by other managers. A value of true adds the type to every lookup; false keeps it out.
     */
    private final Map<Integer, Boolean> queryTypes = new ConcurrentHashMap<>();
    /**
     * Holds the addresses from the answers kept so far. It is cleared whenever the location
     * address changes, and entries are removed one at a time by researchCurrentService.
     */
    private final Map<Integer, String> urls = new ConcurrentHashMap<>();
    /**
     * Declared volatile for reads without the lock. It keeps its last value when urls is cleared,
     * until a new answer is kept.
     */
    private volatile int currentRegionId;
    /**
     * The address that api was built for, or null when none is configured. located compares it
     * with the settings on every call.
     */
    private String locationUrl;
    private LocationApi api;

    interface LocationApi {
        @GET("location/query")
        Observable<LocationResp> query(@Query("types") String types);
    }

    static class LocationResp {
        /**
         * 0 means success; any other value becomes the lookup's error code.
         */
        int code;
        int region_id;
        List<Service> services;
    }

    static class Service {
        int type;
        String url;
    }

    public static QvLocationManager getInstance() {
        return SingletonHolder.instance;
    }

    private QvLocationManager() {
    }

    private static class SingletonHolder {
        private final static QvLocationManager instance = new QvLocationManager();
    }

    /**
     * Types added with query true are asked for together whenever any address is looked up.
     */
    public void addQueryServiceType(int type, boolean query) {
        queryTypes.put(type, query);
    }

    public int getCurrentRegionId() {
        return currentRegionId;
    }

    /**
     * The known address of type, or null when it has not been looked up yet.
     */
    public String getCurrentUrl(int type) {
        // Checking the address first means that a changed location service clears the map before
        // this read, so the result is null instead of an old address.
        located();
        return urls.get(type);
    }

    public Observable<String> getCurrentService(int type) {
        return Observable.defer(() -> {
            String url = getCurrentUrl(type);
            // Runs at subscription rather than at creation, so each subscriber sees the cache as
            // it is at that moment. An empty address counts as missing.
            return TextUtils.isEmpty(url) ? query(type) : Observable.just(url);
        });
    }

    /**
     * The address arrives on the main thread; a failed lookup gives its code (-1 for transport errors).
     */
    public void getCurrentService(int type, LoadListener<String> listener) {
        getCurrentService(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(url -> listener.onResult(new QvResult<>(url)),
                        e -> listener.onResult(new QvResult<>(codeOf(e))));
    }

    /**
     * Forgets the address of type and looks it up again in the background.
     */
    public void researchCurrentService(int type) {
        // Removed before querying, so getCurrentUrl reports null rather than the old address while
        // the lookup runs. A failed lookup leaves the type missing.
        urls.remove(type);
        query(type).subscribe(url -> LogUtil.i("service " + type + ": " + url),
                e -> LogUtil.e("service " + type + " not found: " + e));
    }

    private synchronized String located() {
        // Only a negative port counts as unset; port 0 passes this check.
        String url = TextUtils.isEmpty(SDKVariates.SERVICE_ADDRESS) || SDKVariates.SERVICE_PORT < 0 ? null
                : "http://" + SDKVariates.SERVICE_ADDRESS + ":" + SDKVariates.SERVICE_PORT + "/";
        if (!Objects.equals(url, locationUrl)) {
            urls.clear();
            // A new Retrofit is built only when the address changes. With no address, api becomes
            // null and query fails with -10016.
            api = url == null ? null : RetrofitUtil.getServiceJsonRetrofit(url).create(LocationApi.class);
            locationUrl = url;
        }
        return url;
    }

    private synchronized LocationApi locationApi() {
        located();
        return api;
    }

    private Observable<String> query(int type) {
        return Observable.defer(() -> {
            // Records which location service was asked, so keep can tell whether the settings
            // changed while the request was in flight.
            String asked = located();
            LocationApi locationApi = locationApi();
            if (locationApi == null) return Observable.error(new Throwable(String.valueOf(-10016)));
            Set<Integer> types = new TreeSet<>();
            // A TreeSet sorts the types and drops duplicates. With 7 and 4 registered and 4 asked
            // for, the request sends 4,7.
            for (Map.Entry<Integer, Boolean> entry : queryTypes.entrySet()) {
                if (entry.getValue()) types.add(entry.getKey());
            }
            types.add(type);
            return locationApi.query(TextUtils.join(",", types)).flatMap(resp -> {
                // A non-zero code fails the lookup with that code as its message, and nothing is
                // cached.
                if (resp.code != 0) return Observable.error(new Throwable(String.valueOf(resp.code)));
                // the answer of a location service left meanwhile is not kept: ask the new one
                if (!keep(asked, resp)) return query(type);
                // The answer may leave out the type asked for. The lookup then fails with -10016,
                // even though keep stored the other types.
                String url = urls.get(type);
                return url == null ? Observable.error(new Throwable(String.valueOf(-10016))) : Observable.just(url);
            });
        });
    }

    /**
     * The lock makes the address check and the stores one step, so an answer from a service that
     * has been replaced never enters the new cache. Entries are put one by one, so types missing
     * from this answer keep their earlier addresses.
     */
    private synchronized boolean keep(String asked, LocationResp resp) {
        if (!Objects.equals(asked, located())) return false;
        currentRegionId = resp.region_id;
        if (resp.services != null) {
            for (Service service : resp.services) urls.put(service.type, service.url);
        }
        return true;
    }

    private static int codeOf(Throwable e) {
        // The messages built in this class are numbers. Any other message, null included, gives
        // -1.
        try {
            return Integer.parseInt(e.getMessage());
        } catch (Exception ignored) {
            return -1;
        }
    }
}
