package com.lorneto.tajsoft.connections;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one API instance every screen calls. getApi() holds the code; getService(),
 * getApiService(), getInstance() and getClient() return the same instance. The five names are the
 * spellings its callers use.
 */
public class ApiClient {

    /**
     * The host util/DialogHelper names as the API host. The system property "tajsoft.api.url"
     * replaces it; the value must end in '/', since the API paths have no leading '/'.
     */
    static final String DEFAULT_BASE_URL = "https://app-backend.example/";

    private static API api;

    /**
     * The base URL the cached api was built on. A changed setting builds a new one.
     */
    private static String builtBaseUrl;

    public static String getBaseUrl() {
        return System.getProperty("tajsoft.api.url", DEFAULT_BASE_URL);
    }

    public static synchronized API getApi() {
        String baseUrl = getBaseUrl();
        if (api == null || !baseUrl.equals(builtBaseUrl)) {
            // Replies are parsed by Gson and delivered on the main thread, so callbacks can touch
            // views directly.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
            api = retrofit.create(API.class);
            builtBaseUrl = baseUrl;
        }
        return api;
    }

    public static API getService() {
        return getApi();
    }

    public static API getApiService() {
        return getApi();
    }

    public static API getInstance() {
        return getApi();
    }

    public static API getClient() {
        return getApi();
    }
}
