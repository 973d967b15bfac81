/*
 * Builds one shared Retrofit instance on first use and hands out ApiInterface services backed by
 * it. The OkHttp client behind it logs full bodies only when the app is debuggable, allows a
 * minute each to connect and to read, and rejects requests while offline.
 */
package app.bee.apis;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.concurrent.TimeUnit;

import app.bee.utils.Constants;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static Retrofit retrofit = null;

    /**
     * Lazy and cached: only the first call's Context is used, both for the debuggable check and
     * for the connectivity interceptor, and later calls get the same instance.
     */
    private static Retrofit getClient(Context mCon) {
        if (retrofit == null) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel((mCon.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                    ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .addInterceptor(interceptor)
                    .addInterceptor(new ConnectivityInterceptor(mCon))
                    .build();
            retrofit = new Retrofit.Builder().baseUrl(Constants.baseUrl())
                    .addConverterFactory(GsonConverterFactory.create()).client(client).build();
        }
        return retrofit;
    }

    public static ApiInterface getApiService(Context mCon) {
        return getClient(mCon).create(ApiInterface.class);
    }
}
