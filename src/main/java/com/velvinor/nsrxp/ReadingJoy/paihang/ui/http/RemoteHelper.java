/*
 * Holds one Retrofit client for the whole process: Gson decodes response bodies, and RxJava 2
 * types carry the calls. getInstance builds the client on its first call, and getmRetrofit always
 * hands out that same client. The api.url and wx.url system properties are read only while that
 * first instance is built, so they must be set before the first getInstance call; later changes
 * have no effect. When wx.url is set, an OkHttp interceptor sends WeChat API requests to that
 * address.
 */
package com.velvinor.nsrxp.ReadingJoy.paihang.ui.http;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 配置：服务器地址取 api.url，设了 wx.url 时微信的请求发到那里
 */
public class RemoteHelper {

    /**
     * volatile lets the double-checked lock in getInstance publish only a fully built instance to
     * other threads.
     */
    private static volatile RemoteHelper sInstance;
    private Retrofit mRetrofit;

    private RemoteHelper() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        String wxUrl = System.getProperty("wx.url");
        if (wxUrl != null) {
            // Only the scheme, host and port of wx.url are used, and its path is ignored; a
            // malformed value makes HttpUrl.get throw while the instance is built.
            HttpUrl wx = HttpUrl.get(wxUrl);
            client.addInterceptor(chain -> {
                HttpUrl url = chain.request().url();
                // Requests to any other host pass through with their URL unchanged.
                if (url.host().equals("api.weixin.qq.com")) {
                    url = url.newBuilder().scheme(wx.scheme()).host(wx.host()).port(wx.port()).build();
                }
                return chain.proceed(chain.request().newBuilder().url(url).build());
            });
        }
        // Retrofit refuses a base URL whose path does not end in a slash, so api.url needs its
        // trailing slash.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.url", "http://localhost:8080/"))
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 单例
     */
    public static RemoteHelper getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both passed it from building two clients.
        if (sInstance == null) {
            synchronized (RemoteHelper.class) {
                if (sInstance == null) {
                    sInstance = new RemoteHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * 获取 Retrofit
     */
    public Retrofit getmRetrofit() {
        return mRetrofit;
    }
}
