/*
 * Declares the reading app's server endpoints as a Retrofit service interface, where each method
 * maps one HTTP call to an RxJava Observable of the parsed response entity. RemoteRepository
 * builds the implementation with Retrofit.create and has a forwarding method for every method
 * here. Twenty-five of the calls send form-encoded POST bodies built from a caller-supplied map.
 * Two POSTs send no fields. Two GETs reach WeChat's OAuth endpoints with query parameters instead.
 */
package com.velvinor.nsrxp.ReadingJoy.paihang.ui.http;

import com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity.Ad;
import com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity.BannerContent;
import com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity.BindPhone;
import com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity.Category;
import com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity.Chapter;
import com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity.ChapterContent;
import com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity.Code;
import com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity.Contract;
import com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity.EditUserInfo;
import com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity.Finish;
import com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity.Forget;
import com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity.Help;
import com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity.Login;
import com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity.LookMore;
import com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity.Novel;
import com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity.OurWatch;
import com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity.Pay;
import com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity.PayInfo;
import com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity.Rank;
import com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity.Recommend;
import com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity.Register;
import com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity.Search;
import com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity.ShelfRecommend;
import com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity.UserInfo;
import com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity.WxLogin;
import com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity.WxRegister;
import com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity.WxUser;
import com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity.YouLike;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface BookApi {

    /**
     * 轮播图
     */
    @POST("/adviseBook/getBanner")
    @FormUrlEncoded
    Observable<BannerContent> getBanner(@FieldMap Map<String, Integer> map);

    /**
     * 小说详情
     */
    @POST("/adviseBook/findDetails")
    @FormUrlEncoded
    Observable<Novel> getDetail(@FieldMap HashMap<String, String> map);

    /**
     * 大家都在看
     */
    @POST("/adviseBook/areWatching")
    @FormUrlEncoded
    Observable<OurWatch> getOurWatch(@FieldMap HashMap<String, String> map);

    /**
     * 小说推荐（专属推荐）
     */
    @POST("/adviseBook/reqList")
    @FormUrlEncoded
    Observable<Recommend> getRecommend(@FieldMap HashMap<String, Object> map);

    /**
     * 热门榜（小说）
     */
    @POST("/more/popular")
    @FormUrlEncoded
    Observable<LookMore> getHotLookMore(@FieldMap HashMap<String, String> map);

    /**
     * 连载（小说）
     */
    @POST("/more/serialize")
    @FormUrlEncoded
    Observable<LookMore> getSerializeLookMore(@FieldMap HashMap<String, String> map);

    /**
     * 完结列表
     */
    @POST("/billC/finishList")
    @FormUrlEncoded
    Observable<Finish> getFinish(@FieldMap HashMap<String, String> map);

    /**
     * 小说排行
     */
    @POST("/billC/ranking")
    @FormUrlEncoded
    Observable<Rank> getRank(@FieldMap HashMap<String, Object> map);

    /**
     * 小说分类
     */
    @POST("/billC/classify")
    @FormUrlEncoded
    Observable<Category> getCategory(@FieldMap HashMap<String, Object> map);

    /**
     * 获取验证码
     */
    @POST("/user/sendCode")
    @FormUrlEncoded
    Observable<Code> getCode(@FieldMap HashMap<String, String> map);

    /**
     * 注册
     */
    @POST("/user/phoneRegister")
    @FormUrlEncoded
    Observable<Register> getRegister(@FieldMap HashMap<String, Object> map);

    /**
     * 登录（密码登录）
     */
    @POST("/user/phoneLogin")
    @FormUrlEncoded
    Observable<Login> getLoginPassWord(@FieldMap HashMap<String, Object> map);

    /**
     * 忘记密码
     */
    @POST("/user/forget")
    @FormUrlEncoded
    Observable<Forget> getForgetPassword(@FieldMap HashMap<String, Object> map);

    /**
     * 反馈
     */
    @POST("/powerful/feedback")
    @FormUrlEncoded
    Observable<Help> getHelp(@FieldMap HashMap<String, Object> map);

    /**
     * 平台联系方式
     */
    @POST("/powerful/findContact")
    Observable<Contract> getContract();

    /**
     * 获取订单号
     */
    @POST("/payment/charge")
    @FormUrlEncoded
    Observable<Pay> getPay(@FieldMap HashMap<String, Object> map);

    /**
     * 金额列表
     */
    @POST("/price/findBookPriceList")
    Observable<PayInfo> getPayInfo();

    /**
     * 猜你喜欢
     */
    @POST("/billC/findLike")
    @FormUrlEncoded
    Observable<YouLike> getYouLike(@FieldMap HashMap<String, String> map);

    /**
     * Posts the given map as form fields to the user findUserFl path and converts the reply into
     * an Ad. RemoteRepository.getAd forwards to it and labels the result a floating-layer
     * advertisement.
     */
    @POST("/user/findUserFl")
    @FormUrlEncoded
    Observable<Ad> getAd(@FieldMap HashMap<String, Object> map);



    /**
     * 获取AccessToken
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Observable<WxLogin> getWxLogin(@QueryMap HashMap<String,Object> map);

    /**
     * 获取UserInfo
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Observable<WxUser> getWXUserInfoBean(@QueryMap Map<String, Object> map);

    /**
     * 微信授权注册
     */
    @POST("/user/wechatRegister")
    @FormUrlEncoded
    Observable<WxRegister> getWxRegister(@FieldMap Map<String, Object> map);

    /**
     * 绑定手机号
     */
    @POST("/user/bindingPhone")
    @FormUrlEncoded
    Observable<BindPhone> getBindPhone(@FieldMap Map<String, Object> map);

    /**
     * 章节列表
     */
    @POST("/book/findChapter")
    @FormUrlEncoded
    Observable<List<Chapter>> getChapter(@FieldMap Map<String, Object> map);

    /**
     * 小说内容
     */
    @POST("/book/findContent")
    @FormUrlEncoded
    Observable<ChapterContent> getChapterContent(@FieldMap Map<String, Object> map);

    /**
     * 书架推荐
     */
    @POST("/adviseBook/bookshelf")
    @FormUrlEncoded
    Observable<ShelfRecommend> getShelfRecommend(@FieldMap Map<String, Object> map);

    /**
     * 搜索
     */
    @POST("/adviseBook/search")
    @FormUrlEncoded
    Observable<Search> getSearch(@FieldMap Map<String, Object> map);

    /**
     * 根据用户Id获取用户信息
     */
    @POST("/user/findUserInfo")
    @FormUrlEncoded
    Observable<UserInfo> getUserInfo(@FieldMap Map<String, Object> map);

    /**
     * 修改用户信息
     */
    @POST("/user/updateUserInfo")
    @FormUrlEncoded
    Observable<EditUserInfo> editUserInfo(@FieldMap Map<String, Object> map);

}
