/*
 * Presenter for the charge success view with no requests and an empty onStart.
 */
package com.priletec.charge.presenter;

import com.corelibs.base.BasePresenter;
import com.priletec.charge.interfaces.ChargeSuccessView;

public class ChargeSuccessPresenter extends BasePresenter<ChargeSuccessView> {
    @Override
    public void onStart() {

    }
}
