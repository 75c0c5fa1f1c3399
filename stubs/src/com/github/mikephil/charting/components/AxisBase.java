/*
 * Stand-in for com.github.mikephil.charting (not served by any registry here): only the members this app
 * calls, written from its callers.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Settings shared by both axes, and the choice of the values that get a label. */
public abstract class AxisBase {
    private boolean enabled = true;
    private boolean drawLabels = true;
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private float granularity = 0f;
    private int labelCount = 6;
    private int gridColor = Color.rgb(200, 200, 200);
    private int textColor = Color.BLACK;
    private float axisLineWidth = 1f;
    private IAxisValueFormatter valueFormatter;
    /** The step between the values computed last by {@link #computeLabels}. */
    private float labelStep = 1f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    /** Does nothing: this chart has no limit lines. */
    public void setDrawLimitLinesBehindData(boolean enabled) {
    }

    /** The smallest step allowed between two labels (0 = any). */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    /** About how many labels the axis shows. */
    public void setLabelCount(int count) {
        this.labelCount = count;
    }

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    /** Width of the axis line in dp; 0 draws a hairline. */
    public void setAxisLineWidth(float width) {
        this.axisLineWidth = width;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    /**
     * The values between min and max that get a label: about labelCount of them, on a step of
     * 1, 2, 2.5 or 5 times a power of ten, never finer than the granularity.
     */
    public List<Float> computeLabels(float min, float max) {
        List<Float> values = new ArrayList<>();
        float range = max - min;
        if (range <= 0 || Float.isNaN(range) || Float.isInfinite(range)) {
            return values;
        }
        double raw = range / Math.max(1, labelCount - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = 10 * magnitude;
        for (double m : new double[]{1, 2, 2.5, 5, 10}) {
            if (m * magnitude >= raw - 1e-9) {
                step = m * magnitude;
                break;
            }
        }
        if (granularity > 0) {
            step = Math.max(granularity, Math.ceil(step / granularity - 1e-9) * granularity);
        }
        labelStep = (float) step;
        for (double v = Math.ceil(min / step - 1e-6) * step; v <= max + step * 1e-6; v += step) {
            values.add(v == 0 ? 0f : (float) v);
        }
        return values;
    }

    /** The label of a value: from the value formatter when one is set. */
    public String getFormattedLabel(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value, this);
        }
        int decimals = labelStep >= 1 ? 0 : (int) Math.ceil(-Math.log10(labelStep));
        return String.format(Locale.US, "%." + decimals + "f", value);
    }
}
