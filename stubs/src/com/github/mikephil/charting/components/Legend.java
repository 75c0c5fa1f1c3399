/*
 * Stand-in for com.github.mikephil.charting (not served by any registry here): only the members this app
 * calls, written from its callers.
 */
package com.github.mikephil.charting.components;

/** The legend below the chart: one colour square and label per labelled data set. */
public class Legend {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
