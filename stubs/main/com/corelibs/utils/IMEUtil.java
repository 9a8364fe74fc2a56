// Replacement for com.corelibs (the app's MVP base library): hides the soft keyboard.
package com.corelibs.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class IMEUtil {
    public static void closeIME(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
