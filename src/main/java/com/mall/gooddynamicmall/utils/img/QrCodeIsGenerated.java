/*
 * Turns text into a QR code bitmap with ZXing. Optional hints are collected, and the encoder
 * produces a module matrix at the requested size. Each cell becomes one pixel of the dark or light
 * colour, and a logo may then be drawn over the centre. Bad input or an encoder error ends as null
 * rather than an exception.
 */
package com.mall.gooddynamicmall.utils.img;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 生成二维码
 */
public class QrCodeIsGenerated {

    /**
     * 生成二维码图片
     *
     * @param content              二维码内容
     * @param width                宽（像素）
     * @param height               高（像素）
     * @param characterSet         字符集，如 "UTF-8"（空则不设）
     * @param errorCorrectionLevel 容错级别 "L" "M" "Q" "H"（空则不设）
     * @param margin               空白边距（模块数，空则不设）
     * @param colorBlack           黑色块颜色
     * @param colorWhite           白色块颜色
     * @param logoBitmap           中间的 logo（可为 null）
     * @param logoPercent          logo 宽度占二维码宽度的比例，0 到 1 之间，超出时按 0.2
     * @return 二维码，内容为空、尺寸不合法或编码失败时为 null
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrectionLevel, String margin, int colorBlack,
                                            int colorWhite, Bitmap logoBitmap, float logoPercent) {
        // Rejected up front so these cases return null the same way an encoding failure does.
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        try {
            // Only non-empty hints are added, so the encoder's own defaults apply to any left
            // empty.
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            // The matrix comes back at exactly width by height, so it is read cell by cell with
            // the same bounds as the pixel array.
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);

            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major order to match setPixels with stride width: on a 300 px wide code,
                    // the point x 5, y 2 lands at index 605.
                    pixels[y * width + x] = bitMatrix.get(x, y) ? colorBlack : colorWhite;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            if (logoBitmap != null) {
                return addLogo(bitmap, logoBitmap, logoPercent);
            }
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Draws the logo in the middle, scaled so its width is logoPercent of the code's width and its
     * aspect ratio is kept.
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo, float logoPercent) {
        // Out-of-range percentages, zero included, fall back to a fifth of the width; exactly 1 is
        // allowed and spans the full width.
        if (logoPercent <= 0 || logoPercent > 1) {
            logoPercent = 0.2F;
        }
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        // A logo with no pixels would make the height ratio meaningless, so the code is returned
        // without a logo.
        if (logoWidth <= 0 || logoHeight <= 0) {
            return src;
        }
        float drawWidth = srcWidth * logoPercent;
        // Example: a 400 by 400 code, a 100 by 50 logo and 0.2 give an 80 by 40 logo placed at
        // left 160, top 180.
        float drawHeight = drawWidth * logoHeight / logoWidth;
        float left = (srcWidth - drawWidth) / 2;
        float top = (srcHeight - drawHeight) / 2;

        // Drawn on a mutable copy, so src itself is left unchanged.
        Bitmap bitmap = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(logo, new Rect(0, 0, logoWidth, logoHeight),
                new RectF(left, top, left + drawWidth, top + drawHeight), null);
        return bitmap;
    }
}
