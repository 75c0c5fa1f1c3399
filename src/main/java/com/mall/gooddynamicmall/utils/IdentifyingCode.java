/*
 * One shared instance draws a 240×80 picture of a fresh random code and remembers that code until
 * the next picture. getCode returns null before the first createBitmap, and each createBitmap
 * replaces the code. A check against the shown picture must therefore read getCode after drawing
 * it and before drawing another.
 */
package com.mall.gooddynamicmall.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图形验证码
 * Draws four random characters (digits and lower-case letters, without the look-alikes 0 o 1 l i)
 * with a few noise lines. getCode returns the characters of the last image drawn.
 */
public class IdentifyingCode {

    /**
     * 31 characters, eight digits and 23 letters, giving 31^4 = 923,521 possible codes.
     */
    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyz".toCharArray();
    private static final int CODE_LENGTH = 4;
    private static final int WIDTH = 240;
    private static final int HEIGHT = 80;
    private static final int FONT_SIZE = 52;
    private static final int LINE_NUMBER = 3;

    /**
     * Created lazily; getInstance is synchronized so two threads cannot each build one.
     */
    private static IdentifyingCode identifyingCode;

    private final Random random = new Random();
    /**
     * Written by createBitmap without locking and shared by every caller of the single instance.
     */
    private String code;

    public static synchronized IdentifyingCode getInstance() {
        if (identifyingCode == null) {
            identifyingCode = new IdentifyingCode();
        }
        return identifyingCode;
    }

    /**
     * 生成验证码图片
     */
    public Bitmap createBitmap() {
        // Chosen before drawing so the picture and getCode agree.
        code = createCode();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(FONT_SIZE);
        paint.setColor(Color.rgb(51, 51, 51));
        paint.setTextAlign(Paint.Align.CENTER);
        // setLetterSpacing needs API level 21 or newer.
        paint.setLetterSpacing(0.3f);
        // Centred text is drawn from its baseline: x = 120 and y = 40 + 52/3 ≈ 57.3, which places
        // the glyphs near the middle.
        canvas.drawText(code, WIDTH / 2f, HEIGHT / 2f + FONT_SIZE / 3f, paint);

        Paint noise = new Paint(Paint.ANTI_ALIAS_FLAG);
        noise.setStrokeWidth(2);
        noise.setColor(Color.rgb(153, 153, 153));
        for (int i = 0; i < LINE_NUMBER; i++) {
            // Both ends are random points inside the picture: x in 0–239, y in 0–79.
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT),
                    random.nextInt(WIDTH), random.nextInt(HEIGHT), noise);
        }
        return bitmap;
    }

    /**
     * 最近一次生成的验证码
     */
    public String getCode() {
        return code;
    }

    private String createCode() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            // nextInt(31) yields 0–30, so every index is valid.
            builder.append(CHARS[random.nextInt(CHARS.length)]);
        }
        return builder.toString();
    }
}
