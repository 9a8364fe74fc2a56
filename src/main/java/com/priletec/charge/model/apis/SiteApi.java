/*
 * A Retrofit interface for site endpoints: lookup by device, several site lists, detail, and
 * collecting a site. Most calls pass the caller's longitude and latitude as query parameters. The
 * lists come back wrapped in PageListData, and the single results in BaseData.
 */
package com.priletec.charge.model.apis;

import com.priletec.charge.model.entity.BaseData;
import com.priletec.charge.model.entity.PageListData;
import com.priletec.charge.model.entity.SiteBean;
import com.priletec.charge.model.entity.SiteInfo;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 充电站相关接口
 */
public interface SiteApi {

    @GET("api/site/info")
    Observable<BaseData<SiteInfo>> getSiteInfo(@Query("deviceId") String deviceId);

    /**
     * The parameter order here is pageSize before pageNo, unlike the other paged calls, so callers
     * must match the positions.
     */
    @GET("api/site/collection")
    Observable<PageListData<SiteBean>> getCollectionList(@Query("pageSize") int pageSize, @Query("pageNo") int pageNo,
                                                         @Query("longitude") double longitude, @Query("latitude") double latitude);

    /**
     * Shares its Java name with the nearby call below; Java picks between them by argument count,
     * with the paged form going to "api/site/distance".
     */
    @GET("api/site/distance")
    Observable<PageListData<SiteBean>> getSiteListByDistance(@Query("longitude") double longitude, @Query("latitude") double latitude,
                                                             @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * The unpaged overload hits a different path, "api/site/nearby", and sends only the
     * coordinates.
     */
    @GET("api/site/nearby")
    Observable<PageListData<SiteBean>> getSiteListByDistance(@Query("longitude") double longitude, @Query("latitude") double latitude);

    @GET("api/site/price")
    Observable<PageListData<SiteBean>> getSiteListByPrice(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                          @Query("longitude") double longitude, @Query("latitude") double latitude);

    /**
     * filterType is sent as a plain int, along with the paging and coordinate parameters.
     */
    @GET("api/site/filter")
    Observable<PageListData<SiteBean>> getSiteListByFilter(@Query("filterType") int filterType, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                           @Query("longitude") double longitude, @Query("latitude") double latitude);

    /**
     * The search sends a keyword with the coordinates and no paging parameters.
     */
    @GET("api/site/search")
    Observable<PageListData<SiteBean>> getSiteListBySearch(@Query("longitude") double longitude, @Query("latitude") double latitude,
                                                           @Query("keyword") String keyword);

    /**
     * The site id is an int here, and the coordinates are sent with it.
     */
    @GET("api/site/detail")
    Observable<BaseData<SiteBean>> getSiteDetail(@Query("siteId") int siteId, @Query("longitude") double longitude, @Query("latitude") double latitude);

    /**
     * The site and its collect state travel in the posted body; the reply has no typed payload.
     */
    @POST("api/site/collect")
    Observable<BaseData> setSiteCollection(@Body RequestBody body);
}
