/*
 * Presenter for the charge detail view that issues no requests and has an empty onStart.
 */
package com.priletec.charge.presenter;

import com.corelibs.base.BasePresenter;
import com.priletec.charge.interfaces.ChargeDetailView;

public class ChargeDetailPresenter extends BasePresenter<ChargeDetailView> {


    @Override
    public void onStart() {

    }
}
