package com.priletec.charge.interfaces;

import com.corelibs.base.BaseView;

/**
 * A view type that adds no callbacks beyond BaseView.
 */
public interface ChargeDetailView extends BaseView {
}
