// Replacement for com.corelibs (the app's MVP base library): shows short toasts with the application context.
package com.corelibs.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastMgr {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void show(CharSequence text) {
        Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
    }
}
