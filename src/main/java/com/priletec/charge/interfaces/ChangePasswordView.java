package com.priletec.charge.interfaces;

import com.corelibs.base.BaseView;

/**
 * Callbacks for a verification code being sent and a password being updated.
 */
public interface ChangePasswordView extends BaseView {

    void obtainGetCodeSuccess();

    void updatePasswordSuccess();
}
