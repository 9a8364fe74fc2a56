/*
 * Binds MenuListView to the base presenter; it makes no requests and has an empty onStart.
 */
package com.priletec.charge.presenter;

import com.corelibs.base.BasePresenter;
import com.priletec.charge.interfaces.MenuListView;

public class MenuListPresenter extends BasePresenter<MenuListView>{
    @Override
    public void onStart() {

    }
}
