package com.brivatec.gremorelib.respository.api;

import com.brivatec.gremorelib.fk.bean.AdjustBean;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The risk-control server: SDK push parameters, the risk config, attribution queries and the
 * event logs (which also use getAdjustResult).
 */
public interface FkConfigApi {

    @POST("app/api/getSdkPushParam")
    Call<JsonObject> getSdkPushParam(@Body Map<String, Object> params);

    @POST("app/api/getRiskConfig")
    Call<FkInfoConfig> getRiskConfig(@QueryMap Map<String, String> token, @Body RequestBody body);

    @POST("app/api/getAdjustResult")
    Call<AdjustBean> getAdjustResult(@QueryMap Map<String, String> token, @Body RequestBody body);
}
