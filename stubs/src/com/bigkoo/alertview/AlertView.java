/*
 * Stand-in for com.bigkoo.alertview (not served by any registry here): only the members this app
 * calls, written from its callers.
 */
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A dialog listing the destructive items, then the other items, with a cancel button. Any click
 * closes it and tells the listener (see OnItemClickListener for the positions).
 */
public class AlertView {

    public enum Style {
        ActionSheet
    }

    private final AlertDialog dialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnItemClickListener onItemClickListener) {
        List<String> items = new ArrayList<>();
        if (destructive != null) {
            items.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            items.addAll(Arrays.asList(others));
        }
        String heading = msg == null ? title : title == null ? msg : title + "\n" + msg;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(heading)
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(AlertView.this, which);
                        }
                    }
                });
        if (cancel != null) {
            builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    d.dismiss();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(AlertView.this, -1);
                    }
                }
            });
        }
        dialog = builder.create();
        if (style == Style.ActionSheet && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public void show() {
        dialog.show();
    }
}
