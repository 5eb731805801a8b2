package com.dalroro.sjxz.aliupload;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.HttpUtil;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.dalroro.sjxz.retrofit_assembly.ApiManager;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Uploads the app's pictures (search-by-picture, head portrait, article pictures) to object storage
 * through the OSS SDK and gives the public URL an uploaded object is read back from.
 * <p>
 * Where the objects go follows the Java system property {@code sjxz.baseUrl}, the same setting
 * ApiManager takes the backend from: when it is set, its scheme, host and port are the OSS
 * endpoint, so tests and the start command upload to the local backend replacement; the loopback
 * address 127.0.0.1 is named localhost there, because the SDK puts to an IP endpoint at
 * {@code <ip>:<port>//<objectKey>}, a path no plain HTTP server serves. Without the property the
 * app's own storage endpoint is used. The property is read on each call.
 * <p>
 * URL shape of the upload (decided by the SDK from the endpoint host), which
 * {@link #getCurrentPicUrl(String)} gives back for reading:
 * <ul>
 * <li>host is an IP address: the SDK (2.9.5) puts to {@code <scheme>://<ip>:<port>//<objectKey>}, which
 * the replacement's HTTP server cannot route and which fails without a Host header, so the loopback
 * address 127.0.0.1 is named localhost in the endpoint</li>
 * <li>any other host that is not an Aliyun OSS host (e.g. localhost, or the default host):
 * {@code PUT <scheme>://<host>:<port>/<objectKey>}</li>
 * <li>an Aliyun OSS host: {@code PUT <scheme>://<bucket>.<host>/<objectKey>}</li>
 * </ul>
 * with bucket {@value #BUCKET_NAME}, the object key URL-encoded, and the picture file as the body.
 * The requests carry an OSS signature made with the placeholder keys below; the backend replacement
 * does not check it.
 */
public class OSSManager {
    /** The app's own picture storage host, used when {@code sjxz.baseUrl} is not set. */
    private static final String DEFAULT_ENDPOINT = "http://oss.shop.example";
    public static final String BUCKET_NAME = "sjxz";
    /** Placeholder credentials: no real keys are kept in the sources. */
    private static final String ACCESS_KEY_ID = "sjxz-access-key-id";
    private static final String ACCESS_KEY_SECRET = "sjxz-access-key-secret";

    /**
     * The endpoint in use: scheme, host and port of {@code sjxz.baseUrl} (a path in it is
     * dropped), or the default one.
     */
    private static String getEndpoint() {
        String baseUrl = System.getProperty(ApiManager.BASE_URL_PROPERTY);
        if (baseUrl == null || baseUrl.trim().isEmpty()) {
            return DEFAULT_ENDPOINT;
        }
        URI uri = URI.create(baseUrl.trim());
        String host = "127.0.0.1".equals(uri.getHost()) ? "localhost" : uri.getHost();
        return uri.getScheme() + "://" + host + (uri.getPort() != -1 ? ":" + uri.getPort() : "");
    }

    public static OSS initialOSSClient(Context context) {
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        conf.setHttpDnsEnable(false);
        return new OSSClient(context.getApplicationContext(), getEndpoint(), credentialProvider, conf);
    }

    /**
     * Uploads the file at filePath as objectKey and answers whether the storage accepted it. The
     * upload is a network call, which Android refuses on the main thread, and callers call this
     * from onActivityResult; so it runs on a thread of its own while the caller waits for the
     * answer.
     */
    public static boolean UploadToAliOSS(final OSS oss, final String filePath, final String objectKey) {
        if (oss == null || filePath == null || objectKey == null) {
            return false;
        }
        final boolean[] success = {false};
        Thread upload = new Thread(() -> {
            PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, objectKey, filePath);
            try {
                oss.putObject(put);
                success[0] = true;
            } catch (ClientException e) {
                e.printStackTrace();
            } catch (ServiceException e) {
                e.printStackTrace();
            }
        });
        upload.start();
        try {
            upload.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return success[0];
    }

    /**
     * The URL an uploaded object is read from, the same address the upload was put to (see the
     * class comment), e.g. http://localhost:8080/imgSearch20190301120000123.
     */
    public static String getCurrentPicUrl(String objectKey) {
        URI endpoint = URI.create(getEndpoint());
        String host = endpoint.getHost();
        String hostAndPort = host + (endpoint.getPort() != -1 ? ":" + endpoint.getPort() : "");
        String base;
        if (OSSUtils.isOssOriginHost(host)) {
            base = endpoint.getScheme() + "://" + BUCKET_NAME + "." + hostAndPort;
        } else {
            base = endpoint.getScheme() + "://" + hostAndPort;
        }
        return base + "/" + HttpUtil.urlEncode(objectKey, "utf-8");
    }

    /**
     * The present time to the millisecond, e.g. "20190301120000123", which makes object keys
     * unique.
     */
    public static String getCurrentData() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
    }

    /**
     * The file path behind a picture Uri: a file Uri gives its path, a content Uri the file the
     * media store records for it. null when there is none.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor == null) {
                return null;
            }
            try {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index != -1) {
                        return cursor.getString(index);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return null;
    }
}
