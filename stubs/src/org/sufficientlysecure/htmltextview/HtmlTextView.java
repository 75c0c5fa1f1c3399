/*
 * Stand-in for org.sufficientlysecure.htmltextview (not served by any registry here): only the
 * members this app calls, written from its callers.
 */
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.BulletSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A TextView showing HTML through android.text.Html. Tables become a DrawTableLinkSpan when one
 * is set, and list bullets take the list indent when one is set.
 */
public class HtmlTextView extends TextView {

    private static final Pattern TABLE = Pattern.compile("<table.*?</table>",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    /** Marks where a table stood; the private-use character does not occur in the pages shown. */
    private static final char TABLE_MARK = '\uE000';

    private DrawTableLinkSpan drawTableLinkSpan;
    private float listIndentPx;

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawTableLinkSpan(DrawTableLinkSpan drawTableLinkSpan) {
        this.drawTableLinkSpan = drawTableLinkSpan;
    }

    public void setListIndentPx(float px) {
        this.listIndentPx = px;
    }

    /**
     * Shows the HTML (null shows nothing); images come from imageGetter.
     */
    public void setHtml(String html, Html.ImageGetter imageGetter) {
        String source = html == null ? "" : html;
        List<String> tables = new ArrayList<>();
        if (drawTableLinkSpan != null) {
            Matcher matcher = TABLE.matcher(source);
            StringBuffer rest = new StringBuffer();
            while (matcher.find()) {
                tables.add(matcher.group());
                matcher.appendReplacement(rest, String.valueOf(TABLE_MARK));
            }
            matcher.appendTail(rest);
            source = rest.toString();
        }
        SpannableStringBuilder text = new SpannableStringBuilder(
                Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, imageGetter, null));
        for (String table : tables) {
            int at = text.toString().indexOf(TABLE_MARK);
            if (at < 0) {
                break;
            }
            String link = drawTableLinkSpan.getTableLinkText();
            text.replace(at, at + 1, link);
            text.setSpan(drawTableLinkSpan.forTable(table), at, at + link.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (listIndentPx > 0) {
            for (BulletSpan bullet : text.getSpans(0, text.length(), BulletSpan.class)) {
                int start = text.getSpanStart(bullet);
                int end = text.getSpanEnd(bullet);
                int flags = text.getSpanFlags(bullet);
                text.removeSpan(bullet);
                text.setSpan(new BulletSpan((int) listIndentPx), start, end, flags);
            }
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(text);
    }
}
