/*
 * Custom view that draws a grey ring sized to the smaller side of its padded area, with an arc for
 * progress out of max on top. The setters may run on any thread: they store the value and schedule
 * a redraw through postInvalidate. onDraw recomputes the geometry from the current size each time.
 */
package com.mall.gooddynamicmall.utils.img;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条（步数）
 * A grey ring with the progress drawn over it as an arc, clockwise from the top.
 */
public class RoundProgressBar extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float ringWidth;

    private int max = 100;
    private int progress = 0;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A stroke of 8 dp converted to pixels, for example 24 px at density 3.
        ringWidth = 8 * context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setColor(Color.parseColor("#E0E0E0"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ringWidth);
        // Round caps make each end of the arc reach half the stroke width past the sweep.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#F06A2B"));
    }

    /**
     * 设置最大值
     */
    public synchronized void setMax(int max) {
        this.max = max;
        postInvalidate();
    }

    /**
     * 设置进度
     * A progress above the maximum draws a full ring; a negative one draws none.
     */
    public synchronized void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Half the stroke lies outside the circle, so the stroke width is subtracted to keep the
        // ring inside the view: a 300 px side with a 24 px stroke gives radius 138, with the outer
        // edge at 150.
        float radius = (size - ringWidth) / 2;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawCircle(cx, cy, radius, ringPaint);
        // A zero or negative max draws only the grey ring, which also keeps the sweep below from
        // dividing by zero.
        if (max > 0 && progress > 0) {
            // Progress is capped at max; for example, progress 30 of max 120 sweeps 90 degrees.
            float sweep = 360f * Math.min(progress, max) / max;
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            // Android measures angles clockwise from three o'clock, so -90 starts the arc at the
            // top.
            canvas.drawArc(oval, -90, sweep, false, progressPaint);
        }
    }
}
