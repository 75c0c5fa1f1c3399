/*
 * Stand-in for com.jph.takephoto (not served by any registry here): only the members this app calls,
 * written from its callers.
 */
package com.jph.takephoto.app;

import android.content.Intent;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

/** Picks pictures through the system and reports them to a TakeResultListener. */
public interface TakePhoto {

    /** Lets the user pick up to limit pictures from the gallery. */
    void onPickMultiple(int limit);

    /** Compresses the picked pictures with the given settings. */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void setTakePhotoOptions(TakePhotoOptions options);

    /** To be called from the Activity's onActivityResult. */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /** Told how picking ended. */
    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
