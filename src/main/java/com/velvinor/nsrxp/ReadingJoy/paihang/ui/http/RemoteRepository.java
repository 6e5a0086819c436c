/*
 * Gives the app a shared entry point to the server API. A lazily created singleton asks
 * RemoteHelper for its Retrofit instance, builds one BookApi proxy from it, and then exposes one
 * method per endpoint. Every method passes its map through unchanged and returns BookApi's
 * Observable, so nothing is sent until the caller subscribes, and errors reach the subscriber. Two
 * names differ from the interface: pay calls getPay, and getWXLogin calls getWxLogin.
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

import retrofit2.Retrofit;

/**
 * 网络操作，从服务器获取数据
 */

public class RemoteRepository {

    private static final String TAG = RemoteRepository.class.getName();
    /**
     * Volatile, so that a thread seeing a non-null reference in the unlocked first check also sees
     * a fully constructed repository.
     */
    private static volatile RemoteRepository sInstance;
    /**
     * Taken from RemoteHelper's singleton and used here only to create mBookApi.
     */
    private Retrofit mRetrofit;
    /**
     * Retrofit-generated proxy that every request method below delegates to; it is set once in the
     * constructor and never reassigned.
     */
    private BookApi mBookApi;

    /**
     * RemoteHelper must already hold a usable Retrofit. By default create checks each BookApi
     * method's annotations when that method is first called, so a malformed declaration fails at
     * call time rather than here.
     */
    public RemoteRepository() {
        mRetrofit = RemoteHelper.getInstance().getmRetrofit();
        mBookApi = mRetrofit.create(BookApi.class);
    }

    /**
     * Double-checked lazy initialization: the unlocked null check skips the lock once the instance
     * exists, and the second check inside the lock stops two threads that both saw null from each
     * building a repository.
     */
    public static RemoteRepository getInstance() {
        if (sInstance == null) {
            // The monitor is RemoteHelper's class object, so this block also waits on any other
            // code synchronized on that class.
            synchronized (RemoteHelper.class) {
                if (sInstance == null) {
                    sInstance = new RemoteRepository();
                }
            }
        }
        return sInstance;
    }

    /**
     * 轮播图
     */
    public Observable<BannerContent> getBanner(Map<String, Integer> map) {
        // Integer values go out as their decimal string form, for example 3 becomes the field
        // value "3".
        return mBookApi.getBanner(map);
    }

    /**
     * 小说详情
     */
    public Observable<Novel> getDetail(HashMap<String, String> map) {
        return mBookApi.getDetail(map);
    }

    /**
     * 大家都在看
     */
    public Observable<OurWatch> getOurWatch(HashMap<String, String> map) {
        return mBookApi.getOurWatch(map);
    }

    /**
     * 推荐列表
     */
    public Observable<Recommend> getRecommend(HashMap<String, Object> map) {
        return mBookApi.getRecommend(map);
    }

    /**
     * 热门榜（更多）
     */
    public Observable<LookMore> getHotLookMore(HashMap<String, String> map) {
        return mBookApi.getHotLookMore(map);
    }

    /**
     * 连载（更多）
     */
    public Observable<LookMore> getSerializeLookMore(HashMap<String, String> map) {
        return mBookApi.getSerializeLookMore(map);
    }

    /**
     * 猜你喜欢
     */
    public Observable<YouLike> getYouLike(HashMap<String, String> map) {
        return mBookApi.getYouLike(map);
    }

    /**
     * 完结列表
     */
    public Observable<Finish> getFinish(HashMap<String, String> map) {
        return mBookApi.getFinish(map);
    }

    /**
     * 排行榜
     */
    public Observable<Rank> getRank(HashMap<String, Object> map) {
        return mBookApi.getRank(map);
    }

    /**
     * 分类
     */
    public Observable<Category> getCategory(HashMap<String, Object> map) {
        return mBookApi.getCategory(map);
    }

    /**
     * 获取验证码
     */
    public Observable<Code> getCode(HashMap<String, String> map) {
        return mBookApi.getCode(map);
    }

    /**
     * 注册
     */
    public Observable<Register> getRegister(HashMap<String, Object> map) {
        return mBookApi.getRegister(map);
    }

    /**
     * 密码登录
     */
    public Observable<Login> getLoginPassWord(HashMap<String, Object> map) {
        return mBookApi.getLoginPassWord(map);
    }

    /**
     * 忘记密码
     */
    public Observable<Forget> getForgetPassword(HashMap<String, Object> map) {
        return mBookApi.getForgetPassword(map);
    }

    /**
     * 意见反馈
     */
    public Observable<Help> getHelp(HashMap<String, Object> map) {
        return mBookApi.getHelp(map);
   }

    /**
     * 平台联系方式
     */
    public Observable<Contract> getContract() {
        // No fields are sent, so Retrofit posts an empty body.
        return mBookApi.getContract();
    }

    /**
     * 微信AccessToken
     */
    public Observable<WxLogin> getWXLogin(HashMap<String, Object> map) {
        // Goes to the absolute WeChat token URL, so the shared base URL plays no part, and the map
        // entries become query parameters.
        return mBookApi.getWxLogin(map);
    }

    /**
     * 微信UserInfo
     */
    public Observable<WxUser> getWXUserInfoBean(Map<String, Object> map) {
        // Also an absolute WeChat GET with query parameters. The token from getWXLogin is needed
        // only if the caller puts it in this map.
        return mBookApi.getWXUserInfoBean(map);
    }

    /**
     * 微信授权注册
     */
    public Observable<WxRegister> getWxRegister(Map<String, Object> map) {
        return mBookApi.getWxRegister(map);
    }

    /**
     * 绑定手机号
     */
    public Observable<BindPhone> getBindPhone(Map<String, Object> map) {
        return mBookApi.getBindPhone(map);
    }

    /**
     * 章节列表
     */
    public Observable<List<Chapter>> getChapter(Map<String, Object> map) {
        // The response body converts straight into a list of chapters, with no wrapper entity as
        // the other calls have.
        return mBookApi.getChapter(map);
    }

    /**
     * 小说内容
     */
    public Observable<ChapterContent> getChapterContent(Map<String, Object> map) {
        return mBookApi.getChapterContent(map);
    }

    /**
     * 书架推荐
     */
    public Observable<ShelfRecommend> getShelfRecommend(Map<String, Object> map) {
        return mBookApi.getShelfRecommend(map);
    }

    /**
     * 搜索
     */
    public Observable<Search> getSearch(Map<String, Object> map) {
        return mBookApi.getSearch(map);
    }

    /**
     * 根据用户ID 获取用户信息
     */
    public Observable<UserInfo> getUserInfo(Map<String, Object> map) {
        return mBookApi.getUserInfo(map);
    }

    /**
     * 编辑用户信息
     */
    public Observable<EditUserInfo> editUserInfo(Map<String, Object> map) {
        return mBookApi.editUserInfo(map);
    }

    /**
     * 获取订单号
     */
    public Observable<Pay> pay(HashMap<String, Object> map) {
        // Posts to the charge path through getPay. Each subscription sends a fresh charge request,
        // so a resubscribed or retried Observable posts again.
        return mBookApi.getPay(map);
    }

    /**
     * 金额列表
     */
    public Observable<PayInfo> getPayInfo() {
        // Another field-less POST with an empty body, like getContract.
        return mBookApi.getPayInfo();
    }

    /**
     * 浮层广告
     */
    public Observable<Ad> getAd(HashMap<String, Object> map) {
        // Form-posts the map to the same user path as BookApi.getAd and returns its Ad reply
        // unchanged.
        return mBookApi.getAd(map);
    }

}
