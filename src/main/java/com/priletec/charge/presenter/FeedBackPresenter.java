/*
 * Sends user feedback text to the server, tagged with the saved user's mobile number and id, and
 * notifies the view on success.
 */
package com.priletec.charge.presenter;

import android.text.TextUtils;

import com.corelibs.api.RequestBodyCreator;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.corelibs.utils.ToastMgr;
import com.google.gson.Gson;
import com.priletec.charge.interfaces.FeedBackView;
import com.priletec.charge.model.apis.UserApi;
import com.priletec.charge.model.entity.BaseData;
import com.priletec.charge.utils.UserHelper;

import java.util.HashMap;

public class FeedBackPresenter extends BasePresenter<FeedBackView> {

    private UserApi userApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        userApi = getApi(UserApi.class);
    }

    public void feedback(String content){
        // TextUtils.isEmpty treats null and an empty string alike, so both stop here with a toast
        // and no request.
        if (TextUtils.isEmpty(content)){
            ToastMgr.show("请输入反馈内容");
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        // Both user fields come from UserHelper's saved user, so a user must already be saved when
        // feedback is sent.
        params.put("Mobile", UserHelper.getSavedUser().getMobile());
        params.put("UserId", UserHelper.getSavedUser().getId());
        // Title is always sent as an empty string; only Content carries the user's text.
        params.put("Title", "");
        params.put("Content", content);
        params.put("ClientType", 1);
        userApi.feedBack(RequestBodyCreator.create(new Gson().toJson(params)))
                .compose(new ResponseTransformer<BaseData>())
                .compose(bindToLifeCycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        view.feedBackSuccess();
                    }
                });

    }


    @Override
    public void onStart() {

    }
}
