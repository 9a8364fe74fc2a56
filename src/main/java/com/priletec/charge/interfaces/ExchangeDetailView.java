package com.priletec.charge.interfaces;

import com.corelibs.base.BaseView;

/**
 * Callback for a successful points exchange.
 */
public interface ExchangeDetailView extends BaseView {

    void exchangeSuccess();
}
