/*
 * Draws five stars, each first in grey and then in gold clipped to the share of the rating that
 * falls on it. The star outline is built once as a Path inside a starSize square and reused for
 * every star by translating the canvas; setRating clamps to 0..5 and redraws.
 */
package com.priletec.charge.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 五星评分, 按 rating (0-5) 填充
 */
public class RatingView extends View {

    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final float starSize;
    private final float gap;
    private float rating;

    public RatingView(Context context) {
        this(context, null);
    }

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = 16 * density;
        gap = 4 * density;
        // 一颗星: 外接圆半径为 starSize / 2 的五角星, 圆心在 (starSize / 2, starSize / 2)
        float r = starSize / 2, inner = r * 0.4f;
        // Ten points 36 degrees apart, starting at the top, alternate between outer and inner
        // radius; i = 0 lands at (r, 0).
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : inner;
            float x = r + (float) (radius * Math.cos(angle));
            float y = r + (float) (radius * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(STARS, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 1 the stars need 5 × 16 + 4 × 4 = 96px before padding.
        int width = (int) (STARS * starSize + (STARS - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STARS; i++) {
            // save and restore keep each star's translation and clip from reaching the next star.
            canvas.save();
            canvas.translate(getPaddingLeft() + i * (starSize + gap), getPaddingTop());
            paint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawPath(star, paint);
            // With rating 3.5, stars 0 to 2 get 1, star 3 gets 0.5 and is clipped to its left
            // half, and star 4 gets -0.5 and stays grey.
            float filled = Math.min(1, rating - i);
            if (filled > 0) {
                canvas.clipRect(0, 0, starSize * filled, starSize);
                paint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(star, paint);
            }
            canvas.restore();
        }
    }
}
