/*
 * Builds a Retrofit instance whose OkHttp client attaches a bearer token and fixed headers to each
 * outgoing request. getClient must be called with the token before any request is made. Each call
 * builds a fresh client and replaces the stored retrofit field, so a new token takes effect only
 * through a new call. Response bodies are parsed from JSON by Gson.
 */
package com.telsaria.newsandroidapp.Retrofit;

import com.telsaria.newsandroidapp.constants.ApiConstant;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api2 {

    Retrofit retrofit = null;

    public Retrofit getClient(String accessToken) {
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        // The interceptor captures accessToken when it is created, so this client's requests carry
        // the token given to this getClient call.
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                String authorization = "Bearer " + accessToken;
                String userAgent = System.getProperty("http.agent");
                if (authorization != null) {
                    // addHeader appends Authorization alongside any existing one. header replaces
                    // any existing User-Agent, Accept and X-Requested-With values. The method and
                    // body are copied unchanged.
                    Request.Builder builder = original.newBuilder()
                            .addHeader("Authorization", authorization)
                            .header("User-Agent", userAgent)
                            .header("Accept", "application/vnd.yourapi.v1.full+json")
                            .header("X-Requested-With", "ANDROID")
                            .method(original.method(), original.body());
                    Request request = builder.build();
                    return chain.proceed(request);
                } else {
                    return chain.proceed(original);
                }

            }
        };
        // Connect and read each give up after 30 seconds, and the call then fails through
        // Retrofit's failure callback.
        OkHttpClient okClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Retrofit requires the base URL to end in "/". The relative paths in ApiInterface2
        // resolve against it. The system property "newsapp.base_url" points runs and tests at
        // another server.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("newsapp.base_url", ApiConstant.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okClient)
                .build();
        return retrofit;
    }
}
