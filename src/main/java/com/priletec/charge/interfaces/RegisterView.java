package com.priletec.charge.interfaces;

import com.corelibs.base.BaseView;

/**
 * Callbacks for a code being sent, registration, and the login that follows it.
 */
public interface RegisterView extends BaseView {

    void obtainGetCodeSuccess();

    void registerSuccess();

    void loginSuccess();
}
