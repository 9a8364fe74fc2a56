package com.priletec.charge.interfaces;

import com.corelibs.base.BaseView;

/**
 * Callbacks for a code being sent and a password being reset.
 */
public interface ForgetPasswordView extends BaseView {

    void obtainGetCodeSuccess();

    void updatePasswordSuccess();
}
