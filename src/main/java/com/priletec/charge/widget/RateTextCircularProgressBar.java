/*
 * Draws a faint full ring, a white arc over it that sweeps clockwise from the top in proportion to
 * progress, and the percentage in the centre. setProgress clamps the value and invalidates, and
 * onDraw reads the shared progress field; sizes scale with screen density.
 */
package com.priletec.charge.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度 (0-100) 与中间的 "NN%" 文字
 */
public class RateTextCircularProgressBar extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float density;
    private int progress;

    public RateTextCircularProgressBar(Context context) {
        this(context, null);
    }

    public RateTextCircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(8 * density);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(24 * density);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (100 * density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the oval by half the stroke so the thick line isn't clipped; e.g. a 200px square
        // with a 16px stroke gives an oval from 8 to 192.
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        oval.set(half, half, size - half, size - half);
        ringPaint.setColor(0x55FFFFFF);
        canvas.drawOval(oval, ringPaint);
        ringPaint.setColor(Color.WHITE);
        // Starts at -90 degrees, the top; progress 25 gives a 90 degree sweep that ends at the
        // right.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, ringPaint);
        // Ascent is negative and descent positive, so subtracting their mean centres the glyphs
        // vertically on the ring's middle.
        float baseline = size / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(progress + "%", size / 2, baseline, textPaint);
    }
}
