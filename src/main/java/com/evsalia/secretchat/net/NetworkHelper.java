/*
 * Builds one Retrofit instance lazily, on the first Holder.getInstance call. Because that call is
 * synchronized, concurrent first callers get the same instance. The interceptor reads the session
 * on every request, so later logins and logouts change the header without a rebuild. Models call
 * create to get SAPI proxies.
 */
package com.evsalia.secretchat.net;

import com.comm.lib.app.AppContext;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.manager.AppHolder;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the app's server (base URL from the base_url setting); each request carries the
 * session token in the "token" header.
 */
public class NetworkHelper {
    private final Retrofit retrofit;

    public static class Holder {
        private static NetworkHelper instance;

        public static synchronized NetworkHelper getInstance() {
            if (instance == null) {
                instance = new NetworkHelper();
            }
            return instance;
        }
    }

    private NetworkHelper() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            AppHolder session = AppHolder.SessionHolder.getInstance();
            // With no user info or no token, the request goes out unchanged. Otherwise header()
            // sets "token" and replaces any value already there.
            String token = session.userInfo == null ? null : session.userInfo.getToken();
            return chain.proceed(token == null ? chain.request()
                    : chain.request().newBuilder().header("token", token).build());
        }).build();
        // The base URL is read once, here, so changing the setting later has no effect on this
        // instance.
        retrofit = new Retrofit.Builder()
                .baseUrl(AppContext.application.getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(AppHolder.SessionHolder.getInstance().gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
