/*
 * Loads the current user's profile from UserApi and delivers it to MineView. An error code of 301
 * is turned into a forced logout. userApi is set when the view attaches.
 */
package com.priletec.charge.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.corelibs.utils.ToastMgr;
import com.priletec.charge.interfaces.MineView;
import com.priletec.charge.model.apis.UserApi;
import com.priletec.charge.model.entity.BaseData;
import com.priletec.charge.model.entity.User;
import com.priletec.charge.utils.UserHelper;
import com.priletec.charge.utils.authority.AuthorityContext;

public class MinePresenter extends BasePresenter<MineView> {
    private UserApi userApi;

    @Override
    public void onStart() {
    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        userApi = getApi(UserApi.class);
    }

    /**
     * 获取用户基本信息
     */
    public void getUserInfo() {
        userApi.getUserInfo()
                .compose(new ResponseTransformer<BaseData<User>>())
                .compose(this.<BaseData<User>>bindToLifeCycle())
                .subscribe(new ResponseSubscriber<BaseData<User>>(view) {
                    @Override
                    public void success(BaseData<User> data) {
                        view.getUserInfoSuccess(data.Data);
                    }


                    @Override
                    public boolean operationError(BaseData<User> data, int code, String message) {
                        // Code 301 shows a toast, marks the session logged out, clears the stored
                        // user and tells the view the login state is invalid. Every other code
                        // takes no action here.
                        switch (code) {
                            case 301:
                                ToastMgr.show("登录异常，请重新登录");
                                AuthorityContext.getContext().loggedOut();
                                UserHelper.clear();
                                view.obtainLoginStatusError();
                                break;
                        }
                        // true is returned for every code, whether or not it is 301.
                        return true;
                    }
                });
    }

}
