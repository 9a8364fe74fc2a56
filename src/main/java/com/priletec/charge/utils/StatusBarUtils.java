/*
 * Reads the platform's status bar height in pixels, or 0 when the platform defines no such
 * dimension.
 */
package com.priletec.charge.utils;

import android.content.Context;

public class StatusBarUtils {

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
