package com.mall.gooddynamicmall.utils.img;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mall.gooddynamicmall.R;

import okhttp3.HttpUrl;

/**
 * 图片加载工具类（Glide）
 */
public class ImgUtils {

    /**
     * 加载网络图片
     * A null or empty url shows the placeholder. An http(s) address keeps only its path and query
     * and is loaded from the server_url host, so no image is fetched from another machine; a
     * relative path is resolved against server_url. May be called from any thread: the load is
     * started on the main thread.
     */
    public static void setViewImg(final Context context, String url, final ImageView imageView) {
        final String model = toServerUrl(context, url);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            load(context, model, imageView);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    load(context, model, imageView);
                }
            });
        }
    }

    private static void load(Context context, String model, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_placeholder);
        // A null model makes Glide clear the view's earlier request and show the placeholder.
        Glide.with(context).load(model).apply(options).into(imageView);
    }

    /**
     * The address url stands for on the server_url host (see setViewImg); also used for the
     * pictures of HTML text. Returns null for an empty url; a url of another scheme (file,
     * content) is kept as it is.
     */
    public static String toServerUrl(Context context, String url) {
        if (url == null || "".equals(url.trim())) {
            return null;
        }
        HttpUrl server = HttpUrl.get(context.getString(R.string.server_url));
        HttpUrl given = server.resolve(url.trim());
        if (given == null) {
            return url;
        }
        return server.newBuilder()
                .encodedPath(given.encodedPath())
                .encodedQuery(given.encodedQuery())
                .build()
                .toString();
    }
}
