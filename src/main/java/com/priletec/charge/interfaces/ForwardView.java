package com.priletec.charge.interfaces;

import com.corelibs.base.BaseView;

/**
 * Callbacks for a code being sent and a withdrawal succeeding.
 */
public interface ForwardView extends BaseView {

    void obtainGetCodeSuccess();

    void forwardSuccess();
}
