package androidx.activity;

import com.renvalio.compare.network.ApiClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The module's Retrofit service factory for its main API. Each call builds a new client, so it
 * carries the current ApiClient.accessToken.
 */
public final class ApiServiceFactory {
    private ApiServiceFactory() {
    }

    /**
     * @param isDebugBuild logs request and response bodies when true
     * @param service      the Retrofit interface to create
     */
    public static <T> T create(boolean isDebugBuild, Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(ApiClient.baseUrl(ApiClient.MAIN_API_ROOT))
                .addConverterFactory(GsonConverterFactory.create())
                .client(ApiClient.createOkHttpClient(isDebugBuild))
                .build()
                .create(service);
    }
}
