// Stand-in for XDroidMvp's XApi (cn.droidlover.xdroidmvp): one Retrofit (RxJava2 + Gson) per base URL on an OkHttp
// client set up by the registered NetProvider, plus the result check and thread transformers every call composes.
package cn.droidlover.xdroidmvp.net;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cn.droidlover.xdroidmvp.log.XLog;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class XApi {
    private static NetProvider sProvider;
    private static XApi instance;

    private final Map<String, Retrofit> retrofitMap = new HashMap<>();

    public static XApi getInstance() {
        if (instance == null) {
            synchronized (XApi.class) {
                if (instance == null) instance = new XApi();
            }
        }
        return instance;
    }

    public static void registerProvider(NetProvider provider) {
        sProvider = provider;
        getInstance().clearCache();
    }

    public static NetProvider getCommonProvider() {
        return sProvider;
    }

    public static <S> S get(String baseUrl, Class<S> service) {
        return getInstance().getRetrofit(baseUrl, true).create(service);
    }

    public synchronized void clearCache() {
        retrofitMap.clear();
    }

    public synchronized Retrofit getRetrofit(String baseUrl, boolean useRx) {
        if (baseUrl == null || baseUrl.isEmpty()) {
            throw new IllegalStateException("baseUrl can not be null");
        }
        if (!baseUrl.endsWith("/")) baseUrl = baseUrl + "/";
        String key = baseUrl + useRx;
        Retrofit retrofit = retrofitMap.get(key);
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(buildClient(sProvider))
                    .addConverterFactory(GsonConverterFactory.create())
                    // as Retrofit does on a device: Call.enqueue answers on the main thread
                    .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post);
            if (useRx) builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            retrofit = builder.build();
            retrofitMap.put(key, retrofit);
        }
        return retrofit;
    }

    private static OkHttpClient buildClient(final NetProvider provider) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // With no provider registered this stub still builds a plain OkHttp client, unlike
        // XDroidMvp's XApi, which throws an IllegalStateException asking for a provider to be
        // registered first.
        if (provider == null) return builder.build();
        if (provider.configConnectTimeoutMills() > 0) {
            builder.connectTimeout(provider.configConnectTimeoutMills(), TimeUnit.MILLISECONDS);
        }
        if (provider.configReadTimeoutMills() > 0) {
            builder.readTimeout(provider.configReadTimeoutMills(), TimeUnit.MILLISECONDS);
        }
        if (provider.configCookie() != null) builder.cookieJar(provider.configCookie());
        provider.configHttps(builder);
        final RequestHandler handler = provider.configHandler();
        if (handler != null) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = handler.onBeforeRequest(chain.request(), chain);
                    return handler.onAfterRequest(chain.proceed(request), chain);
                }
            });
        }
        Interceptor[] interceptors = provider.configInterceptors();
        if (interceptors != null) {
            for (Interceptor i : interceptors) {
                if (i != null) builder.addInterceptor(i);
            }
        }
        // dispatchProgressEnable is never read here, so no progress interceptor is added, unlike
        // XDroidMvp's XApi, which adds one when the provider returns true.
        if (provider.configLogEnable()) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    Response response = chain.proceed(request);
                    XLog.d("%s %s -> %d", request.method(), request.url(), response.code());
                    return response;
                }
            });
        }
        return builder.build();
    }

    /** Fails the stream with a NetError when the response reports no data, an auth error or a business error. */
    public static <T> FlowableTransformer<T, T> getApiTransformer() {
        return upstream -> upstream.flatMap(model -> {
            // A value that is not an IModel passes through unchecked in this stub, whereas
            // XDroidMvp's transformer is declared only for IModel types.
            if (model instanceof IModel) {
                IModel m = (IModel) model;
                if (m.isNull()) {
                    return Flowable.error(new NetError(m.getErrorMsg(), NetError.NoDataError, m.getErrorCode()));
                } else if (m.isAuthError()) {
                    return Flowable.error(new NetError(m.getErrorMsg(), NetError.AuthError, m.getErrorCode()));
                } else if (m.isBizError()) {
                    return Flowable.error(new NetError(m.getErrorMsg(), NetError.BusinessError, m.getErrorCode()));
                }
            }
            return Flowable.just(model);
        });
    }

    /** Runs the request on the io scheduler and delivers on the main thread. */
    public static <T> FlowableTransformer<T, T> getScheduler() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
