/*
 * Declares two calls to the report service. A GET, keyed by client id, gets the report status. A
 * multipart POST sends a file together with a log_demand_id part. Both answers are read into
 * QvReportCommonResp, the upload's with untyped data.
 */
package com.taltalia.qvweb.report.api;

import com.taltalia.qvweb.report.bean.GetReportStatus;
import com.taltalia.qvweb.report.bean.QvReportCommonResp;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The log report service (service type 7).
 */
public interface QvReportApi {
    @GET("report/status")
    Observable<QvReportCommonResp<GetReportStatus>> getReportStatus(@Query("client_id") String clientId);

    @Multipart
    @POST("report/upload")
    Observable<QvReportCommonResp<Object>> uploadFile(@Part("log_demand_id") RequestBody logDemandId, @Part MultipartBody.Part file);
}
