/*
 * Both methods post to oauth/token and differ only in name, so the caller's map alone decides the
 * grant. Each map entry is sent as one url-encoded field, and the answer is read into
 * GetTokenResp.
 */
package com.taltalia.qvweb.oauth.api;

import com.taltalia.qvweb.oauth.bean.response.GetTokenResp;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The OAuth token endpoint (service type 4): both grants are form posts of the given params.
 */
public interface OAuthApi {
    @FormUrlEncoded
    @POST("oauth/token")
    Observable<GetTokenResp> getToken(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("oauth/token")
    Observable<GetTokenResp> refreshToken(@FieldMap Map<String, Object> params);
}
