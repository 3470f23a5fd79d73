/*
 * Builds and holds one Retrofit instance. Its OkHttpClient adds a header chosen by
 * MyApplication.getIsToken, a 50 MB response cache, body logging in debuggable builds, and
 * 30-second timeouts. getInstance must run before createApi, because the constructor is what
 * assigns the static retrofit field; updateInstance rebuilds it, re-reading the base URL. Every
 * response passes through an interceptor that records its HTTP status in MyApplication and clears
 * the stored login on a 401.
 */
package com.sz.sarc.httpservice.service;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import com.sz.sarc.MyApplication;
import com.sz.sarc.util.DebugUtil;
import com.sz.sarc.util.NetUtil;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * readTimeOut:读取超时 setReadTimeOut connectTimeout:链接超时
 * setConnectTimeout writeTimeOut:写入超时 setWriteTimeOut
 */
public class HttpMethod {

    //设读超时为30秒
    public static final int READ_TIMEOUT = 30;
    //设写超时为30秒
    public static final int WRITE_TIMEOUT = 30;
    //设连接超时为30秒
    public static final int CONNECT_TIMEOUT = 30;
    /**
     * Assigned by clear_serudata from MyApplication.getSp().
     */
    public static SharedPreferences spf;//仅保存本地数据使用
    public static SharedPreferences.Editor editor;
    /**
     * Created lazily by getInstance; updateInstance replaces it unconditionally.
     */
    private static HttpMethod instance;
    /**
     * Static so createApi can use it without an instance; it is null until the first HttpMethod is
     * constructed.
     */
    private static Retrofit retrofit;
    public static String token = "";

    private HttpMethod() {
        // The base URL and client are read once here, so later changes take effect only after
        // updateInstance builds a new HttpMethod.
        retrofit = new Retrofit.Builder()
                .client(genericClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(MyApplication.getBaseURL())
                .build();
    }

    public static <T> T createApi(Class<T> clazz) {
        // Throws NullPointerException if called before getInstance or updateInstance has
        // constructed an HttpMethod.
        return retrofit.create(clazz);
    }

    public static HttpMethod getInstance() {
        if (instance == null) {
            instance = new HttpMethod();
        }
        return instance;
    }

    /**
     * @Description 清除过期用户的内存数据
     */
    public static void clear_serudata() {
        // Clears the in-memory login and user info as well as the token saved in preferences;
        // commit writes synchronously.
        spf = MyApplication.getSp();
        editor = spf.edit();
        MyApplication.getInstance().setLoginInfo(null);
        MyApplication.getInstance().setUserInfo(null);
        MyApplication.setToken("");
        editor.putString("token","");
        editor.commit();
    }

    public static void updateInstance() {
        instance = new HttpMethod();
    }

    /**
     * 添加统一的Header、ResponseCode处理和OkHttp
     */
    public static OkHttpClient genericClient() {

        // 为okhttp 添加缓存
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Request and response bodies are logged only when the app is debuggable; otherwise the
        // logger records nothing.
        boolean debuggable = (MyApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        loggingInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        File httpCacheDirectory = new File(MyApplication.getInstance().getCacheDir().getAbsolutePath(), "responses");
        // 50 * 1024 * 1024 = 52,428,800 bytes of disk cache, kept in the responses folder under
        // the app cache directory.
        Cache cache = new Cache(httpCacheDirectory, 50 * 1024 * 1024);

        final Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request;
                // getIsToken selects the header. A value of 1 sends the request unchanged, 2 adds
                // traderSecret, and any other value adds Authorization with the current token.
                if (MyApplication.getIsToken() == 1) {
                    request = chain.request().newBuilder()
                            .build();
                } else if(MyApplication.getIsToken()==2){
                    request = chain.request().newBuilder()
                            .addHeader("traderSecret", "YOUR_TRADER_SECRET")
                            .build();
                }else {
                    request = chain.request().newBuilder()
                            .addHeader("Authorization", MyApplication.getInstance().getToken())
                            .build();
                }
                //无网的时候只可以让他拿缓存的数据
                if (!NetUtil.getNetworkIsConnected(MyApplication.getInstance())) {
                    // When offline, FORCE_CACHE makes OkHttp answer only from the cache, so a
                    // request with nothing cached fails with a 504 instead of using the network.
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                }
                Response originalResponse = chain.proceed(request);
                if (NetUtil.getNetworkIsConnected(MyApplication.getInstance())) {
                    originalResponse.newBuilder()
                            .addHeader("Cache-Control", "public, max-age=" + 0)
                            .removeHeader("Pragma")
                            .build();
                } else {
                    originalResponse.newBuilder()
                            .addHeader("Cache-Control", "public, only-if-cached, max-stale=" + 604800)
                            .removeHeader("Pragma")
                            .build();
                }
                DebugUtil.debug("=====================================" + originalResponse.code());
                //登录失效，清除用户数据
                if (originalResponse.code() == 401) {
                    // A 401 clears the stored token and user data, but the response is still
                    // returned to the caller.
                    clear_serudata();
                }
                // Every status code is stored in MyApplication, successful ones included.
                MyApplication.setStatus(originalResponse.code());
                return originalResponse;
            }
        };
        // Application interceptors run in the order they are added, so the logger sees the request
        // after the header and cache-control changes.
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(loggingInterceptor)
                .cache(cache)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .build();
    }

}
