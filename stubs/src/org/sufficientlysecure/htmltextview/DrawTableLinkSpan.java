/*
 * Stand-in for org.sufficientlysecure.htmltextview (not served by any registry here): only the
 * members this app calls, written from its callers.
 */
package org.sufficientlysecure.htmltextview;

import android.app.AlertDialog;
import android.text.Html;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Stands for an HTML table in an HtmlTextView: the table is shown as the link text, and tapping
 * it shows the table's content in a dialog.
 */
public class DrawTableLinkSpan extends ClickableSpan {

    private String tableLinkText = "";
    private String tableHtml = "";

    public void setTableLinkText(String tableLinkText) {
        this.tableLinkText = tableLinkText;
    }

    String getTableLinkText() {
        return tableLinkText;
    }

    /**
     * A span with the same link text for one table of the given HTML.
     */
    DrawTableLinkSpan forTable(String html) {
        DrawTableLinkSpan span = new DrawTableLinkSpan();
        span.tableLinkText = tableLinkText;
        span.tableHtml = html;
        return span;
    }

    @Override
    public void onClick(View widget) {
        // Cells are kept apart by a space and rows by a line break.
        String text = tableHtml.replaceAll("(?i)</(td|th)>", " </$1>")
                .replaceAll("(?i)</tr>", "<br></tr>");
        new AlertDialog.Builder(widget.getContext())
                .setMessage(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY))
                .show();
    }
}
