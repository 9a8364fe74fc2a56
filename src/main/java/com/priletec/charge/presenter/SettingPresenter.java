/*
 * Checks for an app update through UserApi and gives the version data to SettingView.
 */
package com.priletec.charge.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.priletec.charge.interfaces.SettingView;
import com.priletec.charge.model.apis.UserApi;
import com.priletec.charge.model.entity.BaseData;
import com.priletec.charge.model.entity.MapData;

public class SettingPresenter extends BasePresenter<SettingView> {

    private UserApi userApi;

    @Override
    public void onStart() {
        // Runs on start, which needs userApi already assigned by onViewAttach. checkVersion is
        // also public, so it can be called again later.
        checkVersion();

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        userApi = getApi(UserApi.class);
    }

    /**
     * 检查版本更新
     */
    public void checkVersion() {
        // The reply's MapData is passed whole to obtainVersionData; no comparison with the
        // installed version happens here.
        userApi.checkUpdate()
                .compose(new ResponseTransformer<BaseData<MapData>>())
                .compose(this.<BaseData<MapData>>bindToLifeCycle())
                .subscribe(new ResponseSubscriber<BaseData<MapData>>(view) {
                    @Override
                    public void success(BaseData<MapData> data) {
                        view.obtainVersionData(data.Data);
                    }
                });
    }

}
