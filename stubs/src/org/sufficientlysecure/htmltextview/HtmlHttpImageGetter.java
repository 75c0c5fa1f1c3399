/*
 * Stand-in for org.sufficientlysecure.htmltextview (not served by any registry here): only the
 * members this app calls, written from its callers.
 */
package org.sufficientlysecure.htmltextview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mall.gooddynamicmall.utils.img.ImgUtils;

/**
 * Loads each image of the HTML through Glide from the host of the app's server_url setting
 * (the address made as the app's ImgUtils makes it).
 * A grey square stands in until the picture arrives; the text view then shows its text again with
 * the picture, narrowed to the view's width when wider.
 */
public class HtmlHttpImageGetter implements Html.ImageGetter {
    private final TextView textView;

    public HtmlHttpImageGetter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable drawable = new LevelListDrawable();
        drawable.addLevel(0, 0, new ColorDrawable(Color.LTGRAY));
        int side = Math.round(48 * textView.getResources().getDisplayMetrics().density);
        drawable.setBounds(0, 0, side, side);
        Glide.with(textView).load(ImgUtils.toServerUrl(textView.getContext(), source)).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable picture, Transition<? super Drawable> transition) {
                int width = picture.getIntrinsicWidth();
                int height = picture.getIntrinsicHeight();
                int room = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (room > 0 && width > room) {
                    height = height * room / width;
                    width = room;
                }
                drawable.addLevel(1, 1, picture);
                drawable.setLevel(1);
                drawable.setBounds(0, 0, width, height);
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        return drawable;
    }
}
