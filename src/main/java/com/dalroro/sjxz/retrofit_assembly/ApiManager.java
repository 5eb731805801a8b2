package com.dalroro.sjxz.retrofit_assembly;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services the app talks through: the backend's API service, the service the
 * update APK is fetched from, and the picture upload service behind the Taobao upload
 * (down-img-other-phone.json, down-img-detail-phone.json). All of them parse answers with Gson and
 * hand them out as RxJava 2 streams over one OkHttp client.
 * <p>
 * The backend's address comes from the Java system property {@value #BASE_URL_PROPERTY}; tests and
 * the start command set it to the local backend replacement, and then every service, the upload
 * one included, goes there. Without it the app's own hosts are used. The property is read again
 * on each getInstance(), so a changed address takes effect on the next request.
 */
public class ApiManager {
    /** Java system property holding the base URL of the backend, e.g. http://127.0.0.1:8080/. */
    public static final String BASE_URL_PROPERTY = "sjxz.baseUrl";
    /** The app's own backend. */
    private static final String DEFAULT_BASE_URL = "http://appinterface.shop.example/";
    /** The app's own picture upload service of the Taobao upload. */
    private static final String DEFAULT_UPLOAD_URL = "http://upload.example/";

    /**
     * Timeouts in seconds. UploadToTaobaoFragment raises them while it uploads pictures and puts
     * these values back when it closes.
     */
    private static int sConnectTimeout = 6;
    private static int sReadTimeout = 10;
    private static int sWriteTimeout = 10;

    private static ApiManager sInstance;

    /** The value of the base URL property this instance was built with (null: not set). */
    private final String mConfiguredUrl;
    private final ApiService mApiService;
    private final ApiService mUpLoadApiService;
    private final ApiService mUploadService;

    private ApiManager(String configuredUrl) {
        mConfiguredUrl = configuredUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(sConnectTimeout, TimeUnit.SECONDS)
                .readTimeout(sReadTimeout, TimeUnit.SECONDS)
                .writeTimeout(sWriteTimeout, TimeUnit.SECONDS)
                .build();
        String baseUrl = configuredUrl != null ? configuredUrl : DEFAULT_BASE_URL;
        String uploadUrl = configuredUrl != null ? configuredUrl : DEFAULT_UPLOAD_URL;
        mApiService = createService(client, baseUrl);
        // The update APK lies on the backend's own host, next to the API.
        mUpLoadApiService = mApiService;
        mUploadService = createService(client, uploadUrl);
    }

    private static ApiService createService(OkHttpClient client, String baseUrl) {
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static synchronized ApiManager getInstance() {
        String configuredUrl = System.getProperty(BASE_URL_PROPERTY);
        if (sInstance == null || !equal(configuredUrl, sInstance.mConfiguredUrl)) {
            sInstance = new ApiManager(configuredUrl);
        }
        return sInstance;
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Sets the timeouts, in seconds, of every request started from now on; requests already
     * running keep theirs.
     */
    public static synchronized void setConnectTime(int connectTimeout, int readTimeout, int writeTimeout) {
        sConnectTimeout = connectTimeout;
        sReadTimeout = readTimeout;
        sWriteTimeout = writeTimeout;
        sInstance = null;
    }

    /** The backend's API (the *_V258.json calls). */
    public ApiService getApiService() {
        return mApiService;
    }

    /** The service the update APK is downloaded through. */
    public ApiService getUpLoadApiService() {
        return mUpLoadApiService;
    }

    /** The picture upload service of the Taobao upload (uploadOther, uploadDetail). */
    public ApiService getUploadService() {
        return mUploadService;
    }
}
