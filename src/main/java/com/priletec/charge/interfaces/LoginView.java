/*
 * Screen contract whose single callback, loginSuccess, reports a completed sign-in.
 */
package com.priletec.charge.interfaces;

import com.corelibs.base.BaseView;

public interface LoginView extends BaseView {

    void loginSuccess();
}
