/*
 * Every service built here shares one OkHttpClient, created on the first call and kept for the
 * life of the process. Each call builds a new Retrofit instance for the given base address on top
 * of that shared client. Because the token is read inside the interceptor, it is read again on
 * every request and no cached value is reused.
 */
package analytics;

import java.util.concurrent.TimeUnit;

import app.settings.AppPreferences;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit service for a base address (config.ApiConfig): Gson bodies, RxJava 1
 * Observables, and the signed-in user's token in header "obe" as EventTracker sends it.
 */
public class ApiFactory {
    /**
     * Created once under the class lock, so concurrent first calls cannot build two clients.
     */
    private static OkHttpClient client;

    public static synchronized <T> T create(String baseUrl, Class<T> service) {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder();
                        // Needs AnalyticsInit.init to have run before the first request; a null
                        // token sends the request without the header.
                        String token = AppPreferences.getInstance(AnalyticsInit.getContext()).getToken();
                        if (token != null) {
                            request.header("obe", token);
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
        }
        // Retrofit requires the base address to end in "/", and the service type must be an
        // interface.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }
}
