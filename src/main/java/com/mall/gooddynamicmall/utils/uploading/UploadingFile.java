/*
 * Builds OkHttp calls: a multipart file upload to a path under server_url, and a JSON POST to any
 * given address. Both kinds of call share one lazily created client.
 */
package com.mall.gooddynamicmall.utils.uploading;

import com.mall.gooddynamicmall.MyAplication;
import com.mall.gooddynamicmall.R;

import java.io.File;
import java.net.URLConnection;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 文件上传 / 直接请求（OkHttp）
 * Both methods return the call without starting it; callers enqueue it with an
 * UpdateBaseCallback.
 */
public class UploadingFile {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static OkHttpClient client;

    /**
     * 上传文件
     * POSTs the file as the multipart part "file" to server_url + "app/uploadFile". The reply is
     * JSON {status, url, message}.
     */
    public static Call uploadFile(String localPath) {
        File file = new File(localPath);
        // The type comes from the file name alone, for example "a.png" gives image/png; an unknown
        // extension falls back to a generic binary type.
        String contentType = URLConnection.guessContentTypeFromName(file.getName());
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse(contentType), file))
                .build();
        // Resolved as a relative reference: when server_url ends in a slash, the path is appended
        // to it; without the slash, its last path segment is replaced.
        Request request = new Request.Builder()
                .url(serverUrl().resolve("app/uploadFile"))
                .post(body)
                .build();
        return getClient().newCall(request);
    }

    /**
     * POST JSON
     */
    public static Call getAccessInformation(String url, String json) {
        // The url is used exactly as given and is not tied to server_url.
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, json))
                .build();
        return getClient().newCall(request);
    }

    private static HttpUrl serverUrl() {
        return HttpUrl.get(MyAplication.getAppContext().getString(R.string.server_url));
    }

    /**
     * Synchronized so that concurrent first calls still create a single client, which every
     * request then shares.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
