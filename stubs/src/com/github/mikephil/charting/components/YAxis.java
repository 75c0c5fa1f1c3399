/*
 * Stand-in for com.github.mikephil.charting (not served by any registry here): only the members this app
 * calls, written from its callers.
 */
package com.github.mikephil.charting.components;

/** A vertical axis (left or right of the chart). */
public class YAxis extends AxisBase {
    /** Where the labels go. */
    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private float axisMinimum = Float.NaN;
    private float spaceTop = 10f;
    private float spaceBottom = 10f;

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    /** A fixed lowest value; without one the axis starts below the data by the bottom space. */
    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    /** Space below the lowest value, in percent of the data range. */
    public void setSpaceBottom(float percent) {
        this.spaceBottom = percent;
    }

    /** The axis range {min, max} for data between dataMin and dataMax. */
    public float[] computeRange(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        if (range == 0f) {
            range = Math.max(1f, Math.abs(dataMax));
        }
        float min = Float.isNaN(axisMinimum) ? dataMin - range * spaceBottom / 100f : axisMinimum;
        float max = dataMax + range * spaceTop / 100f;
        if (max <= min) {
            max = min + 1f;
        }
        return new float[]{min, max};
    }
}
