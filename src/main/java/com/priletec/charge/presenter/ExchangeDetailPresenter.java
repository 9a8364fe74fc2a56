/*
 * Submits an exchange request for an item id and tells the view when the server accepts it. There
 * is no request body, only the id, and no local state changes.
 */
package com.priletec.charge.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.priletec.charge.interfaces.ExchangeDetailView;
import com.priletec.charge.model.apis.UserApi;
import com.priletec.charge.model.entity.BaseData;

public class ExchangeDetailPresenter extends BasePresenter<ExchangeDetailView> {

    private UserApi userApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        userApi = getApi(UserApi.class);
    }

    public void exchange(long id){
        // userApi is set in onViewAttach, so exchange must not be called before the view attaches.
        userApi.goToExchange(id)
                .compose(new ResponseTransformer<BaseData>())
                .compose(bindToLifeCycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        view.exchangeSuccess();
                    }
                });
    }

    @Override
    public void onStart() {

    }
}
