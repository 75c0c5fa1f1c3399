/*
 * Glide transformation that centre-crops an image and paints it through a shader into a rounded
 * rectangle, then repaints chosen corners square. The radius and the four corner flags feed
 * equals, hashCode and the disk cache key, so a new field must be added to all three or cached
 * results would be reused for a different shape.
 */
package com.mall.gooddynamicmall.utils.img;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换
 * The image is centre-cropped to the target size and its corners rounded with the given radius in
 * pixels; corners passed as true to setExceptCorner stay square.
 */
public class CornerTransform extends BitmapTransformation {

    /**
     * A literal string, so cache keys stay the same even if the class is renamed or moved.
     */
    private static final String ID = "com.mall.gooddynamicmall.utils.img.CornerTransform";

    private final float radius;
    private boolean exceptLeftTop;
    private boolean exceptRightTop;
    private boolean exceptLeftBottom;
    private boolean exceptRightBottom;

    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * 设置不做圆角的角（true 为直角）
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // The pooled bitmap may have come from an opaque image; setHasAlpha lets the pixels
        // outside the rounded corners stay transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP with a bitmap the same size as the canvas maps each pixel once, so every shape
        // drawn below copies the image where it falls instead of a flat colour.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Square corners are painted over the rounded ones.
        if (exceptLeftTop) {
            // Each square covers radius by radius pixels in its corner. With radius 20 on a 200 px
            // wide image, the top-right square spans x 180 to 200 and y 0 to 20, which is the area
            // the rounding cut away.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (exceptRightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        canvas.setBitmap(null);
        // centerCrop returns toTransform itself when it already has the target size; only a
        // separate crop is handed back to the pool, and the input bitmap is left to its caller.
        if (source != toTransform) {
            pool.put(source);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerTransform)) {
            return false;
        }
        CornerTransform other = (CornerTransform) o;
        return radius == other.radius
                && exceptLeftTop == other.exceptLeftTop
                && exceptRightTop == other.exceptRightTop
                && exceptLeftBottom == other.exceptLeftBottom
                && exceptRightBottom == other.exceptRightBottom;
    }

    @Override
    public int hashCode() {
        return (ID + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // Eight bytes: four for the float radius and one for each corner flag, so each distinct
        // shape gets its own disk key.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius)
                .put((byte) (exceptLeftTop ? 1 : 0))
                .put((byte) (exceptRightTop ? 1 : 0))
                .put((byte) (exceptLeftBottom ? 1 : 0))
                .put((byte) (exceptRightBottom ? 1 : 0))
                .array());
    }
}
