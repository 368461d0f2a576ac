package support;

import android.os.Handler;
import android.os.Looper;

import com.ralvaza.wallpaper.utils.WallpaperUtils;

import config.ServerCodes;
import converter.JsonConverterFactory;
import http.HttpClient;
import json.JsonMapper;

import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The app's Retrofit client. getInstance() is the shared one, built on first use against the
 * server's base address; create() (and its other names) makes a service that answers to every API
 * interface name, so callers cast it to the one they use.
 */
public class ApiClient {

    /** Every API interface at once, so one service serves any of them. */
    interface Services extends api.ApiService, network.ApiService, client.ApiService,
            api.DownloadService, app.api.DownloadService {
    }

    private static ApiClient instance;

    public final Retrofit retrofit;

    public ApiClient(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /** Builds a client; callbacks are answered on the main thread, as Retrofit does on Android. */
    public static ApiClient build(String baseUrl, okhttp3.Call.Factory client, List<Converter.Factory> converters) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Executor mainThread = mainHandler::post;
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).callbackExecutor(mainThread)
                .addCallAdapterFactory(new CancellableCallAdapterFactory());
        if (client != null) {
            builder.callFactory(client);
        }
        for (Converter.Factory factory : converters) {
            builder.addConverterFactory(factory);
        }
        return new ApiClient(builder.build());
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = build(WallpaperUtils.decodeCodes(ServerCodes.encodedStringC), new HttpClient(),
                    List.of(new JsonConverterFactory(new JsonMapper())));
        }
        return instance;
    }

    public Object create() {
        return retrofit.create(Services.class);
    }

    public Object createService() {
        return create();
    }

    public Object getService() {
        return create();
    }

    public Object getApiService() {
        return create();
    }

    public Object b() {
        return create();
    }
}
