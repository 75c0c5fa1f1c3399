package com.mall.gooddynamicmall.utils.download;

import android.content.Context;

import java.io.File;

/**
 * 下载 / 图片目录
 */
public class DemoUtil {

    /**
     * 应用专属的可写目录
     * The app's folder on external storage, or its internal files folder when external storage is
     * not available; the folder is created if missing.
     */
    public static File getParentFile(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
