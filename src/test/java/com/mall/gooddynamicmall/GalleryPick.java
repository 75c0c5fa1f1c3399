package com.mall.gooddynamicmall;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.mall.gooddynamicmall.utils.uploading.UploadingFile;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;

/**
 * The phone's gallery for the screens' pick intents (ServerTest.pickPicture): it answers a media
 * content Uri whose path is a picture's file with that path in the DATA column, as the gallery
 * does (the screens read that column).
 */
public class GalleryPick extends ContentProvider {

    /**
     * Whether every upload the screens started has been answered; its callback has then run, and
     * what that posted to the main thread (closing the dialog, the preview) is run here.
     */
    public static boolean uploaded() {
        OkHttpClient client;
        try {
            Field f = UploadingFile.class.getDeclaredField("client");
            f.setAccessible(true);
            client = (OkHttpClient) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (client == null || client.dispatcher().runningCallsCount() > 0 || client.dispatcher().queuedCallsCount() > 0) {
            return false;
        }
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
        cursor.addRow(new Object[] {uri.getPath()});
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
