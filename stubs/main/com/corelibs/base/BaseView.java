// Replacement for com.corelibs (the app's MVP base library): the view side of a presenter (loading indicator and context).
package com.corelibs.base;

import android.content.Context;

public interface BaseView {
    void showLoading();

    void hideLoading();

    Context getViewContext();
}
