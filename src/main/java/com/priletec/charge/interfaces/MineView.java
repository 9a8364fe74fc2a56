package com.priletec.charge.interfaces;

import com.corelibs.base.BaseView;
import com.priletec.charge.model.entity.User;

/**
 * Callbacks for the loaded user profile and for a login-status error.
 */
public interface MineView extends BaseView {

    void getUserInfoSuccess(User user);

    void obtainLoginStatusError();
}
