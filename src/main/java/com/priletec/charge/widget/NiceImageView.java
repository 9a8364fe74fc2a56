/*
 * Adds nothing to AppCompatImageView: both constructors only forward their arguments, so it lays
 * out and draws like a plain image view.
 */
package com.priletec.charge.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 头像图片
 */
public class NiceImageView extends AppCompatImageView {

    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
