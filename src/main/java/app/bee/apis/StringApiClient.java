/*
 * Lazily builds one shared Retrofit instance and hands out ApiInterface proxies from it. The first
 * getApiService call sets the client, logging level and connectivity check from that call's
 * Context, and later calls reuse them and ignore their own Context. Bodies are converted with the
 * scalars converter, which handles String and primitive types.
 */
package app.bee.apis;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class StringApiClient {

    // Trailing slash is needed
    private static Retrofit retrofit = null;
    private static OkHttpClient client;

    private static Retrofit getClient(Context mCon) {

        if (retrofit == null) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // Logs the headers and full bodies of every request and response, in debuggable builds only.
            interceptor.setLevel((mCon.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                    ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

            // Timeouts are long: ten minutes to connect or write, thirty to read. Interceptors run
            // in the order added, so logging sees each request before the connectivity check does.
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.MINUTES)
                    .writeTimeout(10, TimeUnit.MINUTES)
                    .readTimeout(30, TimeUnit.MINUTES)
                    .addInterceptor(interceptor)
                    .addInterceptor(new ConnectivityInterceptor(mCon))
                    .build();

            retrofit = new Retrofit.Builder().baseUrl("https://backend.example/api/").addConverterFactory(ScalarsConverterFactory.create()).
                    client(client).build();
        }
        return retrofit;
    }


    public static ApiInterface getApiService(Context mCon) {
        return getClient(mCon).create(ApiInterface.class);
    }
}
