package com.mall.gooddynamicmall.utils.img;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图图片加载器（Glide）
 */
public class GlideImageLoader extends ImageLoader {

    /**
     * A String path goes through ImgUtils (server host, placeholder); any other path (resource
     * id, Uri, File) is handed to Glide as it is.
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (path == null || path instanceof String) {
            ImgUtils.setViewImg(context, (String) path, imageView);
        } else {
            Glide.with(context).load(path).into(imageView);
        }
    }
}
