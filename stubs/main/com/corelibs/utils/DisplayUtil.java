// Replacement for com.corelibs (the app's MVP base library): screen size in pixels.
package com.corelibs.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtil {
    public static int[] getScreenDispaly(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
