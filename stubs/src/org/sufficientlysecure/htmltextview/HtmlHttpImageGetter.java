/*
 * Stand-in for org.sufficientlysecure.htmltextview (not served by any registry here): only the
 * members this app calls, written from its callers.
 */
package org.sufficientlysecure.htmltextview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

/**
 * Gives each image of the HTML an empty placeholder; nothing is fetched over the network.
 */
public class HtmlHttpImageGetter implements Html.ImageGetter {

    public HtmlHttpImageGetter(TextView textView) {
    }

    @Override
    public Drawable getDrawable(String source) {
        Drawable placeholder = new ColorDrawable(Color.TRANSPARENT);
        placeholder.setBounds(0, 0, 0, 0);
        return placeholder;
    }
}
