/*
 * Stand-in for com.github.mikephil.charting (not served by any registry here): only the members this app
 * calls, written from its callers.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Draws each data set of its LineData as a polyline (optionally filled down to the bottom), with
 * grid lines, an x axis below and value axes at the sides labelled through their formatters, and
 * the marker view at every highlighted entry. All data sets use the left axis' scale. When the
 * x range is wider than the visible maximum, the chart shows a part of it that can be dragged.
 */
public class LineChart extends View {
    private static final float FILL_ALPHA = 85f / 255f;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    /**
     * A new Description here starts with empty text, so no description is drawn until text is set.
     * The library's Description starts with a default label that is drawn unless it is disabled or
     * replaced.
     */
    private Description description = new Description();
    private LineData data;
    private String noDataText = "No chart data available.";
    private boolean drawBorders;
    private float borderWidth = 1f;
    private int borderColor = Color.BLACK;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private MarkerView marker;
    private OnChartGestureListener gestureListener;
    private Highlight[] highlights;
    private final ChartTouchListener touchListener;

    /** The viewport, as computed by the last drawing. */
    private final RectF content = new RectF();
    private float viewXMin = Float.NaN;
    private float visibleRange = 1f;
    private float yMin = 0f;
    private float yMax = 1f;
    private List<Float> xValues = new ArrayList<>();
    private List<Float> yValues = new ArrayList<>();
    private final List<String> xLabels = new ArrayList<>();
    private final List<String> yLabels = new ArrayList<>();
    private boolean legendShown;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchListener = new ChartTouchListener(this);
        axisRight.setDrawGridLines(false);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    /** null shows no description. */
    public void setDescription(Description description) {
        this.description = description;
    }

