/*
 * Uploads a new avatar image through UserApi and hands the resulting avatar URL to
 * PersonalInfoView. userApi is looked up when the view attaches.
 */
package com.priletec.charge.presenter;

import com.corelibs.api.RequestBodyCreator;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.priletec.charge.interfaces.PersonalInfoView;
import com.priletec.charge.model.apis.UserApi;
import com.priletec.charge.model.entity.BaseData;
import com.priletec.charge.model.entity.MapData;

import java.io.File;

public class PersonalInfoPresenter extends BasePresenter<PersonalInfoView> {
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
     * 上传用户头像
     *
     * @param imgPath
     */
    public void uploadUserHead(String imgPath) {
        // imgPath is wrapped directly as a File, so it must point at a readable image file. The
        // reply's MapData carries the new avatar address, which is read with getAvatar.
        userApi.updateUserHead(RequestBodyCreator.create(new File(imgPath)))
                .compose(new ResponseTransformer<BaseData<MapData>>())
                .compose(this.<BaseData<MapData>>bindToLifeCycle())
                .subscribe(new ResponseSubscriber<BaseData<MapData>>(view) {
                    @Override
                    public void success(BaseData<MapData> data) {
                        view.obtainImageUrl(data.Data.getAvatar());
                    }
                });
    }

}
