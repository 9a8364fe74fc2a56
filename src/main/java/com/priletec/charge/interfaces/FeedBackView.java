package com.priletec.charge.interfaces;

import com.corelibs.base.BaseView;

/**
 * Callback for a successful feedback submission.
 */
public interface FeedBackView extends BaseView {

    void feedBackSuccess();
}
