/*
 * A Retrofit interface for user account endpoints: login, SMS code, register, password, profile,
 * avatar, version check, city list, coupons, points exchange and history, feedback, and
 * withdrawals with their records. Body-based calls take a prebuilt RequestBody, and list calls
 * return PageListData, most of them paged by pageNo and pageSize. Every call returns an RxJava
 * Observable.
 */
package com.priletec.charge.model.apis;

import com.priletec.charge.model.entity.BaseData;
import com.priletec.charge.model.entity.CityBean;
import com.priletec.charge.model.entity.CouponBean;
import com.priletec.charge.model.entity.ForwardRecordBean;
import com.priletec.charge.model.entity.IntegralExchangeBean;
import com.priletec.charge.model.entity.IntegralRecordBean;
import com.priletec.charge.model.entity.MapData;
import com.priletec.charge.model.entity.PageListData;
import com.priletec.charge.model.entity.User;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 用户相关接口
 */
public interface UserApi {

    @POST("api/user/login")
    Observable<BaseData<User>> login(@Body RequestBody body);

    /**
     * A single SMS endpoint, reached with whatever body the caller builds.
     */
    @POST("api/user/sms")
    Observable<BaseData> getRegSmsCode(@Body RequestBody body);

    @POST("api/user/register")
    Observable<BaseData> registerUser(@Body RequestBody body);

    @POST("api/user/password")
    Observable<BaseData> changePassword(@Body RequestBody body);

    /**
     * Takes no parameters, so the user is identified only by the Token header the App interceptor
     * adds.
     */
    @GET("api/user/info")
    Observable<BaseData<User>> getUserInfo();

    /**
     * The avatar upload's reply is a MapData.
     */
    @POST("api/user/avatar")
    Observable<BaseData<MapData>> updateUserHead(@Body RequestBody body);

    /**
     * The version check also returns a MapData rather than a typed bean.
     */
    @GET("api/app/version")
    Observable<BaseData<MapData>> checkUpdate();

    /**
     * The city list uses the paged wrapper but sends no paging parameters.
     */
    @GET("api/city/list")
    Observable<PageListData<CityBean>> getCityList();

    @GET("api/user/coupons")
    Observable<PageListData<CouponBean>> getCouponList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("api/exchange/list")
    Observable<PageListData<IntegralExchangeBean>> getExchangeList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * A POST that sends the exchange item id as a query parameter with no body.
     */
    @POST("api/exchange/do")
    Observable<BaseData> goToExchange(@Query("id") long id);

    @GET("api/user/integral")
    Observable<PageListData<IntegralRecordBean>> getIntegralRecord(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @POST("api/user/feedback")
    Observable<BaseData> feedBack(@Body RequestBody body);

    @POST("api/user/forward")
    Observable<BaseData> putForward(@Body RequestBody body);

    @GET("api/user/forwards")
    Observable<PageListData<ForwardRecordBean>> getForwardRecord(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
}
