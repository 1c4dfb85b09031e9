/*
 * Retrofit interface for two POST endpoints, each taking the common query map and a request body.
 * Each returns a Call whose JSON Gson decodes into a DataResponse wrapper.
 */
package com.brivatec.gremorelib.respository.api;

import com.brivatec.gremorelib.risk.bean.AdjustBean;
import com.brivatec.gremorelib.risk.bean.DataResponse;
import com.brivatec.gremorelib.risk.bean.RiskInfoConfig;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface RiskConfigApi {

    /**
     * The response's data field decodes to a RiskInfoConfig.
     */
    @POST("/images/api/config/ad_blocks")
    Call<DataResponse<RiskInfoConfig>> getRiskConfig(@QueryMap Map<String, String> query, @Body RequestBody requestBody);

    /**
     * The response's data field decodes to an AdjustBean.
     */
    @POST("/images/api/blockLog")
    Call<DataResponse<AdjustBean>> getAdjustResult(@QueryMap Map<String, String> query, @Body RequestBody requestBody);
}
