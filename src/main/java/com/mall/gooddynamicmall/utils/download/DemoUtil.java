package com.mall.gooddynamicmall.utils.download;

import android.content.Context;

import java.io.File;

/**
 * 下载 / 图片目录
 */
public class DemoUtil {

    /**
     * 应用专属的可写目录
     * The app's folder on external storage.
     */
    public static File getParentFile(Context context) {
        return context.getExternalFilesDir(null);
    }
}