    public void setData(LineData data) {
        this.data = data;
        highlights = null;
        viewXMin = Float.NaN;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** Takes changed data sets into account at the next drawing. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    /** Shown instead of the chart while there are no entries. */
    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        this.visibleXRangeMaximum = maxXRange;
        invalidate();
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    /** Border width in dp. */
    public void setBorderWidth(float width) {
        this.borderWidth = width;
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    /** Does nothing: this chart does not zoom. */
    public void setPinchZoom(boolean enabled) {
    }

    /** Does nothing: this chart does not zoom. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** Does nothing: this chart does not zoom. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /** The view drawn at highlighted entries (null for none). */
    public void setMarker(MarkerView marker) {
        this.marker = marker;
        invalidate();
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        this.gestureListener = listener;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return gestureListener;
    }

    /** Highlights the given entries; null or empty clears the highlight. */
    public void highlightValues(Highlight[] highs) {
        highlights = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    /**
     * The entry nearest to a touch point: nearest in x first, then in y among data sets. null when
     * there are no entries or the chart has no size.
     */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (!computeLayout()) {
            return null;
        }
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        List<LineDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            for (Entry e : sets.get(i).getValues()) {
                float dx = Math.abs(pixelX(e.getX()) - x);
                float dy = Math.abs(pixelY(e.getY()) - y);
                if (dx < bestDx - 0.5f || (dx <= bestDx + 0.5f && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    /** Moves the visible x range by a distance in pixels; false when it cannot move. */
    public boolean translateBy(float dxPixels) {
        if (!computeLayout()) {
            return false;
        }
        float before = viewXMin;
        viewXMin = clampViewXMin(viewXMin - dxPixels / content.width() * visibleRange);
        if (viewXMin != before) {
            invalidate();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return super.onTouchEvent(event);
        }
        return touchListener.onTouch(this, event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            if (noDataText != null && !noDataText.isEmpty()) {
                textPaint.setTextSize(dp(12));
                textPaint.setColor(Color.GRAY);
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        if (!computeLayout()) {
            return;
        }
        float textHeight = textPaint.descent() - textPaint.ascent();
        drawGrid(canvas);
        canvas.save();
        canvas.clipRect(content);
        for (LineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set);
        }
        canvas.restore();
        drawAxisLines(canvas);
        if (drawBorders) {
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(borderColor);
            linePaint.setStrokeWidth(dp(borderWidth));
            canvas.drawRect(content, linePaint);
        }
        drawLabels(canvas, textHeight);
        drawHighlights(canvas);
        drawDescriptionAndLegend(canvas);
    }

    /**
     * Computes the ranges, the label values and the content rectangle for the current data and
     * size; false when there is nothing to draw.
     */
    private boolean computeLayout() {
        if (data == null || data.getEntryCount() == 0 || getWidth() <= 0 || getHeight() <= 0) {
            return false;
        }
        float xMin = data.getXMin();
        float xMax = data.getXMax();
        if (xMax == xMin) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        float range = xMax - xMin;
        visibleRange = visibleXRangeMaximum > 0 ? Math.min(range, visibleXRangeMaximum) : range;
        viewXMin = clampViewXMin(Float.isNaN(viewXMin) ? xMin : viewXMin);
        // Every data set is scaled on the left axis' range here. The right axis only repeats the
        // left axis' label values through its own formatter. In the library, a data set can depend
        // on the right axis and be scaled against that axis' own range instead.
        float[] y = axisLeft.computeRange(data.getYMin(), data.getYMax());
        yMin = y[0];
        yMax = y[1];
        yValues = axisLeft.computeLabels(yMin, yMax);
        xValues = xAxis.computeLabels(viewXMin, viewXMin + visibleRange);
        yLabels.clear();
        for (float v : yValues) {
            yLabels.add(axisLeft.getFormattedLabel(v));
        }
        xLabels.clear();
        for (float v : xValues) {
            xLabels.add(xAxis.getFormattedLabel(v));
        }
        textPaint.setTextSize(dp(10));
        float labelWidth = 0f;
        for (String s : yLabels) {
            labelWidth = Math.max(labelWidth, textPaint.measureText(s));
        }
        float xLabelHalf = 0f;
        if (labelsShown(xAxis)) {
            for (String s : xLabels) {
                xLabelHalf = Math.max(xLabelHalf, textPaint.measureText(s) / 2 + dp(2));
            }
        }
        float textHeight = textPaint.descent() - textPaint.ascent();
        legendShown = legend.isEnabled() && hasLabelledSet();
        float pad = dp(5);
        // Room for the y labels at the sides, and for half an x label at either end.
        float left = getPaddingLeft() + Math.max(pad + (labelsShown(axisLeft) ? labelWidth + pad : 0), xLabelHalf);
        float right = getPaddingRight() + Math.max(pad + (labelsShown(axisRight) ? labelWidth + pad : 0), xLabelHalf);
        float top = getPaddingTop() + pad + textHeight / 2;
        float bottom = getPaddingBottom() + pad + (labelsShown(xAxis) ? textHeight + pad : 0)
                + (legendShown ? textHeight + pad : 0);
        content.set(left, top, getWidth() - right, getHeight() - bottom);
        return content.width() > 0 && content.height() > 0;
    }

    private float clampViewXMin(float value) {
        float xMin = data.getXMin() == data.getXMax() ? data.getXMin() - 0.5f : data.getXMin();
        float xMax = data.getXMin() == data.getXMax() ? data.getXMax() + 0.5f : data.getXMax();
        return Math.max(xMin, Math.min(value, xMax - visibleRange));
    }

    private float pixelX(float x) {
        return content.left + (x - viewXMin) / visibleRange * content.width();
    }

    private float pixelY(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private boolean labelsShown(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private boolean hasLabelledSet() {
        for (LineDataSet set : data.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private void drawGrid(Canvas canvas) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(0.5f));
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            linePaint.setColor(axisLeft.getGridColor());
            for (float v : yValues) {
                canvas.drawLine(content.left, pixelY(v), content.right, pixelY(v), linePaint);
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            linePaint.setColor(xAxis.getGridColor());
            for (float v : xValues) {
                canvas.drawLine(pixelX(v), content.top, pixelX(v), content.bottom, linePaint);
            }
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getValues();
        if (entries.isEmpty()) {
            return;
        }
        Path line = new Path();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            if (i == 0) {
                line.moveTo(pixelX(e.getX()), pixelY(e.getY()));
            } else {
                line.lineTo(pixelX(e.getX()), pixelY(e.getY()));
            }
        }
        if (set.isDrawFilledEnabled() && entries.size() > 1) {
            Path fill = new Path(line);
            fill.lineTo(pixelX(entries.get(entries.size() - 1).getX()), content.bottom);
            fill.lineTo(pixelX(entries.get(0).getX()), content.bottom);
            fill.close();
            fillPaint.setColor(set.getFillColor());
            fillPaint.setAlpha(Math.round(Color.alpha(set.getFillColor()) * FILL_ALPHA));
            canvas.drawPath(fill, fillPaint);
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(line, linePaint);
        for (Entry e : entries) {
            float px = pixelX(e.getX());
            float py = pixelY(e.getY());
            if (set.isDrawCirclesEnabled()) {
                fillPaint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, dp(set.getCircleRadius()), fillPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    fillPaint.setColor(Color.WHITE);
                    canvas.drawCircle(px, py, dp(set.getCircleRadius()) / 2, fillPaint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                textPaint.setTextSize(dp(set.getValueTextSize()));
                textPaint.setColor(set.getValueTextColor());
                textPaint.setTextAlign(Paint.Align.CENTER);
                float y = e.getY();
                String text = y == (int) y ? String.valueOf((int) y) : String.format(Locale.US, "%.1f", y);
                canvas.drawText(text, px, py - dp(set.getCircleRadius()) - dp(2), textPaint);
            }
        }
    }

    private void drawAxisLines(Canvas canvas) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.GRAY);
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            linePaint.setStrokeWidth(dp(xAxis.getAxisLineWidth()));
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, linePaint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            linePaint.setStrokeWidth(dp(axisLeft.getAxisLineWidth()));
            canvas.drawLine(content.left, content.top, content.left, content.bottom, linePaint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            linePaint.setStrokeWidth(dp(axisRight.getAxisLineWidth()));
            canvas.drawLine(content.right, content.top, content.right, content.bottom, linePaint);
        }
    }

    private void drawLabels(Canvas canvas, float textHeight) {
        textPaint.setTextSize(dp(10));
        float pad = dp(5);
        if (labelsShown(xAxis)) {
            textPaint.setColor(xAxis.getTextColor());
            textPaint.setTextAlign(Paint.Align.CENTER);
            float baseline = content.bottom + pad - textPaint.ascent();
            for (int i = 0; i < xValues.size(); i++) {
                canvas.drawText(xLabels.get(i), pixelX(xValues.get(i)), baseline, textPaint);
            }
        }
        float centre = textHeight / 2 - textPaint.descent();
        if (labelsShown(axisLeft)) {
            textPaint.setColor(axisLeft.getTextColor());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < yValues.size(); i++) {
                canvas.drawText(yLabels.get(i), content.left - pad, pixelY(yValues.get(i)) + centre, textPaint);
            }
        }
        if (labelsShown(axisRight)) {
            textPaint.setColor(axisRight.getTextColor());
            textPaint.setTextAlign(Paint.Align.LEFT);
            for (int i = 0; i < yValues.size(); i++) {
                String label = axisRight.getFormattedLabel(yValues.get(i));
                canvas.drawText(label, content.right + pad, pixelY(yValues.get(i)) + centre, textPaint);
            }
        }
    }

    private void drawHighlights(Canvas canvas) {
        if (highlights == null) {
            return;
        }
        List<LineDataSet> sets = data.getDataSets();
        for (Highlight h : highlights) {
            if (h == null || h.getDataSetIndex() < 0 || h.getDataSetIndex() >= sets.size()) {
                continue;
            }
            LineDataSet set = sets.get(h.getDataSetIndex());
            Entry entry = entryForX(set, h.getX());
            if (entry == null) {
                continue;
            }
            float px = pixelX(entry.getX());
            float py = pixelY(entry.getY());
            if (px < content.left - 0.5f || px > content.right + 0.5f) {
                continue;
            }
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(dp(set.getHighlightLineWidth()));
            canvas.drawLine(px, content.top, px, content.bottom, linePaint);
            canvas.drawLine(content.left, py, content.right, py, linePaint);
            if (marker != null) {
                marker.refreshContent(entry, h);
                MPPointF offset = marker.getOffset();
                float mx = Math.max(0, Math.min(px + offset.x, getWidth() - marker.getWidth()));
                float my = Math.max(0, Math.min(py + offset.y, getHeight() - marker.getHeight()));
                canvas.save();
                canvas.translate(mx, my);
                marker.draw(canvas);
                canvas.restore();
            }
        }
    }

    private Entry entryForX(LineDataSet set, float x) {
        Entry best = null;
        for (Entry e : set.getValues()) {
            if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) {
                best = e;
            }
        }
        return best;
    }

    private void drawDescriptionAndLegend(Canvas canvas) {
        if (description != null && description.getText() != null && !description.getText().isEmpty()) {
            textPaint.setTextSize(dp(8));
            textPaint.setColor(Color.GRAY);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), content.right - dp(2), content.bottom - dp(2), textPaint);
        }
        if (legendShown) {
            textPaint.setTextSize(dp(10));
            textPaint.setColor(Color.BLACK);
            textPaint.setTextAlign(Paint.Align.LEFT);
            float x = content.left;
            float baseline = getHeight() - getPaddingBottom() - dp(5) - textPaint.descent();
            float box = dp(8);
            for (LineDataSet set : data.getDataSets()) {
                if (set.getLabel() == null || set.getLabel().isEmpty()) {
                    continue;
                }
                fillPaint.setColor(set.getColor());
                canvas.drawRect(x, baseline - box, x + box, baseline, fillPaint);
                x += box + dp(4);
                canvas.drawText(set.getLabel(), x, baseline, textPaint);
                x += textPaint.measureText(set.getLabel()) + dp(10);
            }
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
