/*
 * A Retrofit interface for paging top-up records and for fetching the payment data for WeChat or
 * Alipay, each from a posted body.
 */
package com.priletec.charge.model.apis;

import com.priletec.charge.model.entity.BaseData;
import com.priletec.charge.model.entity.ChargeMoneyBean;
import com.priletec.charge.model.entity.PageListData;
import com.priletec.charge.model.entity.WeChatPayInfoBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 充值相关接口
 */
public interface PayApi {

    @GET("api/pay/records")
    Observable<PageListData<ChargeMoneyBean>> getChargeRecord(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @POST("api/pay/wechat")
    Observable<BaseData<WeChatPayInfoBean>> getWeChatPayInfo(@Body RequestBody body);

    /**
     * The Alipay call returns its order data as a plain string in Data.
     */
    @POST("api/pay/alipay")
    Observable<BaseData<String>> getAliPayInfo(@Body RequestBody body);
}
