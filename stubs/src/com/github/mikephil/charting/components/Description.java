/*
 * Stand-in for com.github.mikephil.charting (not served by any registry here): only the members this app
 * calls, written from its callers.
 */
package com.github.mikephil.charting.components;

/** Text drawn in the lower right corner of the chart. */
public class Description {
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
