/*
 * Declares the backend's HTTP endpoints as Retrofit methods; each returns a Call whose JSON body
 * is decoded into a BaseBean envelope, typed by the generic argument where one is given. Map
 * bodies become JSON objects through the Gson converter that ApiServiceManager installs. The
 * headers differ by call: login and resetPassword send only deviceId, getAreaCode sends no header
 * at all, and every other call sends both token and deviceId. Calls declared with a raw BaseBean
 * leave the result untyped.
 */
package com.sollelix.bt.sollelix.api;

import com.sollelix.bt.sollelix.bean.AdressBean;
import com.sollelix.bt.sollelix.bean.BaseBean;
import com.sollelix.bt.sollelix.bean.ContactBean;
import com.sollelix.bt.sollelix.bean.LikeBean;
import com.sollelix.bt.sollelix.bean.OrderBean;
import com.sollelix.bt.sollelix.bean.PageBean;
import com.sollelix.bt.sollelix.bean.PriceBean;
import com.sollelix.bt.sollelix.bean.UserBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The backend's calls. Every call but the area codes carries the login token and the device id as
 * headers.
 */
public interface Api {

    /**
     * The answer's result is a UserBean, which has its own token field.
     */
    @POST("user/login")
    Call<BaseBean<UserBean>> login(@Header("deviceId") String deviceId, @Body Map<Object, Object> map);

    @POST("user/resetPassword")
    Call<BaseBean> resetPassword(@Header("deviceId") String deviceId, @Body Map<Object, Object> map);

    /**
     * Paged: the list sits inside PageBean.result, nested in the envelope's result.
     */
    @POST("user/home")
    Call<BaseBean<PageBean<UserBean>>> getHomeList(@Header("token") String token, @Header("deviceId") String deviceId, @Body Map<Object, Object> map);

    /**
     * A GET with no headers, no parameters and no typed result.
     */
    @GET("area/code")
    Call<BaseBean> getAreaCode();

    @POST("area/list")
    Call<BaseBean<List<AdressBean>>> getArea(@Header("token") String token, @Header("deviceId") String deviceId, @Body Map<Object, Object> map);

    /**
     * Gson serialises the whole bean as the body, so every non-null field is sent, nested beans
     * included.
     */
    @POST("user/update")
    Call<BaseBean<UserBean>> update(@Header("token") String token, @Header("deviceId") String deviceId, @Body UserBean user);

    @POST("user/info")
    Call<BaseBean<UserBean>> getUserInfo(@Header("token") String token, @Header("deviceId") String deviceId, @Body Map<Object, Object> map);

    @Multipart
    @POST("file/header")
    Call<BaseBean<List<UserBean.HeaderPictureBean>>> upLoadHeader(@Header("token") String token, @Header("deviceId") String deviceId, @Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("file/album")
    Call<BaseBean<List<UserBean.AlbumPicturesBean>>> upLoadAlbum(@Header("token") String token, @Header("deviceId") String deviceId, @Part List<MultipartBody.Part> parts);

    /**
     * The body is a JSON array of album entries, not an object.
     */
    @POST("file/cleanAlbum")
    Call<BaseBean> cleanAlbum(@Header("token") String token, @Header("deviceId") String deviceId, @Body List<UserBean.AlbumPicturesBean> album);

    @POST("like/set")
    Call<BaseBean> setLike(@Header("token") String token, @Header("deviceId") String deviceId, @Body Map<Object, Object> map);

    @POST("like/list")
    Call<BaseBean<PageBean<LikeBean>>> getLike(@Header("token") String token, @Header("deviceId") String deviceId, @Body Map<Object, Object> map);

    @POST("user/unLock")
    Call<BaseBean<ContactBean>> unLock(@Header("token") String token, @Header("deviceId") String deviceId, @Body Map<Object, Object> map);

    /**
     * Retrofit omits the code query parameter when it is null.
     */
    @GET("vip/level")
    Call<BaseBean<List<PriceBean>>> getLevel(@Header("token") String token, @Header("deviceId") String deviceId, @Query("code") String code);

    @POST("order/create")
    Call<BaseBean<OrderBean>> setCreatOrder(@Header("token") String token, @Header("deviceId") String deviceId, @Body Map<Object, Object> map);

    @POST("order/callBack")
    Call<BaseBean> setCallBack(@Header("token") String token, @Header("deviceId") String deviceId, @Body Map<Object, Object> map);

    @POST("feedback/text")
    Call<BaseBean> setFeedBack(@Header("token") String token, @Header("deviceId") String deviceId, @Body Map<Object, Object> map);

    @Multipart
    @POST("feedback/picture")
    Call<BaseBean> setFeedBackPicture(@Header("token") String token, @Header("deviceId") String deviceId, @Part List<MultipartBody.Part> parts);

    /**
     * Both auth calls take no body parameter, only the two headers.
     */
    @POST("auth/face")
    Call<BaseBean> setAuth(@Header("token") String token, @Header("deviceId") String deviceId);

    @POST("auth/service")
    Call<BaseBean> setService(@Header("token") String token, @Header("deviceId") String deviceId);
}
