package com.mall.gooddynamicmall.businesscircle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.mall.gooddynamicmall.utils.uploading.UploadingFile;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Base64;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;

/**
 * The phone's gallery for the screens' pick intents: it answers with a media content Uri whose
 * DATA column is the path of a small PNG, as the gallery does (the screens read that column).
 */
public class GalleryPick extends ContentProvider {
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    /** Answers the pick intent the activity started last with a new PNG in folder. */
    public static void answer(Activity activity, File folder) throws IOException {
        File png = File.createTempFile("pick", ".png", folder);
        Files.write(png.toPath(), PNG);
        Robolectric.setupContentProvider(GalleryPick.class, "media");
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media" + png.getAbsolutePath())));
    }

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
