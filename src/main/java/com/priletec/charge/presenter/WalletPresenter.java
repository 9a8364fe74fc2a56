/*
 * Wallet presenter that adds nothing to BasePresenter, since onStart does nothing.
 */
package com.priletec.charge.presenter;

import com.corelibs.base.BasePresenter;
import com.priletec.charge.interfaces.WalletView;

public class WalletPresenter extends BasePresenter<WalletView> {

    @Override
    public void onStart() {

    }
}
