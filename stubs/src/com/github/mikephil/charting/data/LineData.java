/*
 * Stand-in for com.github.mikephil.charting (not served by any registry here): only the members this app
 * calls, written from its callers.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The data sets of a line chart and the bounds of all their entries. */
public class LineData {
    private final List<LineDataSet> dataSets = new ArrayList<>();
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;
    private int entryCount;

    public LineData() {
        notifyDataChanged();
    }

    public void addDataSet(LineDataSet set) {
        if (set != null) {
            dataSets.add(set);
            notifyDataChanged();
        }
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }

    /** Recomputes the bounds after entries were changed. */
    public void notifyDataChanged() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        entryCount = 0;
        for (LineDataSet set : dataSets) {
            for (Entry e : set.getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
                entryCount++;
            }
        }
    }

    public int getEntryCount() {
        return entryCount;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }
}
