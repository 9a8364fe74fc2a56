/*
 * A Retrofit interface for the charging endpoints, resolved against the base URL given to
 * ApiFactory, so each request also passes through the token interceptor. Start and stop post a
 * request body and get a BaseData with no typed payload; the detail call looks up one record by
 * charge id; the list is paged. Each call returns an RxJava Observable.
 */
package com.priletec.charge.model.apis;

import com.priletec.charge.model.entity.BaseData;
import com.priletec.charge.model.entity.EleChargeRecordBean;
import com.priletec.charge.model.entity.PageListData;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 充电相关接口
 */
public interface ChargeApi {

    @POST("api/charge/start")
    Observable<BaseData> startCharge(@Body RequestBody body);

    @POST("api/charge/stop")
    Observable<BaseData> stopCharge(@Body RequestBody body);

    @GET("api/charge/record")
    Observable<BaseData<EleChargeRecordBean>> getChargeRecordDetail(@Query("chargeId") String chargeId);

    /**
     * Pages are chosen by pageNo and pageSize as query parameters.
     */
    @GET("api/charge/list")
    Observable<PageListData<EleChargeRecordBean>> getChargeList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
}
