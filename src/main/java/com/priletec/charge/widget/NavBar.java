/*
 * A title bar that inflates its own layout and finds the Activity behind its context so the back
 * button can finish it. Callers set the title and can add a right-hand image or a right-hand text,
 * each with its own listener. The right-hand views become visible only when one of their setters
 * that calls setVisibility runs.
 */
package com.priletec.charge.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priletec.charge.R;

/**
 * 标题栏: 左侧返回, 居中标题, 右侧图片或文字
 */
public class NavBar extends RelativeLayout {

    private TextView tvTitle;
    private ImageView ivRight;
    private TextView tvRight;

    public NavBar(Context context) {
        this(context, null);
    }

    public NavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, the layout's children are added directly to this
        // RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.view_nav_bar, this, true);
        tvTitle = findViewById(R.id.nav_title);
        ivRight = findViewById(R.id.nav_right_image);
        tvRight = findViewById(R.id.nav_right_text);
        // The default back action; setLeftBackClickListener replaces it.
        findViewById(R.id.nav_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    private Activity getActivity() {
        Context context = getContext();
        // Unwraps ContextWrapper layers, such as a theme wrapper, until an Activity appears; a
        // context that is not a wrapper ends the loop with null, and back then does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setLeftBackClickListener(OnClickListener listener) {
        findViewById(R.id.nav_back).setOnClickListener(listener);
    }

    /**
     * Sets the image and makes it visible, but adds no click handler.
     */
    public void setRightImageRes(int resId) {
        ivRight.setImageResource(resId);
        ivRight.setVisibility(VISIBLE);
    }

    /**
     * Only sets the image's click listener and leaves the image and its visibility as they are.
     */
    public void setRightImageRes(OnClickListener listener) {
        ivRight.setOnClickListener(listener);
    }

    /**
     * Shows the right-hand text and sets its listener in one call.
     */
    public void setRightTextStr(String text, OnClickListener listener) {
        tvRight.setText(text);
        tvRight.setOnClickListener(listener);
        tvRight.setVisibility(VISIBLE);
    }
}
